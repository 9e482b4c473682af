/*
 * Credential retrieval error tagged with the platform's user-cancelled type string and the given
 * message.
 */
package unnamed;

public final class UserCancelledException extends GetCredentialException {

    public UserCancelledException(CharSequence charSequence) {
        super("android.credentials.GetCredentialException.TYPE_USER_CANCELED", charSequence);
    }
}
