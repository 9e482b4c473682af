/*
 * A Parcelable wrapper around a required PendingIntent. Equality and hash follow the wrapped
 * intent, writeToParcel stores it as field 1 inside an object header, and CREATOR restores
 * instances.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PendingIntentParcelable extends BaseSerializer {
    public static final Parcelable.Creator<PendingIntentParcelable> CREATOR = new PendingIntentCreator((byte) 8);
    public final PendingIntent pendingIntent;

    public PendingIntentParcelable(PendingIntent pendingIntent) {
        Checks.checkNotNull(pendingIntent);
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PendingIntentParcelable)) {
            return false;
        }
        return MigrationHelper.equal(this.pendingIntent, ((PendingIntentParcelable) obj).pendingIntent);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.pendingIntent});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header opened here is closed by finishObjectHeader using the returned start
        // position, so every field must be written between the two calls.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, flags);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
