@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.util.Base64
import android.util.Log
import org.json.JSONObject
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.SignOutScope
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import io.github.jan.supabase.auth.providers.builtin.OTP
import io.github.jan.supabase.auth.user.UserSession
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.Result.Failure
import kotlinx.serialization.json.JsonArray
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

class AuthRepository2(
    val sessionStore: SupabaseClient,
    val listener: StateHolder2?,
    val config: AppPreferences
) {
    @Volatile
    var authInProgress: Boolean = false

    @Volatile
    var accountDeleting: Boolean = false

    @Volatile
    var sessionRefreshing: Boolean = false

    val sessionFlow = sessionStore.auth.sessionStatus
    val mutex = Mutex()
    init {
        // Starts the repository's background task on its own scope.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch(block = StartupTask(4.toByte(), null, this))
    }
    /**
     * Returns Unit on success or Failure wrapping the thrown error; callers must check the type.
     */
    suspend fun signUpWithPassword(email: String, password: String): Any {
        return try {
            authInProgress = true
            sessionStore.auth.signUpWith(Email) { this.email = email; this.password = password }
            Unit
        } catch (th: Throwable) {
            Failure(th)
        }
    }
    suspend fun sendOtp(email: String): Any {
        return try {
            sessionStore.auth.signInWith(OTP) { this.email = email }
            Unit
        } catch (th: Throwable) {
            Failure(th)
        }
    }
    suspend fun signIn(email: String, password: String): Any {
        return try {
            authInProgress = true
            sessionStore.auth.signInWith(Email) { this.email = email; this.password = password }
            Unit
        } catch (th: Throwable) {
            Failure(th)
        }
    }
    suspend fun signUp(email: String, password: String): Any {
        return try {
            authInProgress = true
            sessionStore.auth.verifyEmailOtp(OtpType.Email.SIGNUP, email, password)
            Unit
        } catch (th: Throwable) {
            Failure(th)
        }
    }
    suspend fun requestPasswordReset(email: String): Any {
        return try {
            sessionStore.auth.resetPasswordForEmail(email)
            Unit
        } catch (th: Throwable) {
            Failure(th)
        }
    }
    suspend fun verifyRecovery(email: String, token: String, payload: String): Any {
        return try {
            authInProgress = true
            sessionStore.auth.verifyEmailOtp(OtpType.Email.RECOVERY, email, token)
            sessionStore.auth.updateUser(true) { password = payload }
            Unit
        } catch (th: Throwable) {
            Failure(th)
        }
    }
    suspend fun deleteAccount(): Any {
        return try {
            sessionStore.postgrest.rpc("delete_account")
            // Set only after the server call succeeds; if it throws, the flag stays false and the
            // session is kept.
            accountDeleting = true
            sessionStore.auth.signOut(SignOutScope.LOCAL)
            Unit
        } catch (th: Throwable) {
            Failure(th)
        }
    }
    suspend fun signOut(): Any {
        return try {
            withContext(Dispatchers.IO, CoroutineTask2(1.toByte(), null, this))
            Unit
        } catch (th: Throwable) {
            Failure(th)
        }
    }
    fun getUserId(): String? {
        // Prefers the session's user and falls back to the current user.
        return sessionStore.auth.currentSessionOrNull()?.user?.id ?: sessionStore.auth.currentUserOrNull()?.id
    }

    fun getSubject(): String? {
        val session = sessionStore.auth.currentUserOrNull()
        val uid = session?.id
        if (uid != null) return uid
        // Falls back to the "sub" claim of the access token's payload.
        val token = sessionStore.auth.currentSessionOrNull()?.accessToken
        return runCatching {
            // For "a.b.c" the payload is "b". A null token or missing segment throws inside
            // runCatching, so the result is null rather than an exception.
            val seg = token!!.split(".").getOrNull(1) ?: throw IllegalStateException("bad jwt")
            // JWT segments are base64url without padding, so both flags are needed for decode to
            // accept them.
            val json = Base64.decode(seg, Base64.URL_SAFE or Base64.NO_PADDING)
            JSONObject(String(json!!, Charsets.UTF_8)).getString("sub")
        }.getOrNull()
    }

    @OptIn(ExperimentalTime::class)
    suspend fun storeSession(accessToken: String, refreshToken: String, expiresAt: Long): Any {
        return try {
            authInProgress = true
            val expireTime = Instant.fromEpochSeconds(expiresAt, 0L)
            // Clamped at zero so an already expired token imports with no remaining lifetime
            // instead of a negative one: expiresAt 1000 and now 1600 gives 0, while expiresAt 2000
            // gives 400.
            val timeUntilExpiry = (expireTime.epochSeconds - Clock.System.now().epochSeconds).coerceAtLeast(0L)
            sessionStore.auth.importSession(
                UserSession(
                    accessToken,
                    refreshToken,
                    null,
                    null,
                    timeUntilExpiry,
                    "bearer",
                    null,
                    "",
                    expireTime
                )
            )
            sessionStore.auth.refreshCurrentSession()
            loadUser()
            Unit
        } catch (th: Throwable) {
            Failure(th)
        }
    }

    suspend fun loadUser() {
        // Serializes loads so concurrent callers do not fetch the user twice. Fetch failures are
        // only logged, never rethrown.
        mutex.lock()
        try {
            if (sessionStore.auth.currentUserOrNull() != null) return
            val result = runCatching {
                sessionStore.auth.retrieveUserForCurrentSession(true)
            }
            result.onSuccess {
                Log.d("AuthRepo", LogRedactor.redact("user loaded into session"))
            }.onFailure { e ->
                Log.w("AuthRepo", LogRedactor.redact("loading user into session failed: ${e.message}"))
            }
        } finally {
            mutex.unlock(null)
        }
    }

    fun isGoogleOnly(): Boolean {
        val ls = sessionStore.auth.currentUserOrNull()
        val userProviders = ls?.identities?.map { it.provider } ?: emptyList()
        val claimProviders = ls?.appMetadata?.let {
            // Elements are stringified JSON, so the surrounding quotes are trimmed before
            // comparing with identity provider names.
            try { (it["providers"] as? JsonArray)?.map { p -> p.toString().trim('"') } } catch (th: Throwable) { null }
        } ?: emptyList()
        val providers = (claimProviders + userProviders).toSet()
        // A null user yields an empty provider set and therefore false.
        return "google" in providers && "email" !in providers
    }

    suspend fun checkSession(email: String, password: String): Any {
        return try {
            // On success this returns a Boolean, not Unit.
            sessionStore.auth.signInWith(Email) { this.email = email; this.password = password }
            sessionStore.auth.currentUserOrNull() != null
        } catch (e: Throwable) {
            Failure(e)
        }
    }
}
