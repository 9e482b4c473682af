/*
 * Holds suspend helpers for three jobs: queuing a stream download, checking a PIN entry, and
 * checking channels for many content items at once. loadMeta reads the active profile and known
 * file sizes from the owner, builds a DownloadRequest from the title context, runs the enqueue
 * work on the IO dispatcher and hands the result to the caller's sink. checkPin writes its outcome
 * into Compose state holders after the verifier returns. checkAll starts one async check per item
 * in the caller's scope and waits for them all.
 */
package unnamed

import androidx.compose.runtime.MutableState

import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.network.model.AddonManifest
import com.norteren.doevstream.core.network.model.MetaFull
import com.norteren.doevstream.core.network.model.StreamBehaviorHints
import com.norteren.doevstream.core.network.model.StreamObject
import com.norteren.doevstream.core.network.model.StreamTitleContext
import com.norteren.doevstream.core.network.model.creditLine
import com.norteren.doevstream.core.network.model.fetchAddonCredit
import com.norteren.doevstream.core.ui.model.ContentItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

import java.util.concurrent.atomic.AtomicInteger

class ContentLoader {
    suspend fun loadMeta(
        name: String,
        owner: WatchHistory,
        streamObject: StreamObject,
        sink: (Any?) -> Unit,
        context: StreamTitleContext
    ) {
        // With no active profile the method returns early and never calls the sink, so the caller
        // gets no result at all in that case.
        val value = owner.activeProfileId.value ?: return

        // Unknown or non-positive sizes fall back to the stream's own size hint
        var size: Long? = owner.fileSizes.value[name]
        if (size != null && size <= 0L) size = null

        if (size == null) {
            val hints: StreamBehaviorHints? = streamObject.behaviorHints
            // If neither the recorded sizes nor the hint give a value, size stays null and the
            // enqueue runs without a size.
            size = hints?.videoSize
        }

        // A missing title becomes an empty string; every other context field is passed through
        // unchanged, in the constructor's positional order.
        val episodeKey = DownloadRequest(
            context.contentId, context.type, context.season,
            context.episode, context.title ?: "", context.episodeTitle,
            context.posterUrl, context.backdropUrl,
        )

        val downloads = owner.downloadRepository
        // This call suspends until the enqueue work finishes on the IO dispatcher; the sink then
        // runs back in the caller's context.
        val result = withContext(Dispatchers.IO) {
            DownloadEnqueueCoroutine(downloads, value, episodeKey, name, size).invoke()
        }

        sink.invoke(result)
    }

    suspend fun checkPin(
        verify: suspend (String) -> Boolean,
        errorMessage: String,
        pin: MutableState<String>,
        busy: MutableState<Boolean>,
        step: MutableState<PinEntryStep>,
        error: MutableState<String?>
    ) {
        val ok = verify(pin.value)
        // busy is cleared on both success and failure, before the outcome is applied; error is
        // only ever set here, never reset.
        busy.value = false
        if (ok) {
            pin.value = ""
            step.value = PinEntryStep.NEW_PIN_ENTER
        } else {
            error.value = errorMessage
        }
    }

    suspend fun checkChannels(
        item: ContentItem,
        checker: ChannelChecker,
        primary: String,
        secondary: String,
        integer: AtomicInteger
    ): Pair<ContentItem, Any?> {
        val id = item.id
        // The same AtomicInteger goes to every check, so checks started concurrently by checkAll
        // all share it.
        val result = checker.checkChannel(primary, secondary, id, integer)
        return Pair(item, result)
    }

    suspend fun checkAll(
        scope: CoroutineScope,
        items: List<ContentItem>,
        checker: ChannelChecker,
        primary: String,
        secondary: String,
        integer: AtomicInteger
    ): List<Pair<ContentItem, Any?>> {
        // Every async is started before any is awaited, so all checks can run at the same time
        // within the given scope.
        val list = ArrayList<Deferred<Pair<ContentItem, Any?>>>(items.size)
        for (item in items) {
            list.add(
                scope.async {
                    checkChannels(item, checker, primary, secondary, integer)
                }
            )
        }
        // Results come back in the order of items, not in completion order; if any check fails,
        // awaitAll throws that failure.
        return list.awaitAll()
    }
}
