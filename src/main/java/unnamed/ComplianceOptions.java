/*
 * Carries four caller and data-owner values as an immutable Parcelable. Equality, hashing and
 * toString all cover the same four fields, and writeToParcel emits them as numbered int fields 1
 * through 4 inside one object header, so the paired creator reads them back by field number.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ComplianceOptions extends BaseSerializer {
    public static final Parcelable.Creator<ComplianceOptions> CREATOR = new ComplianceOptionsCreator((byte) 9);

    public final int callerProductId;
    public final int dataOwnerProductId;
    public final int processingReason;
    public final boolean isUserData;

    public ComplianceOptions(int callerProductId, int dataOwnerProductId, int processingReason, boolean isUserData) {
        super();
        this.callerProductId = callerProductId;
        this.dataOwnerProductId = dataOwnerProductId;
        this.processingReason = processingReason;
        this.isUserData = isUserData;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ComplianceOptions)) {
            return false;
        } else {
            ComplianceOptions option = (ComplianceOptions)other;
            // Two instances are equal only when all four fields match; hashCode hashes the same
            // four, which keeps the two consistent.
            if (callerProductId == option.callerProductId && dataOwnerProductId == option.dataOwnerProductId && processingReason == option.processingReason && isUserData == option.isUserData) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(callerProductId), Integer.valueOf(dataOwnerProductId), Integer.valueOf(processingReason), Boolean.valueOf(isUserData)});
    }

    @Override
    public final String toString() {

        return StringBuilders.build("}", (new StringBuilder("ComplianceOptions{callerProductId=")).append(callerProductId).append(", dataOwnerProductId=")
                .append(dataOwnerProductId).append(", processingReason=").append(processingReason).append(", isUserData="), isUserData);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header start offset is kept so that finishObjectHeader closes this same object after
        // every field is written.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Field numbers 1 to 4 follow the constructor's argument order; renumbering a field
        // changes which value a reader sees for it.
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(callerProductId);
        SafeParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(dataOwnerProductId);
        SafeParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(processingReason);
        SafeParcelWriter.writeHeader(parcel, 4, 4);
        // The flag is written as 1 for true and 0 for false.
        parcel.writeInt(isUserData ? 1 : 0);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

}
