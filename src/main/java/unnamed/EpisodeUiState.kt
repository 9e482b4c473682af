package unnamed

/**
 * The phone episode page's streams (StreamRepository.uiState): [groups] one per add-on that
 * answered, [message] what is shown above them (no streams found), [isLoading] while a load runs.
 */
data class EpisodeUiState(
    @JvmField val isLoading: Boolean = false,
    @JvmField val message: String? = null,
    @JvmField val groups: List<StreamGroup> = emptyList(),
)
