/*
 * Growable bit vector that packs bits into int words: bit i lives in word i / 32 at position i %
 * 32, counted from the least significant bit. appendBit and appendBits first grow storage through
 * ensureCapacity, then set bits and advance size. equals and hashCode use size plus the whole word
 * array, including any capacity words beyond size.
 */
package unnamed;

import java.util.Arrays;

public final class BitArray implements Cloneable {
    public static final int[] EMPTY_WORDS = {};

    /**
     * Count of bits appended so far; bits at or past this index are capacity only.
     */
    public int size;

    public int[] bits;

    public BitArray() {
        this.size = 0;
        this.bits = EMPTY_WORDS;
    }

    public final void appendBit(boolean bit) {
        ensureCapacity(this.size + 1);
        if (bit) {
            int[] words = this.bits;
            int i = this.size;
            // Only sets a bit and never clears one, so the target bit must still be 0; fresh words
            // from ensureCapacity start at 0.
            int i2 = i / 32;
            words[i2] = (1 << (i & 31)) | words[i2];
        }
        this.size++;
    }

    public final void appendBits(int value, int numBits) {
        // numBits must be within 0 to 32, because value supplies at most 32 bits.
        if (numBits < 0 || numBits > 32) {
            Guards.throwIllegalArgument("Num bits must be between 0 and 32");
            return;
        }
        int i = this.size;
        ensureCapacity(i + numBits);
        // Walks from the highest of the low numBits bits down, so appendBits(5, 3) appends 1, 0, 1
        // in that order.
        for (int i2 = numBits - 1; i2 >= 0; i2--) {
            if (((1 << i2) & value) != 0) {
                int i3 = i / 32;
                int[] words = this.bits;
                words[i3] = words[i3] | (1 << (i & 31));
            }
            i++;
        }
        this.size = i;
    }

    public final void ensureCapacity(int size) {
        if (size > this.bits.length * 32) {
            // Grows to ceil(size / 0.75) bits, rounded up to whole words; for size 33 that is 44
            // bits, giving 2 words.
            int[] newWords = new int[(((int) Math.ceil(size / 0.75f)) + 31) / 32];
            int[] words = this.bits;
            // Copies the old words so bits already appended keep their values.
            System.arraycopy(words, 0, newWords, 0, words.length);
            this.bits = newWords;
        }
    }

    @Override
    public final Object clone() {
        int[] words = this.bits;
        int i = this.size;
        BitArray bitArray = new BitArray();
        bitArray.bits = (int[]) words.clone();
        bitArray.size = i;
        return bitArray;
    }

    public final boolean getBit(int i) {
        // Reads the word directly without comparing i to size.
        return ((1 << (i & 31)) & this.bits[i / 32]) != 0;
    }

    public final int byteLength() {
        // Rounds up to whole bytes, so 9 bits give 2.
        return (this.size + 7) / 8;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BitArray)) {
            return false;
        }
        BitArray bitArray = (BitArray) obj;
        return this.size == bitArray.size && Arrays.equals(this.bits, bitArray.bits);
    }

    @Override
    public final int hashCode() {
        return (this.size * 31) + Arrays.hashCode(this.bits);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder((this.size / 8) + this.size + 1);
        for (int i = 0; i < this.size; i++) {
            // Puts a space before each group of 8 bits, including the first, so 10 set bits print
            // as " XXXXXXXX XX".
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(getBit(i) ? 'X' : '.');
        }
        return sb.toString();
    }

    // Leaves the fields unset; the caller fills them in
    public BitArray(int unused) {}
}
