package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A full-screen message, e.g. why the session could not be read. */
object MessageText {
    @JvmStatic
    @Composable
    fun show(message: String) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(message)
        }
    }
}
