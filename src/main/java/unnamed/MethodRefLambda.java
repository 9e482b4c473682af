package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound no-argument reference to a Trakt action of the settings view model (viewModel::connect and the like) that a
 * row of the account card calls (TraktAccountCard); {@link #kind} selects the action.
 */
public final class MethodRefLambda extends FunctionReferenceImpl implements Function0 {
   public final byte kind;

   public MethodRefLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
      super(arity, receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      BackfillDependencies viewModel = (BackfillDependencies) this.receiver;
      switch (this.kind) {
         case 10:
            viewModel.connect();
            break;
         case 11:
            viewModel.disconnect();
            break;
         case 12:
            viewModel.syncHistory();
            break;
         default:
            viewModel.resetSyncState();
            break;
      }
      return Unit.INSTANCE;
   }
}
