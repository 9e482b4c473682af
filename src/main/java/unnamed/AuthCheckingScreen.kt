/*
 * Draws a centred spinner filling the screen; it holds no state and takes no input.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Shown while the session status is still being read. */
object AuthCheckingScreen {
    @JvmStatic
    @Composable
    fun Content() {
        // Center alignment keeps the spinner mid-screen at any parent size.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
