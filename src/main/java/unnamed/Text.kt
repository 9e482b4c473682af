package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.norteren.doevstream.core.ui.model.ContentItem
import androidx.compose.material3.Text as MaterialText

/** The phone's titled card row, as its compiled callers name it (Text.contentRow). */
object Text {
    /**
     * [title], then [items] as poster cards in a sideways list (each with its name, its subtitle when it has one,
     * such as a continue-watching card's episode, and its progress when it has one); a card's click hands its item to
     * [onItemClick]. Called on [composer] as a compiled body calls it: the phone home's continue-watching row
     * (ContinueWatchingRow) and its titled rows (HomeScreens.homeRow). The arguments between [onItemClick] and
     * [modifier] (the focus, selection and trailer preview of a row, which these callers leave empty) are not used.
     */
    @JvmStatic
    fun contentRow(
        title: String,
        items: List<ContentItem>,
        onItemClick: (ContentItem) -> Unit,
        unused3: Any?,
        unused4: Any?,
        unused5: Any?,
        unused6: Boolean,
        focusedId: String?,
        unused8: Boolean,
        onItemFocused: ((ContentItem) -> Unit)?,
        onTrailerStart: (() -> Unit)?,
        selectedId: String?,
        playingId: String?,
        onTrailerEnd: (() -> Unit)?,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composeOn(composer) {
        Column(modifier.fillMaxWidth()) {
            MaterialText(title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(horizontal = 16.dp))
            Spacer(Modifier.height(8.dp))
            LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(items) { item -> card(item) { onItemClick(item) } }
            }
        }
    }

    /** A title's poster (2:3), its name, subtitle and progress below. */
    @Composable
    private fun card(item: ContentItem, onClick: () -> Unit) {
        Column(Modifier.width(110.dp).clickable(onClick = onClick)) {
            AsyncImage(model = item.poster, contentDescription = null, contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(RoundedCornerShape(8.dp)))
            if (item.progressPercent > 0) {
                LinearProgressIndicator(progress = { item.progressPercent / 100f }, modifier = Modifier.fillMaxWidth().padding(top = 4.dp))
            }
            MaterialText(item.name, color = Color.White, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(top = 4.dp))
            item.subtitle?.let {
                MaterialText(it, color = Color.White.copy(alpha = 0.7f), fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
