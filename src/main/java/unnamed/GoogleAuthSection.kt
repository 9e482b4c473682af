/*
 * Provides the Google sign-in parts of the auth screens: an "or" divider and a styled button, a
 * mapping from sign-in outcomes to error strings, and a remembered click action. The divider and
 * the button draw nothing unless a Google server client id is set. The action first reports that
 * sign-in started, then requests a credential in a coroutine and passes the outcome on.
 */
@file:JvmName("GoogleAuthSection")
package unnamed

import android.app.Activity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norteren.doevstream.R
import kotlinx.coroutines.launch


/**
 * These are packed ARGB values, and the button's disabled colors reuse them at 60% alpha.
 */
private val BUTTON_CONTAINER_COLOR = Color(4279440148L)
private val BUTTON_BORDER_COLOR = Color(4287533455L)
private val BUTTON_CONTENT_COLOR = Color(4293125091L)

@Composable
fun GoogleOrDivider(modifier: Modifier = Modifier) {
    // Nothing is drawn when no Google client id is configured
    if (GoogleAuthHelper.GOOGLE_SERVER_CLIENT_ID.isBlank()) return
    // Both dividers have the same weight, so they split the width left beside the label and keep
    // the label centered.
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        HorizontalDivider(Modifier.weight(1f), color = Color.White.copy(alpha = 0.2f))
        Text(
            stringResource(R.string.auth_or),
            Modifier.padding(horizontal = 16.dp),
            color = Color.White.copy(alpha = 0.55f),
            fontSize = 13.sp,
        )
        HorizontalDivider(Modifier.weight(1f), color = Color.White.copy(alpha = 0.2f))
    }
}

@Composable
fun GoogleSignInButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    busy: Boolean = false,
    enabled: Boolean = true,
    height: Dp = 56.dp,
) {
    // Nothing is drawn when no Google client id is configured
    if (GoogleAuthHelper.GOOGLE_SERVER_CLIENT_ID.isBlank()) return
    // Busy also disables the button, so clicks are ignored while the spinner shows.
    val clickable = enabled && !busy
    // heightIn comes before height, so its 48 dp minimum wins: a height of 40 dp still gives a 48
    // dp button, while the default 56 dp is kept.
    Button(
        onClick,
        modifier.fillMaxWidth().heightIn(min = 48.dp).height(height).semantics { role = Role.Button },
        enabled = clickable,
        colors = ButtonDefaults.buttonColors(
            containerColor = BUTTON_CONTAINER_COLOR,
            contentColor = BUTTON_CONTENT_COLOR,
            disabledContainerColor = BUTTON_CONTAINER_COLOR.copy(alpha = 0.6f),
            disabledContentColor = BUTTON_CONTENT_COLOR.copy(alpha = 0.6f),
        ),
        border = BorderStroke(1.dp, BUTTON_BORDER_COLOR),
    ) {
        // While busy, the spinner replaces the label in the button.
        if (busy) {
            CircularProgressIndicator(Modifier.size(20.dp), color = BUTTON_CONTENT_COLOR, strokeWidth = 2.dp)
        } else {
            Text(stringResource(R.string.auth_continue_google), fontSize = 15.sp)
        }
    }
}

/**
 * Success and Cancelled give null, meaning no message is shown.
 */
fun errorMessageRes(result: GoogleSignInResult): Int? = when (result) {
    is GoogleSignInResult.Success, GoogleSignInResult.Cancelled -> null
    // NoAccount and Unavailable each get their own message. A Failed result gets one message
    // whatever text it carries.
    GoogleSignInResult.NoAccount -> R.string.google_err_no_account
    GoogleSignInResult.Unavailable -> R.string.google_err_unavailable
    is GoogleSignInResult.Failed -> R.string.google_err_failed
}

@Composable
fun rememberGoogleSignInAction(onSignIn: () -> Unit, onResult: (GoogleSignInResult) -> Unit): () -> Unit {
    val context = LocalContext.current
    // The credential request gets the Activity when the context is one, otherwise the plain
    // context.
    val activity = context as? Activity
    val scope = rememberCoroutineScope()
    // With rememberUpdatedState, the remembered lambda calls the latest callbacks and is not
    // rebuilt when the caller passes new ones.
    val latestOnSignIn by rememberUpdatedState(onSignIn)
    val latestOnResult by rememberUpdatedState(onResult)
    // The lambda is rebuilt only when the activity, the context or the scope changes.
    return remember(activity, context, scope) {
        {
            // onSignIn runs synchronously before the request starts, so the caller can show its
            // busy state at once.
            latestOnSignIn()
            // The coroutine belongs to the composition's scope, so it is cancelled if this
            // composable leaves the composition before the request returns.
            scope.launch { latestOnResult(GoogleAuthHelper.instance.requestCredential(activity ?: context)) }
        }
    }
}
