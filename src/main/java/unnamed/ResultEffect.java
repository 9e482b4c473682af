package unnamed;

import androidx.compose.runtime.State;
import com.norteren.doevstream.tablet.ui.auth.AuthUiState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The result effect of the phone sign-in (kind 0) and sign-up (kind 1) forms, keyed on the state's
 * pending-confirmation e-mail: once an account is waiting for its e-mail code, onResult gets that
 * e-mail.
 */
public final class ResultEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onResult;
    public final State state;
    public final byte kind;

    public ResultEffect(Function1 onResult, State state, Continuation continuation, byte kind) {
        super(2, continuation);
        this.onResult = onResult;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResultEffect(this.onResult, this.state, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResultEffect) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        String email = ((AuthUiState) this.state.getValue()).getPendingConfirmationEmail();
        if (email != null) {
            this.onResult.invoke(email);
        }
        return Unit.INSTANCE;
    }
}
