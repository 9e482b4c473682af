package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norteren.doevstream.R
import com.norteren.doevstream.tablet.ui.auth.TvAuthBackdropViewModel

/**
 * The fixed composable slots of the phone sign-in (LoginScreenKt) and sign-up (PhoneSignupScreen)
 * forms: the back icon, the field labels, the link texts, the password eye and the submit label.
 */
object AuthFormSlots {
    @JvmField
    val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back), tint = Color.White)
    }

    @JvmField
    val emailLabel: @Composable () -> Unit = { Text(stringResource(R.string.common_email)) }

    /** The first commit's slot of that label (SwitchComposable 8). */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val passwordLabel = SwitchComposable(8) as Function2<Composer, Int, Unit>

    @JvmField
    val confirmPasswordLabel: @Composable () -> Unit = { Text(stringResource(R.string.auth_confirm_password)) }

    /** The sign-in's "Forgot password?" link. */
    @JvmField
    val forgotPasswordContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.code_forgot_password), color = Color.White.copy(alpha = 0.7f), fontSize = 13.sp)
    }

    /** The sign-in's link after "Don't have an account?". */
    @JvmField
    val signUpContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.phone_link_create_one), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }

    /** The sign-up's link after "Already have an account?". */
    @JvmField
    val signInContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.phone_link_sign_in), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }

    /** The eye button of a password field: shows the password while [visible] holds true. */
    @JvmStatic
    @Composable
    fun PasswordVisibilityToggle(visible: MutableState<Boolean>) {
        IconButton(onClick = { visible.value = !visible.value }) {
            Icon(
                if (visible.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                contentDescription = null,
                tint = Color.White.copy(alpha = 0.6f),
            )
        }
    }

    /** The submit button's content: a spinner while [loading], else the [label] text. */
    @JvmStatic
    @Composable
    fun SubmitLabel(loading: Boolean, label: Int) {
        if (loading) {
            CircularProgressIndicator(Modifier.size(22.dp), color = Color.Black, strokeWidth = 2.dp)
        } else {
            Text(stringResource(label), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

/** The backdrop behind the phone sign-in and sign-up forms: the trending backdrops of [viewModel] under a dark layer. */
object ScreenBackdrop {
    @JvmStatic
    @Composable
    fun draw(modifier: Modifier = Modifier, viewModel: TvAuthBackdropViewModel = hiltViewModel()) {
        val urls by viewModel.backdropUrls.collectAsState()
        Box(modifier.fillMaxSize().background(Color.Black)) {
            TvAuthBackdrop(urls)
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.7f)))
        }
    }
}
