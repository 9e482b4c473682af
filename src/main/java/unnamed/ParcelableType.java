/*
 * A Bundle argument type for one class, which the constructor requires to implement Parcelable or
 * Serializable. put stores a value through putParcelable or putSerializable, and get returns the
 * raw bundle entry. Parsing a default value from a string is always refused. Two instances are
 * equal only when both are exactly ParcelableType and wrap the same class, which is also the hash.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public final class ParcelableType extends ArgumentType {
    public final Class type;

    @Override
    public final Object get(Bundle bundle, String key) {
        bundle.getClass();
        return bundle.get(key);
    }

    @Override
    public final String getName() {
        return this.type.getName();
    }

    @Override
    public final Object parseValue(String value) {
        throw new UnsupportedOperationException("Parcelables don't support default values.");
    }

    @Override
    public final void put(Bundle bundle, String key, Object value) {
        key.getClass();
        // Class.cast throws ClassCastException for a non-null value that is not an instance of
        // type; null passes.
        this.type.cast(value);
        // Parcelable is tested first, so null, and any value implementing both interfaces, goes to
        // putParcelable.
        if (value != null && !(value instanceof Parcelable)) {
            if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            }
        } else {
            bundle.putParcelable(key, (Parcelable) value);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && ParcelableType.class.equals(other.getClass())) {
            ParcelableType that = (ParcelableType) other;
            return this.type.equals(that.type);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    public ParcelableType(Class type) {
        super(true);
        int i;
        // i works as a flag: it is 1 when type is a subtype of Parcelable or Serializable, such as
        // a class implementing Serializable, and 0 otherwise.
        if (Parcelable.class.isAssignableFrom(type)) {
            i = 1;
        } else if (Serializable.class.isAssignableFrom(type)) {
            i = 1;
        } else {
            i = 0;
        }
        if (i != 0) {
            this.type = type;
        } else {
            // If illegalArgument returns, throw null raises a NullPointerException, so
            // construction never completes for a type outside both interfaces.
            Checks.illegalArgument(type, " does not implement Parcelable or Serializable.");
            throw null;
        }
    }
}
