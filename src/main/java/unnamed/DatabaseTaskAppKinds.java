package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kinds 3, 19, 26 and 27 of DatabaseTask, moved out of it: app bodies over one string whose
 * classes (StringHolder, MirrorEditText, StringOps.isFullValue, SelectionState,
 * CollectionOps.combine) and whose callers no file holds.
 */
public final class DatabaseTaskAppKinds implements Function1 {
    public final byte kind;
    public final String text;

    public DatabaseTaskAppKinds(String str, byte kind) {
        this.kind = kind;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        String str = this.text;
        switch (this.kind) {
            // Writes str into the holder and returns Unit.
            case 3:
                ((StringHolder) obj).value = str;
                return unit;
            case 19: {
                MirrorEditText editText = (MirrorEditText) obj;
                // A focused field is left alone so typing is not overwritten. Equal text is
                // skipped so the cursor does not jump.
                if (!editText.isFocused() && !ObjectChecks.areEqual(editText.getText().toString(), str)) {
                    editText.setMirror(str);
                    editText.setText(str);
                    // Places the cursor after the last character.
                    editText.setSelection(str.length());
                }
                return unit;
            }
            case 26: {
                String chunk = (String) obj;
                chunk.getClass();
                // A full value replaces the current text if it is not shorter, anything else is appended
                if (StringOps.isFullValue(chunk)) {
                    // With str "abc", a full chunk "ab" keeps "abc", a full chunk "abcd"
                    // replaces it, and a partial chunk "d" gives "abcd". The result is
                    // returned, and the text field itself stays unchanged.
                    if (chunk.length() >= str.length()) {
                        str = chunk;
                    }
                } else {
                    str = str.concat(chunk);
                }
                return str;
            }
            case 27:
                // Returns a copy of the state with str combined into its selected value,
                // leaving the original untouched.
                return SelectionState.copy((SelectionState) obj, false, CollectionOps.combine(((SelectionState) obj).selected, str), 3);
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
