/*
 * Concrete SerializationErrors subtype that adds no state or behaviour.
 */
package unnamed;

public final class DefaultSubtype extends SerializationErrors {
    public DefaultSubtype() {
        super();
    }
}
