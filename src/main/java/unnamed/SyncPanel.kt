package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.norteren.doevstream.R

/**
 * The IPTV settings' sync panel: the sync state of the playlists, the passphrase that turns sync on
 * or unlocks the account's vault here, with the panel's header, divider and footer.
 */
object SyncPanel {

    @Composable
    @JvmStatic
    fun Panel(
        state: SettingsViewModel,
        textScale: TextScale,
        selectable: Boolean,
        onKeyInput: (Any?) -> Any?,
        onKeyFocus: () -> Any?,
        header: @Composable () -> Unit,
        divider: @Composable () -> Unit,
        onPanelAction: () -> Any?,
        onKeyAction: () -> Any?,
        extra: Any? = null,
        onDispatch: (Any?) -> Any? = {},
        onFocusMove: (Any?) -> Any? = {},
        footer: @Composable () -> Unit = {},
    ) {
        val status by state.source.collectAsState()
        val error by state.items.collectAsState()
        var passphrase by remember { mutableStateOf("") }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            divider()
            Text(stringResource(R.string.iptv_sync_title), color = Color.White, fontSize = textUnit(textScale.title))
            header()
            val line = when (val s = status) {
                is SyncSynced -> stringResource(R.string.iptv_sync_on)
                is SyncBusy -> stringResource(R.string.iptv_sync_busy)
                is SyncState2 -> if (s.hasSecret) stringResource(R.string.iptv_sync_changed_elsewhere) else stringResource(R.string.iptv_sync_locked)
                else -> stringResource(R.string.iptv_sync_desc)
            }
            Text(line, color = Color.White.copy(alpha = 0.6f), fontSize = textUnit(textScale.body))
            if (error != null) {
                val message = when (error) {
                    "weak" -> R.string.iptv_sync_too_short
                    "wrong" -> R.string.iptv_sync_wrong
                    "too_large" -> R.string.iptv_sync_too_large
                    else -> R.string.iptv_sync_error
                }
                Text(stringResource(message), color = Color(4291782265L), fontSize = textUnit(textScale.body))
            }
            // Without a vault the passphrase turns sync on; with one this device unlocks it.
            if (status is SyncNoData || status is SyncState2) {
                val enabling = status is SyncNoData
                val submit = {
                    val chars = passphrase.toCharArray()
                    passphrase = ""
                    if (enabling) state.enableSync(chars) else state.unlock(chars)
                }
                val label = stringResource(R.string.iptv_sync_passphrase)
                PlaylistEditorComposables.GuideCard(
                    label, passphrase, true, true, Modifier.semantics { contentDescription = label }, { Unit },
                    { text: Any? -> passphrase = text as String }, { Unit }, submit, false, currentComposer, 0, 0,
                )
                PlaylistEditorComposables.SectionButton(
                    0, 12, currentComposer, submit, Modifier,
                    stringResource(if (enabling) R.string.iptv_sync_enable else R.string.iptv_sync_unlock), false, true,
                )
            }
            if (selectable) {
                PlaylistEditorComposables.SectionButton(0, 12, currentComposer, onPanelAction, Modifier, stringResource(R.string.iptv_handoff_phone_hint), false, true)
            }
            footer()
        }
    }
}

/** The hand-off receive's (LoginState) and the account step's (PlaylistState) panels of the IPTV settings. */
object StateRenderers {

    @Composable
    @JvmStatic
    fun renderSync(
        status: LoginState,
        size: IndicatorSize,
        onRetry: () -> Any?,
        onCancel: () -> Any?,
        modifier: Modifier,
        focus: FocusRequester,
        extra: Any? = null,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            if (status is LoginStateError) {
                Text(stringResource(R.string.iptv_error_network), color = Color(4291782265L))
                PlaylistEditorComposables.SectionButton(0, 12, currentComposer, onRetry, Modifier.focusRequester(focus).then(modifier), stringResource(R.string.iptv_handoff_retry), false, true)
            } else {
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(Modifier.size(10.dp), color = Color.White, strokeWidth = 1.dp)
                    Text(stringResource(R.string.iptv_handoff_phone_hint), color = Color.White.copy(alpha = 0.6f))
                }
            }
            PlaylistEditorComposables.SectionButton(0, 12, currentComposer, onCancel, modifier, stringResource(R.string.iptv_cancel), false, true)
        }
    }

    @Composable
    @JvmStatic
    fun renderRestore(
        status: PlaylistState,
        size: IndicatorSize,
        onInput: (Any?) -> Any?,
        onDismiss: () -> Any?,
        onConfirm: () -> Any?,
        onCancel: () -> Any?,
        modifier: Modifier = Modifier,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            when (status) {
                is PlaylistStateError -> {
                    Text(stringResource(if (status.reason == "expired") R.string.iptv_error_login else R.string.iptv_error_network), color = Color(4291782265L))
                    PlaylistEditorComposables.SectionButton(0, 12, currentComposer, onDismiss, modifier, stringResource(R.string.iptv_close), false, true)
                }
                is PlaylistStatePending, is PlaylistStateReady -> {
                    PlaylistEditorComposables.SectionButton(0, 8, currentComposer, onConfirm, modifier, stringResource(R.string.iptv_handoff_confirm_btn), true, true)
                    PlaylistEditorComposables.SectionButton(0, 12, currentComposer, onCancel, modifier, stringResource(R.string.iptv_cancel), false, true)
                }
                else -> Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(Modifier.size(10.dp), color = Color.White, strokeWidth = 1.dp)
                    Text(stringResource(R.string.iptv_refreshing), color = Color.White.copy(alpha = 0.6f))
                }
            }
        }
    }
}
