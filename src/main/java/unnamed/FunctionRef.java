package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound no-argument method reference (store::dismiss and the like) of the update dialog
 * (UpdateDialogLambda), and 8 the phone search's viewModel::clearQuery (SearchBarParts);
 * {@link #kind} selects the method that invoke calls on the receiver.
 */
public final class FunctionRef extends FunctionReferenceImpl implements Function0 {
   public final byte kind;

   public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
      super(arity, receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      if (this.kind == 8) {
         ((SearchViewModel) this.receiver).clearQuery();
         return Unit.INSTANCE;
      }
      CacheStore store = (CacheStore) this.receiver;
      switch (this.kind) {
         case 18:
         case 23:
            store.update();
            break;
         case 19:
            store.later();
            break;
         case 20:
            store.cancelDownload();
            break;
         case 21:
            store.openPermissionSettings();
            break;
         default:
            // 15, 16, 17 and 22 close the dialog.
            store.dismiss();
            break;
      }
      return Unit.INSTANCE;
   }
}
