package unnamed

import androidx.compose.foundation.internal.toClipEntry
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.getSelectedText

/**
 * Kind 1 of DispatchCoroutine, moved out of it: compose-foundation's TextFieldSelectionManager copy
 * (the coroutine TextFieldSelectionManager.copy launches, copy$1, with copyWithResult inlined: the
 * selected text unless collapsed or a password, the selection collapsed to its end when asked, the
 * text put on the Clipboard as a ClipEntry). The real library class is the one that is built.
 */
class DispatchCoroutineLibraryCases(private val kind: Byte, private val target: Any?, private val alignment: Boolean) {
    suspend operator fun invoke() {
        when (kind.toInt()) {
            1 -> { val manager = target as TextFieldSelectionManager
                var selectedText: AnnotatedString? = null
                // Only a non-empty selection outside a password transformation is taken
                if (!manager.value.selection.collapsed && manager.visualTransformation !is PasswordVisualTransformation) {
                    selectedText = manager.value.getSelectedText()
                    // The text is taken before the selection collapses to its end, so the copied
                    // text stays intact.
                    if (alignment) {
                        // Collapse the selection to its end
                        val end = manager.value.selection.max
                        val newValue = manager.createTextFieldValue(manager.value.annotatedString, TextRange(end, end))
                        manager.onValueChange.invoke(newValue)
                        manager.setHandleState(HandleState.None)
                    }
                }
                if (selectedText != null) {
                    val clipboard = manager.clipboard
                    if (clipboard != null) {
                        (clipboard as Clipboard).setClipEntry(selectedText.toClipEntry())
                    }
                }
            }
        }
    }
}
