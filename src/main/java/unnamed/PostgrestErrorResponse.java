/*
 * Serializable error body with a required message and an optional hint, details and code. The
 * masked constructor takes a bit set of the fields the decoder saw. If bit 1 is missing it raises
 * a missing-field error, and each optional field whose bit is unset stays null. Equality and
 * hashing cover all four fields.
 */
package unnamed;

@Serializable
public final class PostgrestErrorResponse {
    public static final PostgrestErrorResponseCompanion Companion = new PostgrestErrorResponseCompanion();

    public final String message;
    public final String hint;

    public final JsonElement2 details;
    public final String code;

    public PostgrestErrorResponse(int seen, String message, String hint, JsonElement2 details, String code) {
        // Bit value 1 stands for message, 2 for hint, 4 for details and 8 for code. For example,
        // seen = 5 (binary 101) keeps message and details, so hint and code become null.
        if (1 != (seen & 1)) {
            MissingFieldHelper.throwMissingField(seen, 1, PostgrestErrorResponseSerializer.INSTANCE.descriptor());
            // If throwMissingField returns instead of throwing, throw null raises a
            // NullPointerException, so the constructor never finishes without a message.
            throw null;
        }
        this.message = message;
        if ((seen & 2) == 0) {
            this.hint = null;
        } else {
            this.hint = hint;
        }
        if ((seen & 4) == 0) {
            this.details = null;
        } else {
            this.details = details;
        }
        if ((seen & 8) == 0) {
            this.code = null;
        } else {
            this.code = code;
        }
    }

    public final String getMessage() {
        return this.message;
    }

    public final JsonElement2 getDetails() {
        return this.details;
    }

    public final String getHint() {
        return this.hint;
    }

    public final String getCode() {
        return this.code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PostgrestErrorResponse)) {
            return false;
        }
        PostgrestErrorResponse that = (PostgrestErrorResponse) other;
        if (!ObjectUtils.areEqual(this.message, that.message)) {
            return false;
        } else if (!ObjectUtils.areEqual(this.hint, that.hint)) {
            return false;
        } else if (!ObjectUtils.areEqual(this.details, that.details)) {
            return false;
        } else if (!ObjectUtils.areEqual(this.code, that.code)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines message, hint, details and code in that order with the multiplier 31; a null
        // optional field contributes 0.
        int h = this.message.hashCode() * 31;
        String hintValue = this.hint;
        int result = h + (hintValue == null ? 0 : hintValue.hashCode());
        result *= 31;
        JsonElement2 detailsValue = this.details;
        result += detailsValue == null ? 0 : detailsValue.hashCode();
        result *= 31;
        String codeValue = this.code;
        return result + (codeValue != null ? codeValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        String messageValue = this.message;
        builder = builder.append("PostgrestErrorResponse(message=").append(messageValue).append(", hint=").append(this.hint).append(", details=").append(this.details).append(", code=");
        return TextFormatter.appendAndClose(builder, this.code, ')');
    }

    /**
     * Fallback instance with the fixed message "Unknown error" and every optional field null.
     */
    public PostgrestErrorResponse() {
        this.message = "Unknown error";
        this.hint = null;
        this.details = null;
        this.code = null;
    }
}
