package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.R
import com.norteren.doevstream.feature.iptv.data.PlaylistEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The compiled lambdas of the phone's IPTV settings (IptvSettingsUi), as it builds them.

/** 22-29: a form field's typed text is stored in its state. */
class FieldLambda(private val state: MutableState<Any?>, private val id: Byte) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any? {
        state.value = text
        return Unit
    }
}

/** The form's save button: the playlist of the chosen type, from the typed fields, goes to [onSave]. */
class SavePlaylistAction(
    private val onSave: (Any?) -> Any?,
    private val isXtream: MutableState<Boolean>,
    private val name: MutableState<String>,
    private val server: MutableState<String>,
    private val username: MutableState<String>,
    private val password: MutableState<String>,
    private val epg: MutableState<String>,
    private val userAgent: MutableState<String>,
    private val url: MutableState<String>,
) : () -> Any? {
    override fun invoke(): Any? {
        val guide = epg.value.trim().ifBlank { null }
        val agent = userAgent.value.trim().ifBlank { null }
        onSave(
            if (isXtream.value) {
                XtreamPlaylistConfig(name.value.trim(), server.value.trim(), username.value.trim(), password.value, guide, agent)
            } else {
                M3uPlaylistConfig(name.value.trim(), url.value.trim(), guide, emptyList(), agent)
            },
        )
        return Unit
    }
}

/** 10: the keyboard's next key moves the focus to the next field. */
class FocusAction(private val focusManager: FocusManager, private val id: Byte) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Down)
    }
}

/** 13: the d-pad's up and down keys leave a form field for the field above or below it. */
class FieldKeyAction(private val focusManager: FocusManager, private val id: Byte) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.type != KeyEventType.KeyDown) return false
        return when (event.key) {
            Key.DirectionDown -> focusManager.moveFocus(FocusDirection.Down)
            Key.DirectionUp -> focusManager.moveFocus(FocusDirection.Up)
            else -> false
        }
    }
}

/** 1: the hand-off panel starts with the screen and is closed when the screen leaves; 0: a device is picked. */
class HandoffAction(private val viewModel: PlaylistViewModel, private val id: Byte) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        if (id.toInt() == 1) {
            return object : DisposableEffectResult {
                override fun dispose() = viewModel.closeHandoff()
            }
        }
        viewModel.selectSession(arg as HandoffSessionRow)
        return Unit
    }
}

/** 0: the waiting devices are listed again; 1: the hand-off panel closes. */
class HandoffCommand(private val viewModel: PlaylistViewModel, private val id: Byte) : () -> Any? {
    override fun invoke(): Any? {
        if (id.toInt() == 0) viewModel.loadSessions() else viewModel.closeHandoff()
        return Unit
    }
}

/** The picked device gets the playlist whose "Send to TV" opened the panel. */
class HandoffConfirm(private val pending: MutableState<Any?>, private val viewModel: PlaylistViewModel, private val id: Byte) : () -> Any? {
    override fun invoke(): Any? {
        (pending.value as? String)?.let { viewModel.sendPlaylist(it) }
        return Unit
    }
}

/** A card's "Send to TV": the playlist is kept for the confirmation and the waiting devices are listed. */
class HandoffSend(private val entity: PlaylistEntity, private val viewModel: PlaylistViewModel, private val pending: MutableState<Any?>, private val id: Byte) : () -> Any? {
    override fun invoke(): Any? {
        pending.value = entity.id
        viewModel.loadSessions()
        return Unit
    }
}

/** 0: a card's rename dialog opens; 1: its removal is to be confirmed. */
class EntitySelect(private val entity: PlaylistEntity, private val target: MutableState<Any?>, private val id: Byte) : () -> Any? {
    override fun invoke(): Any? {
        target.value = entity
        return Unit
    }
}

/** A card's guide list opens (or closes when open) with the playlist's stored guide URLs. */
class GuidesToggle(
    private val entity: PlaylistEntity,
    private val iptv: AuthRepositoryHolder,
    private val openId: MutableState<Any?>,
    private val guideUrls: MutableState<Any?>,
    private val input: MutableState<Any?>,
) : () -> Any? {
    override fun invoke(): Any? {
        val open = openId.value == entity.id
        openId.value = if (open) null else entity.id
        guideUrls.value = iptv.repository.configStore.get(entity.id)?.epgUrls ?: emptyList<String>()
        input.value = ""
        return Unit
    }
}

/** 1: the typed guide URL is added to the playlist (each once) and the field is emptied. */
class GuideAdd(private val iptv: AuthRepositoryHolder, private val entity: PlaylistEntity, private val guideUrls: MutableState<Any?>, private val input: MutableState<Any?>, private val id: Byte) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val url = (input.value as String).trim()
        guideUrls.value = ((guideUrls.value as List<String>) + url).distinct()
        input.value = ""
        iptv.saveGuides(entity.id, guideUrls.value as List<String>)
        return Unit
    }
}

/** 1: the add form opens; 0: it closes. */
class FormToggle(private val iptv: AuthRepositoryHolder, private val formOpen: MutableState<Any?>, private val id: Byte) : () -> Any? {
    override fun invoke(): Any? {
        formOpen.value = id.toInt() == 1
        return Unit
    }
}

/** 27: the form's playlist is saved and imported; the form closes once the import went through. */
class FormSubmit(private val iptv: AuthRepositoryHolder, private val formOpen: MutableState<Any?>, private val id: Byte) : (Any?) -> Any? {
    override fun invoke(config: Any?): Any? {
        iptv.viewModelScope.launch {
            val result = iptv.save(config as PlaylistConfig)
            if (result.second !is ImportOutcome.FetchFailure) formOpen.value = false
        }
        return Unit
    }
}

/** 3: the sync card reads its field of an index: 0 the passphrase (key), 1 its confirmation (message). */
class SyncKeyChange(private val key: MutableState<Any?>, private val message: MutableState<Any?>, private val id: Byte) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = if (index == 0) key.value else message.value
}

/** 0: the sync card's fields empty (its passphrase was taken, or the form closed). */
class SyncKeySubmit(private val key: MutableState<Any?>, private val message: MutableState<Any?>, private val id: Byte) : () -> Any? {
    override fun invoke(): Any? {
        key.value = ""
        message.value = ""
        return Unit
    }
}

/** 14, 15: does nothing (a dismiss that the screen handles otherwise). */
class NoOpAction(private val id: Byte) : () -> Any? {
    override fun invoke(): Any? = Unit
}

/** 0: the sync key's action: a playlist is received from another device and imported. */
class SyncResultAction(private val label: String, private val viewModel: PlaylistViewModel, private val pending: MutableState<Any?>, private val id: Byte) : () -> Any? {
    override fun invoke(): Any? {
        viewModel.startLogin(true)
        return Unit
    }
}

/** 0: the screen's add button takes the focus once the screen is shown. */
class ScrollFocusEffect(private val focusRequester: FocusRequester, completion: kotlin.coroutines.Continuation<Any?>?, private val id: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        runCatching { focusRequester.requestFocus() }
    }
}

/** A guide URL as the card lists it: without its scheme. */
object UrlLabels {
    @JvmStatic
    fun shorten(url: String): String = url.substringAfter("://")
}

/** The composable slots of the phone's IPTV settings: the notice, the rename and remove dialogs, the sync key field. */
object IptvSettingsSlots {

    /** The sync card's button slot: a chip with its label, primary or not. */
    @JvmField
    val TRAILING: @Composable (String, Boolean, () -> Unit) -> Unit = { label, primary, onClick ->
        IptvSettingsUi.ChipButton(0, 12, currentComposer, onClick, null, label, primary, false)
    }

    @Composable
    private fun DialogCard(content: @Composable () -> Unit) {
        Column(
            Modifier.background(Color(0xFF1E1E24), RoundedCornerShape(16.dp)).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) { content() }
    }

    /** The IPTV notice: OK hides it for good. */
    @Composable
    @JvmStatic
    fun Notice(iptv: AuthRepositoryHolder, showNotice: MutableState<Any?>) = DialogCard {
        Text(stringResource(R.string.iptv_notice), color = Color.White, fontSize = 15.sp)
        IptvSettingsUi.ChipButton(0, 12, currentComposer, {
            iptv.hide()
            showNotice.value = false
        }, null, stringResource(R.string.iptv_notice_ok), true, false)
    }

    /** A playlist's removal asks first (a synced playlist goes from the other devices too). */
    @Composable
    @JvmStatic
    fun RemoveConfirm(syncActive: Boolean, entity: PlaylistEntity, iptv: AuthRepositoryHolder, removing: MutableState<Any?>) = DialogCard {
        Text(
            stringResource(if (syncActive) R.string.iptv_remove_confirm_synced else R.string.iptv_remove_confirm, entity.name),
            color = Color.White, fontSize = 15.sp,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            IptvSettingsUi.ChipButton(0, 12, currentComposer, {
                removing.value = null
                iptv.removePlaylist(entity.id)
            }, null, stringResource(R.string.iptv_remove), true, false)
            IptvSettingsUi.ChipButton(0, 14, currentComposer, { removing.value = null }, null, stringResource(R.string.iptv_cancel), false, false)
        }
    }

    /** A playlist's new name. */
    @Composable
    @JvmStatic
    fun Rename(input: MutableState<Any?>, iptv: AuthRepositoryHolder, entity: PlaylistEntity, renaming: MutableState<Any?>) = DialogCard {
        IptvSettingsUi.FormTextField(stringResource(R.string.iptv_field_name), input.value as String, 0, false, { input.value = it }, currentComposer, 0, 12)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            IptvSettingsUi.ChipButton(0, 8, currentComposer, {
                renaming.value = null
                iptv.renamePlaylist(entity.id, (input.value as String).trim())
            }, null, stringResource(R.string.iptv_save), true, (input.value as String).isNotBlank())
            IptvSettingsUi.ChipButton(0, 14, currentComposer, { renaming.value = null }, null, stringResource(R.string.iptv_cancel), false, false)
        }
    }

    /** The sync card's field slot: a masked passphrase field with its label. */
    @Composable
    @JvmStatic
    fun SyncKey(field: MutableState<Any?>, label: String) {
        OutlinedTextField(field.value as String, { field.value = it }, Modifier, label = { Text(label) }, singleLine = true,
            visualTransformation = PasswordVisualTransformation())
    }

    /** A form field's label. */
    @Composable
    @JvmStatic
    fun Label(label: String) = Text(label)
}
