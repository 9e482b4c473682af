/*
 * Parcelable holder for one non-null Bundle, written to a Parcel as field 1 inside an object
 * header that ParcelWriter opens and closes.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleHolder extends BaseSerializer {
   public static final Parcelable.Creator<BundleHolder> CREATOR = new SafeParcelCreator((byte)23);
   public final Bundle bundle;

   public BundleHolder(Bundle bundle) {
      // getClass() makes a null bundle fail here with NullPointerException instead of later in
      // writeToParcel.
      bundle.getClass();
      this.bundle = bundle;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.getClass();
      int header = ParcelWriter.beginObjectHeader(parcel, 20293);
      ParcelWriter.writeBundle(parcel, 1, this.bundle);
      ParcelWriter.finishObjectHeader(parcel, header);
   }
}
