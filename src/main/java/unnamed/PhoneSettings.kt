package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norteren.doevstream.R
import com.norteren.doevstream.tablet.ui.theme.LocalHazeState

/**
 * The phone's "settings" route body (AddonContent kind 2): the settings screen of SettingsScreenRoot.settingsScreen
 * with the sections whose parts exist, in its order and layout: playback, audio, subtitles, advanced and interface,
 * each a section header (SettingsScreens.settingRow, test tag "p_set_" + tag) that opens its rows in a card
 * (SectionContent). The screen's account, storage, support, about and devices sections lack their parts
 * (SettingsScreenRoot in excluded-sources.txt).
 */
object PhoneSettings {
    /** The route's screen on the activity's settings view model (BackfillDependencies, the settings screens' SettingsViewModel). */
    @JvmStatic
    @Composable
    fun settings() = settings(hiltViewModel())

    @JvmStatic
    @Composable
    fun settings(model: BackfillDependencies) {
        val settingsState = model.settings.collectAsState()
        val backdrop = LocalHazeState.current
        Column(
            Modifier.fillMaxSize().systemBarsPadding().padding(top = 64.dp).verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            // (title, tag, SectionContent kind) as settingsScreen lists them.
            for ((title, tag, kind) in listOf(
                Triple(R.string.settings_section_playback, "playback", 1),
                Triple(R.string.settings_section_audio, "audio", 0),
                Triple(R.string.settings_section_subtitles, "subtitles", 2),
                Triple(R.string.settings_section_advanced, "advanced", 3),
                Triple(R.string.settings_section_interface, "interface", 4),
            )) {
                val expanded = remember(tag) { mutableStateOf(false) }
                Spacer(Modifier.height(24.dp))
                SettingsScreens.settingRow(3456, currentComposer, { expanded.value = !expanded.value }, stringResource(title), tag, expanded.value)
                AnimatedVisibility(expanded.value) {
                    SectionContent(backdrop, model, settingsState, kind.toByte()).invoke(this, currentComposer, 0)
                }
            }
            // The flavor's extra settings (settingsScreen's extraSettings slot, between interface and storage): the IPTV
            // settings card, which opens them in a sheet.
            Spacer(Modifier.height(24.dp))
            IptvSettingsUi.SettingsSection(Modifier, currentComposer, 0)
            Spacer(Modifier.height(100.dp))
        }
    }
}
