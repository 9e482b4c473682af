package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The start effect of the phone sign-in (kind 0) and sign-up (kind 1) forms, run once per view
 * model: both forms share one AuthViewModel3, so an error left by the other form is cleared when a
 * form comes up.
 */
public final class StartEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthViewModel3 viewModel;
    public final byte kind;

    public StartEffect(AuthViewModel3 viewModel, Continuation continuation, byte kind) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StartEffect(this.viewModel, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StartEffect) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        this.viewModel.clearError();
        return Unit.INSTANCE;
    }
}
