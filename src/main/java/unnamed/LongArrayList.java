/*
 * Growable list of primitive longs, backed by an array with a separate size. Only the first size
 * slots count for equality, hashing and printing. Capacity grows by half on demand, and a
 * zero-capacity list starts on a shared empty array.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayList {
    public int size;
    public long[] elements;

    public LongArrayList(int i) {
        long[] longs;
        if (i == 0) {
            // Sharing the empty array is harmless, because the first add replaces it with a larger
            // copy.
            longs = EmptyLongArrayHolder.EMPTY_LONGS;
        } else {
            longs = new long[i];
        }
        elements = longs;
    }


    @Override
    public final boolean equals(Object object) {

        if (!(object instanceof LongArrayList)) {
            return false;
        }
        if (((LongArrayList) object).size != size) {
            return false;
        }
        long[] otherArray = ((LongArrayList) object).elements;
        long[] myArray = elements;
        th3 indexes = PairUtils.until(0, size);

        int start = indexes.start;

        int end = indexes.end;
        if (start <= end) {
            while (true) {
                // Walks from indexes.start through indexes.end inclusive and returns false at the
                // first differing value.
                if (!(myArray[start] == otherArray[start])) {

                    return false;
                }
                if (start == end) {
                    break;
                }
                start++;
            }
        }
        return true;


    }

    public final void add(long j) {
        long[] array = elements;
        int i = size + 1;
        if (array.length < i) {
            // Grows to the larger of size + 1 and 1.5 × capacity: 0 becomes 1, 1 becomes 2, 16
            // becomes 24.
            array = Arrays.copyOf(array, Math.max(i, (array.length * 3) / 2));

            elements = array;
        }
        int index = size;
        array[index] = j;
        size = index + 1;
    }

    @Override
    public final int hashCode() {
        long[] array = elements;
        int i = size;
        int j = 0;
        for (int index = 0; index < i; index++) {
            long itJ = array[index];

            // The products are summed, so the hash ignores order: [1, 2] and [2, 1] both give 31 +
            // 62 = 93.
            int hashCode = Long.hashCode(itJ) * 31;
            j = j + hashCode;
        }
        return j;
    }

    @Override
    public final String toString() {
        // Prints like [1, 2, 3]; an empty list gives [].
        StringBuilder sb = new StringBuilder("[");
        long[] array = elements;
        int count = size;
        int index = 0;
        while (true) {
            if (index < count) {
                long itJ = array[index];
                if (index != -1) {
                    if (index != 0) {
                        sb.append((CharSequence) ", ");
                    }
                    sb.append(itJ);
                    index++;
                    continue;
                }
                sb.append((CharSequence) "...");
            } else {
                sb.append((CharSequence) "]");
            }
            return sb.toString();
        }
    }

    /**
     * The default capacity is 16.
     */
    public LongArrayList() {
        this(16);
    }

}
