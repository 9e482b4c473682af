@file:JvmName("LivePlayerViews")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.norteren.doevstream.R

private const val SLOT_MS = 30 * 60 * 1000L

/**
 * The still preview behind the screen: [channel]'s logo, faded, with the programme on now;
 * true when something was drawn.
 */
@Composable
fun playerPreview(channel: LiveChannel?, programTitle: String?, modifier: Modifier): Boolean {
    val logo = channel?.logoUrl ?: return false
    Box(modifier) {
        AsyncImage(model = logo, contentDescription = channel.title, contentScale = ContentScale.Fit, modifier = Modifier.fillMaxSize().alpha(0.35f))
        if (programTitle != null) {
            Text(programTitle, color = Color(LiveColors.textSecondary.toULong()), fontSize = 14.sp, modifier = Modifier.align(Alignment.BottomEnd).padding(24.dp))
        }
    }
    return true
}

/**
 * The programmes of [channel] from the one on now: those of its [guide]; without one, a channel that opens in another
 * app ([playerLabel]) gets one entry for now that says so.
 */
fun programEntries(channel: LiveChannel, guide: ProgramGuide?, playerLabel: String?): List<ProgramEntry> {
    val now = System.currentTimeMillis()
    if (guide != null) return guide.entries.filter { it.end > now }
    if (playerLabel == null) return emptyList()
    val start = now - now % SLOT_MS
    return listOf(ProgramEntry(channel.title, start, start + SLOT_MS))
}

/**
 * The header over the guide: [channel]'s name, the programme on now, and for a channel that opens
 * in another app "Opens in <app>" (or that the app is not installed).
 */
@Composable
fun channelHeader(channel: LiveChannel?, program: ProgramEntry?, playerLabel: String?, playerAvailable: Boolean, modifier: Modifier) {
    Column(modifier.padding(horizontal = 8.dp)) {
        if (channel == null) return@Column
        Text(channel.title, color = Color(LiveColors.textPrimary.toULong()), fontSize = 24.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Spacer(Modifier.height(4.dp))
        Text(
            program?.title ?: stringResource(R.string.live_no_schedule),
            color = Color(LiveColors.textSecondary.toULong()), fontSize = 15.sp, maxLines = 2, overflow = TextOverflow.Ellipsis,
        )
        if (playerLabel != null) {
            Spacer(Modifier.height(4.dp))
            Text(
                if (playerAvailable) stringResource(R.string.live_opens_in, playerLabel) else stringResource(R.string.live_app_not_installed),
                color = Color(LiveColors.textSecondary.toULong()), fontSize = 13.sp,
            )
        }
    }
}
