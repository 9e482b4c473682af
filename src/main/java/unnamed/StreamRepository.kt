package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import com.norteren.doevstream.core.network.api.StremioAddonService
import okhttp3.OkHttpClient

/**
 * The phone's episode-streams view model (EpisodeStreamsSection's retry target), with the
 * constructor the view-model graph calls.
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
) : ViewModel()
