package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import io.ktor.client.HttpClient

/** View model of the view-model graph's key RemoteCatalogViewModel; nothing in the app reads it yet. */
class RemoteCatalogViewModel(
    private val context: Context,
    private val httpClient: HttpClient,
    private val appPreferences: AppPreferences,
    private val watchProfileRepository: WatchProfileRepository,
    private val certificationRepository: CertificationRepository,
) : ViewModel()
