/*
 * Chooses one shared px2 instance when the class loads, and computes string lengths in UTF-8 bytes
 * using counting alone, with no encoding.
 */
package unnamed;

public abstract class om8 {
    /**
     * Uses km8 variant 1 only when wj8.e and wj8.d are both true and mf.a() is false; otherwise it
     * uses variant 0.
     */
    public static final px2 a = (wj8.e && wj8.d && !mf.a()) ? new km8((byte) 1) : new km8((byte) 0);

    // Number of bytes needed to encode the string as UTF-8; an unpaired surrogate throws.
    public static int a(String str) {
        int length = str.length();
        int extra = 0;
        int index;
        // Skips the leading ASCII run. Those characters are already counted once through total =
        // length, because each encodes to one byte.
        for (index = 0; index < length && str.charAt(index) < '\u0080'; index++) {}
        int total = length;
        while (index < length) {
            char charAt = str.charAt(index);
            if (charAt < '\u0800') {
                total += ('\u007f' - charAt) >>> 31;
                index++;
                continue;
            }
            int length2 = str.length();
            for (; index < length2; index++) {
                char charAt2 = str.charAt(index);
                if (charAt2 < '\u0800') {
                    extra += ('\u007f' - charAt2) >>> 31;
                } else {
                    // Chars from 0x800 upward add 2 extra bytes, making 3. For a valid surrogate
                    // pair, the high half adds 2 and the low half is skipped, so the pair's two
                    // chars total 4 bytes.
                    extra += 2;
                    if ('\ud800' <= charAt2 && charAt2 <= '\udfff') {
                        // A code point below 65536 at a surrogate means the surrogate has no
                        // partner, and mm8 is thrown with its index and the string length.
                        if (Character.codePointAt(str, index) < 65536) {
                            throw new mm8(index, length2);
                        }
                        index++;
                    }
                }
            }
            total += extra;
            break;
        }
        // The total falls below length only if the int overflowed; the message adds 2^32 to report
        // the real byte count.
        if (total >= length) {
            return total;
        }
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (total + 4294967296L));
    }
}
