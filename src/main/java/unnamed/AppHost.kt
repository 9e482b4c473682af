package unnamed

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norteren.doevstream.MainActivity
import com.norteren.doevstream.R

/**
 * The phone's screen host, shown once the session is known. Signed out (after a sign-out from
 * within the app, which the session gate leaves to this host) it shows the sign-in flow. Until a
 * profile is active (none is after a sign-in: the signed-out effect forgets the last one) it shows
 * the profile selector host; choosing a profile there makes it the active one. [onLock] is given
 * only while the lock action is offered.
 */
object AppHost {
    @JvmStatic
    @Composable
    fun Content(onLock: (() -> Unit)? = null) {
        val activity = LocalActivity.current as MainActivity
        val session by activity.activeProfileFlags.authState.collectAsState()
        if (session == AuthPhase.SIGNED_OUT) {
            PhoneAuthFlow.fallbackScreen()
            return
        }
        val activeProfileId by activity.dependencyHolder.activeProfileIdFlow.collectAsState(initial = null)
        if (activeProfileId == null) {
            ProfileSelectorHost.profileSelector(currentComposer, 0)
            return
        }
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.app_name))
            if (onLock != null) {
                TextButton(onClick = onLock) { Text(stringResource(R.string.phone_app_lock)) }
            }
        }
    }
}
