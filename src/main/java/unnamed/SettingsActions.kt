package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norteren.doevstream.tablet.ui.auth.AccountDeleteState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// The phone settings screen's callbacks and effects (SettingsScreenRoot, TraktAccountCard, SettingsDialogContent).

/** A callback that does nothing (the settings screen's about action when none is given). */
class EmptyCallback(val kind: Byte) : () -> Unit {
    override fun invoke() {}
}

/** A section header's or a dialog's state: 18 closes (false), 19 clears (null), the others open or close. */
class SectionToggle(val state: MutableState<Any?>, val kind: Byte) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            18 -> state.value = false
            19 -> state.value = null
            else -> state.value = !(state.value as Boolean)
        }
    }
}

/** A dialog's state: 27 closes it (the clear-history dialog's Cancel), 29 opens it (the Clear watch history row). */
class StateActionLambda(val state: MutableState<Any?>, val kind: Byte) : () -> Unit {
    override fun invoke() {
        state.value = kind.toInt() == 29
    }
}

/** Opens the delete-account dialog (the account card's Delete account row). */
class DeleteLambda(val dialog: MutableState<Any?>, val kind: Byte) : () -> Unit {
    override fun invoke() {
        dialog.value = true
    }
}

/** The account card's rows: 1 switch profile, 2 sign out. */
class AccountActionLambda(val model: BackfillDependencies, val kind: Byte) : () -> Unit {
    override fun invoke() {
        if (kind.toInt() == 1) model.switchProfile() else model.signOut()
    }
}

/** Opens the support link in the browser. */
class SupportAction(val context: Context, val link: String, val kind: Byte) : () -> Unit {
    override fun invoke() {
        if (link.isBlank()) return
        openLink(context, link)
    }
}

/** The settings screen's first effect: the account's e-mail and devices are read. */
class LoadTask(val kind: Byte, val continuation: Continuation<*>?, val model: BackfillDependencies) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        model.loadAccount()
        return Unit
    }
}

/**
 * The settings screen's keyed effects: 9 follows the account deletion (a deleted account closes its dialog; the
 * session ends with it), 10 shows the "watch history cleared" message for each clear.
 */
class EffectTask(val first: Any?, val second: Any?, val third: Any?, val continuation: Continuation<*>?, val kind: Byte) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        if (kind.toInt() == 9) {
            @Suppress("UNCHECKED_CAST")
            val dialog = third as MutableState<Any?>
            if ((second as State<*>).value is AccountDeleteState.Success) {
                dialog.value = false
                (first as BackfillDependencies).resetDeleteState()
            }
        } else if (((third as State<*>).value as Int) > 0) {
            Toast.makeText(first as Context, second as String, Toast.LENGTH_SHORT).show()
        }
        return Unit
    }
}

/** After a finished history sync its outcome stays shown for 4 s, then the sync row comes back. */
class BackfillSuspendLambda(val model: BackfillDependencies, val continuation: Continuation<*>?, val kind: Byte) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    private val wait: suspend () -> Unit = {
        delay(4000)
        model.resetSyncState()
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        @Suppress("UNCHECKED_CAST")
        return (wait as (Continuation<Unit>) -> Any?)(continuation)
    }
}
