/*
 * Draws one horizontal row of content cards in one of two modes. When active, it shows a single
 * focusable selector: the focused item shown large, a sliver of the previous card on its left, up
 * to three upcoming cards on its right, and an info panel below. When inactive, it shows a plain
 * lazy strip of at most six poster cards. In the selector, D-pad keys change a local column
 * counter instead of moving focus between cards. The counter is reported through onColumnChanged
 * and onItemFocused, and each change starts a slide animation shared by the left sliver and the
 * right strip. Effects keyed on the counter ask for more items near the end of a paged row, and
 * after six idle seconds they ask for a trailer for the focused item, which then fades in over its
 * still image.
 */
package com.norteren.doevstream.tablet.ui.home

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norteren.doevstream.R
import com.norteren.doevstream.core.ui.model.ContentItem
import com.norteren.doevstream.tablet.ui.components.BillboardTrailerBackground
import com.norteren.doevstream.tablet.ui.components.tvClickable
import unnamed.ContentRow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.regex.Pattern
import kotlin.math.roundToInt
import unnamed.LogRedactor

/**
 * isActive chooses between the selector layout and the plain strip, and turning it on restores
 * savedColumn and requests focus. Up and Down are consumed only when their handler is given.
 * consumeLeftAtStart decides whether a previous-direction key at column 0 is swallowed or left to
 * the focus system. The trailer URLs come back from the caller after onLoadSelectorTrailer, and a
 * null video URL means no trailer is shown.
 */
@Composable
fun TvContentRowSection(
    row: ContentRow,
    showTitle: Boolean = true,
    isActive: Boolean,
    onItemClick: (ContentItem) -> Unit,
    onItemLongClick: ((ContentItem) -> Unit)? = null,
    onLoadMore: () -> Unit,
    onItemFocused: (ContentItem?) -> Unit = {},
    firstCardFocusRequester: FocusRequester? = null,
    onNavigateUp: (() -> Unit)? = null,
    onNavigateDown: (() -> Unit)? = null,
    savedColumn: Int = 0,
    onColumnChanged: (Int) -> Unit = {},
    consumeLeftAtStart: Boolean = false,
    showMeta: Boolean = false,
    selectorTrailerVideoUrl: String? = null,
    selectorTrailerPosterUrl: String? = null,
    onLoadSelectorTrailer: ((ContentItem) -> Unit)? = null,
    onClearSelectorTrailer: (() -> Unit)? = null,
    lifecyclePaused: Boolean = false,
    translations: Map<String, ContentTranslation> = emptyMap(),
    isObscured: Boolean = false,
    modifier: Modifier = Modifier
) {
    // An empty row renders nothing at all: no title and no reserved height. This return comes
    // before any remembered state, so that state is created fresh once items appear.
    if (row.items.isEmpty()) return

    // Column counter for the selector. It never goes below 0. On rows without more pages it can
    // grow past the item count, and every read takes it modulo the size, so the row wraps around.
    var focusedIndex by remember { mutableIntStateOf(0) }
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // Horizontal pixel shift applied to both the left sliver and the right strip. A move snaps it
    // to one card step and animates it back to 0, so the cards appear to slide into their new
    // places.
    val slideOffset = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    // One card step is a card width plus one gap: 148 + 8 = 156 dp, which is 312 px at density
    // 2.0.
    val cardStepPx = with(LocalDensity.current) { (REGULAR_WIDTH + CARD_GAP).dp.toPx() }

    // Runs on each change of isActive, but acts only when the row becomes active. It clears any
    // slide still in progress, restores the column and moves focus onto the selector box.
    androidx.compose.runtime.LaunchedEffect(isActive) {
        if (!isActive) return@LaunchedEffect
        slideOffset.snapTo(0f)
        // With more pages the column is clamped to 0..size-1. Without them the saved counter is
        // kept as is, because every read wraps it with modulo. For example, savedColumn 7 with
        // 5 items shows item 2.
        focusedIndex = if (row.hasMore) {
            // A paged row is clamped to the loaded items. For example, savedColumn 12 with 10
            // loaded items becomes 9, and a negative value becomes 0.
            savedColumn.coerceIn(0, (row.items.size - 1).coerceAtLeast(0))
        } else {
            savedColumn.coerceAtLeast(0)
        }
        // Any exception from the request is caught and dropped, so activation does not crash. The
        // counter is still restored even when focus does not move.
        try {
            firstCardFocusRequester?.requestFocus()
        } catch (e: Exception) {
            // The focus target may not be attached yet
        }
    }

    // Load more
    androidx.compose.runtime.LaunchedEffect(focusedIndex, row.items.size) {
        // Fires when the counter is within the last four loaded items. For example, with 20 items
        // any index of 16 or more calls onLoadMore. The effect is also keyed on the item count, so
        // each step inside that window, and each size change, can call onLoadMore again.
        if (row.hasMore && focusedIndex >= row.items.size - 4) {
            onLoadMore()
        }
    }

    // Each change of column, active state or pause cancels the pending delay and clears the
    // current trailer first. A trailer is requested only after focus has rested on one item for
    // six seconds while the row is active and not paused.
    androidx.compose.runtime.LaunchedEffect(focusedIndex, isActive, lifecyclePaused) {
        // Logs only whether a trailer URL is set, as true or false, together with the column and
        // the two flags.
        Log.w("TLR", LogRedactor.redact("SELECTOR_LE_ENTER url=${selectorTrailerVideoUrl != null} idx=$focusedIndex active=$isActive paused=$lifecyclePaused"))
        onClearSelectorTrailer?.invoke()
        if (!isActive || lifecyclePaused) return@LaunchedEffect
        delay(6_000L)
        // Takes the counter modulo the size, so a wrapped counter picks the item actually shown.
        // For example, counter 7 with 5 items requests item 2.
        val item = row.items.getOrNull(focusedIndex % maxOf(row.items.size, 1))
        if (item != null) onLoadSelectorTrailer?.invoke(item)
    }

    // Fades between the still image and the trailer over 500 ms. The still image is drawn with 1
    // minus this value, so the two cross-fade.
    val selectorAlpha by animateFloatAsState(
        targetValue = if (selectorTrailerVideoUrl != null) 1f else 0f,
        animationSpec = tween(500),
        label = "selectorTrailerAlpha"
    )

    Column(modifier = modifier.fillMaxWidth()) {
        // Title
        if (showTitle) {
            Text(
                text = localizedLabel(row.title),
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(start = (32).dp, bottom = (6).dp),
            )
        }

        // The active layout reserves a fixed 342 dp height, made of the 262 dp image plus the 80
        // dp info panel, whether or not a description is present.
        if (isActive) {
            // The focused item's name feeds both the accessibility open-action label and the click
            // label passed to tvClickable.
            val focusedName = row.items.getOrNull(focusedIndex % maxOf(row.items.size, 1))?.name
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((SELECTOR_TOTAL_HEIGHT).dp)
            ) {
                val openActionLabel = if (focusedName == null) null else stringResource(R.string.card_open_action, focusedName)
                // The lambda reads focusedIndex when it is invoked, not when it is composed. A
                // long press therefore acts on the item shown at that moment. It stays null when
                // no long-click handler was given.
                val onLongClick: (() -> Unit)? = onItemLongClick?.let { longClick ->
                    { row.items.getOrNull(focusedIndex % maxOf(row.items.size, 1))?.let(longClick) }
                }
                // This single Box is the only focus target of the active row. Individual cards are
                // never focused; key handling and clicks all go through the column counter. The
                // semantics mark it as focused only while it is not covered.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((SELECTOR_IMAGE_HEIGHT).dp)
                        .clipToBounds()
                        .semantics { focused = !isObscured }
                        .then(if (firstCardFocusRequester != null) Modifier.focusRequester(firstCardFocusRequester) else Modifier)
                        .onPreviewKeyEvent { event ->
                            if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                            // In right-to-left layouts the physical arrow keys are swapped, so
                            // "next" always moves forward in the item list.
                            val nextKey = if (isRtl) Key.DirectionLeft else Key.DirectionRight
                            val previousKey = if (isRtl) Key.DirectionRight else Key.DirectionLeft
                            when (event.key) {
                                nextKey -> {
                                    // On a paged row, the next key at the last loaded item is
                                    // consumed without moving. This holds focus in the row while
                                    // more items load. Rows without more pages keep counting up
                                    // and wrap through the modulo.
                                    if (row.hasMore && focusedIndex >= row.items.size - 1) return@onPreviewKeyEvent true
                                    focusedIndex += 1
                                    onColumnChanged(focusedIndex)
                                    onItemFocused(row.items.getOrNull(focusedIndex % maxOf(row.items.size, 1)))
                                    // Each move launches a new slide. Snapping first means a new
                                    // press restarts the slide from a full step instead of adding
                                    // to the one in progress.
                                    scope.launch {
                                        // In a left-to-right layout the content starts one card
                                        // step to the right and slides left, so the next card
                                        // appears to come in from the strip.
                                        slideOffset.snapTo(cardStepPx)
                                        slideOffset.animateTo(0f)
                                    }
                                    true
                                }
                                previousKey -> {
                                    // The counter only goes down while it is above 0. On a
                                    // wrapping row, going back from item 0 to the last item is
                                    // therefore not possible once the counter is at 0.
                                    if (focusedIndex > 0) {
                                        focusedIndex -= 1
                                        onColumnChanged(focusedIndex)
                                        onItemFocused(row.items.getOrNull(focusedIndex % maxOf(row.items.size, 1)))
                                        scope.launch {
                                            slideOffset.snapTo(-cardStepPx)
                                            slideOffset.animateTo(0f)
                                        }
                                        true
                                    } else {
                                        // At column 0 the key is returned as consumed or not
                                        // according to consumeLeftAtStart. When it is false, the
                                        // focus system may move focus out of the row.
                                        consumeLeftAtStart
                                    }
                                }
                                // When no handler is given the key is not consumed, so default
                                // focus search can handle it.
                                Key.DirectionUp -> onNavigateUp?.let { it(); true } ?: false
                                Key.DirectionDown -> onNavigateDown?.let { it(); true } ?: false
                                else -> false
                            }
                        }
                        .tvClickable(
                            { row.items.getOrNull(focusedIndex % maxOf(row.items.size, 1))?.let(onItemClick) },
                            onLongClick,
                            { isFocused ->
                                if (isFocused) {
                                    // Gaining focus reports the item currently shown. Losing focus
                                    // reports null so the caller can clear anything it keyed on
                                    // the focused item.
                                    onItemFocused(row.items.getOrNull(focusedIndex % maxOf(row.items.size, 1)))
                                } else {
                                    onItemFocused(null)
                                }
                            },
                            openActionLabel,
                            focusedName
                        )
                ) {
                    // Peek of the previous card, left of the selector
                    Box(
                        modifier = Modifier
                            .width((SELECTOR_X - CARD_GAP).dp)
                            .fillMaxHeight()
                            .clipToBounds()
                            .align(Alignment.CenterStart)
                    ) {
                        // No sliver is drawn at counter 0, even on a wrapping row where a previous
                        // item would exist. At counter 5 with 5 items the sliver shows item 4.
                        val previousItem = if (focusedIndex > 0) {
                            row.items.getOrNull((focusedIndex - 1) % maxOf(row.items.size, 1))
                        } else {
                            null
                        }
                        if (previousItem != null) {
                            // The card is the full 148 dp wide but aligned to the right edge of a
                            // 24 dp clip (32 minus 8). Only its rightmost 24 dp is visible, moved
                            // by the same slide offset as the right strip.
                            Box(
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .width((REGULAR_WIDTH).dp)
                                    .fillMaxHeight()
                                    .offset { IntOffset(slideOffset.value.roundToInt(), 0) }
                                    .clip(RoundedCornerShape(8.dp))
                            ) {
                                // Uses the poster and falls back to the background image, the
                                // opposite preference from the selector image.
                                coil.compose.AsyncImage(
                                    model = previousItem.poster ?: previousItem.background,
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }
                    }

                    // The selector is the same item that clicks, long clicks and focus reports act
                    // on, because all of them use the same modulo read.
                    val item = row.items.getOrNull(focusedIndex % maxOf(row.items.size, 1))
                    if (item != null) {
                        val shape = RoundedCornerShape(8.dp)
                        Box(
                            modifier = Modifier
                                .offset(x = (SELECTOR_X).dp)
                                .width((SELECTOR_WIDTH).dp)
                                .height((SELECTOR_IMAGE_HEIGHT).dp)
                                .clip(shape)
                                .border(
                                    1.5.dp,
                                    Brush.verticalGradient(
                                        0f to Color.White.copy(alpha = 0.6f),
                                        1f to Color.White.copy(alpha = 0.15f)
                                    ),
                                    shape
                                )
                        ) {
                            // The wide background image is used unless it is null or blank, in
                            // which case the poster is used.
                            val backgroundUrl = item.background?.takeIf { it.isNotBlank() } ?: item.poster
                            val request = coil.request.ImageRequest.Builder(LocalContext.current)
                                .data(backgroundUrl)
                                .build()
                            // The still image stays composed while a trailer plays and is only
                            // faded out, so it shows again right away when the URL is cleared.
                            coil.compose.AsyncImage(
                                model = request,
                                contentDescription = item.name,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .alpha(1f - selectorAlpha),
                                contentScale = ContentScale.Crop
                            )

                            // The video layer exists only while a URL is set. Both callback slots
                            // clear the trailer through onClearSelectorTrailer, which nulls the
                            // URL and hides this layer again.
                            if (selectorTrailerVideoUrl != null) {
                                BillboardTrailerBackground(
                                    selectorTrailerVideoUrl,
                                    selectorTrailerPosterUrl,
                                    true,
                                    false,
                                    "selector",
                                    { onClearSelectorTrailer?.invoke() },
                                    { onClearSelectorTrailer?.invoke() },
                                    Modifier.fillMaxSize()
                                )
                            }

                            // A dark gradient toward the bottom sits above the image and the
                            // video, so the white title and progress bar stay readable.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(
                                        Brush.verticalGradient(
                                            0f to Color.Transparent,
                                            1f to Color.Black.copy(alpha = 0.85f)
                                        )
                                    )
                            )

                            // A translated title for the item id takes priority over the item
                            // name.
                            val title = translations[item.id]?.title ?: item.name
                            // Size starts at 28 sp and is reset whenever the title changes. Each
                            // layout that overflows two lines multiplies it by 0.9 and lays the
                            // text out again: 28, then 25.2, then 22.68 sp, and so on. There is no
                            // lower limit.
                            var fontSize by remember { mutableStateOf(28.sp) }
                            androidx.compose.runtime.LaunchedEffect(title) {
                                fontSize = 28.sp
                            }
                            // Shrinks the title until it fits in two lines
                            Text(
                                text = title,
                                modifier = Modifier
                                    .align(Alignment.BottomStart)
                                    .width((SELECTOR_WIDTH / 2f).dp)
                                    .padding(start = 12.dp, bottom = 10.dp),
                                color = Color.White,
                                fontSize = fontSize,
                                fontWeight = FontWeight.ExtraBold,
                                lineHeight = fontSize * 1.1f,
                                maxLines = 2,
                                onTextLayout = { result ->
                                    if (result.hasVisualOverflow) fontSize *= 0.9f
                                }
                            )

                            // The selector badges are shown only when showMeta is true.
                            if (showMeta && item.unwatchedCount > 0) {
                                Box(
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                        .padding(8.dp)
                                        .clip(RoundedCornerShape(4.dp))
                                        .background(Color(0xCC000000))
                                        .padding(horizontal = 6.dp, vertical = 3.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Counts above 99 are capped, so 150 shows "+99" and 7 shows
                                    // "+7".
                                    Text(
                                        text = if (item.unwatchedCount > 99) "+99" else "+${item.unwatchedCount}",
                                        color = Color.White,
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight.ExtraBold
                                    )
                                }
                            }
                            if (showMeta && item.progressPercent > 0) {
                                // progressPercent is on a 0 to 100 scale. For example, 45 gives a
                                // bar 0.45 of the card width.
                                LinearProgressIndicator(
                                    progress = { item.progressPercent / 100f },
                                    modifier = Modifier
                                        .align(Alignment.BottomCenter)
                                        .fillMaxWidth()
                                        .height(3.dp),
                                    color = Color(0xFFE50914),
                                    trackColor = Color.White.copy(alpha = 0.3f),
                                    strokeCap = StrokeCap.Butt,
                                    gapSize = 0.dp
                                )
                            }
                        }
                    }

                    // Upcoming cards, right of the selector
                    Box(
                        modifier = Modifier
                            .offset(x = (RIGHT_STRIP_OFFSET).dp)
                            .fillMaxHeight()
                            .clipToBounds()
                    ) {
                        // The right strip moves with the same slideOffset as the left sliver, so
                        // both slide together on each step.
                        Row(
                            modifier = Modifier
                                .fillMaxHeight()
                                .offset { IntOffset(slideOffset.value.roundToInt(), 0) },
                            horizontalArrangement = Arrangement.spacedBy((CARD_GAP).dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Never 0, so the modulo below cannot divide by zero.
                            val safeSize = maxOf(row.items.size, 1)
                            // On a wrapping row, up to three following items are taken modulo the
                            // size. At most size minus 1 are taken, so the focused item never
                            // repeats: one item shows none, and three items show two. With 5 items
                            // and counter 4, this gives items 0, 1 and 2.
                            val upcoming = if (!row.hasMore && row.items.isNotEmpty()) {
                                (1..minOf(3, row.items.size - 1)).map { step ->
                                    row.items[(focusedIndex + step) % safeSize]
                                }
                            } else {
                                // On a paged row the counter stays within the loaded items, so
                                // this simply takes the next three loaded items. It shows fewer
                                // near the end until more items load.
                                row.items.drop(focusedIndex + 1).take(3)
                            }
                            for (upcomingItem in upcoming) {
                                Box(
                                    modifier = Modifier
                                        .width((REGULAR_WIDTH).dp)
                                        .fillMaxHeight()
                                        .clip(RoundedCornerShape(8.dp))
                                ) {
                                    coil.compose.AsyncImage(
                                        model = upcomingItem.poster ?: upcomingItem.background,
                                        contentDescription = upcomingItem.name,
                                        modifier = Modifier.fillMaxSize(),
                                        contentScale = ContentScale.Crop
                                    )
                                    // The episode tag comes from the description text. The part
                                    // before the first " • " is kept only if all of it matches
                                    // S<digits>E<digits>. "S2E5 • Pilot" gives "S2E5"; "Season 2 •
                                    // Pilot" gives no tag.
                                    if (showMeta && upcomingItem.type == "series") {
                                        val episodeLabel = upcomingItem.description
                                            ?.split(" \u2022 ")
                                            ?.firstOrNull()
                                            ?.takeIf { Pattern.compile("S\\d+E\\d+").matcher(it).matches() }
                                        if (episodeLabel != null) {
                                            Box(
                                                modifier = Modifier
                                                    .align(Alignment.BottomStart)
                                                    .padding(6.dp)
                                                    .clip(RoundedCornerShape(4.dp))
                                                    .background(Color.Black.copy(alpha = 0.72f))
                                                    .padding(horizontal = 5.dp, vertical = 2.dp)
                                            ) {
                                                Text(
                                                    text = episodeLabel,
                                                    color = Color.White,
                                                    fontSize = 11.sp,
                                                    fontWeight = FontWeight.Bold
                                                )
                                            }
                                        }
                                    }
                                    // In the right strip the count badge and the progress bar are
                                    // drawn whatever showMeta is, unlike in the selector and the
                                    // inactive strip.
                                    if (upcomingItem.unwatchedCount > 0) {
                                        Box(
                                            modifier = Modifier
                                                .align(Alignment.TopEnd)
                                                .padding(5.dp)
                                                .clip(RoundedCornerShape(4.dp))
                                                .background(Color(0xCC000000))
                                                .padding(horizontal = 5.dp, vertical = 2.dp),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            // Uses the same cap at 99 as the selector badge, at a
                                            // smaller 9 sp size.
                                            Text(
                                                text = if (upcomingItem.unwatchedCount > 99) "+99" else "+${upcomingItem.unwatchedCount}",
                                                color = Color.White,
                                                fontSize = 9.sp,
                                                fontWeight = FontWeight.ExtraBold
                                            )
                                        }
                                    }
                                    if (upcomingItem.progressPercent > 0) {
                                        LinearProgressIndicator(
                                            progress = { upcomingItem.progressPercent / 100f },
                                            modifier = Modifier
                                                .align(Alignment.BottomCenter)
                                                .fillMaxWidth()
                                                .height(3.dp),
                                            color = Color(0xFFE50914),
                                            trackColor = Color.White.copy(alpha = 0.3f),
                                            strokeCap = StrokeCap.Butt,
                                            gapSize = 0.dp
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // Info panel below the selector
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((INFO_PANEL_HEIGHT).dp)
                ) {
                    // The info panel uses the same modulo read and is indented by the selector's x
                    // offset, so the text lines up under the selector image.
                    val item = row.items.getOrNull(focusedIndex % maxOf(row.items.size, 1))
                    if (item != null) {
                        Column(
                            modifier = Modifier
                                .padding(start = (SELECTOR_X).dp)
                                .width((SELECTOR_WIDTH).dp)
                        ) {
                            val isSeries = item.type == "series"
                            // The parts are, in order: the localized type, the first genre, the
                            // year and the rating with a star. Null or blank parts are skipped. An
                            // item with genres ["drama"], year "2020" and rating "8.1" gives four
                            // parts joined by bullets.
                            val metaParts = buildList {
                                add(stringResource(if (isSeries) R.string.type_show else R.string.type_movie))
                                item.genres.firstOrNull()?.let { add(localizedLabel(it)) }
                                item.year?.takeIf { it.isNotBlank() }?.let { add(it) }
                                item.imdbRating?.takeIf { it.isNotBlank() }?.let { add("\u2605 $it") }
                            }
                            Text(
                                text = metaParts.joinToString(" \u2022 "),
                                color = Color.White,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.SemiBold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )

                            // A translated description takes priority, and a blank result hides
                            // both the spacer and the text.
                            val description = (translations[item.id]?.description ?: item.description)
                                ?.takeIf { it.isNotBlank() }
                            if (description != null) {
                                Spacer(modifier = Modifier.height(6.dp))
                                // Resets to 14 sp for each new description. Each layout that
                                // overflows three lines shrinks it by 10%: 14, then 12.6, then
                                // 11.34 sp, with no lower limit.
                                var descFontSize by remember { mutableStateOf(14.sp) }
                                androidx.compose.runtime.LaunchedEffect(description) {
                                    descFontSize = 14.sp
                                }
                                // Shrinks the description until it fits in three lines
                                Text(
                                    text = description,
                                    modifier = Modifier.width((SELECTOR_WIDTH).dp),
                                    color = Color.White.copy(alpha = 0.8f),
                                    fontSize = descFontSize,
                                    lineHeight = descFontSize * 1.2f,
                                    overflow = TextOverflow.Clip,
                                    maxLines = 3,
                                    onTextLayout = { result ->
                                        if (result.hasVisualOverflow) descFontSize *= 0.9f
                                    }
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // The inactive layout reserves only the card height, with no title gap or info panel.
            // Taps go straight to the tapped item instead of through the column counter.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((REGULAR_HEIGHT).dp)
                    .clipToBounds()
            ) {
                LazyRow(
                    contentPadding = PaddingValues(start = 32.dp, end = 0.dp),
                    horizontalArrangement = Arrangement.spacedBy((CARD_GAP).dp)
                ) {
                    // Only the first six items are shown and no more are loaded here. Item ids are
                    // used as lazy keys, so they must be unique among these six; the lazy list
                    // throws on duplicate keys.
                    items(row.items.take(6), key = { it.id }, contentType = { "card" }) { item ->
                        Column(
                            modifier = Modifier
                                .width((REGULAR_WIDTH).dp)
                                .height((REGULAR_HEIGHT).dp)
                                .combinedClickable(
                                    onClick = { onItemClick(item) },
                                    onLongClick = onItemLongClick?.let { longClick -> { longClick(item) } }
                                )
                        ) {
                            // With no poster the card is left without an image. Unlike the active
                            // layout, there is no fallback to the background image.
                            if (item.poster != null) {
                                coil.compose.AsyncImage(
                                    model = item.poster,
                                    contentDescription = item.name,
                                    modifier = Modifier.fillMaxSize()
                                )
                            }
                            if (showMeta && item.unwatchedCount > 0) {
                                Text(
                                    text = if (item.unwatchedCount > 99) "+99" else "+${item.unwatchedCount}",
                                    color = Color.White,
                                    fontSize = 11.sp
                                )
                            }
                            if (showMeta && item.progressPercent > 0) {
                                LinearProgressIndicator(
                                    progress = { item.progressPercent / 100f },
                                    modifier = Modifier.fillMaxWidth().height(3.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * One card's width in dp. It sets the size of the inactive cards, the left sliver and the right
 * strip cards, and with CARD_GAP it gives the slide step.
 */
const val REGULAR_WIDTH = 148f
/**
 * Height of the inactive row and of each inactive card.
 */
const val REGULAR_HEIGHT = 262f
/**
 * Same as REGULAR_HEIGHT, so cards in the right strip are as tall as the selector image.
 */
private const val SELECTOR_IMAGE_HEIGHT = 262f
private const val CARD_GAP = 8f
private const val INFO_PANEL_HEIGHT = 80f
/**
 * 262 + 80 = 342 dp, the fixed height of the active layout.
 */
private const val SELECTOR_TOTAL_HEIGHT = SELECTOR_IMAGE_HEIGHT + INFO_PANEL_HEIGHT
/**
 * Width of the selector and of the info panel. The title uses half of it, 225.5 dp, as its text
 * width.
 */
private const val SELECTOR_WIDTH = 451f
/**
 * 32 + 451 + 8 = 491 dp, which starts the right strip one gap after the selector's right edge.
 */
private const val RIGHT_STRIP_OFFSET = 32f + SELECTOR_WIDTH + CARD_GAP
/**
 * Matches the 32 dp start padding of the title and of the inactive strip, so all three line up at
 * the same left edge.
 */
private const val SELECTOR_X = 32f
