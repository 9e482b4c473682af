package unnamed

import android.util.Base64
import android.util.Log
import org.json.JSONObject

class AuthRepository2(
    val sessionStore: AppDatabase,
    val listener: StateHolder2?,
    val config: AppPreferences
) {
    @Volatile
    var authInProgress: Boolean = false

    @Volatile
    var accountDeleting: Boolean = false

    @Volatile
    var sessionRefreshing: Boolean = false

    val sessionFlow = (AuthClients.auth(sessionStore) as AuthApiImpl).sessionStatus
    val mutex = AsyncLock()
    init {
        // Starts the repository's background task on its own scope.
        AwaitFetch.launch(AwaitFetch.scope(CoroutineContexts.plus(CoroutineJobs.newJob(), CoroutineScopes.dispatcher)), null, null, StartupTask(4.toByte(), null, this), 3)
    }
    /**
     * Returns Unit on success or Failure wrapping the thrown error; callers must check the type.
     */
    suspend fun signUpWithPassword(email: String, password: String): Any {
        return try {
            authInProgress = true
            AuthClients.auth(sessionStore).signInWith(SecondaryAuthProvider, AuthRequest(email, password, 3.toByte()))
            Unit
        } catch (th: Throwable) {
            Failure(th)
        }
    }
    suspend fun sendOtp(email: String): Any {
        return try {
            AuthClients.auth(sessionStore).sendOtp(email)
            Unit
        } catch (th: Throwable) {
            Failure(th)
        }
    }
    suspend fun signIn(email: String, password: String): Any {
        return try {
            authInProgress = true
            AuthClients.auth(sessionStore).signInWith(PrimaryAuthProvider, AuthRequest(email, password, 2.toByte()))
            Unit
        } catch (th: Throwable) {
            Failure(th)
        }
    }
    suspend fun signUp(email: String, password: String): Any {
        return try {
            authInProgress = true
            AuthClients.auth(sessionStore).verifyOtp(AuthAction.SIGNUP, email, password)
            Unit
        } catch (th: Throwable) {
            Failure(th)
        }
    }
    suspend fun requestPasswordReset(email: String): Any {
        return try {
            AuthClients.auth(sessionStore).sendPasswordReset(email)
            Unit
        } catch (th: Throwable) {
            Failure(th)
        }
    }
    suspend fun verifyRecovery(email: String, token: String, payload: String): Any {
        return try {
            authInProgress = true
            AuthClients.auth(sessionStore).verifyOtp(AuthAction.RECOVERY, email, token)
            (AuthClients.auth(sessionStore) as AuthApiImpl).updateUser(true, DatabaseTask(payload, 3.toByte()))
            Unit
        } catch (th: Throwable) {
            Failure(th)
        }
    }
    suspend fun deleteAccount(): Any {
        return try {
            RpcFactory.client(sessionStore).rpc("delete_account", null, ClearQueueBlock(26.toByte()))
            // Set only after the server call succeeds; if it throws, the flag stays false and the
            // session is kept.
            accountDeleting = true
            (AuthClients.auth(sessionStore) as AuthApiImpl).signOut(Visibility.LOCAL)
            Unit
        } catch (th: Throwable) {
            Failure(th)
        }
    }
    suspend fun signOut(): Any {
        return try {
            AwaitFetch.withContext(IoContext.dispatcher, CoroutineTask2(1.toByte(), null, this))
            Unit
        } catch (th: Throwable) {
            Failure(th)
        }
    }
    fun getUserId(): String? {
        // Prefers the session's user and falls back to the current user.
        return AuthClients.auth(sessionStore).currentSession()?.user?.id ?: AuthClients.auth(sessionStore).currentUser()?.id
    }

    fun getSubject(): String? {
        val session = AuthClients.auth(sessionStore).currentUser()
        val uid = session?.id
        if (uid != null) return uid
        // Falls back to the "sub" claim of the access token's payload.
        val token = AuthClients.auth(sessionStore).currentSession()?.accessToken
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

    suspend fun storeSession(accessToken: String, refreshToken: String, expiresAt: Long): Any {
        return try {
            authInProgress = true
            val expireTime = ComposeContext.fromEpochSeconds(expiresAt, 0L)
            // Clamped at zero so an already expired token imports with no remaining lifetime
            // instead of a negative one: expiresAt 1000 and now 1600 gives 0, while expiresAt 2000
            // gives 400.
            val timeUntilExpiry = (expireTime.epochSeconds - TimeClock.now().epochSeconds).coerceAtLeast(0L)
            AuthClients.auth(sessionStore).importSession(
                Session(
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
            (AuthClients.auth(sessionStore) as AuthApiImpl).refreshSession()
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
            if (AuthClients.auth(sessionStore).currentUser() != null) return
            val result = runCatching {
                (AuthClients.auth(sessionStore) as AuthApiImpl).fetchUser(true)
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
        val ls = AuthClients.auth(sessionStore).currentUser()
        val userProviders = ls?.identities?.map { it.provider } ?: emptyList()
        val claimProviders = ls?.appMetadata?.let {
            // Elements are stringified JSON, so the surrounding quotes are trimmed before
            // comparing with identity provider names.
            try { (it["providers"] as? JsonList)?.map { p -> p.toString().trim('"') } } catch (th: Throwable) { null }
        } ?: emptyList()
        val providers = (claimProviders + userProviders).toSet()
        // A null user yields an empty provider set and therefore false.
        return "google" in providers && "email" !in providers
    }

    suspend fun checkSession(email: String, password: String): Any {
        return try {
            val authImpl = AuthClients.auth(sessionStore) as AuthApiImpl
            // On success this returns a Boolean, not Unit.
            PrimaryAuthProvider.authenticate(authImpl.authConfig, AuthImplTask(6.toByte(), null, authImpl), AuthRequest(email, password, 1.toByte()))
            AuthClients.auth(sessionStore).currentUser() != null
        } catch (e: Throwable) {
            Failure(e)
        }
    }
}
