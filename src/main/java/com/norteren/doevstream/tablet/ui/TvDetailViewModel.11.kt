package com.norteren.doevstream.tablet.ui

import com.norteren.doevstream.core.database.entity.WatchHistoryEntity
import com.norteren.doevstream.core.database.entity.WatchPositionEntity
import com.norteren.doevstream.core.network.model.Episode
import com.norteren.doevstream.core.network.model.StreamObject
import com.norteren.doevstream.core.network.model.WatchProvider
import unnamed.BaseViewModel

/**
 * Every TvDetailState field has a default, so TvDetailState() is the empty starting state, and as
 * a data class it can be changed field by field with copy(). The trailer is held as a candidate
 * list plus an index, so two candidates with index 2 give a null trailerVideoId.
 */
class TvDetailViewModel : BaseViewModel() {

    // Screen state of the TV detail page.
    data class TvDetailState(
        val streamAddons: List<AddonChip> = emptyList(),
        val watchPosition: WatchPositionEntity? = null,
        val watchHistory: WatchHistoryEntity? = null,
        val isInMyList: Boolean = false,
        val activePanel: PanelContent? = null,
        val watchProviders: List<WatchProvider> = emptyList(),
        val selectedEpisode: Episode? = null,
        val selectedEpisodePosition: WatchPositionEntity? = null,
        val isLoadingStream: Boolean = false,
        val selectedStream: StreamObject? = null,
        val trailerCandidates: List<String> = emptyList(),
        val trailerCandidateIndex: Int = 0,
        val trailerStreamUrl: String? = null,
        val trailerAudioUrl: String? = null,
        val trailerFullscreen: Boolean = false,
        val trailerShowWhenReady: Boolean = false,
        val localizedName: String? = null,
        val localizedOverview: String? = null,
        val creditLine: String? = null,
        val watchedEpisodes: Set<EpisodeKey> = emptySet(),
        val seasonProgress: Map<Int, SeasonProgress> = emptyMap()
    ) {
        // Candidate at the current index, or null when the index is out of range.
        val trailerVideoId: String?
            get() = trailerCandidates.getOrNull(trailerCandidateIndex)
    }
}
