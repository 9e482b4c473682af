/*
 * Value holder pairing a non-null string key with a count; equality, hash code and text form all
 * use both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CountryItem {
    public final int count;
    public final String key;

    public CountryItem(String key, int count) {
        // getClass throws NullPointerException on a null key before anything is stored.
        key.getClass();
        this.key = key;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CountryItem) {
            CountryItem countryItem = (CountryItem) obj;
            if (!Intrinsics.areEqual(this.key, countryItem.key)) {
                return false;
            }
            return this.count == countryItem.count;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: key "a" (hash 97) and count 2 give 97 * 31 + 2 = 3009.
        return Integer.hashCode(this.count) + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CountryItem(key=" + this.key + ", count=" + this.count + ")";
    }
}
