/*
 * Pastes clip data into a target's editable text. A payload whose source is 2 is returned
 * unchanged. Otherwise each clip item is turned into text and written at the selection, and the
 * method returns null.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;

public final class ReceiveContentHandler {
    public static ValueHolder onReceiveContent(ContentTarget contentTarget, ValueHolder payload) {
        int selectionEnd;
        int flags;
        // Level 3 is Log.DEBUG; the message string is built only when that level is enabled for
        // the tag.
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }

        ContentPayload inner = payload.inner;

        if (inner.getSource() == 2) {
            return payload;
        } else {
            ClipData clip = inner.getClip();

            flags = inner.getFlags();
            Editable editable = (Editable)contentTarget.getText();
            Context context = contentTarget.getContext();
            boolean currentHasContent = false;

            for (int i = 0; i < clip.getItemCount(); i++) {
                ClipData.Item item = clip.getItemAt(i);
                CharSequence itemText;
                // Flag bit 1 asks for plain text, so coerced text that still carries spans is
                // flattened with toString.
                if ((flags & 1) != 0) {
                    itemText = item.coerceToText(context);
                    if (itemText instanceof Spanned) {
                        itemText = itemText.toString();
                    }
                } else {
                    itemText = item.coerceToStyledText(context);
                }

                if (itemText != null) {
                    if (!currentHasContent) {
                        int selectionStart = Selection.getSelectionStart(editable);
                        selectionEnd = Selection.getSelectionEnd(editable);
                        // The selection ends may come in either order, or be -1 when there is
                        // none, so they are ordered and clamped to 0. A selection from 5 back to 2
                        // becomes replace(2, 5).
                        int min = Math.max(0, Math.min(selectionStart, selectionEnd));
                        int max = Math.max(0, Math.max(selectionStart, selectionEnd));
                        Selection.setSelection(editable, max);
                        editable.replace(min, max, itemText);
                        currentHasContent = true;
                    } else {
                        // Items after the first are added at the selection end, each after a
                        // newline. The end is read again after the newline so the text lands where
                        // the selection now sits. Items that coerce to null are skipped entirely.
                        selectionEnd = Selection.getSelectionEnd(editable);
                        editable.insert(selectionEnd, "\n");
                        selectionEnd = Selection.getSelectionEnd(editable);
                        editable.insert(selectionEnd, itemText);
                    }
                }
            }

            return null;
        }
    }
}
