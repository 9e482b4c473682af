/*
 * Parcelable holder for a single boolean flag, with value equality and a CREATOR for reading it
 * back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable2 extends BaseSerializer {
    public static final Parcelable.Creator<BooleanParcelable2> CREATOR = new ParcelCreator((byte) 14);
    public final boolean enabled;

    public BooleanParcelable2(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanParcelable2)) {
            return false;
        }
        return this.enabled == ((BooleanParcelable2) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned by beginObjectHeader must be passed to finishObjectHeader to close
        // the object; between them, field 1 carries the flag as int 1 or 0.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
