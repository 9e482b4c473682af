/*
 * Wraps one boolean as an immutable Parcelable whose equality and hash depend only on that value,
 * and writes it as a single numbered int field inside an object header; the shared CREATOR reads
 * it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable extends BaseSerializer {
    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new ParcelCreator((byte) 17);
    public final boolean value;

    public BooleanParcelable(boolean value) {
        super();
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof BooleanParcelable)) {
            return false;
        }
        BooleanParcelable options = (BooleanParcelable)other;
        return (value == options.value);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(value)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        // True is written as 1 and false as 0, so field 1 always holds one of those two ints.
        parcel.writeInt(value ? 1 : 0);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

}
