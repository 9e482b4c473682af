/*
 * Wraps an integer error code as a CodeResult value whose equality, hash and text form depend only
 * on that code, so two results with the same code compare equal.
 */
package unnamed;

public final class ErrorResult implements CodeResult {
    public final int code;

    public ErrorResult(int code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorResult)) {
            return false;
        }
        ErrorResult that = (ErrorResult) other;
        return this.code == that.code;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }

    @Override
    public final String toString() {
        return "Error(code=" + this.code + ")";
    }
}
