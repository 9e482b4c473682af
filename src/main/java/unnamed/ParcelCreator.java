/*
 * Recreates small value objects from a Parcel, with kind choosing the type: 0 reads an int into
 * IntValue, 1 reads a float into FloatValue, 2 reads an int into CounterImpl, and any other kind
 * reads a long into LongValue. newArray follows the same mapping, so arrays match the type
 * createFromParcel returns.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    public final byte kind;

    public ParcelCreator(byte b) {
        this.kind = b;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Each branch reads exactly one primitive, so the parcel must contain the matching type at
        // this position.
        switch (this.kind) {
            case 0:
                return new IntValue(parcel.readInt());
            case 1:
                return new FloatValue(parcel.readFloat());
            case 2:
                return new CounterImpl(parcel.readInt());
            default:
                return new LongValue(parcel.readLong());
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new IntValue[i];
            case 1:
                return new FloatValue[i];
            case 2:
                return new CounterImpl[i];
            default:
                return new LongValue[i];
        }
    }
}
