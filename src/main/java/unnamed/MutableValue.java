/*
 * MutableStateHolder that also lets callers replace its value.
 */
package unnamed;

public interface MutableValue extends MutableStateHolder {

    void setValue(Object obj);

}
