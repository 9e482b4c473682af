/*
 * Exposes the shared DefaultsValue.INSTANCE to implementers as the constant defaults.
 */
package unnamed;

public interface AuthDefaults extends DefaultsBase {
    DefaultsValue defaults = DefaultsValue.INSTANCE;
}
