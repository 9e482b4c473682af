/*
 * Holds a storage error body with a status code, an error label and a message. The four-argument
 * constructor takes a bitmask of which fields were decoded and rejects any mask missing one of the
 * three. The one-argument constructor fills in a fixed error label and an empty message. equals
 * and hashCode both cover all three fields, and toString lists them in declaration order.
 */
package unnamed;

@SerialModel
public final class StorageErrorResponse {
    public static final StorageErrorResponseCompanion Companion = new StorageErrorResponseCompanion();
    public final int statusCode;
    public final String error;
    public final String message;

    public StorageErrorResponse(int seen, int statusCode, String error, String message) {
        // All three low bits must be set; for example, seen of 5 gives 5 & 7 = 5, which differs
        // from 7, so missingFields is called. Because of the throw null that follows, the
        // constructor never completes normally on an incomplete mask.
        if (7 != (seen & 7)) {
            SerializationErrors.missingFields(seen, 7, StorageErrorResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.statusCode = statusCode;
        this.error = error;
        this.message = message;
    }

    public final String getError() {
        return this.error;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorageErrorResponse)) {
            return false;
        }
        StorageErrorResponse storageErrorResponse = (StorageErrorResponse) obj;
        if (this.statusCode != storageErrorResponse.statusCode) {
            return false;
        }
        if (!vj3.m(this.error, storageErrorResponse.error)) {
            return false;
        }
        if (!vj3.m(this.message, storageErrorResponse.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The status code's hash is multiplied by 31 and combined with error, then the message's
        // hash is added, so two objects that are equal hash alike.
        return (Preconditions3.combine(Integer.hashCode(this.statusCode) * 31, 31, this.error) + this.message.hashCode());
    }

    @Override
    public final String toString() {
        // For a status code of 404, the output begins "StorageErrorResponse(statusCode=404,
        // error=".
        StringBuilder sb = new StringBuilder("StorageErrorResponse(statusCode=");
        sb.append(this.statusCode);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", message=");
        return StringFormatter.closeWith(sb, this.message, ')');
    }

    /**
     * Needs no field mask; it pairs the given code with "Unknown error" and an empty message.
     */
    public StorageErrorResponse(int statusCode) {
        this.statusCode = statusCode;
        this.error = "Unknown error";
        this.message = "";
    }
}
