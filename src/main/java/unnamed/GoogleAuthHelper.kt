/*
 * Runs one Google sign-in request per call. It makes a fresh nonce, builds a Google ID option with
 * it and asks the Credential Manager of the given context. The answer, or its exception, becomes a
 * GoogleSignInResult. The companion's instance is the only one, since the constructor is private.
 */
package unnamed

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.security.SecureRandom

/** Asks the Credential Manager for a Google ID token and maps its answer to a [GoogleSignInResult]. */
class GoogleAuthHelper private constructor() {

    suspend fun requestCredential(context: Context): GoogleSignInResult {
        // The 16 random bytes become 32 lowercase hex characters; for example, bytes 0x0a and 0xff
        // give "0aff". The same nonce is returned in Success, so the caller gets it together with
        // the token.
        val nonce = ByteArray(16).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
        val option = GetGoogleIdOption.Builder()
            .setServerClientId(GOOGLE_SERVER_CLIENT_ID)
            .setFilterByAuthorizedAccounts(false)
            .setNonce(nonce)
            .build()
        val request = GetCredentialRequest.Builder().addCredentialOption(option).build()
        return try {
            val credential = CredentialManager.create(context).getCredential(context, request).credential
            if (credential is CustomCredential && credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                val google = GoogleIdTokenCredential.createFrom(credential.data)
                GoogleSignInResult.Success(google.id, google.idToken, nonce)
            } else {
                GoogleSignInResult.Failed("unexpected credential type ${credential.type}")
            }
        } catch (e: GetCredentialCancellationException) {
            GoogleSignInResult.Cancelled
        } catch (e: NoCredentialException) {
            GoogleSignInResult.NoAccount
        } catch (e: GetCredentialProviderConfigurationException) {
            GoogleSignInResult.Unavailable
        } catch (e: GetCredentialUnsupportedException) {
            GoogleSignInResult.Unavailable
        } catch (e: Exception) {
            GoogleSignInResult.Failed(e.message)
        }
    }

    companion object {
        const val GOOGLE_SERVER_CLIENT_ID = "YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com"

        val instance = GoogleAuthHelper()
    }
}
