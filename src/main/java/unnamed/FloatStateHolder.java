package unnamed;

/**
 * Exposes a StateValue both as a float-returning function and as a state provider; holders compare
 * and hash by their state.
 */
public final class FloatStateHolder implements FloatFunction, StateProvider {
    public final StateValue state;

    public FloatStateHolder(StateValue state) {
        super();
        this.state = state;
    }

    @Override
    public final Effect getState() {
        return state;
    }

    @Override
    public final boolean equals(Object other) {
        // Any object that is both a FloatFunction and a StateProvider with an equal state counts
        // as equal.
        if ((other instanceof FloatFunction) && (other instanceof StateProvider)) {
            return state.equals(((StateProvider)other).getState());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return state.hashCode();
    }

    @Override
    public final float invoke() {
        // The stored value must be a Number, or the cast throws.
        return ((Number)state.get()).floatValue();
    }
}
