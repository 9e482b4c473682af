@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import com.norteren.doevstream.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The compiled lambdas and restart blocks of the vault passphrase card (AppUtils.PassphraseSyncContent): its mode
// (o1: "enable", "change", "delete" or null), its local error (o3) and the field reader/clearer the screen hands in
// (field 0 the passphrase, 1 its confirmation).

/** 5, 6: the card's defaulted callbacks (the submit action's and the focus move's receivers): do nothing. */
class DefaultSyncCallback(private val id: Byte) : (Any?) -> Unit {
    override fun invoke(arg: Any?) = Unit
}

/** 8: when the card shows, the view model's last error is dropped. */
class EffectBlock(private val id: Byte, completion: Continuation<Any?>?, private val viewModel: SettingsViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settings.networkStatusFlow.value = null
    }
}

/** 4: a mode that opens moves the focus to the passphrase field (FieldKey.SyncPass); its closing moves it back (null). */
class PendingActionEffect(
    private val onFocusMove: ((Any?) -> Unit)?, private val mode: MutableState<Any?>, private val opened: MutableState<Any?>,
    completion: Continuation<Any?>?, private val id: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (mode.value != null) {
            opened.value = true
            onFocusMove?.invoke(FieldKey.SyncPass)
        } else if (opened.value == true) {
            opened.value = false
            onFocusMove?.invoke(null)
        }
    }
}

/** 6: after the first status, sync turning on (or unlocking) moves the focus back (null). */
class StateChangeEffect(
    private val seen: BooleanArray, private val onFocusMove: ((Any?) -> Unit)?, private val status: State<Any?>,
    completion: Continuation<Any?>?, private val id: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!seen[0]) seen[0] = true else if (status.value is SyncSynced) onFocusMove?.invoke(null)
    }
}

/** The card's restart block when it ended early (no signed-in user). */
class SyncContentEarlyRestart(
    private val viewModel: SettingsViewModel, private val sizes: TextScale, private val selectable: Boolean,
    private val read: (Int) -> CharSequence, private val clear: () -> Unit, private val field: ComposableLambda,
    private val button: ComposableLambda, private val onPanelAction: () -> Unit, private val onKeyAction: () -> Unit,
    private val onSubmit: ((Any?) -> Unit)?, private val onFocusMove: ((Any?) -> Unit)?,
    private val footer: ((Any?, Any?, Any?) -> Unit)?, private val changed: Int, private val changed1: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = AppUtils.PassphraseSyncContent(
        viewModel, sizes, selectable, read, clear, field, button, onPanelAction, onKeyAction, null, onSubmit, onFocusMove,
        footer, composer, changed or 1, changed1, defaults,
    )
}

/** The card's restart block. */
class SyncContentRestart(
    private val viewModel: SettingsViewModel, private val sizes: TextScale, private val selectable: Boolean,
    private val read: (Int) -> CharSequence, private val clear: () -> Unit, private val field: ComposableLambda,
    private val button: ComposableLambda, private val onPanelAction: () -> Unit, private val onKeyAction: () -> Unit,
    private val modifier: androidx.compose.ui.Modifier?, private val onSubmit: ((Any?) -> Unit)?,
    private val onFocusMove: ((Any?) -> Unit)?, private val footer: ((Any?, Any?, Any?) -> Unit)?,
    private val changed: Int, private val changed1: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = AppUtils.PassphraseSyncContent(
        viewModel, sizes, selectable, read, clear, field, button, onPanelAction, onKeyAction, modifier, onSubmit,
        onFocusMove, footer, composer, changed or 1, changed1, defaults,
    )
}

/** 2: sync turns on with the typed passphrase; 3: the vault takes the typed passphrase instead of the old one. */
class SavePassphraseAction(
    private val viewModel: SettingsViewModel, private val read: (Int) -> CharSequence, private val clear: () -> Unit,
    private val mode: MutableState<Any?>, private val id: Byte,
) : () -> Unit {
    override fun invoke() {
        val passphrase = read(0).toString().toCharArray()
        clear()
        mode.value = null
        if (id.toInt() == 2) viewModel.enableSync(passphrase) else viewModel.changePassphrase(passphrase)
    }
}

/** The form's submit action is handed to the screen (its keyboard's done key runs it). */
class SubmitEffect(private val onSubmit: ((Any?) -> Unit)?, private val submit: () -> Unit, private val id: Byte) : () -> Unit {
    override fun invoke() {
        onSubmit?.invoke(submit)
    }
}

/** The locked card's unlock action is handed to the screen (its keyboard's done key runs it). */
class UnlockEffect(
    private val onSubmit: ((Any?) -> Unit)?, private val viewModel: SettingsViewModel, private val read: (Int) -> CharSequence,
    private val error: MutableState<Any?>, private val clear: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSubmit?.invoke({ unlock(viewModel, read, error, clear) })
    }

    companion object {
        /** This device unlocks the account's vault with the typed passphrase. */
        fun unlock(viewModel: SettingsViewModel, read: (Int) -> CharSequence, error: MutableState<Any?>, clear: () -> Unit) {
            val passphrase = read(0).toString().toCharArray()
            clear()
            error.value = null
            viewModel.unlock(passphrase)
        }
    }
}

/** 1: the locked card's buttons: unlock, delete the synced data, and the screen's panel action where it has one. */
class LockedButtons(
    private val button: ComposableLambda, private val viewModel: SettingsViewModel, private val read: (Int) -> CharSequence,
    private val clear: () -> Unit, private val selectable: Boolean, private val onPanelAction: () -> Unit,
    private val error: MutableState<Any?>, private val mode: MutableState<Any?>, private val id: Byte,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, c: Composer, changed: Int) {
        if (!c.shouldExecute((changed and 17) != 16, changed and 1)) {
            c.skipToGroupEnd()
            return
        }
        button.invoke(stringResource(c, R.string.iptv_sync_unlock), true, { UnlockEffect.unlock(viewModel, read, error, clear) }, c, 0)
        button.invoke(stringResource(c, R.string.iptv_sync_delete_button), false, { mode.value = "delete" }, c, 0)
        if (selectable) button.invoke(stringResource(c, R.string.iptv_handoff_phone_hint), false, onPanelAction, c, 0)
    }
}

/** The buttons of a card whose sync is on: a new passphrase, delete the synced data, and the screen's key action. */
class SyncOnButtons(
    private val button: ComposableLambda, private val viewModel: SettingsViewModel, private val selectable: Boolean,
    private val onKeyAction: () -> Unit, private val clear: () -> Unit, private val mode: MutableState<Any?>,
    private val error: MutableState<Any?>,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, c: Composer, changed: Int) {
        if (!c.shouldExecute((changed and 17) != 16, changed and 1)) {
            c.skipToGroupEnd()
            return
        }
        button.invoke(stringResource(c, R.string.iptv_sync_new_passphrase), false, SettingsActionCallback(clear, viewModel, mode, error, 0), c, 0)
        button.invoke(stringResource(c, R.string.iptv_sync_delete_button), false, { mode.value = "delete" }, c, 0)
        if (selectable) button.invoke(stringResource(c, R.string.iptv_handoff_send), false, onKeyAction, c, 0)
    }
}

/** 3: the delete confirmation's buttons: delete the synced data, cancel, then the screen's footer. */
class DeleteConfirmButtons(
    private val footer: ((Any?, Any?, Any?) -> Unit)?, private val button: ComposableLambda, private val viewModel: SettingsViewModel,
    private val mode: MutableState<Any?>, private val id: Byte,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, c: Composer, changed: Int) {
        if (!c.shouldExecute((changed and 17) != 16, changed and 1)) {
            c.skipToGroupEnd()
            return
        }
        button.invoke(stringResource(c, R.string.iptv_sync_delete_button), true, {
            mode.value = null
            viewModel.deleteSync()
        }, c, 0)
        button.invoke(stringResource(c, R.string.iptv_cancel), false, { mode.value = null }, c, 0)
        footer?.invoke(scope, c, 0)
    }
}
