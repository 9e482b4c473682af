package unnamed;

/**
 * Writes the captured value into a preference editor. Selector 0 and 1 pick the first and second
 * key, and any other value picks the third.
 */
public final class EmitLambda extends CoroutineLambda implements TwoArgFunction {
    public Object target;
    public final byte selector;
    public final AppPreferences preferences;
    public final String value;

    public EmitLambda(AppPreferences preferences, String value, CoroutineContinuation continuation, byte selector) {
        super(2, continuation);
        this.selector = selector;
        this.preferences = preferences;
        this.value = value;
    }

    @Override
    public final CoroutineContinuation create(Object target, CoroutineContinuation continuation) {
        EmitLambda emitLambda;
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
        UnitValue unit = UnitValue.INSTANCE;
        PreferenceEditor preferenceEditor = (PreferenceEditor) editor;
        CoroutineContinuation coroutineContinuation = (CoroutineContinuation) continuation;
        ((EmitLambda) create(preferenceEditor, coroutineContinuation)).invokeSuspend(unit);
        return unit;
    }

    // Stores the captured value under the key chosen by the selector
    @Override
    public final Object invokeSuspend(Object result) {
        UnitValue unit = UnitValue.INSTANCE;
        PreferenceEditor editor = (PreferenceEditor) this.target;
        switch (this.selector) {
            case 0:
                // Rethrows a failed resume result before anything is written.
                CoreUtils.throwOnFailure(result);
                editor.set(this.preferences.firstStringKey, this.value);
                return unit;
            case 1:
                CoreUtils.throwOnFailure(result);
                editor.set(this.preferences.secondStringKey, this.value);
                return unit;
            default:
                CoreUtils.throwOnFailure(result);
                editor.set(this.preferences.thirdStringKey, this.value);
                return unit;
        }
    }
}
