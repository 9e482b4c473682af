package unnamed

import java.security.MessageDigest

/** The outcome of one PIN check. */
sealed interface PinVerifyResult

/** The PIN matched. */
data object PinAcceptedResult : PinVerifyResult

/** The PIN did not match; more attempts are left before a cooldown. */
data object WrongPinResult : PinVerifyResult

/** Too many wrong PINs: no check is made for [seconds] more seconds. */
data class PinCooldownResult(val seconds: Long) : PinVerifyResult

/**
 * Checks entered PINs against the expected one and counts wrong attempts: after
 * [MAX_WRONG_ATTEMPTS] wrong PINs in a row every check is refused for [COOLDOWN_SECONDS]
 * seconds. A right PIN resets the count.
 */
class PinVerifier(private val clock: () -> Long = System::currentTimeMillis) {
    private var wrongAttempts = 0
    private var cooldownUntil = 0L

    fun verify(pin: String, expectedPin: String): PinVerifyResult {
        val now = clock()
        if (now < cooldownUntil) {
            return PinCooldownResult((cooldownUntil - now + 999L) / 1000L)
        }
        val matches = MessageDigest.isEqual(pin.trim().toByteArray(), expectedPin.trim().toByteArray())
        if (matches) {
            wrongAttempts = 0
            return PinAcceptedResult
        }
        wrongAttempts++
        if (wrongAttempts >= MAX_WRONG_ATTEMPTS) {
            wrongAttempts = 0
            cooldownUntil = now + COOLDOWN_SECONDS * 1000L
            return PinCooldownResult(COOLDOWN_SECONDS)
        }
        return WrongPinResult
    }

    companion object {
        const val MAX_WRONG_ATTEMPTS = 5
        const val COOLDOWN_SECONDS = 30L
    }
}
