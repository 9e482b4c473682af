/*
 * Builds a page header. render lays out an optional navigation slot and a title slot on a
 * full-width row, 56 dp tall with 16 dp side padding, and title gives bold titleLarge text for
 * that slot.
 */
@file:JvmName("TopBar")

package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A page's top bar: an optional leading control, then the title, on one row. */
@Composable
fun render(modifier: Modifier = Modifier, navigation: (@Composable () -> Unit)? = null, title: @Composable () -> Unit) {
    Row(
        modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no navigation slot the title starts at the 16 dp padding. Otherwise an 8 dp spacer
        // separates the two.
        if (navigation != null) {
            navigation()
            Spacer(Modifier.width(8.dp))
        }
        title()
    }
}

/** The page title text of a top bar. */
@Composable
fun title(text: String) {
    Text(text, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
}
