/*
 * An AsyncCommand whose run does no work and returns the shared EmptyResult instance.
 */
package unnamed;

import androidx.media3.session.ConnectedControllersManager;

public final class EmptyAsyncCommand implements ConnectedControllersManager.AsyncCommand {
   @Override
   public final Result2 run() {
      return EmptyResult.INSTANCE;
   }
}
