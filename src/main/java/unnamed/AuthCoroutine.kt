package unnamed

import com.norteren.doevstream.tablet.ui.profile.KidsLockViewModel

/**
 * Each method forwards its input to the kids lock's view model (the app PIN and the account's re-sign-in before a
 * forgotten PIN is reset) and returns that result unchanged.
 */
class AuthCoroutine(private val authRepository: KidsLockViewModel) {

    suspend fun setPin(input: String): Result<Any?> {
        return authRepository.setPin(pin = input)
    }

    suspend fun reauthenticate(input: String): Any? {
        return authRepository.reauthenticate(input)
    }

    suspend fun reauthenticateWithGoogle(input: GoogleSignInResult): Any? {
        return authRepository.reauthenticateWithGoogle(input)
    }
}
