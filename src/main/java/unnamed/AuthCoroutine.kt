package unnamed

/**
 * Each method forwards its input to AuthRepository and returns that result unchanged.
 */
class AuthCoroutine(private val authRepository: AuthRepository) {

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
