package unnamed

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// The compiled lambdas of the playlist editor (PlaylistEditorComposables), one class each, built as its
// composables build them.

/** 17: the editor's fallback action before one is set (does nothing); 18: the default VisibilityState of the local. */
class SimpleLambda(private val id: Byte) : () -> Any? {
    override fun invoke(): Any? = when (id.toInt()) {
        18 -> VisibilityState()
        else -> Unit
    }
}

/** The editor's dispose effect: stops the hand-off and account steps of [viewModel], then reports the editor idle. */
class PlaylistDisposeEffect(private val viewModel: PlaylistViewModel, private val onIdle: (Any?) -> Any?, private val id: Byte) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = PlaylistDisposable(viewModel, onIdle, id)
}

/** Reports to the host whether the editor is idle (no hand-off and no account step running). */
class IdleStateEffect(private val onIdle: (Any?) -> Any?, private val idle: Boolean, completion: Continuation<Any?>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        onIdle(idle)
    }
}

/**
 * 19: when the playlist form opens, its first field takes the focus. 20: when the editor's content changes, the focus
 * is restored on the target [onChange] names, with the editor's state locked meanwhile.
 */
class EditorEffectLambda(private val first: Any?, private val second: Any?, completion: Continuation<Any?>?, private val id: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        when (id.toInt()) {
            19 -> {
                @Suppress("UNCHECKED_CAST")
                if ((first as MutableState<Boolean>).value) {
                    delay(120L)
                    runCatching { ((second as Map<*, *>)[FieldKey.Name] as FocusRequester).requestFocus() }
                }
            }
            else -> {
                val state = first as VisibilityState
                state.isLocked = true
                try {
                    delay(60L)
                    @Suppress("UNCHECKED_CAST")
                    val target = (second as () -> Any?).invoke() as? FocusRequester
                    runCatching { target?.requestFocus() }
                } finally {
                    state.isLocked = false
                }
            }
        }
    }
}

/** 11: the focus target the editor returns to: the form's first field while the form is open, else [fallback]. */
class FocusTargetChoice(private val fieldFocus: Map<*, *>, private val fallback: FocusRequester, private val editing: MutableState<Boolean>, private val id: Byte) :
    () -> Any? {
    override fun invoke(): Any? = if (editing.value) fieldFocus[FieldKey.Name] as FocusRequester? else fallback
}

/** Hands the editor's key actions (escape, submit of a field) to the host while the editor is shown. */
class MultiLambdaHolder(
    private val onEscapeAction: (Any?) -> Any?,
    private val onSubmitAction: (Any?) -> Any?,
    private val submitAction: State<*>,
    private val escapeAction: State<*>,
    private val id: Byte,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        onEscapeAction(escapeAction)
        onSubmitAction(submitAction)
        return object : DisposableEffectResult {
            override fun dispose() {
                onEscapeAction(null)
                onSubmitAction(null)
            }
        }
    }
}

/**
 * The submit of a field: a new name renames the playlist, a guide URL is added to it, the passphrase moves on to its
 * confirmation; in the playlist form it moves to the next field, and from the last one saves the playlist.
 */
class FieldSubmitLambda(
    private val rows: List<*>,
    private val activeField: MutableState<Any?>,
    private val fieldValues: MutableState<Any?>,
    private val repository: AuthRepositoryHolder,
    private val guideEditingId: MutableState<Any?>,
    private val guideSources: MutableState<Any?>,
    private val fallback: Array<() -> Any?>,
    private val fieldFocus: Map<*, *>,
    private val renamingId: MutableState<Any?>,
    private val canSubmit: Boolean,
    private val saving: State<*>,
    private val xtreamMode: MutableState<Any?>,
    private val editing: MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? {
        when (key) {
            FieldKey.Rename -> (renamingId.value as String?)?.let { id ->
                repository.renamePlaylist(id, PlaylistEditorComposables.getField(fieldValues, FieldKey.Rename))
                renamingId.value = null
                activeField.value = null
            }
            FieldKey.Guide -> PlaylistEditorComposables.fetchGuideIfNeeded(repository, guideEditingId, fieldValues, guideSources)
            FieldKey.SyncPass, FieldKey.SyncConfirm -> PlaylistEditorComposables.runSyncOrFallback(fallback, fieldFocus, activeField, key as FieldKey)
            else -> if (key == rows.lastOrNull()) {
                @Suppress("UNCHECKED_CAST")
                PlaylistEditorComposables.startSyncIfNeeded(canSubmit, repository, saving as State<Any?>, xtreamMode, fieldValues, editing, activeField)
            } else {
                PlaylistEditorComposables.advanceField(rows, activeField, fieldFocus, key as FieldKey)
            }
        }
        return Unit
    }
}

/** Requests the focus on [target] after the short wait of its [label] (DelayedCallCoroutine). */
class FocusRequestEffect(private val target: FocusRequester, completion: Continuation<Any?>?, private val label: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        DelayedCallCoroutine(p1, target, label).run()
    }
}

/** Reports a field's focus to the editor when the field gains it. */
class FocusChangeEffect(private val onFocus: () -> Any?, private val focused: State<Boolean>, completion: Continuation<Any?>?, private val id: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (focused.value) onFocus()
    }
}

/** The back key on an editor item leaves the editor (the state's action). */
class KeyEventLambda(private val state: VisibilityState, private val focusManager: FocusManager?, private val id: Byte) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.key != Key.Back && event.key != Key.Escape) return false
        if (event.type == KeyEventType.KeyUp) state.action?.invoke()
        return true
    }
}

/** Up and down on a text field move the focus out of it, as the editor's own move. */
class KeyHandlerLambda(private val state: VisibilityState, private val focusManager: FocusManager, private val id: Byte) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val direction = when (event.key) {
            Key.DirectionUp -> FocusDirection.Up
            Key.DirectionDown -> FocusDirection.Down
            else -> return false
        }
        if (event.type != KeyEventType.KeyDown) return true
        state.isActive = true
        try {
            focusManager.moveFocus(direction)
        } finally {
            state.isActive = false
        }
        return true
    }
}

/** Enter on a text field submits it; the back key leaves it (escape). */
class FieldKeyLambda(
    private val onValueChange: (Any?) -> Any?,
    private val onEscape: () -> Any?,
    private val value: String,
    private val onSubmit: () -> Any?,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Enter acts on its press (its release may reach the field the submit moved to), the back key on its release.
        when (event.key) {
            Key.Enter, Key.NumPadEnter -> if (event.type == KeyEventType.KeyDown) onSubmit()
            Key.Back, Key.Escape -> if (event.type == KeyEventType.KeyUp) onEscape()
            else -> return false
        }
        return true
    }
}

/** The platform text field of a field card, once created: the card's click opens its keyboard. */
class PendingJob(@JvmField val field: EditText) {
    fun show() {
        field.requestFocus()
        field.context.getSystemService(InputMethodManager::class.java)?.showSoftInput(field, 0)
    }
}

/** 11: a click on a field card reports its focus and opens the field's keyboard. */
class FieldClickAction(private val onFocus: () -> Any?, private val jobs: Array<PendingJob?>, private val id: Byte) : () -> Any? {
    override fun invoke(): Any? {
        onFocus()
        jobs[0]?.show()
        return Unit
    }
}

/**
 * Creates a field card's platform text field: the current [value], masked for a password, a URL keyboard for an
 * address; typing reports the text, the keyboard's done key submits, the back key escapes.
 */
class InputFieldContent(
    private val masked: Boolean,
    private val urlInput: Boolean,
    private val value: String,
    private val focusRequester: FocusRequester,
    private val valueState: State<String>,
    private val escapeState: State<() -> Any?>,
    private val changeState: State<(Any?) -> Any?>,
    private val submitState: State<() -> Any?>,
    private val jobs: Array<PendingJob?>,
) : (Context) -> View {
    override fun invoke(context: Context): View {
        val field = EditText(context)
        field.setSingleLine(true)
        field.inputType = when {
            masked -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            urlInput -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
            else -> InputType.TYPE_CLASS_TEXT
        }
        field.imeOptions = EditorInfo.IME_ACTION_DONE
        field.setText(value)
        field.setSelection(value.length)
        field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                if (text != valueState.value) changeState.value(text)
            }
        })
        field.setOnEditorActionListener { _, actionId, event ->
            // The keyboard's done key, or enter on a hardware keyboard (once, on its press).
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL && event?.action == android.view.KeyEvent.ACTION_DOWN) {
                submitState.value()
                true
            } else {
                false
            }
        }
        field.setOnKeyListener { _, keyCode, event ->
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.action == android.view.KeyEvent.ACTION_UP) {
                escapeState.value()
                true
            } else {
                false
            }
        }
        jobs[0] = PendingJob(field)
        return field
    }
}

/** 19: keeps a field card's platform text field on the editor's [value] (set from outside, e.g. cleared). */
class PlaceholderLambda(private val value: String, private val id: Byte) : (View) -> Unit {
    override fun invoke(view: View) {
        val field = view as EditText
        if (field.text.toString() != value) {
            field.setText(value)
            field.setSelection(value.length)
        }
    }
}

/** Removes one further guide URL of a playlist. */
class RemoveGuideLambda(private val onRemoveGuide: (Any?) -> Any?, private val guide: String, private val id: Byte) : () -> Any? {
    override fun invoke(): Any? = onRemoveGuide(guide)
}

/**
 * The playlist form's save result: a saved playlist closes the form and clears its fields; after a failed import the
 * form stays, with the error shown above it.
 */
class SyncSideEffect(
    private val fieldValues: MutableState<Any?>,
    private val editing: MutableState<Any?>,
    private val activeField: MutableState<Any?>,
    private val id: Byte,
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        val outcome = (result as Pair<*, *>).second
        if (outcome !is ImportOutcome.FetchFailure) {
            fieldValues.value = emptyMap<Any, Any>()
            editing.value = false
            activeField.value = null
        }
        return Unit
    }
}

/** Saves and imports the new playlist, then hands the result on. */
class SavePlaylistCoroutine(
    private val repository: AuthRepositoryHolder,
    private val config: PlaylistConfig,
    private val onResult: (Any?) -> Any?,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        onResult(repository.save(config))
    }
}

/** 10: the editor's leave action (the state's action): runs the host's [onLeave]. */
class LeaveEditorAction(private val state: VisibilityState, private val onLeave: () -> Any?, private val id: Byte) : () -> Any? {
    override fun invoke(): Any? = onLeave()
}
