/*
 * Bundles many unrelated suspend jobs into one function object. A constructor stores a kind byte
 * and up to three untyped slots (subject, argument, owner). invoke dispatches on the kind to a
 * private method, which casts those slots to the types it expects. Only kinds 2, 6, 13 and 14 use
 * the invoke receiver, as a CoroutineScope or FlowCollector; the others ignore it. Each secondary
 * constructor fills only some slots and leaves the rest null, so a caller must pick one that fills
 * every slot its kind reads; a kind with no branch returns null.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.Log

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import androidx.room.util.performSuspending
import androidx.work.impl.model.WorkSpec

import coil3.BitmapImage
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult

import io.github.jan.supabase.auth.SignOutScope
import io.github.jan.supabase.auth.auth

import com.norteren.doevstream.core.ui.model.ContentItem

import java.util.Locale
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Suspend blocks started from several places; [kind] selects the block that runs.
 */
class CoroutineTask2 private constructor(
    private val kind: Byte,
    private val subject: Any?,
    private val argument: Any?,
    private val owner: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Takes the same slots as the primary constructor but with kind last, so all three slots can
     * be filled.
     */
    constructor(subject: Any?, argument: Any?, owner: Any?, kind: Byte) : this(kind, subject, argument, owner)

    /**
     * Puts text in the argument slot and leaves subject null, so it only suits kinds that never
     * read subject.
     */
    constructor(owner: ViewModel, text: String, kind: Byte) : this(kind, null, text, owner)

    /**
     * Leaves subject null; kinds that cast subject (0, 7 and 10) would fail if built this way.
     */
    constructor(argument: Any?, owner: Any?, kind: Byte) : this(kind, null, argument, owner)

    /**
     * Fills only owner, which is all that kinds 2 and 12 read.
     */
    constructor(kind: Byte, owner: Any?) : this(kind, null, null, owner)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = when (kind.toInt()) {
        0 -> loadPosterColors()
        2 -> runReadinessChecks(receiver as CoroutineScope)
        5 -> checkSourceAvailability()
        6 -> pollStatus(receiver as FlowCollector<ItemStatus>)
        7 -> refreshEntry()
        8 -> loadDetails()
        10 -> loadTrailer()
        11 -> applySource()
        12 -> recordPreferredSource()
        13 -> search(receiver as CoroutineScope)
        14 -> joinThenRun(receiver as CoroutineScope)
        15 -> runWithHooks()
        16 -> reportFailure()
        // 3, 4, 9 and the default, library bodies, moved to CoroutineTask2LibraryCases
        else -> null
    }

    /**
     * Loads the image at the argument URL through a new Coil loader, scaled to 100 by 100. If the
     * request fails or does not yield a bitmap, nothing is applied.
     */
    private suspend fun loadPosterColors() {
        val context = subject as Context
        val imageLoader = ImageLoader.Builder(context).build()
        val request = ImageRequest.Builder(context)
            .data(argument as String)
            .size(100, 100)
            .build()
        val result = imageLoader.execute(request)
        var bitmap = ((result as? SuccessResult)?.image as? BitmapImage)?.bitmap
        // Palette cannot read hardware bitmaps
        if (bitmap != null && bitmap.config == Bitmap.Config.HARDWARE) {
            // The copy is a software ARGB_8888 bitmap that Palette can read; the false flag makes
            // it immutable.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false)
        }
        if (bitmap != null) {
            val palette = Palette.Builder(bitmap).generate()
            // A fixed fallback colour is used when the palette has no dominant swatch, and it
            // becomes the fallback for both accents.
            val baseColor = palette.dominantSwatch?.rgb ?: android.graphics.Color.parseColor("#151B54")
            val firstAccent = palette.getSwatchForTarget(Target.VIBRANT)?.rgb ?: baseColor
            val secondAccent = palette.getSwatchForTarget(Target.MUTED)?.rgb ?: baseColor
            // distinct collapses fallbacks: with no vibrant or muted swatch all three values equal
            // baseColor, so one colour remains, at alpha 0.8.
            val colors = listOf(baseColor, firstAccent, secondAccent)
                .distinct()
                .take(3)
                .map { Color(it).copy(alpha = 0.8f) }
            // The result is applied on the main dispatcher.
            withContext(Dispatchers.Main, ApplyPosterColors(colors, baseColor, owner as PosterColorState, null))
        }
    }

    /**
     * Starts both checks at once in the caller's scope and returns true only if both return true;
     * if the first yields false, the second is not awaited here.
     */
    private suspend fun runReadinessChecks(scope: CoroutineScope): Boolean {
        val checker = owner as ReadinessChecker
        val first = scope.async(block = ReadinessCheck(checker, null, 1))
        val second = scope.async(block = ReadinessCheck(checker, null, 0))
        return first.await() as Boolean && second.await() as Boolean
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun checkSourceAvailability() {
        val model = owner as SourceAvailabilityViewModel
        val contentId = argument as String
        // Suspends until selectedSourceId emits a value that the filter accepts.
        val sourceId = model.selectedSourceId.first(SourceIdFilter(2, null, 0))
        // The registry is searched first, and the current catalog only when the registry has no
        // source with that id.
        var source = (es6.L(model.sourceRegistry.sources).l.value as Iterable<StreamSource>)
            .firstOrNull { it.id == sourceId }
        if (source == null) {
            source = model.catalogProvider.currentCatalog()?.sources?.firstOrNull { it.id == sourceId }
        }
        // Result rules: an unknown source gives false, an unrestricted source gives true, and a
        // restricted source gives the checker's answer only for ids starting with "tt". A thrown
        // check or any other id gives false.
        var available = false
        if (source != null) {
            if (!source.restricted) {
                available = true
            } else if (contentId.startsWith("tt")) {
                available = runCatching {
                    model.availabilityChecker.isAvailable(contentId, Region.fromCode(source.regionCode))
                }.getOrDefault(false)
            }
        }
        // Adds or replaces the entry for this content id, so a later check overwrites an earlier
        // result.
        model.availability.update { it + (contentId to available) }
    }

    /**
     * Never returns normally; it ends only when its coroutine is cancelled or a call throws. The
     * first fetch comes after a five-second delay.
     */
    private suspend fun pollStatus(collector: FlowCollector<ItemStatus>): Nothing {
        val repository = argument as StatusRepository
        val item = owner as TrackedItem
        while (true) {
            delay(5000L)
            val status = repository.api.fetchStatus(item.id).getOrNull()
            // A failed or empty fetch emits nothing and the loop waits for the next round.
            if (status != null) {
                collector.emit(status)
            }
        }
    }

    /**
     * Does nothing when the store has no entry for the id.
     */
    private suspend fun refreshEntry() {
        val controller = subject as EntryController
        val entryId = argument as String
        if (controller.entryStore.find(entryId) != null) {
            // The update is put in pendingEntries before refresh is called, so it is already there
            // when refresh runs.
            controller.pendingEntries.put(entryId, owner as EntryUpdate)
            controller.refresh(entryId, true)
        }
    }

    /**
     * Publishes details in two steps: the plain fetch first, then the enriched version if there is
     * one.
     */
    private suspend fun loadDetails() {
        val loader = argument as DetailsLoader
        val request = owner as DetailsRequest
        val state = loader.state
        val repository = loader.repository
        val details = runCatching {
            withContext(Dispatchers.IO, FetchDetails(repository, request, "en", null, 23)) as Details
        }.getOrNull() ?: return
        state.update { it.copy(details = details) }
        // This call is not wrapped in runCatching, so an exception from enrichment propagates
        // after the plain details are already published.
        val enriched = withContext(Dispatchers.IO, EnrichDetails(repository, request, details, null, 3)) as Details?
        if (enriched != null) {
            state.update { it.copy(details = enriched) }
        }
    }

    /**
     * Fetches a trailer only when autoplay is on, after a 6.5-second pause.
     */
    private suspend fun loadTrailer() {
        val model = subject as TrailerPreviewModel
        val selectionKey = argument as String
        val item = owner as ContentItem
        if (!(model.settings.autoplayTrailers.first() as Boolean)) return
        delay(6500L)
        // isCurrent is checked again after every suspension, so a stale selection never sets the
        // URLs.
        if (!model.isCurrent(selectionKey, item.id)) return
        val trailerUrl = model.findTrailerUrl(item) ?: return
        if (!model.isCurrent(selectionKey, item.id)) return
        val extraction = withContext(
            Dispatchers.IO,
            ExtractTrailer(model.trailerExtractor, trailerUrl, null, 17),
        ) as TrailerExtraction
        when (extraction) {
            is TrailerExtracted -> if (model.isCurrent(selectionKey, item.id)) {
                model.videoUrl.value = extraction.videoUrl
                model.audioUrl.value = extraction.audioUrl
            }
            is TrailerExtractionFailed -> Log.d(
                "PhoneSelectionTrailer",
                LogRedactor.redact("extract failed: " + extraction.message),
            )
        }
    }

    /**
     * The two steps are guarded separately, and no exception from either leaves this method.
     */
    private suspend fun applySource() {
        val controller = argument as FailoverController
        val selection = owner as SourceSelection
        try {
            controller.loadSource(selection)
        } catch (e: Throwable) {
            // failures here do not stop the report below
        }
        try {
            controller.reportSource(selection)
        } catch (e: Throwable) {
            // reporting is best effort
        }
    }

    private suspend fun recordPreferredSource() {
        val controller = owner as FailoverController
        // Waits for any running probe job to finish before reading the controller's fields.
        controller.probeJob?.join()
        val contentKey = controller.contentKey
        if (contentKey == null || controller.candidates.isEmpty()) return
        // Uses selectedIndex when it is not negative; otherwise the first candidate matching the
        // preferred URL or label, else index 0. For example, with selectedIndex -1 and a preferred
        // label equal to the second candidate's label, index becomes 1.
        var index = controller.selectedIndex
        if (index < 0) {
            index = controller.candidates.indexOfFirst { candidate ->
                val preferredUrl = controller.preferredUrl
                val preferredLabel = controller.preferredLabel
                (preferredUrl != null && candidate.url == preferredUrl) ||
                    (preferredLabel != null && candidate.label == preferredLabel)
            }
            if (index < 0) index = 0
        }
        // getOrNull stops the save when selectedIndex is past the end of the list.
        val candidate = controller.candidates.getOrNull(index) ?: return
        controller.preferenceStore.savePreferred(contentKey, candidate.providerId, candidate.name)
        Log.d("Failover", LogRedactor.redact("recorded preferred source for " + contentKey + ": " + candidate.name))
    }

    /**
     * A failed search returns an empty list. Only movie and tv results are kept, each is looked up
     * concurrently in the receiver scope, and null lookups are dropped with the result order
     * preserved.
     */
    private suspend fun search(scope: CoroutineScope): List<Any> {
        val viewModel = owner as SearchViewModel
        val query = argument as String
        val response = runCatching { viewModel.tmdbService.searchMulti(query, 1, true) }
        if (response.exceptionOrNull() != null) return emptyList()
        val lookups = response.getOrThrow().results
            .filter { it.mediaType == "movie" || it.mediaType == "tv" }
            .map { result -> scope.async(block = TaskBlock(result, viewModel, null, 10)) }
        return lookups.awaitAll().filterNotNull()
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun joinThenRun(scope: CoroutineScope) {
        (argument as Job).join()
        (owner as suspend (CoroutineScope) -> Any?).invoke(scope)
    }

    /**
     * afterRun runs even when beforeRun or the body throws, and the exception still propagates.
     */
    private suspend fun runWithHooks() {
        val hooks = argument as RunHooks
        try {
            hooks.beforeRun?.invoke()
            (owner as RunBody).run(hooks)
        } finally {
            hooks.afterRun?.invoke()
        }
    }

    /**
     * Builds a failure report from view model state and device data; a failed token or version
     * read sends null rather than aborting.
     */
    private suspend fun reportFailure() {
        val viewModel = owner as FailureReportViewModel
        val context = viewModel.context
        val deviceToken = runCatching { viewModel.preferences.deviceToken.first() as String? }.getOrNull()
        val appVersion = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull()
        // For example, tried sources A and B give "A; B". An empty list gives a blank string,
        // which is sent as null.
        val triedSources = viewModel.triedSources.joinToString("; ")
        val country = Locale.getDefault().country
        viewModel.reportClient.send(
            "phone",
            deviceToken,
            viewModel.contentTitle,
            viewModel.contentId,
            argument as String,
            "ALL_CANDIDATES_FAILED",
            triedSources.takeIf { !it.isBlank() },
            country.takeIf { !it.isBlank() },
            appVersion,
            Build.MANUFACTURER + " " + Build.MODEL,
        )
    }

}
