/*
 * Value key made of two strings. toKey joins them with a colon, equality compares both strings,
 * and the hash is first * 31 + second.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StringPairKey extends ContinuationUtils {

    public final String first;
    public final String second;

    public StringPairKey(String first, String second) {
        super((byte) 5);
        this.first = first;
        this.second = second;
    }

    @Override
    public String toKey() {
        return first + ":" + second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StringPairKey)) return false;
        StringPairKey that = (StringPairKey) other;
        // areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(first, that.first)) return false;
        return Intrinsics.areEqual(second, that.second);
    }

    @Override
    public int hashCode() {
        int result = first.hashCode();
        return result * 31 + second.hashCode();
    }
}
