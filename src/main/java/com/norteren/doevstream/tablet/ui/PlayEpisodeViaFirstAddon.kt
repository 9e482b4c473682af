/*
 * Fetches one episode's streams from a single addon and shows them, ranked, in the detail screen's
 * addon streams panel. The addon's manifest URL becomes a base URL, and the episode id is added to
 * make a "series" stream request sent through the view model's service. A Failure result puts its
 * message in the panel's error field. Any other result is ranked using two preference values.
 */
package com.norteren.doevstream.tablet.ui

import com.norteren.doevstream.core.network.model.Episode
import com.norteren.doevstream.tablet.ui.TvDetailViewModel.AddonChip
import com.norteren.doevstream.tablet.ui.TvDetailViewModel.PanelContent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import unnamed.AddonFetchResult
import unnamed.AddonStreamFetcher.fetchStreams
import unnamed.MetaMapper
import unnamed.UrlBuilder

/**
 * Every path ends with isLoading false and the episode kept in currentEpisode, so the panel
 * never stays in its loading state.
 */
internal suspend fun TvDetailViewModel.playEpisodeViaFirstAddon(chip: AddonChip, ep: Episode) {
    try {
        // The suffix is removed only when the URL ends exactly with "/manifest.json", so
        // ".../x/manifest.json" becomes ".../x". Any other URL is used unchanged.
        val baseUrl     = chip.manifestUrl.removeSuffix("/manifest.json")
        val episodeId   = ep.id
        val streamUrl   = UrlBuilder.streamsUrl(baseUrl, "series", episodeId)
        // Only Failure is matched by type, so every other result kind is treated as a success and
        // read through streams().
        when (val result = fetchStreams(service, streamUrl)) {
            is AddonFetchResult.Failure -> {
                _state.update {
                    it.copy(
                        activePanel = PanelContent.AddonStreams(
                            addonName         = chip.name,
                            addonLogo         = chip.logo,
                            streams           = emptyList(),
                            isLoading         = false,
                            currentEpisode    = ep,
                            error             = result.message,
                        )
                    )
                }
            }
            else -> {
                val streams = result.streams()
                // first() reads the current preference value once, so a later change does not
                // re-rank this panel.
                val quality = appPreferences.subtitleFlow.first()
                // Comparing with true means any value other than true turns the flag off.
                val flag = appPreferences.preferLanguageStreamsFlow.first() == true
                val ranked = MetaMapper.rankStreams(quality, streams, flag)
                // The ranked list is logged under "episode-play" before the state is published.
                logPanelLoad("episode-play", chip, episodeId, ranked)
                _state.update {
                    it.copy(
                        activePanel = PanelContent.AddonStreams(
                            addonName         = chip.name,
                            addonLogo         = chip.logo,
                            streams           = ranked,
                            isLoading         = false,
                            currentEpisode    = ep,
                        )
                    )
                }
            }
        }
    } catch (_: Exception) {
        // An exception from building, fetching or ranking ends here and shows an empty list with
        // no error message, unlike the Failure branch.
        _state.update {
            it.copy(
                activePanel = PanelContent.AddonStreams(
                    addonName         = chip.name,
                    addonLogo         = chip.logo,
                    streams           = emptyList(),
                    isLoading         = false,
                    currentEpisode    = ep,
                )
            )
        }
    }
}
