/*
 * Parcelable holder for a single Bundle that is null-checked on construction. writeToParcel writes
 * the bundle as field 1 between a header begun and closed by ParcelWriter, and CREATOR builds
 * instances when reading back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcel extends BaseSerializer {
    public static final Parcelable.Creator<BundleParcel> CREATOR = new BundleParcelCreator((byte) 13);
    public final Bundle extras;

    public BundleParcel(Bundle bundle) {
        super();
        bundle.getClass();
        this.extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, this.extras);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
