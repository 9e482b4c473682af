package unnamed

import android.content.Context
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import coil.compose.AsyncImage
import com.norteren.doevstream.R
import com.norteren.doevstream.core.ui.model.ContentItem
import com.norteren.doevstream.feature.downloads.data.DownloadEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.FunctionReferenceImpl

// Pieces of the downloads screen (DownloadsUi): its item and section models, the callbacks the
// rows call, the path and effect lambdas, and the list contents of the detail pages and the grid.

/**
 * One card of the movies or shows section. [id] is "m" + download id for a movie and "s" + the
 * show's content id for a show; [entities] are the movie's one download or the show's episodes.
 */
data class DownloadSectionItem(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val overview: String?,
    @JvmField val poster: String?,
    @JvmField val watchProgress: Float,
    @JvmField val state: TaskState,
    @JvmField val downloadProgress: Float,
    @JvmField val entities: List<DownloadEntity>,
)

/** The home sections, built together from the downloads and the watch progress. */
data class SectionsState(
    @JvmField val movies: ArrayList<DownloadSectionItem>,
    @JvmField val shows: ArrayList<DownloadSectionItem>,
)

/** What a row can do with one download: play it, retry it, or ask to delete it. */
data class DownloadCallbacks(
    @JvmField val onPlay: (DownloadEntity) -> Unit,
    @JvmField val onRetry: (DownloadEntity) -> Unit,
    @JvmField val onDelete: (DownloadEntity) -> Unit,
)

/** Muted text colour of the downloads screen (70% white, as the TV screens' secondary text). */
object ThemeColors {
    @JvmField val textMuted: Long = Color.White.copy(alpha = 0.7f).value.toLong()
}

/** Null progress counts as none. */
fun orZero(value: Float?): Float = value ?: 0f

/**
 * Lambdas over one state: 8 marks a download for deletion, 9 and 11 open an item's card, 10 opens
 * a section's full grid ("m" or "s"); 12-14 store the phone profile editor's name, language menu and kids flag.
 */
class StateLambda(private val state: MutableState<Any?>, private val opcode: Byte) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (opcode.toInt()) {
            8, 12, 13, 14 -> state.value = value
            10 -> DownloadsUi.pushPath(state, "grid:$value")
            else -> DownloadsUi.pushPath(state, "card:" + (value as DownloadSectionItem).id)
        }
    }
}

/** The "see all" of a home row: opens the movies grid (0) or the shows grid (1). */
class SelectionLambda(private val onOpenAll: (Any?) -> Unit, private val opcode: Byte) : () -> Unit {
    override fun invoke() = onOpenAll(if (opcode.toInt() == 0) "m" else "s")
}

/** Back press: drops the last path segment. */
class PathBackLambda(private val segments: List<String>, private val pathState: MutableState<String>, private val opcode: Byte) : () -> Unit {
    override fun invoke() = DownloadsUi.updatePath(segments, pathState)
}

/** A card whose item is gone once the list has loaded is closed again. */
class PathEffectLambda(
    private val segments: List<String>,
    private val pathState: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val opcode: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DownloadsUi.updatePath(segments, pathState)
}

/** Initial navigation path of the screen. */
class InitialPathFactory(private val opcode: Byte) : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("home")
}

/**
 * 15: the DisposableEffect that refreshes the watch progress whenever the screen resumes (back
 * from the player). 16: the player's result, which refreshes it too and clears the id of the
 * download being played.
 */
class EffectLambda private constructor(
    private val owner: LifecycleOwner?,
    private val vm: DevicePairingViewModel,
    private val pending: MutableState<Any?>?,
    private val opcode: Byte,
) : (Any?) -> Any? {
    constructor(owner: LifecycleOwner, vm: DevicePairingViewModel, opcode: Byte) : this(owner, vm, null, opcode)
    constructor(vm: DevicePairingViewModel, pending: MutableState<Any?>, opcode: Byte) : this(null, vm, pending, opcode)

    override fun invoke(arg: Any?): Any? {
        if (opcode.toInt() == 15) {
            val lifecycle = owner!!.lifecycle
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) vm.requestRefresh()
            }
            lifecycle.addObserver(observer)
            return object : DisposableEffectResult {
                override fun dispose() = lifecycle.removeObserver(observer)
            }
        }
        @Suppress("UNUSED_VARIABLE") val result = arg as ActivityResult
        pending!!.value = null
        vm.requestRefresh()
        return Unit
    }
}

/** Movies: newest download first (12). Shows: the show with the newest episode first (13). */
class EntityComparator(private val opcode: Byte) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun newest(o: Any?): Long =
        if (opcode.toInt() == 12) (o as DownloadEntity).createdAt else (o as List<DownloadEntity>).maxOf { it.createdAt }

    override fun compare(a: Any?, b: Any?): Int = newest(b).compareTo(newest(a))
}

/** An episode row's actions: 3 plays it, 4 retries it, 5 asks to delete it. */
class EntityActionLambda(private val callbacks: DownloadCallbacks, private val entity: DownloadEntity, private val opcode: Byte) : () -> Unit {
    override fun invoke() = when (opcode.toInt()) {
        3 -> callbacks.onPlay(entity)
        4 -> callbacks.onRetry(entity)
        else -> callbacks.onDelete(entity)
    }
}

/** Progress values read by the progress indicators: an item's download progress (20), an entity's (1). */
class ProgressSupplier(private val item: DownloadSectionItem, private val opcode: Byte) : () -> Float {
    override fun invoke(): Float = item.downloadProgress
}

class EntityProgressSupplier(private val entity: DownloadEntity, private val opcode: Byte) : () -> Float {
    override fun invoke(): Float = entity.progress
}

/** Closes the delete dialog. */
class DialogDismissLambda(private val state: MutableState<Any?>, private val opcode: Byte) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}

/**
 * Retries a failed download (DownloadRestartCoroutine: its source probed again, 200 MB of free
 * space beyond it, handed to the download manager) and says how it went in a toast.
 */
class DownloadRetryAction(
    private val vm: DevicePairingViewModel,
    private val noSpace: String,
    private val failedToStart: String,
    private val notReadyDebrid: String,
    private val queued: String,
    private val context: Context,
    private val opcode: Byte,
) : (DownloadEntity) -> Unit {
    override fun invoke(entity: DownloadEntity) {
        val repository = vm.repository
        vm.viewModelScope.launch {
            val message = when (withContext(Dispatchers.IO) { DownloadRestartCoroutine(repository, entity.id).invoke() }) {
                EnqueueResult.Queued -> queued
                EnqueueResult.Unsupported -> notReadyDebrid
                is EnqueueResult.InsufficientStorage -> noSpace
                else -> failedToStart
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}

private fun composable(content: @Composable () -> Unit): (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    return content as (Composer, Int) -> Unit
}

/** The delete dialog's confirm button: deletes the download and closes the dialog. */
class DialogConfirmContent(
    private val vm: DevicePairingViewModel,
    private val target: DownloadEntity,
    private val state: MutableState<Any?>,
    private val opcode: Byte,
) : (Composer, Int) -> Unit {
    private val body = composable {
        TextButton(onClick = {
            val id = target.id
            vm.viewModelScope.launch { vm.repository.delete(id) }
            state.value = null
        }) { Text(stringResource(R.string.dl_delete), color = Color(0xFFFF6B6B)) }
    }

    override fun invoke(composer: Composer, changed: Int) = body(composer, changed)
}

/** The delete dialog's dismiss button. */
class DialogDismissContent(private val state: MutableState<Any?>, private val opcode: Byte) : (Composer, Int) -> Unit {
    private val body = composable {
        TextButton(onClick = { state.value = null }) { Text(stringResource(android.R.string.cancel)) }
    }

    override fun invoke(composer: Composer, changed: Int) = body(composer, changed)
}

/** The delete dialog's text: the title of the download (with its episode label). */
class DialogTitleContent(private val title: String, private val opcode: Byte) : (Composer, Int) -> Unit {
    private val body = composable { Text(title) }

    override fun invoke(composer: Composer, changed: Int) = body(composer, changed)
}

/** Fixed composable pieces of the downloads screen. */
object DownloadsUiLambdas {
    /** Default top bar: the page title. */
    @JvmField val g: @Composable ColumnScope.() -> Unit = {
        DownloadsUiHelpers.showPageTitle(Modifier, currentComposer, 0)
    }

    /** Delete dialog title. */
    @JvmField val j: @Composable () -> Unit = { Text(stringResource(R.string.dl_delete)) }

    /** One backdrop image of the slideshow, darkened so the rows stay readable. */
    @JvmField val k: @Composable (String) -> Unit = { url ->
        Box(Modifier.fillMaxSize()) {
            AsyncImage(model = url, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.7f)))
        }
    }

    /** Back icons of the section title (l) and the detail header (m). */
    @JvmField val l: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White) }
    @JvmField val m: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White) }

    /** Retry (n) and delete (o) icons of an episode row. */
    @JvmField val n: @Composable () -> Unit = {
        Icon(Icons.Filled.Refresh, contentDescription = stringResource(R.string.dl_retry), tint = Color.White)
    }
    @JvmField val o: @Composable () -> Unit = {
        Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.dl_delete), tint = ThemeColors.textMuted.toColor())
    }
}


private fun Long.toColor() = Color(toULong())

/** The backdrop images one after another, cross-faded. */
@Composable
fun BackdropCrossfade(images: List<String>, content: @Composable (String) -> Unit) {
    var index by remember(images) { mutableIntStateOf(0) }
    LaunchedEffect(images) {
        while (images.size > 1) {
            kotlinx.coroutines.delay(8_000L)
            index = (index + 1) % images.size
        }
    }
    Crossfade(targetState = images.getOrNull(index), animationSpec = tween(800), label = "downloadsBackdrop") { url ->
        if (url != null) content(url)
    }
}

/** A grid card: the poster (or the title when there is none) with its watch bar. */
@Composable
fun ContentPosterCard(item: ContentItem, width: Float, height: Float, onClick: () -> Unit) {
    Box(
        Modifier.width(width.dp).height(height.dp).clip(RoundedCornerShape(8.dp))
            .background(Color(0xFF1F1F1F)).clickable(onClick = onClick)
    ) {
        if (item.poster != null) {
            AsyncImage(model = item.poster, contentDescription = item.name, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else {
            Text(item.name, color = Color.White, fontSize = 14.sp, textAlign = TextAlign.Center, modifier = Modifier.align(Alignment.Center).padding(8.dp))
        }
        if (item.progressPercent > 0) {
            LinearProgressIndicator(
                progress = { item.progressPercent / 100f },
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(3.dp),
                color = DownloadsUi.ACCENT_COLOR.toColor(),
                trackColor = Color.White.copy(alpha = 0.3f),
            )
        }
    }
}

/** The title cell of the grid spans the whole line. */
val fullLineSpan: LazyGridItemSpanScope.() -> GridItemSpan = { GridItemSpan(maxLineSpan) }

/** A movie's page: the header with its status, the play button, the delete action and the overview. */
class MovieDetailContent(
    private val entity: DownloadEntity,
    private val isWide: Boolean,
    private val item: DownloadSectionItem,
    private val onBack: () -> Unit,
    private val resume: Float,
    private val callbacks: DownloadCallbacks,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val head = DownloadItemContent(isWide, item, entity, onBack, 1)
        scope.item("head") { head.invoke(this, currentComposer, 0) }
        scope.item("actions") {
            val pad = if (isWide) 32.dp else 16.dp
            androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth().padding(start = pad, end = pad, top = 20.dp)) {
                if (entity.parsedState == DownloadState.DONE) {
                    DownloadsUi.PlayButton(resume, Modifier.fillMaxWidth(), { callbacks.onPlay(entity) }, currentComposer, 0)
                    androidx.compose.foundation.layout.Spacer(Modifier.height(10.dp))
                } else if (entity.parsedState == DownloadState.FAILED) {
                    DownloadsUi.ActionButton(Icons.Filled.Refresh, stringResource(R.string.dl_retry), Modifier.fillMaxWidth(), { callbacks.onRetry(entity) }, currentComposer, 0)
                    androidx.compose.foundation.layout.Spacer(Modifier.height(10.dp))
                }
                DownloadsUi.ActionButton(Icons.Filled.Delete, stringResource(R.string.dl_delete), Modifier.fillMaxWidth(), { callbacks.onDelete(entity) }, currentComposer, 0)
            }
        }
        val overview = item.overview
        if (overview != null) {
            scope.item("overview") {
                Text(
                    overview, color = ThemeColors.textMuted.toColor(), fontSize = 14.sp,
                    modifier = Modifier.padding(horizontal = if (isWide) 32.dp else 16.dp, vertical = 16.dp)
                )
            }
        }
    }
}

/** A show's page (DownloadHeaderBuilder): the overview under the header, in the muted text colour. */
class DescriptionContent(private val overview: String, private val horizontalPadding: Float) : (LazyItemScope, Composer, Int) -> Unit {
    private val body = composable {
        Text(overview, color = ThemeColors.textMuted.toColor(), fontSize = 14.sp, modifier = Modifier.padding(horizontal = horizontalPadding.dp, vertical = 12.dp))
    }

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = body(composer, changed)
}

/** A show's page (DownloadHeaderBuilder): a season's heading above its episode rows. */
class SeasonHeaderContent(private val season: Int, private val isWide: Boolean, private val horizontalPadding: Float) : (LazyItemScope, Composer, Int) -> Unit {
    private val body = composable {
        Text(
            "S$season", color = Color.White, fontSize = if (isWide) 20.sp else 17.sp, fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(start = horizontalPadding.dp, end = horizontalPadding.dp, top = 16.dp, bottom = 4.dp)
        )
    }

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = body(composer, changed)
}

/** A home row's cards. */
class RowItemsContent(
    private val items: List<DownloadSectionItem>,
    private val isWide: Boolean,
    private val onOpen: (DownloadSectionItem) -> Unit,
    private val onAction: (DownloadSectionItem) -> Unit,
    private val opcode: Byte,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items, key = { it.id }) { item ->
            val width = if (isWide) 148.dp else 110.dp
            DownloadsUi.PosterCard(
                item, Modifier.width(width).height(width * 1.5f), { onOpen(item) }, { onAction(item) }, currentComposer, 0
            )
        }
    }
}

/** The grid of one section: its title across the whole line, then one card per item, keyed by the item id. */
class SectionGridContent(
    private val items: List<DownloadSectionItem>,
    private val isWide: Boolean,
    private val title: String,
    private val onBack: () -> Unit,
    private val onOpen: (DownloadSectionItem) -> Unit,
    private val onAction: (DownloadSectionItem) -> Unit,
    private val opcode: Byte,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.item("title", fullLineSpan) { DownloadsUi.SectionTitle(0, currentComposer, onBack, title, isWide) }
        scope.items(items.size, key = { items[it].id }) { index ->
            val item = items[index]
            val width = if (isWide) 148f else 110f
            DownloadsUi.GridCard(item, width, width * 1.5f, { onOpen(item) }, { onAction(item) }, currentComposer, 0)
        }
    }
}

/** Insets the downloads screen pads its content by; none unless a host provides them. */
val LocalDownloadsInsets = staticCompositionLocalOf<WindowInsets?> { null }

/** The home list's title row: the page heading, with a back button when there is somewhere to go back to. */
class TitleContent(private val isWide: Boolean, private val onBack: (() -> Unit)?) : (LazyItemScope, Composer, Int) -> Unit {
    private val body = composable {
        DownloadsUi.SectionTitle(0, currentComposer, onBack, stringResource(R.string.dl_page_title), isWide)
    }

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = body(composer, 0)
}

/** The home list's placeholder when there are no downloads. */
class EmptyContent(private val opcode: Byte, private val isWide: Boolean) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = DownloadsUi.EmptyState(isWide, composer, 0)
}
