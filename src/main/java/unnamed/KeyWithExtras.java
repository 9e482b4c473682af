/*
 * Pairs a string key with an extras map that is passed through AuthClients.toMap on construction;
 * equality and hashing both use the key and the map.
 */
package unnamed;

import java.util.Map;

public final class KeyWithExtras {
    public final String key;
    public final Map extras;

    public KeyWithExtras(String key, Map extras) {
        this.key = key;
        this.extras = AuthClients.toMap(extras);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof KeyWithExtras) {
            KeyWithExtras that = (KeyWithExtras)other;
            if (ObjectUtils.areEqual(this.key, that.key) && ObjectUtils.areEqual(this.extras, that.extras)) {
                return true;
            }
        }

        return false;
    }

    public final int hashCode() {
        // The hash is 31 * key.hashCode() + extras.hashCode(), built from the same two parts that
        // equals compares.
        return this.extras.hashCode() + this.key.hashCode() * 31;
    }

    public final String toString() {
        return "Key(key=" + this.key + ", extras=" + this.extras + ')';
    }
}
