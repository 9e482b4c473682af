/*
 * Bundles six small one-argument functions in one class, and each shared constant picks its case
 * by value. The cases are a function that discards its argument and returns null, the identity,
 * two converters between a packed long and a pair of floats, a draw callback that draws nothing,
 * and one that draws with a default colour.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConverterFunction extends Lambda implements Function1 {
    public final byte value;
    /**
     * Each constant passes arity 1 to Lambda, and value alone decides which case invoke runs.
     */
    public static final ConverterFunction NULL_RESULT = new ConverterFunction((byte) 0, 1);
    public static final ConverterFunction IDENTITY = new ConverterFunction((byte) 1, 1);
    public static final ConverterFunction LONG_TO_FLOAT_PAIR = new ConverterFunction((byte) 2, 1);
    public static final ConverterFunction FLOAT_PAIR_TO_LONG = new ConverterFunction((byte) 3, 1);
    public static final ConverterFunction RUN_ACTION = new ConverterFunction((byte) 4, 1);
    public static final ConverterFunction RESET_ACTION = new ConverterFunction((byte) 5, 1);

    public ConverterFunction(byte b, int i) {
        super(i);
        this.value = b;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.value) {
            case 0:
                // The cast to SourceValue still runs, so an argument of another type throws
                // ClassCastException before null is returned.
                SourceValue sourceValue = (SourceValue) obj;
                return null;
            case 1:
                return obj;
            case 2:
                // The high 32 bits hold the first float's bit pattern and the low 32 bits hold the
                // second, so a long whose halves are the bits of 1.0f and 2.0f unpacks to
                // FloatPair(1.0, 2.0).
                long packedValue = ((PackedFloats) obj).packedValue;
                return new FloatPair(Float.intBitsToFloat((int) (packedValue >> 32)), Float.intBitsToFloat((int) (packedValue & 4294967295L)));
            case 3:
                FloatPair floatPair = (FloatPair) obj;
                // This is the reverse direction of case 2, packing the two floats back into one
                // long through ResultUtils.packFloats.
                return new PackedFloats(ResultUtils.packFloats(floatPair.first, floatPair.second));
            case 4:
                // Only the cast to DrawScope happens, and nothing is drawn.
                DrawScope drawBehind = (DrawScope) obj;
                return Unit.INSTANCE;
            default:
                DrawScope.drawDefault$default((DrawScope) obj, Color2.DEFAULT_COLOR, 0L, 0L, 0, 126);
                return Unit.INSTANCE;
        }
    }
}
