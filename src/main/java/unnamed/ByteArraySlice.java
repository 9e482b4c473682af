/*
 * A read-only view of a byte window inside a shared array. Reads add offset to the index, and the
 * constructor checks the window against the array once.
 */
package unnamed;

public final class ByteArraySlice extends ByteArrayData {

    public final int offset;
    public final int length;

    public ByteArraySlice(byte[] data, int offset, int length) {
        super(data);
        // Checks that offset to offset + length fits within the array before the fields are set.
        ByteArrayData.checkRange(offset, offset + length, data.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final void copyTo(int count, byte[] target) {
        // Copies count bytes from the slice start into target starting at 0; count is not checked
        // against length here.
        System.arraycopy(this.bytes, this.offset, target, 0, count);
    }

    @Override
    public final byte byteAt(int i) {
        int i2 = this.length;
        // One test covers both bounds. length - (i + 1) is negative when i >= length, and i itself
        // is negative when i < 0, so the OR is negative in either case; with length 4, i = 4 gives
        // -1 | 4 < 0.
        if (((i2 - (i + 1)) | i) >= 0) {
            return this.bytes[this.offset + i];
        }
        if (i < 0) {
            throw new ArrayIndexOutOfBoundsException(Preconditions3.appendInt(i, "Index < 0: "));
        }
        throw new ArrayIndexOutOfBoundsException(StringBuilders.join(i, i2, "Index > length: ", ", "));
    }

    @Override
    public final byte internalByteAt(int i) {
        // Skips the bounds check, so callers must pass 0 <= i < length.
        return this.bytes[this.offset + i];
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
