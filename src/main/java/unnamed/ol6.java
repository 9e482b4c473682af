/*
 * A Parcelable type whose CREATOR is a pw4 built with code 12. writeToParcel calls d16.T and
 * passes the position it returns to d16.W, writing nothing in between, so no fields are
 * serialized.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ol6 extends s3 {

  public static final Parcelable.Creator<ol6> CREATOR = new pw4((byte) 12);

  @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        int headerPosition = d16.T(parcel, 20293);
        d16.W(parcel, headerPosition);
    }
}
