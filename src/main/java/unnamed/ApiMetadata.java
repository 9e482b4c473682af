/*
 * Parcelable value object that wraps one optional ComplianceOptions. Equality, hashing and the
 * string form all come from that one field, so EMPTY, which holds null, equals any other instance
 * built with null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ApiMetadata extends BaseSerializer {
    public static final Parcelable.Creator<ApiMetadata> CREATOR = ParcelCreators.apiMetadataCreator;
    public static final ApiMetadata EMPTY = new ApiMetadata(null);
    /**
     * May be null, as in EMPTY; equals and hashCode go through Objects, so a null value compares
     * and hashes without throwing.
     */
    public final ComplianceOptions complianceOptions;

    public ApiMetadata(ComplianceOptions complianceOptions) {
        this.complianceOptions = complianceOptions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ApiMetadata)) {
            return false;
        }
        return Objects.equals(this.complianceOptions, ((ApiMetadata) obj).complianceOptions);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.complianceOptions);
    }

    @Override
    public final String toString() {
        return StringBuilders.concat("ApiMetadata(complianceOptions=", String.valueOf(this.complianceOptions), ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The parcel layout is a fixed leading int, then a header-framed block with the options as
        // field 1. The position that beginHeader returns must be passed to finishHeader, so the
        // two calls bracket every field write.
        parcel.writeInt(-204102970);
        int headerPosition = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.complianceOptions, i);
        ParcelWriter.finishHeader(parcel, headerPosition);
    }
}
