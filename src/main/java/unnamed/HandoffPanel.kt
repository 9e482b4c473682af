/*
 * Draws the hand-off send panel as a column. The column holds one button per waiting device, or a
 * line naming the picked device or the network error, followed by a row of action buttons chosen
 * by the hand-off state. show takes the state and the callbacks. editor reads the view model's
 * state, hides the panel while it is idle and wires the callbacks to the view model. One
 * FocusRequester is attached to exactly one element in each state, and an effect moves focus there
 * whenever the state changes.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norteren.doevstream.R

/** Which side of a hand-off the panel shows. */
enum class HandoffMode { SEND }

/**
 * The hand-off send panel of the IPTV settings (PlaylistViewModel.state): the devices waiting for a
 * playlist, the one picked, the result; its buttons as the compiled button row (ComposeLambda case 1)
 * lays them out, the first one taking the focus.
 */
object HandoffPanel {

    @Composable
    @JvmStatic
    fun show(
        state: HandoffState,
        mode: HandoffMode,
        onPick: (Any?) -> Any?,
        onReload: () -> Any?,
        onConfirm: () -> Any?,
        onClose: () -> Any?,
        modifier: Modifier?,
    ) {
        // A null modifier falls back to the empty Modifier; every button receives this modifier,
        // alone or after the focus requester.
        val itemModifier = modifier ?: Modifier
        // remember keeps the same requester across recompositions, so the effect at the end
        // reaches the element it was attached to.
        val focus = remember { FocusRequester() }
        val c = currentComposer
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // States other than these three draw nothing above the row; HandoffSent, for example,
            // shows only its Close button.
            when (state) {
                is HandoffReady -> state.entries.forEachIndexed { index, session ->
                    PlaylistEditorComposables.SectionButton(0, 12, c, { onPick(session) },
                        if (index == 0) Modifier.focusRequester(focus).then(itemModifier) else itemModifier,
                        session.deviceName ?: session.id, false, true)
                }
                is HandoffConfirming -> Text(state.session.deviceName ?: state.session.id, color = Color.White)
                is HandoffFailed -> Text(stringResource(R.string.iptv_error_network), color = Color(4291782265L))
                else -> {}
            }
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Built in every state, but only the branch that passes it on attaches it, so the
                // requester is never on two elements at once.
                val first = Modifier.focusRequester(focus).then(itemModifier)
                when (state) {
                    is HandoffReady -> {
                        // With devices listed, the first device button already holds the
                        // requester; only an empty list gives Reload the focus.
                        PlaylistEditorComposables.SectionButton(0, 12, c, onReload, if (state.entries.isEmpty()) first else itemModifier,
                            stringResource(R.string.iptv_handoff_reload), false, true)
                        PlaylistEditorComposables.SectionButton(0, 12, c, onClose, itemModifier, stringResource(R.string.iptv_cancel), false, true)
                    }
                    is HandoffConfirming -> {
                        PlaylistEditorComposables.SectionButton(0, 12, c, onConfirm, first, stringResource(R.string.iptv_handoff_confirm_btn), true, true)
                        PlaylistEditorComposables.SectionButton(0, 12, c, onClose, itemModifier, stringResource(R.string.iptv_cancel), false, true)
                    }
                    is HandoffSent -> PlaylistEditorComposables.SectionButton(0, 12, c, onClose, first, stringResource(R.string.iptv_close), true, true)
                    is HandoffFailed -> {
                        PlaylistEditorComposables.SectionButton(0, 12, c, onReload, first, stringResource(R.string.iptv_handoff_retry), true, true)
                        PlaylistEditorComposables.SectionButton(0, 12, c, onClose, itemModifier, stringResource(R.string.iptv_close), false, true)
                    }
                    else -> PlaylistEditorComposables.SectionButton(0, 12, c, onClose, first, stringResource(R.string.iptv_cancel), false, true)
                }
            }
        }
        // Keyed on state, so focus is requested again after each state change; runCatching keeps a
        // failed request from throwing out of the effect.
        LaunchedEffect(state) { runCatching { focus.requestFocus() } }
    }

    /**
     * The TV editor's panel: shown while a send is under way; [pending] holds the id of the playlist
     * whose "Send to TV" started it.
     */
    @Composable
    @JvmStatic
    fun editor(viewModel: PlaylistViewModel, pending: MutableState<Any?>, modifier: Modifier) {
        val state by viewModel.state.collectAsState()
        // While idle, nothing is drawn, and returning before show also skips its focus effect.
        if (state == HandoffIdle) return
        // Confirm sends only when pending holds a String id; any other value makes it do nothing.
        // Picking casts the tapped entry to HandoffSessionRow.
        show(state, HandoffMode.SEND, { viewModel.selectSession(it as HandoffSessionRow) }, { viewModel.loadSessions() },
            { (pending.value as? String)?.let { viewModel.sendPlaylist(it) } }, { viewModel.closeHandoff() }, modifier)
    }
}
