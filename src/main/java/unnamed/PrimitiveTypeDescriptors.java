/*
 * Holds one shared PrimitiveDescriptor for each of the eight Kotlin primitive types, pairing its
 * qualified Kotlin name with the matching PrimitiveKind. Callers reach the constants statically,
 * and the class is abstract, so it cannot be instantiated directly.
 */
package unnamed;

public abstract class PrimitiveTypeDescriptors {
    public static final PrimitiveDescriptor booleanDescriptor = new PrimitiveDescriptor("kotlin.Boolean", PrimitiveKind.BOOLEAN);
    public static final PrimitiveDescriptor charDescriptor = new PrimitiveDescriptor("kotlin.Char", PrimitiveKind.CHAR);
    public static final PrimitiveDescriptor byteDescriptor = new PrimitiveDescriptor("kotlin.Byte", PrimitiveKind.BYTE);
    public static final PrimitiveDescriptor shortDescriptor = new PrimitiveDescriptor("kotlin.Short", PrimitiveKind.SHORT);
    public static final PrimitiveDescriptor intDescriptor = new PrimitiveDescriptor("kotlin.Int", PrimitiveKind.INT);
    public static final PrimitiveDescriptor floatDescriptor = new PrimitiveDescriptor("kotlin.Float", PrimitiveKind.FLOAT);
    public static final PrimitiveDescriptor longDescriptor = new PrimitiveDescriptor("kotlin.Long", PrimitiveKind.LONG);
    public static final PrimitiveDescriptor doubleDescriptor = new PrimitiveDescriptor("kotlin.Double", PrimitiveKind.DOUBLE);

    @Override
    public final String toString() {
        // Delegates the text form to CommonSupport.describe instead of building it here.
        return CommonSupport.describe(this);
    }
}
