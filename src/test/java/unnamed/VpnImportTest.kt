package unnamed

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import com.norteren.doevstream.DoevStreamApp
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The VPN panel's import: a WireGuard config file picked for "Import file" becomes the active
 * profile of the VPN-profile model (AboutViewModel from the app's graph) and its Connect brings
 * the tunnel up; a file that is no usable config is refused with its reason.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class VpnImportTest {
    private val app = RuntimeEnvironment.getApplication() as DoevStreamApp

    @Test
    fun aPickedConfigFileBecomesTheActiveProfileAndConnects() = runBlocking {
        val graph = app.generatedComponent() as SingletonComponentImpl
        val viewModel = ViewModelFactory(graph, null, 48).get() as AboutViewModel
        val before = (viewModel.accountFlow.value as List<*>).size
        // The VPN store and manager are one per process (other tests' JVM too): their state is put back at the end.
        val saved = viewModel.profileFlow.value
        try {
            importAndConnect(viewModel, before)
        } finally {
            viewModel.repository.updateSettings { saved }
            (viewModel.accountFlow.value as List<*>).drop(before).forEach { viewModel.deleteProfile((it as VpnProfile).id) }
            viewModel.reviewStore.disconnect()
            withTimeout(10_000) { viewModel.reviewStore.statusState.first { it == VpnStatus.Disconnected } }
        }
    }

    private suspend fun importAndConnect(viewModel: AboutViewModel, before: Int) {
        val outcome = mutableStateOf<Any?>(null)
        val loadError = mutableStateOf<Any?>(false)
        // No profile in use yet.
        viewModel.repository.updateSettings { (it as VpnState).copy(active = null, enabled = false) }

        val config = File(app.filesDir, "home.conf").apply { writeText(File("stubs/data/wg-standin.conf").readText()) }
        VpnFileImport(viewModel, loadError, app, outcome, 21).invoke(Uri.fromFile(config))
        assertNull(outcome.value)
        val profiles = viewModel.accountFlow.value as List<*>
        assertEquals(before + 1, profiles.size)
        val imported = profiles.last() as VpnProfile
        assertEquals(imported.id, (viewModel.profileFlow.value as VpnState).active)

        val noPeer = File(app.filesDir, "bad.conf").apply { writeText(config.readText().substringBefore("[Peer]")) }
        VpnFileImport(viewModel, loadError, app, outcome, 21).invoke(Uri.fromFile(noPeer))
        assertEquals(ConfigError.NO_PEER, outcome.value)
        assertEquals(before + 1, (viewModel.accountFlow.value as List<*>).size)

        viewModel.reviewStore.disconnect()
        withTimeout(10_000) { viewModel.reviewStore.statusState.first { it == VpnStatus.Disconnected } }
        viewModel.addEntry((viewModel.profileFlow.value as VpnState).mode)
        withTimeout(10_000) { viewModel.reviewStore.statusState.first { it is ConnectedState } }
    }
}
