package unnamed

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.norteren.doevstream.tablet.livetv.FlavorLiveTv

/**
 * The phone's "live_tv" route body (LiveTvContent): the Live TV screen as the TV's Live TV tab builds it
 * (LiveTvScreenUi.renderLiveSection with its IPTV tab, the IPTV channel page LiveTvScreens.LiveChannelsScreen,
 * shown while IPTV playlists have channels), its free source the flavour's live catalog. A chosen channel plays in the screen.
 */
object PhoneLiveTv {
    @JvmStatic
    @Composable
    fun liveTv(navigation: NavController) {
        val liveTvViewModel: LiveTvViewModel = hiltViewModel()
        val iptvViewModel: IptvChannelViewModel = hiltViewModel()
        val tabFocus = remember { FocusRequester() }
        // The flavour's live catalog becomes the screen's free source, as on the TV's Live TV tab.
        val liveTvSlots = FlavorLiveTv.slots()
        LaunchedEffect(liveTvSlots) { liveTvSlots.open(this) }
        LiveTvScreenUi.renderLiveSection(
            0f, 0, currentComposer, tabFocus, {},
            // The screen plays a chosen channel itself (the view model's live player), as the TV's tab does.
            { _: LiveChannel -> },
            LiveScreenArgs(null, FreeTabConfig(iptvViewModel.importer.hasChannels) { focus: FocusRequester, onBackToTabs: () -> Unit, _: (LiveChannel) -> Unit, top: Float ->
                LiveTvScreens.LiveChannelsScreen(iptvViewModel, LiveScreenHost(focus, onBackToTabs, top), Modifier.fillMaxHeight(), currentComposer, 0)
            }),
            liveTvViewModel, Modifier,
        )
    }
}
