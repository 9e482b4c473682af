package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.norteren.doevstream.DoevStreamApp
import com.norteren.doevstream.tablet.trailer.ExtractResult
import com.norteren.doevstream.tablet.ui.components.BillboardTrailerBackground
import com.norteren.doevstream.tablet.ui.home.loadHeroAmbientColor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// The pieces BillboardUiKt.FeaturedBillboard (the phone home's featured billboard) calls, written from its calls.

/**
 * The billboard's auto-advance (its LaunchedEffect on the index, the item count and the trailer flag): with two or
 * more items and no trailer playing, after [ADVANCE_MILLIS] and once the tour prompt is answered, it hands the next
 * index (the first after the last) to [onIndexChange].
 */
class AutoAdvanceEffect(
    private val items: List<*>,
    private val trailerPlaying: Boolean,
    private val onIndexChange: (Int) -> Unit,
    private val selectedIndex: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (trailerPlaying || items.size <= 1) return
        delay(ADVANCE_MILLIS)
        suspendCoroutineUninterceptedOrReturn<Any?> { TourPrefs.awaitPromptAnswered(it) }
        onIndexChange((selectedIndex + 1) % items.size)
    }

    companion object {
        const val ADVANCE_MILLIS = 8000L
    }
}

/** The billboard's draw blocks; kind 26: the dark wash under its title and chips. */
class DrawLambda(private val kind: Byte) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(Brush.verticalGradient(0.35f to Color.Transparent, 1f to Color.Black.copy(alpha = 0.85f)))
    }
}

/** The billboard's picture (the content of its crossfade): the image cropped to fill the card. */
object BillboardImage {
    @JvmField
    val cropScale: @Composable (String?) -> Unit = { url ->
        coil3.compose.AsyncImage(url, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
    }
}

object PosterColors {
    /**
     * The dominant colour of the image at [imageUrl] at half alpha (the TV billboard's wash, loadHeroAmbientColor), as
     * a packed Color; transparent until it is known.
     */
    @JvmStatic
    @Composable
    fun dominantColor(imageUrl: String?): Long {
        val context = LocalContext.current
        val color = remember { mutableStateOf(Color.Transparent) }
        LaunchedEffect(imageUrl) { if (imageUrl != null) loadHeroAmbientColor(context, imageUrl, color) }
        return color.value.value.toLong()
    }
}

object TrailerPlayer {
    /**
     * The billboard's inline trailer of TMDB title [tmdbId] ([mediaType] "tv" or "series" for a show): its first
     * YouTube trailer on TMDB, extracted to a stream (TrailerExtractor) and played over the card
     * (BillboardTrailerBackground) until it ends ([onEnded]); a title without one, or a failed lookup or extraction,
     * calls [onError].
     */
    @JvmStatic
    @Composable
    fun show(tmdbId: String, mediaType: String?, onError: () -> Unit, onEnded: () -> Unit, modifier: Modifier) {
        val context = LocalContext.current
        val streams = remember(tmdbId, mediaType) { mutableStateOf<ExtractResult.Success?>(null) }
        LaunchedEffect(tmdbId, mediaType) {
            val graph = (context.applicationContext as DoevStreamApp).generatedComponent() as SingletonComponentImpl
            val key = runCatching {
                val tmdb = graph.tmdbServiceProvider.get()
                val videos = if (mediaType == "tv" || mediaType == "series") tmdb.getTvVideos(tmdbId.toInt(), "en", "en,null")
                else tmdb.getMovieVideos(tmdbId.toInt(), "en", "en,null")
                videos.results.firstOrNull { it.site == "YouTube" && it.type == "Trailer" }?.key
            }.onFailure { if (it is CancellationException) throw it }.getOrNull()
            val result = key?.let { graph.trailerExtractorProvider.get().extractStreamUrl(it) }
            if (result is ExtractResult.Success) streams.value = result else onError()
        }
        val trailer = streams.value ?: return
        BillboardTrailerBackground(trailer.videoUrl, trailer.audioUrl, isPlaying = true, loop = false, onEnded = onEnded,
            onError = onError, modifier = modifier)
    }
}
