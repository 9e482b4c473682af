package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norteren.doevstream.tablet.ui.theme.TvColors
import java.util.Locale

/** The pieces of the app-update dialog's card (UpdateDialogLambda): its texts, the release notes and the button row. */
object UpdateDialogs {
    /** The card's fill (packed colour). */
    @JvmField
    val surfaceColor: Long = Color(0xFF1E1E1E).value.toLong()

    /** The download bar's colour (packed): the brand red. */
    @JvmField
    val accentColor: Long = TvColors.brandRed.value.toLong()

    @JvmStatic
    @Composable
    fun title(text: String) {
        Text(text, color = TvColors.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
    }

    /** A card's only text (up to date, check failed). */
    @JvmStatic
    @Composable
    fun message(text: String) {
        Text(text, Modifier.padding(vertical = 8.dp), color = TvColors.textPrimary, fontSize = 16.sp, textAlign = TextAlign.Center)
    }

    /** A line under the title; [color] is packed, secondary text by default. */
    @JvmStatic
    @Composable
    fun body(text: String, color: Long = TvColors.textSecondary.value.toLong()) {
        Text(text, Modifier.padding(top = 8.dp), color = Color(color.toULong()), fontSize = 15.sp, textAlign = TextAlign.Center)
    }

    /** The release's "what's new" text in the device language, else in English; nothing when it has none. */
    @JvmStatic
    @Composable
    fun releaseNotes(release: UpdateInfo) {
        val notes = release.whatsNew[Locale.getDefault().language] ?: release.whatsNew["en"] ?: return
        if (notes.isBlank()) return
        Text(
            notes,
            Modifier.padding(top = 12.dp),
            color = TvColors.textTertiary,
            fontSize = 14.sp,
            maxLines = 8,
            overflow = TextOverflow.Ellipsis,
        )
    }

    /** The primary button (focused first, for the remote) and an optional secondary one: label and action each. */
    @JvmStatic
    @Composable
    fun buttons(primary: Pair<String, () -> Unit>, secondary: Pair<String, () -> Unit>? = null) {
        val focus = remember { FocusRequester() }
        Row(Modifier.padding(top = 24.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(onClick = primary.second, modifier = Modifier.focusRequester(focus)) { Text(primary.first) }
            if (secondary != null) {
                OutlinedButton(onClick = secondary.second) { Text(secondary.first) }
            }
        }
        LaunchedEffect(primary.first) { focus.requestFocus() }
    }
}
