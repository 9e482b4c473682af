package unnamed

import com.norteren.doevstream.core.network.model.MetaFull

/**
 * The data-class copy of [DetailUiState] (a Java class) for Kotlin callers: every argument left
 * out keeps the current value.
 */
fun DetailUiState.copy(
    meta: MetaFull? = this.meta,
    streamGroups: List<*> = this.streamGroups,
    isLoadingMeta: Boolean = this.isLoadingMeta,
    isLoadingStreams: Boolean = this.isLoadingStreams,
    error: String? = this.error,
    isInMyList: Boolean = this.isInMyList,
    selectedSeason: Int = this.selectedSeason,
    trailerVideoId: String? = this.trailerVideoId,
    trailerVideoIds: List<*> = this.trailerVideoIds,
    trailerError: String? = this.trailerError,
    isSearchingTrailer: Boolean = this.isSearchingTrailer,
    localizedName: String? = this.localizedName,
    localizedOverview: String? = this.localizedOverview,
    creditLine: String? = this.creditLine,
    localizedGenres: List<*> = this.localizedGenres,
    backdropUrls: List<*> = this.backdropUrls,
    watchedEpisodes: Set<*> = this.watchedEpisodes,
    seasonProgress: Map<*, *> = this.seasonProgress,
): DetailUiState = DetailUiState(
    meta, streamGroups, isLoadingMeta, isLoadingStreams, error, isInMyList, selectedSeason, trailerVideoId,
    trailerVideoIds, trailerError, isSearchingTrailer, localizedName, localizedOverview, creditLine,
    localizedGenres, backdropUrls, watchedEpisodes, seasonProgress,
)
