package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

/**
 * The phone's "live_tv" route body (LiveTvContent): the Live TV screen as the TV's Live TV tab builds it
 * (LiveTvScreenUi.renderLiveSection with its IPTV tab, the IPTV channel page LiveTvScreens.LiveChannelsScreen,
 * shown while IPTV playlists have channels). An add-on channel opens its title's detail route.
 */
object PhoneLiveTv {
    @JvmStatic
    @Composable
    fun liveTv(navigation: NavController) {
        val liveTvViewModel: LiveTvViewModel = hiltViewModel()
        val iptvViewModel: IptvChannelViewModel = hiltViewModel()
        val tabFocus = remember { FocusRequester() }
        LiveTvScreenUi.renderLiveSection(
            0f, 0, currentComposer, tabFocus, {},
            { channel: LiveChannel ->
                // An add-on channel ("addon:<add-on id>:<item id>") opens as that add-on's tv item.
                channel.id.split(":", limit = 3).takeIf { it.size == 3 && it[0] == "addon" }?.let {
                    navigation.navigate("detail?type=tv&id=${Uri.encode(it[2])}&source=${Uri.encode("")}")
                }
            },
            LiveScreenArgs(null, FreeTabConfig(iptvViewModel.importer.hasChannels) { focus: FocusRequester, onBackToTabs: () -> Unit, _: (LiveChannel) -> Unit, top: Float ->
                LiveTvScreens.LiveChannelsScreen(iptvViewModel, LiveScreenHost(focus, onBackToTabs, top), Modifier.fillMaxHeight(), currentComposer, 0)
            }),
            liveTvViewModel, Modifier,
        )
    }
}
