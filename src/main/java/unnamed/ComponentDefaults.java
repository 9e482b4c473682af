/*
 * Shared defaults: a size taken from TypeRegistry and 12/0/12/0 padding insets.
 */
package unnamed;

public abstract class ComponentDefaults {
    public static final float defaultSize = TypeRegistry.standardSize;
    public static final PaddingInsets defaultPadding = new PaddingInsets(12.0f, 0.0f, 12.0f, 0.0f);
}
