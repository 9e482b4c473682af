/*
 * Maps each PrimitiveTypeKind ordinal to a fixed case number from 1 to 8, so callers can switch on
 * that number. Each entry sits in its own try block. If a constant is missing from the enum at run
 * time, the NoSuchFieldError then skips only that entry and leaves its slot at 0.
 */
package unnamed;

public abstract class PrimitiveKindMapping {

    public static final int[] $SwitchMap$unnamed$PrimitiveTypeKind;

    static {
        // The array is sized by the enum's value count at run time, so every ordinal has a slot.
        // Constants not listed here map to 0.
        int[] iArr = new int[PrimitiveTypeKind.values().length];
        try {
            iArr[PrimitiveTypeKind.BOOLEAN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PrimitiveTypeKind.CHAR.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PrimitiveTypeKind.BYTE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[PrimitiveTypeKind.SHORT.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[PrimitiveTypeKind.INT.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[PrimitiveTypeKind.FLOAT.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[PrimitiveTypeKind.LONG.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[PrimitiveTypeKind.DOUBLE.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        $SwitchMap$unnamed$PrimitiveTypeKind = iArr;
    }
}
