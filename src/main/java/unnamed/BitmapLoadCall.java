/*
 * Callable whose single call does one of three jobs chosen by kind: peek at a queue's head without
 * removing it, pass a Uri to SimpleBitmapLoader.a, or pass a byte array to SimpleBitmapLoader.b.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.session.SimpleBitmapLoader;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;

public final class BitmapLoadCall implements Callable {
   public final byte kind;
   public final Object source;

   public BitmapLoadCall(Object source, byte kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object call() throws IOException {
      byte kind = this.kind;
      Object source = this.source;
      // Kind 0 needs a LinkedBlockingQueue and gives null when it is empty; kind 1 needs a Uri;
      // any other kind needs a byte array.
      switch(kind) {
         case 0:
            return ((LinkedBlockingQueue)source).peek();
         case 1:
            return SimpleBitmapLoader.a((Uri)source);
         default:
            return SimpleBitmapLoader.b((byte[])source);
      }
   }
}
