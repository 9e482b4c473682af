package unnamed;

import java.util.List;

import okhttp3.Handshake;
import kotlin.jvm.functions.Function0;

public final class ListSupplier implements Function0 {
   public final byte kind;
   public final List items;

   public ListSupplier(List items, byte kind) {
      this.kind = kind;
      this.items = items;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return ((Handshake.Companion) null).a(this.items);
         default:
            // Only element 0 is resolved, and an empty list throws IndexOutOfBoundsException.
            return ((ListElement) this.items.get(0)).resolve();
      }
   }
}
