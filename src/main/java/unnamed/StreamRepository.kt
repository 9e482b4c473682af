package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.R
import com.norteren.doevstream.core.network.api.StremioAddonService
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * The phone's episode-streams view model (EpisodeStreamsSection's retry target), with the
 * constructor the view-model graph calls: [uiState] holds the streams of one episode from every
 * stream add-on of the active profile.
 */
class StreamRepository(
    private val context: Context,
    private val addonService: StremioAddonService,
    private val profileScopedAddons: PrimaryFetcher,
    private val scopeProvider: WatchHistoryRepository,
    private val okHttpClient: OkHttpClient,
    private val appPreferences: AppPreferences,
    private val watchProfileRepository: WatchProfileRepository,
    private val certificationRepository: CertificationRepository,
) : ViewModel() {

    val uiState: MutableState<EpisodeUiState> = mutableStateOf(EpisodeUiState())

    /** The episode of the last [load], which [retry] loads again. */
    private var requested: Triple<String, Int, Int>? = null

    /**
     * Asks each stream add-on for the episode's video id "seriesId:season:episode"; an add-on's
     * streams are ranked as the TV detail ranks them, a failing add-on keeps its reason.
     */
    fun load(seriesId: String, season: Int, episode: Int) {
        requested = Triple(seriesId, season, episode)
        uiState.value = uiState.value.copy(isLoading = true, message = null)
        viewModelScope.launch {
            val videoId = "$seriesId:$season:$episode"
            val addons = profileScopedAddons.flow.first()
            val language = appPreferences.subtitleFlow.first()
            val preferLanguage = appPreferences.preferLanguageStreamsFlow.first() == true
            val groups = addons.map { addon ->
                async {
                    val url = UrlBuilder.streamsUrl(addon.manifestUrl.removeSuffix("/manifest.json"), "series", videoId)
                    when (val result = AddonStreamFetcher.fetchStreams(addonService, url)) {
                        is AddonFetchResult.Failure -> StreamGroup(addon.name, result.message, emptyList())
                        is AddonFetchResult.Success ->
                            StreamGroup(addon.name, null, MetaMapper.rankStreams(language, result.streams, preferLanguage))
                    }
                }
            }.awaitAll().filter { it.error != null || it.streams.isNotEmpty() }
            val message = if (groups.none { it.streams.isNotEmpty() }) context.getString(R.string.toast_no_streams) else null
            uiState.value = EpisodeUiState(false, message, groups)
        }
    }

    /** Loads the last requested episode again; nothing before a first [load]. */
    fun retry() {
        val (seriesId, season, episode) = requested ?: return
        load(seriesId, season, episode)
    }
}
