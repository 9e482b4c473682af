/*
 * Encodes values in the protobuf wire format (tags, varints, little-endian fixed-width numbers,
 * length-prefixed bytes and UTF-8 strings) into a byte array, and sends that array to an
 * OutputStream as it fills. Public field writers first call ensureSpace with a worst-case byte
 * count, which flushes pending bytes if they would not fit. They then use the unchecked writers
 * (writeTag, writeVarint32/64, writeFixed32LE/64LE), which index the buffer directly. position
 * counts the pending bytes and returns to zero after each flush. Callers must end with
 * flushPending so the last bytes reach the stream.
 */
package unnamed;

import java.io.OutputStream;

public final class BufferedCodedWriter extends CodedWriterBase
{
    /**
     * Index of the next free byte in buffer, and so also the number of bytes not yet sent to out.
     */
    public int position;
    public final OutputStream out;
    public final byte[] buffer;
    /**
     * Equal to buffer.length; every space check measures free room against it.
     */
    public final int limit;
    
    public BufferedCodedWriter(final OutputStream out, final int bufferSize) {
        if (out != null) {
            this.out = out;
            if (bufferSize >= 0) {
                // Sizes below 20 are raised to 20, so bufferSize 0 gives a 20-byte buffer. After
                // one flush, a 5-byte tag plus a 10-byte varint always fits.
                final byte[] buffer = new byte[Math.max(bufferSize, 20)];
                this.buffer = buffer;
                this.limit = buffer.length;
                return;
            }
            Assertions.throwIllegalArgument("bufferSize must be >= 0");
            throw null;
        }
        SerializationUtil.checkNotNull("out");
        throw null;
    }
    
    @Override
    public final void writeVarint64Checked(final long value) {
        // Ten bytes is the longest 64-bit varint: 64 bits at 7 per byte, rounded up.
        this.ensureSpace(10);
        this.writeVarint64(value);
    }
    
    /**
     * Writes the lowest byte first, with no space check, so the caller must already have reserved
     * 4 bytes. Example: 0x12345678 is written as 78 56 34 12.
     */
    public final void writeFixed32LE(final int value) {
        final int position = this.position;
        final byte[] buffer = this.buffer;
        buffer[position] = (byte)value;
        buffer[position + 1] = (byte)(value >> 8);
        buffer[position + 2] = (byte)(value >> 16);
        buffer[position + 3] = (byte)(value >> 24);
        this.position = position + 4;
    }
    
    /**
     * Same byte order as writeFixed32LE across eight bytes, also unchecked, so 8 bytes must be
     * reserved first.
     */
    public final void writeFixed64LE(final long value) {
        final int position = this.position;
        final byte[] buffer = this.buffer;
        buffer[position] = (byte)value;
        buffer[position + 1] = (byte)(value >> 8);
        buffer[position + 2] = (byte)(value >> 16);
        buffer[position + 3] = (byte)(value >> 24);
        buffer[position + 4] = (byte)(value >> 32);
        buffer[position + 5] = (byte)(value >> 40);
        buffer[position + 6] = (byte)(value >> 48);
        buffer[position + 7] = (byte)(value >> 56);
        this.position = position + 8;
    }
    
    /**
     * The field number is shifted left three bits and the wire type sits in the low three bits.
     * Example: field 2 with wire type 2 gives 18, written as one byte. This does not check space.
     */
    public final void writeTag(final int fieldNumber, final int wireType) {
        this.writeVarint32(fieldNumber << 3 | wireType);
    }
    
    /**
     * Emits seven bits per byte, lowest group first, and sets the high bit on every byte except
     * the last. Example: 300 becomes 0xAC 0x02. The unsigned shift makes any negative int take
     * five bytes. There is no space check.
     */
    public final void writeVarint32(final int value) {
        final boolean useUnsafe = CodedWriterBase.useUnsafe;
        final byte[] buffer = this.buffer;
        int remaining = value;
        // Both branches write the same bytes: the first through UnsafeBytes when the base class
        // enables it, the second through ordinary array indexing.
        if (useUnsafe) {
            while ((remaining & ~0x7F) != 0x0) {
                final int position = this.position;
                this.position = position + 1;
                UnsafeBytes.putByte(buffer, position, (byte)(remaining | 0x80));
                remaining >>>= 7;
            }
            final int position = this.position;
            this.position = position + 1;
            UnsafeBytes.putByte(buffer, position, (byte)remaining);
        }
        else {
            while ((remaining & ~0x7F) != 0x0) {
                final int position = this.position;
                this.position = position + 1;
                buffer[position] = (byte)(remaining | 0x80);
                remaining >>>= 7;
            }
            final int position = this.position;
            this.position = position + 1;
            buffer[position] = (byte)remaining;
        }
    }
    
    /**
     * Same loop over 64 bits; a negative long always takes the full ten bytes.
     */
    public final void writeVarint64(final long value) {
        final boolean useUnsafe = CodedWriterBase.useUnsafe;
        final byte[] buffer = this.buffer;
        long remaining = value;
        if (useUnsafe) {
            while ((remaining & ~0x7FL) != 0x0L) {
                final int position = this.position;
                this.position = position + 1;
                UnsafeBytes.putByte(buffer, position, (byte)((int)remaining | 0x80));
                remaining >>>= 7;
            }
            final int position = this.position;
            this.position = position + 1;
            UnsafeBytes.putByte(buffer, position, (byte)(int)remaining);
        }
        else {
            while ((remaining & ~0x7FL) != 0x0L) {
                final int position = this.position;
                this.position = position + 1;
                buffer[position] = (byte)((int)remaining | 0x80);
                remaining >>>= 7;
            }
            final int position = this.position;
            this.position = position + 1;
            buffer[position] = (byte)(int)remaining;
        }
    }
    
    /**
     * Sends every pending byte, even when there are none, then resets position. Stream exceptions
     * are rethrown unchecked. If write throws, position keeps its old value.
     */
    public final void flushBuffer() {
        try {
            final int position = this.position;
            this.out.write(this.buffer, 0, position);
            this.position = 0;
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Call after the last write so the buffered tail reaches the stream; it does nothing on an
     * empty buffer.
     */
    public final void flushPending() {
        if (this.position > 0) {
            this.flushBuffer();
        }
    }
    
    /**
     * Flushes only when fewer than required bytes remain. required is expected to be at most
     * limit, since the unchecked writes that follow assume that much room.
     */
    public final void ensureSpace(final int required) {
        if (this.limit - this.position < required) {
            this.flushBuffer();
        }
    }
    
    /**
     * If the bytes fit, they are copied into the buffer. Otherwise the buffer is filled to the end
     * and flushed, and the rest is either buffered or written straight to out. Example with limit
     * 20, position 15 and length 30: 5 bytes fill the buffer, it is flushed, and the other 25
     * exceed 20, so they go directly to the stream.
     */
    public final void writeRawBytesInternal(final byte[] src, final int srcPos, final int length) {
        try {
            final int position = this.position;
            final int limit = this.limit;
            final int available = limit - position;
            final byte[] buffer = this.buffer;
            if (available >= length) {
                System.arraycopy(src, srcPos, buffer, position, length);
                this.position += length;
                return;
            }
            System.arraycopy(src, srcPos, buffer, position, available);
            final int nextPos = srcPos + available;
            final int remaining = length - available;
            // Marks the buffer as full so that flushBuffer sends all limit bytes.
            this.position = limit;
            this.flushBuffer();
            if (remaining <= limit) {
                System.arraycopy(src, nextPos, buffer, 0, remaining);
                this.position = remaining;
            }
            else {
                this.out.write(src, nextPos, remaining);
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public final void writeByte(final byte value) {
        // Flushes only a completely full buffer; one byte always fits otherwise.
        if (this.position == this.limit) {
            this.flushBuffer();
        }
        final int position = this.position;
        this.buffer[position] = value;
        this.position = position + 1;
    }
    
    @Override
    public final void writeBoolField(final int fieldNumber, final boolean value) {
        // Reserves 11 bytes, which covers the longest tag plus the single value byte.
        this.ensureSpace(11);
        this.writeTag(fieldNumber, 0);
        final int position = this.position;
        // The value is written as one raw byte, 1 or 0, which is already its complete varint form.
        this.buffer[position] = (byte)(value ? 1 : 0);
        this.position = position + 1;
    }
    
    @Override
    public final void writeBytesField(final int fieldNumber, final ByteSequence bytes) {
        // Tag and length each reserve their own space; then the sequence is given this writer to
        // emit its content.
        this.writeTagValue(fieldNumber, 2);
        this.writeVarint32Checked(bytes.size());
        bytes.writeTo(this);
    }
    
    @Override
    public final void writeFixed32Field(final int fieldNumber, final int value) {
        // Reserves more than the longest tag plus the 4 value bytes.
        this.ensureSpace(14);
        this.writeTag(fieldNumber, 5);
        this.writeFixed32LE(value);
    }
    
    @Override
    public final void writeFixed32Checked(final int value) {
        this.ensureSpace(4);
        this.writeFixed32LE(value);
    }
    
    @Override
    public final void writeFixed64Field(final int fieldNumber, final long value) {
        // Reserves more than the longest tag plus the 8 value bytes.
        this.ensureSpace(18);
        this.writeTag(fieldNumber, 1);
        this.writeFixed64LE(value);
    }
    
    @Override
    public final void writeFixed64Checked(final long value) {
        this.ensureSpace(8);
        this.writeFixed64LE(value);
    }
    
    @Override
    public final void writeInt32Field(final int fieldNumber, final int value) {
        // 20 bytes covers the tag and a ten-byte sign-extended varint.
        this.ensureSpace(20);
        this.writeTag(fieldNumber, 0);
        if (value >= 0) {
            this.writeVarint32(value);
            return;
        }
        // Negative values are sign-extended to ten bytes.
        this.writeVarint64(value);
    }
    
    @Override
    public final void writeInt32(final int value) {
        // Same split as writeInt32Field but without a tag. For example, -1 is written as ten
        // bytes, not five.
        if (value >= 0) {
            this.writeVarint32Checked(value);
            return;
        }
        this.writeVarint64Checked(value);
    }
    
    @Override
    public final void writeBytes(final byte[] src, final int offset, final int length) {
        this.writeRawBytesInternal(src, offset, length);
    }
    
    @Override
    public final void writeStringField(final int fieldNumber, final String value) {
        try {
            this.writeTagValue(fieldNumber, 2);
            // UTF-8 needs at most three bytes per UTF-16 char, so length*3 bounds the encoded
            // size. A 10-char string therefore reserves 30 bytes plus a 1-byte prefix.
            final int maxLength = value.length() * 3;
            final int maxLengthVarintSize = CodedWriterBase.varintSize(maxLength);
            final int required = maxLengthVarintSize + maxLength;
            final int limit = this.limit;
            // When even the worst case cannot fit in the whole buffer, the string is encoded into
            // a separate array and copied through writeRawBytesInternal, which can split it across
            // flushes.
            if (required > limit) {
                final byte[] encoded = new byte[maxLength];
                final int length = Utf8Utils.processor.encode(value, encoded, 0, maxLength);
                this.writeVarint32Checked(length);
                this.writeRawBytesInternal(encoded, 0, length);
                return;
            }
            // Flushes first so the whole worst case fits without splitting.
            if (required > limit - this.position) {
                this.flushBuffer();
            }
            // The encoded size lies between length and length*3. When both bounds need the same
            // varint size, the width of the prefix is known before encoding.
            final int minLengthVarintSize = CodedWriterBase.varintSize(value.length());
            final int oldPosition = this.position;
            final byte[] buffer = this.buffer;
            try {
                if (minLengthVarintSize == maxLengthVarintSize) {
                    // The length prefix has a known size: encode after it, then write the prefix.
                    final int start = oldPosition + minLengthVarintSize;
                    this.position = start;
                    final int end = Utf8Utils.processor.encode(value, buffer, start, limit - start);
                    // Rewinds to the reserved slot, writes the real byte count, then moves past
                    // the text. Example: 20 chars at oldPosition 0 give a 1-byte prefix (bound
                    // 60), so the text starts at 1; if end is 21, the prefix written is 20.
                    this.position = oldPosition;
                    this.writeVarint32(end - oldPosition - minLengthVarintSize);
                    this.position = end;
                    return;
                }
                // The bounds differ here: for 50 chars they are 50 and 150, needing 1 and 2 bytes.
                // So the exact UTF-8 length is computed first and the prefix is written before the
                // text.
                final int encodedLength = Utf8Utils.encodedLength(value);
                this.writeVarint32(encodedLength);
                final int position = this.position;
                // encode returns the index just past the text, which becomes the new position.
                this.position = Utf8Utils.processor.encode(value, buffer, position, encodedLength);
                return;
            }
            catch (ArrayIndexOutOfBoundsException ex) {
                // Running past the end of the buffer while encoding is reported as
                // OutOfSpaceException.
                throw new OutOfSpaceException(ex);
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public final void writeTagValue(final int fieldNumber, final int wireType) {
        // Unlike writeTag, this reserves 5 bytes before writing.
        this.writeVarint32Checked(fieldNumber << 3 | wireType);
    }
    
    @Override
    public final void writeUInt32Field(final int fieldNumber, final int value) {
        this.ensureSpace(20);
        this.writeTag(fieldNumber, 0);
        // Negative ints are treated as unsigned here and take five bytes, whereas writeInt32Field
        // sign-extends them to ten.
        this.writeVarint32(value);
    }
    
    @Override
    public final void writeVarint32Checked(final int value) {
        this.ensureSpace(5);
        this.writeVarint32(value);
    }
    
    @Override
    public final void writeUInt64Field(final int fieldNumber, final long value) {
        this.ensureSpace(20);
        this.writeTag(fieldNumber, 0);
        this.writeVarint64(value);
    }
    
    // Rethrows checked exceptions from the stream without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T lets checked exceptions escape undeclared. The RuntimeException return
        // type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
