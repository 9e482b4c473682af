@file:JvmName("DownloadItemShims")

// The lambdas DownloadSearchComposables.renderDownloadItem creates (effects, click handler, progress,
// semantics), and the few Compose calls it makes that Java can't (Dp/Color value classes, $default forms).
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.core.network.model.StreamObject
import com.norteren.doevstream.core.network.model.StreamTitleContext
import com.norteren.doevstream.feature.downloads.data.DownloadEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The item's two LaunchedEffect bodies: mode 3 starts the download-availability check of the title (once per
 * content id), mode 4 records the stream's size (its behaviour hint, else -1 and a HEAD lookup, once per URL).
 */
class EffectLambdas(
    private val history: WatchHistory,
    private val argument: Any,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val mode: Byte,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        if (mode.toInt() == 3) {
            val contentId = (argument as StreamTitleContext).contentId
            // The check is only launched for content that has no entry in the availability map yet.
            if (!history.availability.value.containsKey(contentId)) {
                history.viewModelScope.launch { checkAvailability(history, contentId) }
            }
        } else {
            val url = (argument as StreamObject).url
            if (url != null && !history.fileSizes.value.containsKey(url)) {
                // A size of zero or below counts as unknown, so it gets fetched.
                val knownSize = argument.behaviorHints?.videoSize?.takeIf { it > 0L }
                // -1 marks a size that still has to be fetched; storing it first means a later call for the same
                // URL skips the fetch.
                history.fileSizes.update { it + (url to (knownSize ?: -1L)) }
                if (knownSize == null) {
                    history.viewModelScope.launch {
                        val size = history.downloadRepository.resolveStreamUrl(url)
                        if (size != null) history.fileSizes.update { it + (url to size) }
                    }
                }
            }
        }
        return Unit
    }
}

/**
 * Whether [contentId] may be downloaded for the active profile: always for a profile that is not a kids profile;
 * for a kids profile only an IMDb title whose certification its age band allows (the profile's filter).
 */
private suspend fun checkAvailability(history: WatchHistory, contentId: String) {
    val profileId = history.appPreferences.activeProfileIdFlow.first()
    // Profiles come from the account; offline, from the profiles saved on the device.
    val profile = history.watchProfileRepository.profiles.value.firstOrNull { it.id == profileId }
        ?: history.offlineProfileStore.loadOfflineProfiles()?.profiles?.firstOrNull { it.id == profileId }
    val available = if (profile == null || !profile.isKids) {
        true
    } else {
        contentId.startsWith("tt") && runCatching {
            history.certificationRepository.isCertificationAllowed(contentId, AgeRating.fromAge(profile.ageRating))
        }.getOrDefault(false)
    }
    history.availability.update { it + (contentId to available) }
}

/**
 * Starts the download of [stream] for the active profile and shows the outcome as a toast; [starting] is set
 * while the request is in flight.
 */
class DownloadClickHandler(
    private val history: WatchHistory,
    private val stream: StreamObject,
    private val context: StreamTitleContext,
    private val starting: MutableState<Boolean>,
    private val startedMessage: String,
    private val waitingWifiMessage: String,
    private val alreadyMessage: String,
    private val failedMessage: String,
    private val notReadyMessage: String,
    private val noSpaceMessage: String,
    private val noSpaceUnknownMessage: String,
    private val androidContext: Context,
) : () -> Unit {
    override fun invoke() {
        val url = stream.url ?: return
        starting.value = true
        history.viewModelScope.launch {
            val result = enqueue(url)
            starting.value = false
            val message = when (result) {
                null -> return@launch
                EnqueueResult.Queued -> startedMessage
                EnqueueResult.WaitingForWifi -> waitingWifiMessage
                EnqueueResult.AlreadyExists -> alreadyMessage
                EnqueueResult.Unsupported -> notReadyMessage
                is EnqueueResult.InsufficientStorage ->
                    if (result.required > 0L && result.available >= 0L) noSpaceMessage else noSpaceUnknownMessage
                else -> failedMessage
            }
            Toast.makeText(androidContext, message, Toast.LENGTH_SHORT).show()
        }
    }

    /** Enqueues [url] through ContentLoader's download body; null without an active profile. */
    private suspend fun enqueue(url: String): Any? {
        var result: Any? = null
        ContentLoader().loadMeta(url, history, stream, { result = it }, context)
        return result
    }
}

/** The download's progress (0 without a download) for the determinate progress ring. */
class ProgressProvider(private val entity: DownloadEntity?, @Suppress("unused") private val variant: Byte) : () -> Float {
    override fun invoke(): Float = entity?.progress ?: 0f
}

/** The item's semantics: what the button does (downloaded or download) and its current label as the state. */
class StateDescriptionBlock(
    private val state: DownloadState?,
    private val downloadedLabel: String,
    private val downloadLabel: String,
    private val label: String,
    @Suppress("unused") private val variant: Byte,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = if (state == DownloadState.DONE) downloadedLabel else downloadLabel
        receiver.stateDescription = label
    }
}

/** Modifier.widthIn(min = min) (widthIn-VpY3zN4$default with max left unspecified). */
fun widthInMin(m: Modifier, min: Float): Modifier = m.widthIn(min = min.dp)

/**
 * ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode,
 * autoMirror) in the form the callers pass it (the constructor's $default form): Dp as plain floats, the colour packed,
 * [defaults] the mask of arguments left at their defaults (bit 5 tintColor, bit 6 tintBlendMode, bit 7 autoMirror).
 * The callers leave the blend mode at its default, SrcIn, which is the only one taken here.
 */
fun imageVectorBuilder(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tintColor: Long,
    @Suppress("UNUSED_PARAMETER") tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
): ImageVector.Builder = ImageVector.Builder(
    name, width.dp, height.dp, viewportWidth, viewportHeight,
    tintColor = if (defaults and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
    autoMirror = if (defaults and 128 != 0) false else autoMirror,
)

/** ImageVector.Builder.addPath(pathData, fillType, fill = fill), the rest default. */
fun addPath(builder: ImageVector.Builder, pathData: List<PathNode>, fillType: Int, fill: Brush): ImageVector.Builder =
    builder.addPath(pathData, if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero, fill = fill)

/** SolidColor(color) with the colour as its packed value. */
fun solidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))

/** DefaultFillType's raw value (0 NonZero, 1 EvenOdd). */
fun defaultFillType(): Int = if (DefaultFillType == PathFillType.EvenOdd) 1 else 0
