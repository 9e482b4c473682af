/*
 * Parcelable carrying a title, a subtitle and an extras Bundle. writeToParcel writes them as
 * fields 1, 2 and 3 inside a ParcelWriter header, and CREATOR builds instances when reading back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SessionExtrasParcel extends BaseSerializer {
    public static final Parcelable.Creator<SessionExtrasParcel> CREATOR = new SessionExtrasParcelCreator((byte) 15);
    public final String title;
    public final String subtitle;
    public final Bundle extras;

    public SessionExtrasParcel(String title, String subtitle, Bundle extras) {
        super();
        // Only title and extras are null-checked through getClass, so subtitle may be null and is
        // written as given.
        title.getClass();
        extras.getClass();
        this.title = title;
        this.subtitle = subtitle;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.title);
        ParcelWriter.writeString(parcel, 2, this.subtitle);
        ParcelWriter.writeBundle(parcel, 3, this.extras);
        ParcelWriter.endHeader(parcel, header);
    }
}
