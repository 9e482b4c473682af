package unnamed

import android.content.res.Resources
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.norteren.doevstream.R
import com.norteren.doevstream.tablet.ui.auth.TvResetPasswordContent
import com.norteren.doevstream.tablet.ui.auth.TvSignupCodeContent
import kotlinx.coroutines.flow.update

/**
 * The phone's signed-out screens (the session gate's fallback): welcome, a landing with sign-in
 * and sign-up, the two forms on [AuthViewModel3], the code reset and the sign-up code wait on
 * [EmailCodeViewModel]. A session reached here makes the gate show the app instead.
 */
object PhoneAuthFlow {

    @JvmStatic
    @Composable
    fun fallbackScreen(modifier: Modifier = Modifier) {
        val authViewModel: AuthViewModel3 = hiltViewModel()
        val codeViewModel: EmailCodeViewModel = hiltViewModel()
        val navController = rememberNavController()
        val state by authViewModel.state.collectAsState()
        // An account that still has to confirm its e-mail goes on to the code step.
        LaunchedEffect(state.pendingConfirmationEmail) {
            val email = state.pendingConfirmationEmail ?: return@LaunchedEffect
            navController.navigate("auth_await/" + Uri.encode(email))
        }
        NavHost(navController, startDestination = "welcome", modifier = modifier.fillMaxSize()) {
            composable("welcome") {
                val welcomeViewModel: WelcomeViewModel = hiltViewModel()
                val initialLanguage = remember {
                    resolveAppLanguage(Resources.getSystem().configuration.locales[0].language)
                }
                TvWelcomeScreen(
                    initialLanguage,
                    { language ->
                        welcomeViewModel.selectLanguage(language) {
                            navController.navigate("auth_landing") { popUpTo(0) { inclusive = true } }
                        }
                    },
                ) {}
            }
            composable("auth_landing") {
                Page {
                    Button(onClick = { navController.navigate("auth_login") }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.auth_sign_in))
                    }
                    OutlinedButton(onClick = { navController.navigate("auth_signup") }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.auth_create_account))
                    }
                }
            }
            composable("auth_login") { AuthForm(authViewModel, codeViewModel, navController, signUp = false) }
            composable("auth_signup") { AuthForm(authViewModel, codeViewModel, navController, signUp = true) }
            composable("auth_reset") {
                Page { TvResetPasswordContent(codeViewModel) { navController.popBackStack() } }
            }
            composable("auth_await/{email}", arguments = listOf(navArgument("email") { type = NavType.StringType })) { entry ->
                val email = entry.arguments?.getString("email").orEmpty()
                Page {
                    TvSignupCodeContent(codeViewModel, email) {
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
        DownloadsScreenUpdate.OfflineRoot(false, icon = {
            Image(painter = painterResource(R.drawable.ic_doev_logo), contentDescription = null, modifier = Modifier.size(28.dp))
        })
    }

    @Composable
    private fun Page(content: @Composable () -> Unit) {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) { content() }
    }

    /** Sign-in or sign-up: e-mail and password (and its repeat for sign-up), the error line, submit. */
    @Composable
    private fun AuthForm(vm: AuthViewModel3, codeViewModel: EmailCodeViewModel, navController: NavHostController, signUp: Boolean) {
        val state by vm.state.collectAsState()
        Page {
            Text(stringResource(if (signUp) R.string.auth_create_account else R.string.auth_sign_in), style = MaterialTheme.typography.headlineSmall)
            OutlinedTextField(
                value = state.email,
                onValueChange = vm::onEmailChange,
                label = { Text(stringResource(R.string.common_email)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = state.password,
                onValueChange = vm::onPasswordChange,
                label = { Text(stringResource(R.string.common_password)) },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                modifier = Modifier.fillMaxWidth(),
            )
            if (signUp) {
                OutlinedTextField(
                    value = state.confirmPassword,
                    // The view model has no setter for the repeat; it is written like the other fields.
                    onValueChange = { v -> vm.uiState.update { it.copy(confirmPassword = v, error = null, errorRes = null) } },
                    label = { Text(stringResource(R.string.auth_confirm_password)) },
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            state.errorText()?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Button(
                onClick = { if (signUp) vm.signup() else vm.login() },
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth(),
            ) {
                if (state.isLoading) CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                else Text(stringResource(if (signUp) R.string.auth_create_account else R.string.auth_sign_in))
            }
            if (!signUp) {
                TextButton(onClick = {
                    codeViewModel.prefillEmail(state.email.trim())
                    navController.navigate("auth_reset")
                }) { Text(stringResource(R.string.code_forgot_password)) }
            }
            TextButton(onClick = { vm.clearError(); navController.popBackStack() }) { Text(stringResource(R.string.common_back)) }
        }
    }
}
