package com.norteren.doevstream.tablet.ui

import com.norteren.doevstream.core.database.entity.WatchHistoryEntity
import com.norteren.doevstream.core.database.entity.WatchPositionEntity
import com.norteren.doevstream.core.network.model.Episode
import com.norteren.doevstream.core.network.model.MetaFull
import com.norteren.doevstream.core.network.model.MetaPreview
import com.norteren.doevstream.core.network.model.StreamObject
import com.norteren.doevstream.core.network.model.WatchProvider
import unnamed.BaseViewModel

/**
 * The detail screen's state types are nested here.
 */
class TvDetailViewModel : BaseViewModel() {

    /**
     * Every field has a default, so TvDetailState() is a complete empty starting state. As a data
     * class it is meant to be replaced via copy, not mutated. trailerCandidateIndex starts at 0
     * even when trailerCandidates is empty, so check it against the list size before indexing. A
     * null trailerStreamUrl means the trailer is not resolved yet, not that there is none.
     */
    data class TvDetailState(
        val streamAddons: List<AddonChip> = emptyList(),
        val watchPosition: WatchPositionEntity? = null,
        val watchHistory: WatchHistoryEntity? = null,
        val isInMyList: Boolean = false,
        val activePanel: PanelContent? = null,
        val watchProviders: List<WatchProvider> = emptyList(),
        /** The currently selected episode */
        val selectedEpisode: Episode? = null,
        /** Saved position for the selected episode, if any */
        val selectedEpisodePosition: WatchPositionEntity? = null,
        /** True while a stream is loading */
        val isLoadingStream: Boolean = false,
        /** The stream chosen by the user, if any */
        val selectedStream: StreamObject? = null,
        /** Trailer candidates, tried in order */
        val trailerCandidates: List<String> = emptyList(),
        /** Index into trailerCandidates currently being tried */
        val trailerCandidateIndex: Int = 0,
        /** Resolved trailer stream URL, null until known */
        val trailerStreamUrl: String? = null,
        /** Separate trailer audio URL, if any */
        val trailerAudioUrl: String? = null,
        /** Whether the trailer is playing in full-screen mode */
        val trailerFullscreen: Boolean = false,
        /** Show the trailer once its stream URL is ready */
        val trailerShowWhenReady: Boolean = false,
        /** Localized title, if any */
        val localizedName: String? = null,
        /** Localized overview, if any */
        val localizedOverview: String? = null,
        val creditLine: String? = null,
        /** Keys of the episodes marked as watched */
        val watchedEpisodes: Set<EpisodeKey> = emptySet(),
        /** Watch progress keyed by season number */
        val seasonProgress: Map<Int, SeasonProgress> = emptyMap()
    )

    /** Watch-progress for a single season. */
    data class SeasonProgress(
        val watched: Int,
        val total: Int
    )
    /**
     * Sealed, so a when over activePanel can cover every panel type without an else branch. Adding
     * a subclass makes each such when fail to compile until it handles the new panel. A null
     * activePanel means no panel is shown.
     */
    sealed class PanelContent {
        /** Streams from a single addon */
        data class AddonStreams(
            val addonName: String,
            val addonLogo: String?,
            val streams: List<StreamObject>,
            val isLoading: Boolean = false,
            val currentEpisode: Episode? = null,
            val error: String? = null
        ) : PanelContent()

        /** Episodes list with the selected season */
        data class EpisodesPanel(
            val seasons: List<Int>,
            val selectedSeason: Int,
            val allVideos: List<Episode>
        ) : PanelContent()

        /** Audio / subtitle language summary */
        data class AudioSubs(
            val audioLanguages: List<String> = emptyList(),
            val subtitleLanguages: List<String> = emptyList(),
            val isLoading: Boolean = false
        ) : PanelContent()

        /** More-like-this panel */
        data class MoreLikeThis(
            val items: List<MetaPreview> = emptyList(),
            val isLoading: Boolean = false
        ) : PanelContent()

        /** Credits panel for the given metadata */
        data class CreditsPanel(val meta: MetaFull) : PanelContent()
    }

    /**
     * A stream chosen for playback, with the title, poster and
     * episode numbers that go with it.
     */
    data class StreamToPlay(
        val url: String?,
        val infoHash: String?,
        val title: String,
        val poster: String?,
        val season: Int,
        val episode: Int
    )

}
