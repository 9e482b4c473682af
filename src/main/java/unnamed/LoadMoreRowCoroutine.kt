package unnamed

import android.content.res.Configuration
import android.util.Log
import com.norteren.doevstream.R
import com.norteren.doevstream.core.network.model.MetaPreview
import com.norteren.doevstream.core.ui.model.ContentItem
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Reads and handles incoming messages while the session is active; on failure logs the error and reconnects.
 */
    class listenForMessages(private val client: MessageSocketClient) {
        suspend operator fun invoke() {
            try {
                if (client.session == null) return
                while (true) {
                    val session = client.session
                    // The loop ends when the session is cleared, its scope is no longer active, or
                    // receive yields null.
                    if (session == null || !session.scope.isActive) return
                    val message = client.session?.receive() ?: return
                    client.handleMessage(message)
                }
            } catch (e: Exception) {
                // Rethrows if this coroutine was cancelled, so a cancellation is never logged or
                // turned into a reconnect.
                coroutineContext.ensureActive()
                val sink = client.logger.sink
                val tag = client.logger.tag
                if (sink.isLoggable(LogSeverity.ERROR)) {
                    sink.log(
                        LogSeverity.ERROR,
                        tag,
                        e,
                        "Error while listening for messages. Trying again in ${client.config.reconnectDelay}",
                    )
                }
                client.reconnect()
            }
        }
    }

/**
 * Stops the Trakt scrobble for the current playback; any failure is ignored.
 */
    class scrobble(private val source: PlayerProgressViewModel) {
        suspend operator fun invoke() {
            // runCatching swallows every failure here, including cancellation. The early returns
            // leave invoke without calling the service.
            runCatching {
                val contentId = source.session.contentId.first() ?: return
                if (contentId.isBlank()) return
                val request = source.buildScrobbleRequest() ?: return
                source.traktService.scrobbleStop(request)
            }
        }
    }

/**
 * Loads the next page of the see-all screen and merges the new items into its state.
 */
    class SeeAllLoadCoroutine(private val viewModel: SeeAllViewModel) {
        suspend fun load() {
            val state = viewModel.uiState
            try {
                val skip = viewModel.nextSkip
                Log.d(
                    "SEEALL",
                    LogRedactor.redact("load: type=${viewModel.type} catalogId=${viewModel.catalogId} skip=$skip"),
                )
                val metas: List<MetaPreview> = if (viewModel.type == "series") {
                    withContext(Dispatchers.IO) { viewModel.fetchSeriesPage(skip) }
                } else {
                    val addonUrl = viewModel.addonUrl
                    if (addonUrl.isNullOrEmpty()) {
                        viewModel.catalogRepository.fetchCatalog(
                            viewModel.addonId,
                            viewModel.type,
                            viewModel.catalogId,
                            skip = skip,
                        )
                    } else {
                        viewModel.catalogRepository.fetchGenreCatalog(
                            viewModel.addonId,
                            viewModel.type,
                            viewModel.catalogId,
                            addonUrl,
                            skip,
                        )
                    }
                }
                Log.d("SEEALL", LogRedactor.redact("load: got ${metas.size} raw items at skip=$skip"))
                // Ids not seen on any earlier page
                val newIds = metas.map { it.id }.filter { viewModel.seenIds.add(it) }
                val items: List<ContentItem> = viewModel.processItems(metas.map { it.toContentItem() })
                val existingIds = state.value.items.map { it.id }.toHashSet()
                val fresh = items.filter { it.id !in existingIds }
                Log.d(
                    "SEEALL",
                    LogRedactor.redact("load: ${fresh.size} new items after dedup (${items.size - fresh.size} dupes)"),
                )
                // Advances by the raw count before dedup: skip 40 plus 25 metas gives 65.
                viewModel.nextSkip = metas.size + skip
                // Counts consecutive pages that added nothing. On the third such page the streak
                // reaches 3 and more loading stops.
                viewModel.emptyPageStreak = if (fresh.isEmpty()) viewModel.emptyPageStreak + 1 else 0
                // A load at skip 0 replaces the list instead of appending to it.
                val firstPage = skip == 0
                state.update {
                    SeeAllUiState(
                        if (firstPage) fresh else it.items + fresh,
                        false,
                        false,
                        newIds.isNotEmpty() && viewModel.emptyPageStreak < 3,
                        null,
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("SEEALL", LogRedactor.redact("load failed: ${e.message}"))
                state.update {
                    // The error text is set only when nothing has loaded yet. A failed later page
                    // keeps the shown items and sets no error.
                    val error = if (it.items.isEmpty()) {
                        val context = viewModel.context
                        val configuration = Configuration(context.resources.configuration)
                        formatLocalizedString(
                            arrayOf<Any>(),
                            0,
                            localizedResources(configuration, context, configuration),
                            R.string.common_load_failed,
                        )
                    } else {
                        null
                    }
                    it.copy(isLoading = false, error = error)
                }
            }
        }
    }
