/*
 * A suspend lambda over a MutablePreferences editor. invoke builds a copy through create that
 * holds the editor, runs its body at once and returns Unit. The stored float is narrowed to int
 * when written, so 2.9f is stored as 2 and -0.5f as 0.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

/**
 * Suspend lambda that writes $value under KEYBOARD_WOBBLE_INTENSITY_KEY into the preferences editor
 * it receives (AppPreferences.setKeyboardWobbleIntensity); the key holds an Int level, as it is read.
 */
public final class SendFloatContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create and read by invokeSuspend as the editor, so an instance must come from
     * create before it runs.
     */
    public Object editor;

    public final AppPreferences preferences;
    public final float $value;

    public SendFloatContinuation(AppPreferences appPreferences, float f, Continuation continuation) {
        super(2, continuation);
        this.preferences = appPreferences;
        this.$value = f;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SendFloatContinuation sendFloatContinuation = new SendFloatContinuation(this.preferences, this.$value, continuation);
        sendFloatContinuation.editor = obj;
        return sendFloatContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendFloatContinuation continuation = (SendFloatContinuation) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences prefs = (MutablePreferences) this.editor;
        // A failed resume result is rethrown before anything is written.
        ResultKt.throwOnFailure(obj);
        prefs.set(this.preferences.getKEYBOARD_WOBBLE_INTENSITY_KEY(), (int) this.$value);
        return Unit.INSTANCE;
    }
}
