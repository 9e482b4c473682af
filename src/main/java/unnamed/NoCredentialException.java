/*
 * A credential exception tagged with the platform's TYPE_NO_CREDENTIAL type string.
 */
package unnamed;

public final class NoCredentialException extends CredentialException {
   public NoCredentialException(CharSequence errorMessage) {
      super("android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL", errorMessage);
   }
}
