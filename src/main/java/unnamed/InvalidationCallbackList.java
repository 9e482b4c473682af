/*
 * Tracks remote invalidation callbacks for the Room service; when a client process dies, its
 * cookie is removed from the service's m.
 */
package unnamed;

import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList<InvalidationCallback> {
   public final MultiInstanceInvalidationService service;

   @Override
   public final void onCallbackDied(InvalidationCallback callback, Object cookie) {
      // Cookies must be Integer values here.
      this.service.m.remove((Integer) cookie);
   }

   public InvalidationCallbackList(MultiInstanceInvalidationService service) {
      this.service = service;
   }
}
