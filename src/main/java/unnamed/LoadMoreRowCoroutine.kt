package unnamed

import kotlinx.coroutines.flow.first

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
