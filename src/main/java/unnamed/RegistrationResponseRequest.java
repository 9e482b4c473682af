/*
 * Credential data whose constructor checks a registration response string. Construction completes
 * only when the string is non-empty and parses as a JSON object.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONObject;

public final class RegistrationResponseRequest extends CredentialData {

    public RegistrationResponseRequest(String json, Bundle bundle) {
        super();
        bundle.getClass();
        // A null json throws NullPointerException here, and bundle must be non-null too.
        if (json.length() != 0) {
            try {
                JSONObject object = new JSONObject(json);
                return;
            } catch (Exception exception) {
                // Invalid JSON falls through to the error below.
            }
        }

        Assertions.illegalArgument("registrationResponseJson must not be empty, and must be a valid JSON");
        throw null;


    }
}
