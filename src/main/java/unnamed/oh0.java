/*
 * Holds a byte value passed to di3. a(module) returns s(q66.BYTE) on the result of module.e(), and
 * toString prints the stored value, so 5 prints as "5.toByte()".
 */
package unnamed;

public final class oh0 extends di3 {
    public oh0(byte b) {
        super(b);
    }

    @Override
    public final n64 a(z05 module) {
        module.getClass();
        v44 builtIns = module.e();
        builtIns.getClass();
        return builtIns.s(q66.BYTE);
    }

    @Override
    public final String toString() {
        return ((Number) a).intValue() + ".toByte()";
    }
}
