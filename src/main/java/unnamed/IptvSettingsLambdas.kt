package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norteren.doevstream.R
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import com.norteren.doevstream.feature.iptv.data.PlaylistEntity

// The compiled lambdas of the IPTV settings column (IptvSettingsScreen), as it builds them.

/** 3: the notice is accepted: it is hidden for good. */
class NoticeActions(private val controller: AuthRepositoryHolder, private val accepted: MutableState<Boolean>, private val id: Byte) : () -> Any? {
    override fun invoke(): Any? {
        controller.hide()
        accepted.value = true
        return Unit
    }
}

/**
 * The hand-off and account steps' buttons: 2 receives a playlist again, 3 stops receiving, 4 and 5 leave the account
 * step.
 */
class SyncControllerActions(private val viewModel: PlaylistViewModel, private val id: Byte) : () -> Any? {
    override fun invoke(): Any? {
        when (id.toInt()) {
            2 -> viewModel.startLogin(true)
            3 -> viewModel.disconnect()
            else -> viewModel.disposeMediaController()
        }
        return Unit
    }
}

/** 2: the account step's progress (the account and the playlist to import) reaches the view model. */
class SyncControllerInputs(private val viewModel: PlaylistViewModel, private val id: Byte) : (Any?) -> Any? {
    override fun invoke(progress: Any?): Any? {
        viewModel.updateProgress(progress as ProgressUpdate)
        return Unit
    }
}

/** 14: up from the form's first field goes to its save button. */
class FocusActions(private val saveFocus: FocusRequester, private val id: Byte) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.key != Key.DirectionUp || event.type != KeyEventType.KeyDown) return false
        return runCatching { saveFocus.requestFocus() }.getOrDefault(false)
    }
}

/** A form field takes the focus: it becomes the active field. */
class FieldFocusActions(private val field: FieldKey, private val focusedField: MutableState<Any?>, private val fieldFocus: Map<*, *>, private val id: Byte) : () -> Any? {
    override fun invoke(): Any? {
        focusedField.value = field
        return Unit
    }
}

/** A form field's typed text is stored under its key. */
class FieldValueChange(private val field: FieldKey, private val fieldValues: MutableState<Any?>, private val id: Byte) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any? {
        PlaylistEditorComposables.putField(fieldValues, field, text as String)
        return Unit
    }
}

/** A form field is emptied. */
class FieldValueClear(private val field: FieldKey, private val fieldValues: MutableState<Any?>, private val id: Byte) : () -> Any? {
    override fun invoke(): Any? {
        PlaylistEditorComposables.putField(fieldValues, field, "")
        return Unit
    }
}

/** The keyboard's done key on a form field: the next field, or from the last one the playlist is saved. */
class FieldImeAction(
    private val field: FieldKey,
    private val formFields: List<*>,
    private val canSubmit: Boolean,
    private val controller: AuthRepositoryHolder,
    private val saving: State<*>,
    private val xtreamMode: MutableState<Any?>,
    private val fieldValues: MutableState<Any?>,
    private val showFieldForm: MutableState<Any?>,
    private val focusedField: MutableState<Any?>,
    private val fieldFocus: Map<*, *>,
) : () -> Any? {
    override fun invoke(): Any? {
        if (field == formFields.lastOrNull()) {
            @Suppress("UNCHECKED_CAST")
            PlaylistEditorComposables.startSyncIfNeeded(canSubmit, controller, saving as State<Any?>, xtreamMode, fieldValues, showFieldForm, focusedField)
        } else {
            PlaylistEditorComposables.advanceField(formFields, focusedField, fieldFocus, field)
        }
        return Unit
    }
}

/** The form's save button. */
class SaveAction(
    private val canSubmit: Boolean,
    private val controller: AuthRepositoryHolder,
    private val saving: State<*>,
    private val xtreamMode: MutableState<Any?>,
    private val fieldValues: MutableState<Any?>,
    private val showFieldForm: MutableState<Any?>,
    private val focusedField: MutableState<Any?>,
) : () -> Any? {
    override fun invoke(): Any? {
        @Suppress("UNCHECKED_CAST")
        PlaylistEditorComposables.startSyncIfNeeded(canSubmit, controller, saving as State<Any?>, xtreamMode, fieldValues, showFieldForm, focusedField)
        return Unit
    }
}

/** The form's cancel button: the form closes. */
class CancelAction(private val controller: AuthRepositoryHolder, private val showFieldForm: MutableState<Any?>, private val focusedField: MutableState<Any?>, private val id: Byte) : () -> Any? {
    override fun invoke(): Any? {
        showFieldForm.value = false
        focusedField.value = null
        return Unit
    }
}

/** 1: a playlist is picked to be sent to another device (kept in [prompt]): the waiting devices are listed. */
class PlaylistSelectAction(private val entity: PlaylistEntity, private val viewModel: PlaylistViewModel, private val prompt: MutableState<Any?>, private val id: Byte) : () -> Any? {
    override fun invoke(): Any? {
        prompt.value = entity.id
        viewModel.loadSessions()
        return Unit
    }
}

/** 4: a card's rename starts, its field filled with the playlist's name (case 4 of DispatchLambda). */
class RowCallbacks(private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?, private val id: Byte) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (id.toInt()) {
            4 -> {
                val pl = first as PlaylistEntity
                (second as MutableState<Any?>).value = pl.id
                PlaylistEditorComposables.putField(third as MutableState<Any?>, FieldKey.Rename, pl.name)
                (fourth as MutableState<Any?>).value = FieldKey.Rename
            }
            else -> PlaylistEditorComposables.fetchGuideIfNeeded(first as AuthRepositoryHolder, second as MutableState<Any?>, third as MutableState<Any?>, fourth as MutableState<Any?>)
        }
        return Unit
    }
}

/**
 * 11 and 14: a card's rename or guide field becomes the active field; 12, 15: that field is emptied; 13: the removal is
 * not confirmed; 17, 18: the playlist form's kind becomes M3U or Xtream (ComposableBlock kind 2).
 */
class ValueResetActions(private val state: MutableState<Any?>, private val id: Byte) : () -> Any? {
    override fun invoke(): Any? {
        when (id.toInt()) {
            17 -> state.value = false
            18 -> state.value = true
            11 -> state.value = FieldKey.Rename
            14 -> state.value = FieldKey.Guide
            12 -> PlaylistEditorComposables.putField(state, FieldKey.Rename, "")
            15 -> PlaylistEditorComposables.putField(state, FieldKey.Guide, "")
            else -> state.value = null
        }
        return Unit
    }
}

/** The typed text of a card's rename field (3) or guide field (4); 5 reads the sync card's passphrase fields. */
class ValueInputActions(private val fieldValues: MutableState<Any?>, private val id: Byte) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any? {
        // 5: the sync card reads its field of an index (0 the passphrase, 1 its confirmation).
        if (id.toInt() == 5) return PlaylistEditorComposables.getField(fieldValues, if (text == 0) FieldKey.SyncPass else FieldKey.SyncConfirm)
        val key = when (id.toInt()) {
            3 -> FieldKey.Rename
            else -> FieldKey.Guide
        }
        PlaylistEditorComposables.putField(fieldValues, key, text as String)
        return Unit
    }
}

/** 1: a playlist is imported again with its guide. */
class PlaylistCommandAction(private val controller: AuthRepositoryHolder, private val entity: PlaylistEntity, private val id: Byte) : () -> Any? {
    override fun invoke(): Any? {
        controller.refresh(entity.id)
        return Unit
    }
}

/** 2: a card asks to confirm its removal. */
class PlaylistToggleAction(private val entity: PlaylistEntity, private val confirmingId: MutableState<Any?>, private val id: Byte) : () -> Any? {
    override fun invoke(): Any? {
        confirmingId.value = entity.id
        return Unit
    }
}

/** 1: the removal is confirmed: the playlist is removed. */
class PlaylistConfirmAction(private val controller: AuthRepositoryHolder, private val entity: PlaylistEntity, private val confirmingId: MutableState<Any?>, private val id: Byte) : () -> Any? {
    override fun invoke(): Any? {
        confirmingId.value = null
        controller.removePlaylist(entity.id)
        return Unit
    }
}

/** A card's guide list opens (or closes when open) with the playlist's stored guide URLs. */
class GuideEditAction(
    private val entity: PlaylistEntity,
    private val controller: AuthRepositoryHolder,
    private val guideEditingId: MutableState<Any?>,
    private val guideSources: MutableState<Any?>,
    private val fieldValues: MutableState<Any?>,
    private val focusedField: MutableState<Any?>,
) : () -> Any? {
    override fun invoke(): Any? {
        val open = guideEditingId.value == entity.id
        guideEditingId.value = if (open) null else entity.id
        guideSources.value = controller.repository.configStore.get(entity.id)?.epgUrls ?: emptyList<String>()
        PlaylistEditorComposables.putField(fieldValues, FieldKey.Guide, "")
        focusedField.value = if (open) null else FieldKey.Guide
        return Unit
    }
}

/** 16: a further guide URL is removed from the playlist. 17: the sync panel's field move. */
class ControllerCallbacks(private val first: Any?, private val second: Any?, private val third: Any?, private val id: Byte) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (id.toInt()) {
            16 -> {
                val sources = third as MutableState<Any?>
                sources.value = (sources.value as List<*>) - arg
                (first as AuthRepositoryHolder).saveGuides((second as PlaylistEntity).id, sources.value as List<String>)
            }
            else -> {
                val target = (third as Map<*, *>)[arg] as FocusRequester? ?: second as FocusRequester
                (first as MutableState<Any?>).value = if (target === second) null else arg
                runCatching { target.requestFocus() }
            }
        }
        return Unit
    }
}

/** 1: a card's guide list closes; 2: the sync card's passphrase fields empty. */
class StatePairActions(private val first: MutableState<Any?>, private val second: MutableState<Any?>, private val id: Byte) : () -> Any? {
    override fun invoke(): Any? {
        when (id.toInt()) {
            1 -> {
                first.value = null
                second.value = null
            }
            else -> {
                PlaylistEditorComposables.putField(first, FieldKey.SyncPass, "")
                PlaylistEditorComposables.putField(first, FieldKey.SyncConfirm, "")
            }
        }
        return Unit
    }
}

/** 0: the sync panel's action: the devices waiting for a playlist are listed. */
class SyncPanelAction(private val controller: AuthRepositoryHolder, private val viewModel: PlaylistViewModel, private val id: Byte) : () -> Any? {
    override fun invoke(): Any? {
        viewModel.loadSessions()
        return Unit
    }
}

/** 1: the sync key's action: a playlist is received from another device and imported. */
class SyncKeyActions(private val label: String, private val viewModel: PlaylistViewModel, private val prompt: MutableState<Any?>, private val id: Byte) : () -> Any? {
    override fun invoke(): Any? {
        viewModel.startLogin(true)
        return Unit
    }
}

/** 0: the sync card's submit action goes to slot 0, which the passphrase fields' done key runs (runSyncOrFallback). */
class ExtraActionDispatch(private val actions: Array<() -> Any?>, private val id: Byte) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(action: Any?): Any? {
        actions[0] = action as () -> Any?
        return Unit
    }
}

/** The sync panel's text sizes (packed TextUnits): title, body and note. */
class TextScale(@JvmField val title: Long, @JvmField val body: Long, @JvmField val caption: Long)

/** The size of the hand-off and account steps' progress indicator. */
enum class IndicatorSize { DEFAULT }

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
