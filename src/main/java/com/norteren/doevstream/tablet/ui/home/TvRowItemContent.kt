/*
 * Renders one card of a horizontal row for a given index, reading the item from the list fixed at
 * construction. The fixed-size rounded box holds a cropped image and up to three overlays: an
 * episode badge at bottom-left, an unwatched count at top-right and a progress bar along the
 * bottom. Tap and, when a callback is supplied, long-press are exposed as semantics actions that
 * pass the item to the constructor callbacks.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norteren.doevstream.R
import com.norteren.doevstream.core.ui.model.ContentItem

/**
 * Contenu d'une carte dans une rangée TV : image, badge épisode, badge de non vus
 * et barre de progression.
 *
 * Les interactions tap/long-press sont exposées via les sémantiques de la carte.
 */
internal class TvRowItemContent(
    private val items: List<ContentItem>,
    private val onItemClick: (ContentItem) -> Unit,
    private val onLongPress: ((ContentItem) -> Unit)?,
    private val showEpisodeLabels: Boolean,
) {
    /**
     * Precondition: index must lie within items, since the lookup below does not guard it.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val openAction = stringResource(R.string.card_open_action, item.name)
        val longPress = onLongPress
        // The rounded clip applies to everything drawn inside the box, so the image and the
        // full-width progress bar are also cut to the 8dp corners.
        Box(
            modifier = Modifier
                .width(REGULAR_WIDTH.dp)
                .height(REGULAR_HEIGHT.dp)
                .clip(RoundedCornerShape(8.dp))
                .semantics {
                    // Action d'ouverture et, si fourni, appui long pour l'accessibilité
                    contentDescription = item.name
                    // Returning true reports the action as handled.
                    onClick(label = openAction) {
                        onItemClick(item)
                        true
                    }
                    // Without a long-press callback no long-click action is registered, so
                    // accessibility services offer only the open action.
                    longPress?.let { action ->
                        onLongClick(label = null) {
                            action(item)
                            true
                        }
                    }
                },
        ) {
            // Falls back to background when poster is null or blank, for example "" or "  ", and
            // background may itself be null.
            val imageUrl = item.poster?.takeIf { it.isNotBlank() } ?: item.background
            // ContentScale.Crop fills the whole card and trims the image edges instead of
            // letterboxing it.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(imageUrl).build(),
                contentDescription = item.name,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )
            // Badge épisode sur l'image
            // La valeur SxxExx est le premier segment de ContentItem.description.
            val episodeLabel = if (showEpisodeLabels && item.type == "series") {
                // Only the text before the first " • " is tested, and it must match the regex
                // entirely: "S2E5 • Pilot" yields "S2E5", while "Pilot • S2E5" yields null and no
                // badge is drawn.
                item.description
                    ?.split(" • ")
                    ?.firstOrNull()
                    ?.takeIf { it.matches(episodeRegex) }
            } else null

            if (episodeLabel != null) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(6.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color.Black.copy(alpha = 0.72f))
                        .padding(horizontal = 5.dp, vertical = 2.dp),
                ) {
                    Text(
                        text = episodeLabel,
                        color = Color.White,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }

            // Badge de non vus
            if (item.unwatchedCount > 0) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(5.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color(0xCC000000))
                        .padding(horizontal = 5.dp, vertical = 2.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Counts above 99 are capped in the text: 7 shows "+7" and 150 shows "+99".
                    Text(
                        text = if (item.unwatchedCount > 99) "+99" else "+${item.unwatchedCount}",
                        color = Color.White,
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }

            // A zero or negative percent draws no bar at all, not even the track.
            if (item.progressPercent > 0) {
                // The percent is scaled to a 0–1 fraction, so 45 fills 0.45 of the bar width.
                LinearProgressIndicator(
                    progress = { item.progressPercent / 100f },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(3.dp),
                    color = Color(0xFFE50914),
                    trackColor = Color.White.copy(alpha = 0.3f),
                )
            }
        }
    }
}

/**
 * Case-sensitive S, digits, E, digits; used with matches(), so "S01E03" passes but "s1e3" or "S1E3
 * extra" fail.
 */
private val episodeRegex = Regex("""S\d+E\d+""")
