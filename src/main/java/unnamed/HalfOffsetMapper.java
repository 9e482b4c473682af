/*
 * Maps one float coordinate through otpDst.mapPacked and fills the other axis with half of
 * otpSrc's packed size. Values travel as raw float bits, with the first axis in the high 32 bits
 * and the second in the low 32. Mode 0 treats the input as the second axis and returns that axis
 * of the result; any other mode treats it as the first axis.
 */
package unnamed;

public final class HalfOffsetMapper {
    public final byte mode;
    public final Callback2 source;

    public HalfOffsetMapper(Callback2 source, byte mode) {
        this.mode = mode;
        this.source = source;
    }

    public final float mapFloat(float f, PackedSource otpSrc, PackedSource otpDst) {
        switch (mode) {
            case 0: {
                // Half of the width as x, the given value as y
                float width = (int) (otpSrc.packedSize() >> 32);
                float halfWidth = width / 2f;
                long halfWidthBits = Float.floatToRawIntBits(halfWidth);
                // The mask stops a negative float's sign extension from overwriting the high half
                // when ORed below. For example, a high int of 1080 in packedSize puts 540.0 in the
                // high half.
                long valueBits = Float.floatToRawIntBits(f) & 0xFFFFFFFFL;
                long join = valueBits | halfWidthBits << 32;
                return Float.intBitsToFloat((int) (otpDst.mapPacked(otpSrc, join) & 0xFFFFFFFFL));
            }
            default: {
                // The given value as x, half of the height as y
                float height2 = ((int) (otpSrc.packedSize() & 0xFFFFFFFFL)) / 2f;
                long bitsX = Float.floatToRawIntBits(f);
                long bitsH = Float.floatToRawIntBits(height2) & 0xFFFFFFFFL;
                long biasedCoords = bitsH | bitsX << 32;
                long srcPacked = otpDst.mapPacked(otpSrc, biasedCoords);
                // The arithmetic shift drops the low half, and the int cast keeps the 32 raw bits
                // of the mapped first axis.
                return Float.intBitsToFloat((int) (srcPacked >> 32));
            }
        }
    }
}
