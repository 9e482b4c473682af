/*
 * Adapts an int state to the boxed value interface; implementers must be CounterImpl, or the casts
 * throw ClassCastException.
 */
package unnamed;

public interface MutableIntState extends MutableValue, MutableStateHolder {
    @Override
    default Object getValue() {
        return ((CounterImpl) this).getValueInt();
    }

    @Override
    default void setValue(Object obj) {
        // Any Number is accepted and truncated by intValue.
        int intValue = ((Number) obj).intValue();
        ((CounterImpl) this).setValueInt(intValue);
    }
}
