/*
 * Wraps a call to DownloadsUi.updatePath, with a captured list and state, as a no-argument
 * function reference. Every arity value leads to the same call with the same two arguments, and
 * invoke always returns Unit.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PopFunctionReference extends FunctionReferenceImpl implements Function0 {
   public final byte arity;
   public final List downloads;
   public final MutableState state;

   public PopFunctionReference(List downloads, MutableState state, byte arity) {
      // The name and signature describe DownloadsUi.updatePath. invoke never reads them.
      super(0, DownloadsUi.class, "updatePath", "updatePath(Ljava/util/List;Landroidx/compose/runtime/MutableState;)V", 0);
      this.arity = arity;
      this.downloads = downloads;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // arity only picks a switch branch, and all three branches do identical work, so its value
      // does not change behaviour.
      byte arity = this.arity;
      Unit unit = Unit.INSTANCE;
      MutableState state = this.state;
      List downloads = this.downloads;
      switch(arity) {
         case 0:
            DownloadsUi.updatePath(downloads, state);
            return unit;
         case 1:
            DownloadsUi.updatePath(downloads, state);
            return unit;
         default:
            DownloadsUi.updatePath(downloads, state);
            return unit;
      }
   }
}
