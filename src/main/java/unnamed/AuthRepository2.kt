/*
 * Wraps the Supabase client's auth and Postgrest calls for the app's account flows: password
 * sign-up and sign-in, e-mail codes, Google ID-token sign-in, password recovery, account deletion,
 * sign-out and importing a session obtained elsewhere. Every public suspend call catches any
 * Throwable and hands it back as a Result instead of throwing. A collector started at construction
 * watches the session status and, on each Authenticated state, clears authInProgress and calls
 * loadUser, which the mutex serialises with the call made by storeSession.
 */
package unnamed

import android.util.Base64
import android.util.Log
import org.json.JSONObject
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.SignOutScope
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.Google
import io.github.jan.supabase.auth.providers.builtin.Email
import io.github.jan.supabase.auth.providers.builtin.IDToken
import io.github.jan.supabase.auth.providers.builtin.OTP
import io.github.jan.supabase.auth.user.UserSession
import io.github.jan.supabase.auth.status.SessionStatus
import androidx.room.util.performSuspending
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * listener is dereferenced with !! only during sign-out with a known user id; if it is null there,
 * the exception is swallowed by the best-effort cleanup.
 */
class AuthRepository2(
    val sessionStore: SupabaseClient,
    val listener: StateHolder2?,
    val config: AppPreferences
) {
    @Volatile
    var authInProgress: Boolean = false

    /**
     * Set only after the delete RPC has succeeded, just before the local sign-out.
     */
    @Volatile
    var accountDeleting: Boolean = false

    @Volatile
    var sessionRefreshing: Boolean = false

    /**
     * Set before the local sign-out starts.
     */
    @Volatile
    var signingOut: Boolean = false

    val sessionFlow = sessionStore.auth.sessionStatus
    /**
     * Guards loadUser alone, so the collector and storeSession never fetch the user at the same
     * time.
     */
    val mutex = Mutex()
    init {
        // Starts the repository's background task on its own scope: each new session gets its
        // user loaded.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // Runs for the scope's lifetime; repeated Authenticated emissions are cheap because
            // loadUser returns early once a user is present.
            sessionFlow.collect { status ->
                if (status is SessionStatus.Authenticated) {
                    authInProgress = false
                    loadUser()
                }
            }
        }
    }
    /**
     * Returns whether the sign-up opened a session (false: the e-mail must be confirmed first), or
     * a failure wrapping the thrown error.
     */
    suspend fun signUp(email: String, password: String): Result<Boolean> {
        return try {
            authInProgress = true
            sessionStore.auth.signUpWith(Email) { this.email = email; this.password = password }
            Result.success(sessionStore.auth.currentSessionOrNull() != null)
        } catch (th: Throwable) {
            Result.failure(th)
        }
    }
    /**
     * Leaves authInProgress untouched, since sending a code opens no session.
     */
    suspend fun sendOtp(email: String): Result<Unit> {
        return try {
            sessionStore.auth.signInWith(OTP) { this.email = email }
            Result.success(Unit)
        } catch (th: Throwable) {
            Result.failure(th)
        }
    }
    suspend fun signIn(email: String, password: String): Result<Unit> {
        return try {
            authInProgress = true
            sessionStore.auth.signInWith(Email) { this.email = email; this.password = password }
            Result.success(Unit)
        } catch (th: Throwable) {
            Result.failure(th)
        }
    }
    suspend fun verifySignupCode(email: String, token: String): Result<Unit> {
        return try {
            authInProgress = true
            sessionStore.auth.verifyEmailOtp(OtpType.Email.SIGNUP, email, token)
            Result.success(Unit)
        } catch (th: Throwable) {
            Result.failure(th)
        }
    }
    suspend fun resendSignupCode(email: String): Result<Unit> {
        return try {
            sessionStore.auth.resendEmail(OtpType.Email.SIGNUP, email)
            Result.success(Unit)
        } catch (th: Throwable) {
            Result.failure(th)
        }
    }
    /**
     * nonce may be null; when given it is passed along with the token for the Google provider.
     */
    suspend fun exchangeGoogleIdToken(idToken: String, nonce: String?): Result<Unit> {
        return try {
            authInProgress = true
            sessionStore.auth.signInWith(IDToken) { this.idToken = idToken; provider = Google; this.nonce = nonce }
            Result.success(Unit)
        } catch (th: Throwable) {
            Result.failure(th)
        }
    }
    suspend fun requestPasswordReset(email: String): Result<Unit> {
        return try {
            sessionStore.auth.resetPasswordForEmail(email)
            Result.success(Unit)
        } catch (th: Throwable) {
            Result.failure(th)
        }
    }
    /**
     * The code must be verified first so that a session exists for updateUser to change the
     * password; if verification throws, the password is left unchanged.
     */
    suspend fun verifyRecovery(email: String, token: String, payload: String): Result<Unit> {
        return try {
            authInProgress = true
            sessionStore.auth.verifyEmailOtp(OtpType.Email.RECOVERY, email, token)
            sessionStore.auth.updateUser(true) { password = payload }
            Result.success(Unit)
        } catch (th: Throwable) {
            Result.failure(th)
        }
    }
    /**
     * The RPC runs while the session is still active; if it throws, no sign-out happens and
     * accountDeleting stays false.
     */
    suspend fun deleteAccount(): Result<Unit> {
        return try {
            sessionStore.postgrest.rpc("delete_account")
            accountDeleting = true
            sessionStore.auth.signOut(SignOutScope.LOCAL)
            Result.success(Unit)
        } catch (th: Throwable) {
            Result.failure(th)
        }
    }
    suspend fun signOut(): Result<Unit> {
        return try {
            // Errors from the auth sign-out reach the Result, while the two cleanup steps swallow
            // their own.
            withContext(Dispatchers.IO) { signOutLocally() }
            Result.success(Unit)
        } catch (th: Throwable) {
            Result.failure(th)
        }
    }
    private suspend fun signOutLocally() {
        val session = this
        // Read before signing out, because afterwards the session and user are gone and this would
        // return null.
        val userId = session.currentUserId()
        session.signingOut = true
        session.sessionStore.auth.signOut(SignOutScope.LOCAL)
        if (userId != null) {
            try {
                performSuspending(session.listener!!.source, false, true, SingleKeyQueries(userId, 24))
            } catch (e: Throwable) {
                // local cleanup is best effort
            }
        }
        // Kept in its own try so a failure in the step above cannot skip clearing the stored
        // session.
        try {
            session.config.clearSession()
        } catch (e: Throwable) {
            // local cleanup is best effort
        }
    }

    /** The session's access token (the Supabase JWT), or null when signed out. */
    fun jwt(): String? = sessionStore.auth.currentAccessTokenOrNull()

    fun currentUserId(): String? {
        // Prefers the user attached to the session, then the separately cached current user.
        return sessionStore.auth.currentSessionOrNull()?.user?.id ?: sessionStore.auth.currentUserOrNull()?.id
    }

    fun getSubject(): String? {
        val session = sessionStore.auth.currentUserOrNull()
        val uid = session?.id
        if (uid != null) return uid
        // Falls back to the "sub" claim of the access token's payload.
        val token = sessionStore.auth.currentSessionOrNull()?.accessToken
        // Any failure, including a null token hitting !!, yields null; for a token "a.b.c" the
        // payload segment is "b".
        return runCatching {
            val seg = token!!.split(".").getOrNull(1) ?: throw IllegalStateException("bad jwt")
            val json = Base64.decode(seg, Base64.URL_SAFE or Base64.NO_PADDING)
            JSONObject(String(json!!, Charsets.UTF_8)).getString("sub")
        }.getOrNull()
    }

    @OptIn(ExperimentalTime::class)
    suspend fun storeSession(accessToken: String, refreshToken: String, expiresAt: Long): Result<Unit> {
        return try {
            authInProgress = true
            // expiresAt is in epoch seconds.
            val expireTime = Instant.fromEpochSeconds(expiresAt, 0L)
            // Example: expiry 3600 s after now gives 3600; an already past expiry is clamped to 0
            // rather than going negative.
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
            // Refreshing right after the import trades the given refresh token for a new session;
            // a rejected refresh fails the whole call.
            sessionStore.auth.refreshCurrentSession()
            loadUser()
            Result.success(Unit)
        } catch (th: Throwable) {
            Result.failure(th)
        }
    }

    /**
     * Failures are logged and never rethrown, so callers cannot tell from here whether the user
     * loaded.
     */
    suspend fun loadUser() {
        mutex.lock()
        try {
            // Skips the network fetch once a user is already known, which makes repeated calls
            // cheap.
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
            // JSON string elements print with their quotes, so "\"google\"" is trimmed to google;
            // a non-array or malformed value counts as no providers.
            try { (it["providers"] as? JsonArray)?.map { p -> p.toString().trim('"') } } catch (th: Throwable) { null }
        } ?: emptyList()
        val providers = (claimProviders + userProviders).toSet()
        // Example: identities [google] with metadata providers [google, email] gives false;
        // [google] alone gives true.
        return "google" in providers && "email" !in providers
    }

    /**
     * Performs a real password sign-in, so valid credentials replace the current session; the
     * Boolean reports whether a user is present afterwards.
     */
    suspend fun checkSession(email: String, password: String): Result<Boolean> {
        return try {
            sessionStore.auth.signInWith(Email) { this.email = email; this.password = password }
            Result.success(sessionStore.auth.currentUserOrNull() != null)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
