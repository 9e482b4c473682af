/*
 * An immutable key-value pair implementing Map.Entry: getKey and getValue return the stored
 * objects, and setValue always throws UnsupportedOperationException. Variants 0 and 1 behave the
 * same, following the Map.Entry contract for equality, hash and text form. Any other variant falls
 * back to Object identity, the identity hash and the default toString.
 */
package unnamed;

import java.util.Map;

public class ReadOnlyMapEntry implements Map.Entry, ClosableIterator {
    public final byte variant;
    public final Object key;
    public final Object value;

    /**
     * variant is stored as given; only 0 and 1 get entry semantics.
     */
    public ReadOnlyMapEntry(final Object key, final Object value, final byte variant) {
        this.variant = variant;
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(final Object o) {
        final Object key = this.key;
        Map.Entry entry = null;
        switch (this.variant) {
            case 0: {
                if (o instanceof Map.Entry) {
                    entry = (Map.Entry)o;
                }
                // A match needs any Map.Entry, whatever its class, with an equal key and value;
                // Equality.areEqual handles null keys and values.
                return entry != null && Equality.areEqual(entry.getKey(), key) && Equality.areEqual(entry.getValue(), this.getValue());
            }
            case 1: {
                if (o instanceof Map.Entry) {
                    entry = (Map.Entry)o;
                }
                return entry != null && Equality.areEqual(entry.getKey(), key) && Equality.areEqual(entry.getValue(), this.getValue());
            }
            default: {
                return super.equals(o);
            }
        }
    }

    @Override
    public final Object getKey() {
        switch (this.variant) {
            case 0: {
                return this.key;
            }
            case 1: {
                return this.key;
            }
            default: {
                return this.key;
            }
        }
    }

    @Override
    public Object getValue() {
        switch (this.variant) {
            case 0: {
                return this.value;
            }
            case 1: {
                return this.value;
            }
            default: {
                return this.value;
            }
        }
    }

    @Override
    public int hashCode() {
        final Object key = this.key;
        switch (this.variant) {
            case 0: {
                // Follows the Map.Entry rule of key hash XOR value hash, with null counted as 0.
                // Hashes 5 and 3 give 6.
                final int keyHash = key != null ? key.hashCode() : 0;
                final Object current = this.getValue();
                return keyHash ^ (current != null ? current.hashCode() : 0);
            }
            case 1: {
                final int keyHash = key != null ? key.hashCode() : 0;
                final Object current = this.getValue();
                return keyHash ^ (current != null ? current.hashCode() : 0);
            }
            default: {
                return super.hashCode();
            }
        }
    }

    /**
     * Throws for every variant, so the stored value can never be replaced through this entry.
     */
    @Override
    public Object setValue(final Object o) {
        switch (this.variant) {
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 1: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }

    @Override
    public String toString() {
        final Object key = this.key;
        switch (this.variant) {
            case 0: {
                final Object current = this.getValue();
                // Prints key=value; for example, key a and value 1 give a=1, and null parts print
                // as null.
                return key + "=" + current;
            }
            case 1: {
                return key + "=" + this.getValue();
            }
            default: {
                return super.toString();
            }
        }
    }
}
