/*
 * Builds the signed-out phone navigation as one NavHost with plain string routes, starting at
 * welcome. The sign-in/sign-up view model and the e-mail code view model are obtained once, above
 * the host. The routes after welcome therefore read and write the same two instances. That sharing
 * carries the e-mail typed at sign-in into the reset screen, and lets the code wait clear a
 * confirmation that sign-in or sign-up left pending. The await route carries the e-mail as a
 * URI-encoded path segment and reads it back as a string argument.
 */
package unnamed

import android.content.res.Resources
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.norteren.doevstream.R
import com.norteren.doevstream.tablet.ui.auth.TvSignupCodeContent

/**
 * The phone's signed-out screens (the session gate's fallback): welcome, then the first commit's
 * sign-in screen (LoginScreenKt.PhoneLoginScreen) and sign-up form (PhoneSignupScreen) on
 * [AuthViewModel3]; their result (an account waiting for its e-mail code) leads to the sign-up
 * code wait, "Forgot password?" to the code reset (the first commit's phone reset body, ResetPasswordBody), both on [EmailCodeViewModel]. A session
 * reached here makes the gate show the app instead.
 */
object PhoneAuthFlow {

    @JvmStatic
    @Composable
    fun fallbackScreen(modifier: Modifier = Modifier) {
        // hiltViewModel here is scoped to the caller's owner, not to a back-stack entry, so login,
        // sign-up and await share this instance. Calling it inside a composable block would give
        // each destination its own state instead.
        val authViewModel: AuthViewModel3 = hiltViewModel()
        // Shared the same way: login prefills it, and the reset and await destinations read from
        // it.
        val codeViewModel: EmailCodeViewModel = hiltViewModel()
        val navController = rememberNavController()
        NavHost(navController, startDestination = "welcome", modifier = modifier.fillMaxSize()) {
            composable("welcome") {
                val welcomeViewModel: WelcomeViewModel = hiltViewModel()
                // Computed once per welcome entry from the device's system locale, not the app's
                // configuration. For example, a system locale of fr-FR passes "fr" to
                // resolveAppLanguage.
                val initialLanguage = remember {
                    resolveAppLanguage(Resources.getSystem().configuration.locales[0].language)
                }
                TvWelcomeScreen(
                    initialLanguage,
                    { language ->
                        welcomeViewModel.selectLanguage(language) {
                            navController.navigate("auth_login") { popUpTo(0) { inclusive = true } }
                        }
                    },
                ) {}
            }
            composable("auth_login") {
                // The callbacks are positional. In order they go back to welcome with the stack
                // cleared, push sign-up, push the code wait for a given e-mail, and open the reset
                // screen.
                LoginScreenKt.PhoneLoginScreen(
                    authViewModel,
                    { navController.navigate("welcome") { popUpTo(0) { inclusive = true } } },
                    { navController.navigate("auth_signup") },
                    { email: Any? -> navController.navigate("auth_await/" + Uri.encode(email as String)) },
                    {
                        // Reads the current state value rather than a collected one. The e-mail is
                        // trimmed and given to the code view model before navigating, so the reset
                        // screen opens with it filled in.
                        codeViewModel.prefillEmail(authViewModel.state.value.email.trim())
                        navController.navigate("auth_reset")
                    },
                    currentComposer,
                    0,
                )
            }
            composable("auth_signup") {
                // The first two callbacks both pop back to the screen below. The e-mail callback
                // pushes the code wait on top of the sign-up form, leaving the form under it.
                PhoneSignupScreen.PhoneSignupForm(
                    authViewModel,
                    { navController.popBackStack() },
                    { navController.popBackStack() },
                    { email: Any? -> navController.navigate("auth_await/" + Uri.encode(email as String)) },
                    currentComposer,
                    0,
                )
            }
            composable("auth_reset") {
                // Collected here so each new reset state recomposes this destination.
                val resetState = codeViewModel.resetState.collectAsState()
                val keyboard = LocalSoftwareKeyboardController.current
                // Remembered so the same focus targets survive recomposition; both are handed to
                // the reset body.
                val newPasswordFocus = remember { FocusRequester() }
                val confirmFocus = remember { FocusRequester() }
                // Keyed on the keyboard controller only. The other inputs are remembered or
                // hoisted, so one body instance is kept until the controller changes.
                val body = remember(keyboard) {
                    ResetPasswordBody(codeViewModel, keyboard, newPasswordFocus, confirmFocus, resetState) { navController.popBackStack() }
                }
                // The body is invoked with the current composer and zero changed flags, so it
                // composes inside Page's column.
                Page { body.invoke(currentComposer, 0) }
            }
            // The {email} placeholder must match the declared argument name. Both login and
            // sign-up fill it with the encoded e-mail.
            composable("auth_await/{email}", arguments = listOf(navArgument("email") { type = NavType.StringType })) { entry ->
                val email = entry.arguments?.getString("email").orEmpty()
                Page {
                    TvSignupCodeContent(codeViewModel, email) {
                        // The pending confirmation is cleared in the shared view model first. Only
                        // then is the wait popped, revealing the screen that pushed it.
                        authViewModel.clearPendingConfirmation()
                        navController.popBackStack()
                    }
                }
            }
        }
    }

    /** The offline start of the phone: the downloads root under the app logo. */
    @JvmStatic
    @Composable
    fun OfflineRoot() {
        // False is passed as the first argument. The icon slot draws the logo at 28dp with a null
        // content description, which accessibility services treat as decorative.
        DownloadsScreenUpdate.OfflineRoot(false, icon = {
            Image(painter = painterResource(R.drawable.ic_doev_logo), contentDescription = null, modifier = Modifier.size(28.dp))
        })
    }

    @Composable
    private fun Page(content: @Composable () -> Unit) {
        // Fills the screen inside 24dp of padding and centres children horizontally. spacedBy with
        // CenterVertically keeps 12dp gaps and groups the whole stack in the vertical middle.
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) { content() }
    }
}
