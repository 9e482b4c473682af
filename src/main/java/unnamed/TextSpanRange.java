/*
 * Subclass of AbstractSpan that only forwards its three arguments to the superclass constructor.
 */
package unnamed;

public final class TextSpanRange extends AbstractSpan {
    public TextSpanRange(String typeName, t27 kClass, t27 eClass) {
        super(typeName, kClass, eClass);
    }
}
