package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.norteren.doevstream.tablet.livetv.FlavorIptv
import com.norteren.doevstream.tablet.livetv.FlavorIptvPanel

/**
 * The phone's "settings" route body (AddonContent kind 2): the settings screen (SettingsScreenRoot.settingsScreen,
 * its view model from the route's store) with the app's version and, in its extraSettings slot, the flavor's IPTV
 * settings row, which opens the flavor's IPTV playlist editor (FlavorIptvPanel) until IptvSettingsUi compiles.
 */
object PhoneSettings {
    @JvmStatic
    @Composable
    fun settings() {
        // The flavor's IPTV settings, opened from the extra-settings row; back closes them.
        val iptvOpen = remember { mutableStateOf(false) }
        BackHandler(iptvOpen.value) { iptvOpen.value = false }
        if (iptvOpen.value) {
            Column(Modifier.fillMaxSize().systemBarsPadding().padding(top = 64.dp)) {
                FlavorIptvPanel.PanelBody({}, {}, { iptvOpen.value = false }, {})
            }
            return
        }
        val context = LocalContext.current
        val version = remember { context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty() }
        val extraSettings: @Composable () -> Unit = {
            Spacer(Modifier.height(24.dp))
            SettingsScreens.clickableRow(FlavorIptv.settingsLabel(), { iptvOpen.value = true }, currentComposer, 0)
        }
        // Given: extraSettings and the version; left at their defaults (bits): the view model (1), the section
        // states (4), the footer (8), the update note (0x20), the about action (0x40), the flag (0x80), the link (0x100).
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        SettingsScreenRoot.settingsScreen(null, extraSettings as Function2<Composer, Int, Unit>, null, null, version, null, null, null, currentComposer, 0, 0x1ED)
    }
}
