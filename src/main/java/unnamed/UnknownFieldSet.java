/*
 * Holds fields as parallel arrays of tags and values, with each tag packing a field number above a
 * three-bit protobuf wire type. addField appends entries to a mutable set and grows both arrays
 * together through ensureCapacity. writeTo replays the entries to a FieldWriter, and
 * getSerializedSize adds up their encoded sizes and caches the total; both recurse into nested
 * sets for groups. Equality and hashing look only at the first count entries.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Shared empty instance; it is not mutable, so addField on it is refused.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    public int count;
    public int[] tags;
    public Object[] values;
    public boolean mutable;
    /**
     * -1 means not yet computed; getSerializedSize fills it once and then returns the cached
     * total.
     */
    public int memoizedSerializedSize;

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.memoizedSerializedSize = -1;
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    /**
     * Grows to the larger of 1.5 times count and minCapacity, at least 8. E.g. count 10 in full
     * arrays with minCapacity 11 gives 15, while an empty set grows straight to 8.
     */
    public final void ensureCapacity(int minCapacity) {
        int[] currentTags = this.tags;
        if (minCapacity > currentTags.length) {
            int size = this.count;
            minCapacity = size / 2 + size >= minCapacity ? size / 2 + size : minCapacity;
            if (minCapacity < 8) {
                minCapacity = 8;
            }
            this.tags = Arrays.copyOf(currentTags, minCapacity);
            this.values = Arrays.copyOf(this.values, minCapacity);
        }
    }

    /**
     * An empty set returns before touching the writer. Value types must match the wire type: Long
     * for 0 and 1, ByteBlock for 2, a nested UnknownFieldSet for 3 and Integer for 5. Any other
     * wire type, including 4, reports invalidWireType.
     */
    public final void writeTo(FieldWriter writer) {
        if (this.count == 0) {
            return;
        }
        writer.getClass();
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            Object value = this.values[i];
            // E.g. tag 26 is field 3 with wire type 2.
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType == 0) {
                writer.writeVarint64(fieldNumber, (Long) value);
            } else if (wireType == 1) {
                writer.writeFixed64(fieldNumber, (Long) value);
            } else if (wireType == 2) {
                writer.writeBytes(fieldNumber, (ByteBlock) value);
            } else if (wireType != 3) {
                if (wireType != 5) {
                    LogUtils.fail(WireErrors.invalidWireType());
                    return;
                }

                writer.writeFixed32(fieldNumber, (Integer) value);
            } else {
                // A group is written as a start tag, the nested set's fields, then an end tag with
                // the same field number.
                writer.writeStartGroup(fieldNumber);
                ((UnknownFieldSet) value).writeTo(writer);
                writer.writeEndGroup(fieldNumber);
            }
        }
    }

    public final int getSerializedSize() {
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType == 0) {
                size += Dispatcher.varint64Size(fieldNumber, (Long) this.values[i]);
            } else if (wireType == 1) {
                ((Long) this.values[i]).getClass();
                size += Dispatcher.fixed64Size(fieldNumber);
            } else if (wireType == 2) {
                size += Dispatcher.bytesSize(fieldNumber, (ByteBlock) this.values[i]);
            } else if (wireType != 3) {
                if (wireType != 5) {
                    IntAppender.fail(WireErrors.invalidWireType());
                    return 0;
                }

                ((Integer) this.values[i]).getClass();
                size += Dispatcher.fixed32Size(fieldNumber);
            } else {
                // A group costs its tag twice, once for the start marker and once for the end
                // marker, plus the nested set's own size.
                size += (Dispatcher.tagSize(fieldNumber) * 2) + ((UnknownFieldSet) this.values[i]).getSerializedSize();
            }
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet other = (UnknownFieldSet) obj;
        // Compares only the first count entries, so spare array capacity and the mutable flag do
        // not affect equality.
        int size = this.count;
        if (size != other.count) {
            return false;
        }
        int[] ownTags = this.tags;
        int[] otherTags = other.tags;
        for (int i = 0; i < size; i++) {
            if (ownTags[i] != otherTags[i]) {
                return false;
            }
        }
        Object[] ownValues = this.values;
        Object[] otherValues = other.values;
        for (int i = 0; i < size; i++) {
            if (!ownValues[i].equals(otherValues[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes count, tags and values over the same entries as equals, so equal sets hash alike;
        // e.g. an empty set gives (16337 + 17) * 31 + 17 = 506991.
        int size = this.count;
        int result = (527 + size) * 31;
        int[] ownTags = this.tags;
        int tagsHash = 17;
        for (int i = 0; i < size; i++) {
            tagsHash = (tagsHash * 31) + ownTags[i];
        }
        result = (result + tagsHash) * 31;
        Object[] ownValues = this.values;
        int valuesHash = 17;
        for (int i = 0; i < size; i++) {
            valuesHash = (valuesHash * 31) + ownValues[i].hashCode();
        }
        return result + valuesHash;
    }

    /**
     * Appends after the existing entries without looking for an existing tag, so a repeated field
     * keeps every occurrence in arrival order. count grows only after both slots are written.
     */
    public final void addField(int tag, Object value) {
        if (!this.mutable) {
            LogUtils.unsupportedOperation();
            return;
        }
        ensureCapacity(this.count + 1);
        int[] currentTags = this.tags;
        int index = this.count;
        currentTags[index] = tag;
        this.values[index] = value;
        this.count = index + 1;
    }
}
