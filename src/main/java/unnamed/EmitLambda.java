/*
 * A suspend lambda that writes one captured string into a preferences editor, with a byte selector
 * choosing the key: 0 for the active profile id, 1 for the app language, and any other value for
 * the welcome language. invoke builds a fresh copy through create, binding the editor as target,
 * then runs invokeSuspend on that copy with Unit. The body has no suspension points, so it
 * finishes in a single call.
 */
package unnamed;

import kotlin.Unit;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmitLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the editor bound by create; invokeSuspend casts it to MutablePreferences, so it must
     * be set before the body runs.
     */
    public Object target;
    public final byte selector;
    public final AppPreferences preferences;
    public final String value;

    public EmitLambda(AppPreferences preferences, String value, Continuation continuation, byte selector) {
        super(2, continuation);
        this.selector = selector;
        this.preferences = preferences;
        this.value = value;
    }

    @Override
    public final Continuation create(Object target, Continuation continuation) {
        EmitLambda emitLambda;
        // The copy keeps the same key choice; a selector of, say, 5 is copied as 2, which selects
        // the same default key.
        switch (this.selector) {
            case 0:
                emitLambda = new EmitLambda(this.preferences, this.value, continuation, (byte) 0);
                break;
            case 1:
                emitLambda = new EmitLambda(this.preferences, this.value, continuation, (byte) 1);
                break;
            default:
                emitLambda = new EmitLambda(this.preferences, this.value, continuation, (byte) 2);
                break;
        }
        emitLambda.target = target;
        return emitLambda;
    }

    @Override
    public final Object invoke(Object editor, Object continuation) {
        Unit unit = Unit.INSTANCE;
        MutablePreferences preferenceEditor = (MutablePreferences) editor;
        Continuation coroutineContinuation = (Continuation) continuation;
        ((EmitLambda) create(preferenceEditor, coroutineContinuation)).invokeSuspend(unit);
        return unit;
    }

    // Stores the captured value under the key chosen by the selector
    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        MutablePreferences editor = (MutablePreferences) this.target;
        switch (this.selector) {
            case 0:
                // If the resumed result holds a failure, it is rethrown here before anything is
                // written.
                ResultKt.throwOnFailure(result);
                editor.set(this.preferences.getACTIVE_PROFILE_ID_KEY(), this.value);
                return unit;
            case 1:
                ResultKt.throwOnFailure(result);
                editor.set(this.preferences.getAPP_LANGUAGE_KEY(), this.value);
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                editor.set(this.preferences.getWELCOME_LANGUAGE_KEY(), this.value);
                return unit;
        }
    }
}
