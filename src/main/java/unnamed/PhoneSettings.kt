package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * The phone's "settings" route body (AddonContent kind 2): the settings screen (SettingsScreenRoot.settingsScreen,
 * its view model from the route's store) with the app's version and, in its extraSettings slot, the IPTV settings
 * card (IptvSettingsUi.SettingsSection), which opens the phone's IPTV settings in a sheet.
 */
object PhoneSettings {
    @JvmStatic
    @Composable
    fun settings() {
        val context = LocalContext.current
        val version = remember { context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty() }
        val extraSettings: @Composable () -> Unit = {
            Spacer(Modifier.height(24.dp))
            IptvSettingsUi.SettingsSection(Modifier, currentComposer, 0)
        }
        // Given: extraSettings and the version; left at their defaults (bits): the view model (1), the section
        // states (4), the footer (8), the update note (0x20), the about action (0x40), the flag (0x80), the link (0x100).
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        SettingsScreenRoot.settingsScreen(null, extraSettings as Function2<Composer, Int, Unit>, null, null, version, null, null, null, currentComposer, 0, 0x1ED)
    }
}
