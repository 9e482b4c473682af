/*
 * Builds a credential exception whose type string is a fixed prefix joined to the credential
 * type's name; the message is passed through unchanged.
 */
package unnamed;

public final class CredentialTypeException extends CredentialException
{
    public static final int stableMarker;
    public static final int stableMarkerCompanion = 0;
    
    static {
        stableMarker = 0;
    }
    
    public CredentialTypeException(final CredentialType credentialType, final String message) {
        super(requireNonEmptyType("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/".concat(credentialType.name)), message);
    }
    
    /**
     * Rejects only an empty type string; any other string is returned as given.
     */
    private static String requireNonEmptyType(final String type) {
        if (type.length() <= 0) {
            Assertions.throwIllegalArgument("type must not be empty");
            throw null;
        }
        return type;
    }
}
