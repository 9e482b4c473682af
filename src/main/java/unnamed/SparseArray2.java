/*
 * An immutable map from long keys to values, held in parallel sorted arrays with a used count.
 * indexOfKey runs a binary search over the keys. put returns a new instance with the key placed in
 * order and any entries that have null values left out.
 */
package unnamed;

public final class SparseArray2 {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public SparseArray2(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /**
     * Returns the key's index, or -(insertion point)-1 when it is absent, the way
     * Arrays.binarySearch does; keys must be sorted ascending up to size. For example, keys [10,
     * 20, 30] and key 25 end with low 2 and return -3.
     */
    public final int indexOfKey(long key) {
        int high = this.size - 1;
        if (high != -1) {
            long[] keys = this.keys;
            // Single-key shortcut: a larger stored key puts the new key before it (-1), a smaller
            // one puts it after (-2).
            if (high == 0) {
                long firstKey = keys[0];
                if (firstKey == key) {
                    return 0;
                }
                return firstKey > key ? -1 : -2;
            }
            int low = 0;
            while (low <= high) {
                // The unsigned shift keeps the midpoint from turning negative when low + high
                // overflows int.
                int mid = (low + high) >>> 1;
                int cmp = (keys[mid] > key ? 1 : (keys[mid] == key ? 0 : -1));
                if (cmp < 0) {
                    low = mid + 1;
                } else if (cmp <= 0) {
                    return mid;
                } else {
                    high = mid - 1;
                }
            }
            return (-low) - 1;
        }
        return -1;
    }

    /**
     * Builds new arrays rather than changing these. For example, keys [10, 30] with values [a, b]
     * and put(20, c) give keys [10, 20, 30] with values [a, c, b].
     */
    public final SparseArray2 put(long key, Object value) {
        Object[] currentValues = this.values;
        // The result is sized by counting non-null values across the whole values array, plus one
        // for the new pair. Entries with null values are skipped while copying.
        int count = 0;
        for (Object existing : currentValues) {
            if (existing != null) {
                count++;
            }
        }
        int newSize = count + 1;
        long[] newKeys = new long[newSize];
        Object[] newValues = new Object[newSize];
        if (newSize > 1) {
            int source = 0;
            int target = 0;
            long[] keys;
            while (true) {
                keys = this.keys;
                if (target >= newSize || source >= this.size) {
                    break;
                }
                long existingKey = keys[source];
                Object existingValue = currentValues[source];
                // The first stored key greater than key marks the insertion point. The new pair
                // goes there, and the loop below copies the rest.
                if (existingKey > key) {
                    newKeys[target] = key;
                    newValues[target] = value;
                    target++;
                    break;
                }
                if (existingValue != null) {
                    newKeys[target] = existingKey;
                    newValues[target] = existingValue;
                    target++;
                }
                source++;
            }
            // Reaching size means no larger key was found, so the pair goes last, at index count.
            if (source == this.size) {
                newKeys[count] = key;
                newValues[count] = value;
            } else {
                while (target < newSize) {
                    long remainingKey = keys[source];
                    Object remainingValue = currentValues[source];
                    if (remainingValue != null) {
                        newKeys[target] = remainingKey;
                        newValues[target] = remainingValue;
                        target++;
                    }
                    source++;
                }
            }
        } else {
            // When no entry has a non-null value, the result holds just the new pair.
            newKeys[0] = key;
            newValues[0] = value;
        }
        return new SparseArray2(newSize, newKeys, newValues);
    }
}
