/*
 * Parcelable with no fields. writeToParcel opens a header block and closes it at once, and CREATOR
 * is a shared ParcelCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateParcel extends BaseSerializer {
    public static final Parcelable.Creator<SavedStateParcel> CREATOR = new ParcelCreator((byte) 13);

    @Override public void writeToParcel(Parcel dest, int flags) {
        ParcelHelper.finishHeader(dest, ParcelHelper.beginHeader(dest, 20293));
    }
}
