/*
 * Checks the account rules that need no real account: AuthViewModel's and EmailCodeViewModel's
 * input checks, the unconfirmed e-mail answer, TV pairing, the resend cooldown, and the refusal of
 * an expired pairing. The local server holds no state; each path always gets the same answer,
 * whatever the method or body. The log of requested paths lets the input-check tests prove that
 * nothing reached the server. Waiting is done by idling the main looper, and the pairing and
 * cooldown tests move its clock forward to reach delayed work.
 */
package com.norteren.doevstream.tablet.ui.auth

import android.app.Application
import android.os.Looper
import com.norteren.doevstream.R
import com.sun.net.httpserver.HttpServer
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.functions.Functions
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppPreferences
import unnamed.AuthRepository2
import unnamed.DevicePairingRepository
import unnamed.EmailCodeViewModel
import unnamed.ErrorType
import com.norteren.doevstream.localSupabaseClient

/**
 * The account rules: the checks AuthViewModel makes before calling the server, the unconfirmed
 * e-mail answer, and an expired pairing. The server answers as Supabase's auth and functions do.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRulesTest {
    /**
     * Bound to a free loopback port in setUp and stopped in tearDown.
     */
    private lateinit var server: HttpServer
    private lateinit var client: SupabaseClient
    /**
     * Each requested path, without the query; empty in the input-check tests.
     */
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            calls += ex.requestURI.path
            // The answer depends on the path alone: the token endpoint always says
            // email_not_confirmed, and pair-device always answers 410.
            val (code, body) = when (ex.requestURI.path) {
                "/auth/v1/token" -> 400 to """{"code":400,"error_code":"email_not_confirmed","msg":"Email not confirmed"}"""
                "/functions/v1/pair-device" -> 410 to """{"error":"pairing expired"}"""
                "/rest/v1/device_pairings" -> 201 to "[]"
                "/rest/v1/rpc/claim_pairing" ->
                    200 to """{"access_token":"at","refresh_token":"rt","expires_in":3600,"token_type":"bearer","user_id":"u1"}"""
                else -> 404 to "{}"
            }
            val bytes = body.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            // Every body here is non-empty, so its length is always sent.
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        client = localSupabaseClient("http://127.0.0.1:${server.address.port}") { install(Functions) }
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * A fresh repository and view model on each call.
     */
    private fun viewModel() =
        AuthViewModel(AuthRepository2(client, null, AppPreferences(RuntimeEnvironment.getApplication())))

    @Test
    fun signUpInputIsCheckedBeforeTheServerIsAsked() {
        val vm = viewModel()
        // With every field empty, the required-field error comes first.
        vm.signup()
        assertEquals(R.string.auth_err_required, vm.uiState.value.errorRes)

        vm.onEmailChanged("a@b.test")
        vm.onPasswordChanged("secret1")
        vm.onConfirmPasswordChanged("secret2")
        vm.signup()
        // "secret1" and "secret2" are both long enough, so the mismatch error is the one shown.
        assertEquals(R.string.auth_err_mismatch, vm.uiState.value.errorRes)

        vm.onPasswordChanged("abc")
        vm.onConfirmPasswordChanged("abc")
        vm.signup()
        // With matching passwords, the 3-character "abc" gets the too-short error.
        assertEquals(R.string.auth_err_short, vm.uiState.value.errorRes)
        // Each error was set before the call returned, and no request was made.
        assertTrue(calls.isEmpty())
    }

    @Test
    fun unconfirmedEmailShowsTheConfirmationNoticeNotAnError() {
        val vm = viewModel()
        vm.onEmailChanged("  new@b.test ")
        vm.onPasswordChanged("secret1")
        vm.login()
        val deadline = System.currentTimeMillis() + 10_000
        // Waits until loading ends and the notice e-mail is set; unlike a failing wait, it just
        // stops at the deadline and lets the assertions report.
        while (vm.uiState.value.isLoading || vm.uiState.value.pendingConfirmationEmail == null) {
            if (System.currentTimeMillis() > deadline) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("new@b.test", vm.uiState.value.pendingConfirmationEmail)
        // The unconfirmed answer shows as a notice, with no error resource.
        assertNull(vm.uiState.value.errorRes)
    }

    @Test
    fun tvPairingShowsACodeAndReceivesTheSessionOnceClaimed() {
        // The pairing view model registers a code, then tries the claim on the looper's clock.
        val vm = TvPairingViewModel(RuntimeEnvironment.getApplication(), DevicePairingRepository(client))
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 15_000
        // With 500 ms per turn, the 3 s before the first claim take at least six turns.
        while (vm.state.value.completedToken == null && System.currentTimeMillis() < deadline) {
            // The first claim is tried 3 s after the code is shown (the looper's clock).
            looper.idleFor(java.time.Duration.ofMillis(500))
            Thread.sleep(20)
        }
        val state = vm.state.value
        // The token has 16 characters and the shown code 8.
        assertEquals(16, state.token!!.length)
        assertEquals(8, state.displayCode!!.length)
        // The access token is the one in the claim_pairing answer.
        assertEquals("at", state.completedToken!!.accessToken)
        // The pairing was registered with the server before it was claimed.
        assertTrue("/rest/v1/device_pairings" in calls)
    }

    @Test
    fun approvingAnExpiredPairingFails() = runBlocking {
        // The server answers pair-device with 410 and the message "pairing expired".
        val result = DevicePairingRepository(client).pairDeviceByCode("ABCD2345")
        // The server's refusal reaches the caller as a failed Result carrying its message.
        assertTrue(result.exceptionOrNull()?.message.orEmpty().contains("pairing expired"))
    }

    @Test
    fun passwordResetIsCheckedBeforeTheServerIsAsked() {
        val vm = EmailCodeViewModel(AuthRepository2(client, null, AppPreferences(RuntimeEnvironment.getApplication())))
        // A value without "@" gets the e-mail-required error.
        vm.onResetEmail("no-at-sign")
        vm.sendResetCode()
        assertEquals(ErrorType.EMAIL_REQUIRED, vm.resetState.value.error)

        // "12-34" is refused as a badly formed code.
        vm.onResetCode("12-34")
        vm.submitReset()
        assertEquals(ErrorType.CODE_FORMAT, vm.resetState.value.error)

        // A well-formed code with a 3-character password gets the too-short error.
        vm.onResetCode("123456")
        vm.onNewPassword("abc")
        vm.onConfirmPassword("abc")
        vm.submitReset()
        assertEquals(ErrorType.PASSWORD_SHORT, vm.resetState.value.error)
        // The server's answer to a wrong or old code reads as an invalid code.
        assertEquals(ErrorType.CODE_INVALID, vm.toErrorType(Exception("Token has expired or is invalid")))
        // None of these checks reached the server.
        assertTrue(calls.isEmpty())
    }

    @Test
    fun theResendCooldownCountsDownFromSixtyOnceASecondToZero() {
        val vm = EmailCodeViewModel(AuthRepository2(client, null, AppPreferences(RuntimeEnvironment.getApplication())))
        val looper = shadowOf(Looper.getMainLooper())
        // Starts the resend cooldown; idle() runs the posted work without moving the clock, so the
        // value reads 60.
        vm.onSignupCodeShown()
        looper.idle()
        assertEquals(60, vm.signupCodeState.value.resendCooldown)
        // One second takes it to 59, and 59 more seconds take it to 0.
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(59, vm.signupCodeState.value.resendCooldown)
        looper.idleFor(Duration.ofSeconds(59))
        assertEquals(0, vm.signupCodeState.value.resendCooldown)
    }
}
