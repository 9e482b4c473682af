package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The bound reference viewModel::onGoogleResult the phone auth forms hand to the Google launcher
 * (kind 9 sign-in, 16 sign-up).
 */
public final class MemberReference extends FunctionReferenceImpl implements Function1 {
    public final byte kind;

    public MemberReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        ((AuthViewModel3) this.receiver).onGoogleResult((GoogleSignInResult) result);
        return Unit.INSTANCE;
    }
}
