package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norteren.doevstream.R

/**
 * The phone's screen host, shown once the session is known. [onLock] is given only while the
 * lock action is offered.
 */
object AppHost {
    @JvmStatic
    @Composable
    fun Content(onLock: (() -> Unit)? = null) {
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
