/*
 * Loads the streams that one addon offers for the current title, or for a chosen episode, and
 * publishes them as the active panel in the view model's state. Hints about the expected episode
 * or movie are fetched first, then the streams themselves. The streams are ranked by the language
 * preferences, and releases that do not match are moved to the end. The state update then selects
 * the first stream.
 */
package com.norteren.doevstream.tablet.ui

import com.norteren.doevstream.core.network.model.Episode
import com.norteren.doevstream.tablet.ui.TvDetailViewModel.PanelContent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import unnamed.AddonFetchResult
import unnamed.AddonStreamFetcher
import unnamed.MetaMapper
import unnamed.StreamFilter
import unnamed.UrlBuilder

internal class OpenAddonStreamsBlock(
    private val chip: TvDetailViewModel.AddonChip,
    private val panelEp: Episode?,
    private val viewModel: TvDetailViewModel
) {
    suspend operator fun invoke() {
        try {
            val base = chip.manifestUrl.removeSuffix("/manifest.json")
            // Without an episode, the title's own content id is queried.
            val streamId = panelEp?.id ?: viewModel.contentId
            val url = UrlBuilder.streamsUrl(
                base,
                type = viewModel.contentType,
                id = streamId
            )
            // At most one hint is fetched, chosen by content type; for any other type both hints
            // stay null.
            val panelHint = if (viewModel.contentType == "series") StreamFilter.fetchEpisodeInfo(viewModel.service, streamId) else null
            val panelMovie = if (viewModel.contentType == "movie") StreamFilter.fetchTitleAndYear(viewModel.service, streamId) else null
            val result = AddonStreamFetcher.fetchStreams(viewModel.service, url)
            if (result is AddonFetchResult.Failure) {
                // A fetch failure shows an empty panel with the failure message and leaves the
                // selected stream unchanged.
                viewModel._state.update { it.copy(activePanel = PanelContent.AddonStreams(chip.name, chip.logo, emptyList(), false, panelEp, result.message)) }
                return
            }
            // Each preference is read once, not collected; audio is true only when the flow yields
            // true, so null counts as false.
            val lang = viewModel.appPreferences.subtitleFlow.first()
            val audio = viewModel.appPreferences.preferLanguageStreamsFlow.first() == true
            // Streams that do not fit the requested episode or movie are ranked after the rest
            val live = MetaMapper.rankStreams(lang, result.streams(), audio).sortedBy { StreamFilter.isMismatchedRelease(it, streamId, null, panelHint, panelMovie) }
            viewModel.logPanelLoad("chip", chip, streamId, live)
            viewModel._state.update {
                val panel = PanelContent.AddonStreams(chip.name, chip.logo, live, false, panelEp)
                // If no stream is left, the previous selection is kept.
                val best = live.firstOrNull() ?: it.selectedStream
                it.copy(activePanel = panel, selectedStream = best)
            }
        } catch (e: Exception) {
            // Any thrown exception also shows an empty panel, but without a message.
            viewModel._state.update {
                it.copy(activePanel = PanelContent.AddonStreams(chip.name, chip.logo, emptyList(), false, panelEp))
            }
        }
    }
}
