/*
 * Holds an account identifier and a detail string as an immutable value that can be written into
 * an Android Parcel. The constructor checks both strings, trimming the id first; equality and
 * hashing use both fields, and writeToParcel stores them as fields 1 and 2 inside one framed
 * object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class AccountId extends BaseSerializer {

    public static final Parcelable.Creator<AccountId> CREATOR = new SafeParcelCreator((byte) 11);
    public final String id;
    public final String detail;

    public AccountId(String id, String detail) {
        String message = "Account identifier cannot be null";
        ArgChecks.checkNotNull(id, message);
        // Trimming comes before the emptiness check, so an id of only spaces reaches that check as
        // an empty string.
        id = id.trim();
        message = "Account identifier cannot be empty";
        ArgChecks.checkNotEmpty(id, message);
        this.id = id;
        ArgChecks.requireNonEmpty(detail);
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof AccountId)) {
            return false;
        }
        AccountId that = (AccountId) object;
        return MigrationHelper.equal(this.id, that.id) && MigrationHelper.equal(this.detail, that.detail);

    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[2];
        values[0] = this.id;
        values[1] = this.detail;
        return Arrays.hashCode(values);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header from beginObject must be handed to finishObject after both fields are
        // written.
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.id);
        ParcelWriter.writeString(parcel, 2, this.detail);
        ParcelWriter.finishObject(parcel, header);
    }
}
