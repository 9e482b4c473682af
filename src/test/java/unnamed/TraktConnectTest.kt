package unnamed

import com.norteren.doevstream.DoevStreamApp
import com.norteren.doevstream.core.network.api.TraktService
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Trakt's device-code sign-in on the settings view model (BackfillDependencies.connect, runSettingsFlow). */
@RunWith(RobolectricTestRunner::class)
class TraktConnectTest {
    private val app = RuntimeEnvironment.getApplication() as DoevStreamApp

    @Test
    fun aCodeWhosePollEndsWithoutATokenStopsAuthorizing() {
        val graph = appGraphWithProfile(app)
        // Trakt answers a device code polled at once; its token poll is refused (404), which ends the poll.
        val trakt = startLocalServer { ex ->
            if (ex.requestURI.path.endsWith("device/code")) """{"device_code":"d1","user_code":"AB12CD34","verification_url":"v","expires_in":600,"interval":0}""" else null
        }
        val service = Retrofit.Builder().baseUrl("http://127.0.0.1:${trakt.address.port}/").addConverterFactory(GsonConverterFactory.create())
            .build().create(TraktService::class.java)
        // As ViewModelFactory builds it, but for Trakt.
        val manager = TraktSyncManager(service, graph.appPreferencesProvider.get(), graph.pushSourceProvider.get(), graph.watchHistoryDaoProvider.get(),
            graph.authRepository2Provider.get(), "client", "secret")
        val viewModel = BackfillDependencies(app, graph.appPreferencesProvider.get(), manager, graph.traktWatchedRepositoryProvider.get(),
            graph.userSettingsRepositoryProvider.get(), graph.authRepository2Provider.get(), graph.volatileCacheProvider.get(),
            graph.deviceRepositoryProvider.get(), app, graph.watchProfileRepositoryProvider.get(), graph.watchHistoryRepositoryProvider.get(),
            graph.progressRepositoryProvider.get())
        viewModel.connect()
        settle()
        trakt.stop(0)
        // The code's modal and Back's cancel go by isAuthorizing: the poll is over, so it ends.
        assertFalse(viewModel.authState.value.isAuthorizing)
    }
}
