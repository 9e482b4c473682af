package unnamed

import androidx.compose.ui.focus.FocusRequester

/**
 * What the IPTV channel screen (LiveTvScreens.LiveChannelsScreen) gets from the screen around it:
 * [focus] is the focus requester of its country column, the column it is entered on; [onBack] leaves
 * its columns for the tabs above; [topPadding] is the room above the columns.
 */
class LiveScreenHost(@JvmField val focus: FocusRequester, @JvmField val onBack: () -> Unit, @JvmField val topPadding: Float)
