package unnamed;

import com.norteren.doevstream.core.network.model.TmdbVideo;
import com.norteren.doevstream.tablet.ui.auth.TvEmailCodeContentKt;
import com.norteren.doevstream.tablet.ui.components.PinEntryPadKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * One callback whose behaviour is chosen by kind. Every branch uses the single string text, as a
 * bound parameter, a value or a comparison target.
 */
public final class DatabaseTask implements Function1 {
    public final byte kind;
    public final String text;

    public DatabaseTask(String str, byte kind) {
        this.kind = kind;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            String str = this.text;
            // The database kinds (0, 5, 8 to 18, 21, 22, 24 and 25) moved to SingleKeyQueries.
            switch (this.kind) {
                case 1: {
                    JsonFieldBuilder builder = (JsonFieldBuilder) obj;
                    builder.getClass();
                    // put takes the value first and the key second, so str is stored under the key
                    // email.
                    builder.put(JsonHelper.primitive(str), "email");
                    return unit;
                }
                case 2: {
                    JsonFieldBuilder builder = (JsonFieldBuilder) obj;
                    builder.getClass();
                    // Does the same as kind 1.
                    builder.put(JsonHelper.primitive(str), "email");
                    return unit;
                }
                // Writes str into the holder and returns Unit.
                case 3:
                    ((StringHolder) obj).value = str;
                    return unit;
                case 4: {
                    SemanticsReceiver receiver = (SemanticsReceiver) obj;
                    PropertyRef[] properties = SemanticsProps.properties;
                    SemanticsKey key = SemanticsKeys.valueKey;
                    PropertyRef property = SemanticsProps.properties[2];
                    key.getClass();
                    receiver.set(key, str);
                    return unit;
                }
                case 6: {
                    SemanticsReceiver receiver = (SemanticsReceiver) obj;
                    List chars;
                    // Builds one list element per character, so "ab1" ends up announced as "a b
                    // 1".
                    switch (str.length()) {
                        case 0:
                            chars = CollectionsKt.emptyList();
                            break;
                        case 1:
                            chars = CollectionsKt.listOf(str.charAt(0));
                            break;
                        default:
                            List charList = new ArrayList(str.length());
                            for (int i = 0; i < str.length(); i++) {
                                charList.add(Character.valueOf(str.charAt(i)));
                            }
                            chars = charList;
                            break;
                    }
                    // Characters are separated by spaces so they are read out one by one
                    SemanticsProps.setContentDescription(receiver, CollectionsKt.joinToString(chars, " ", "", "", -1, "...", null));
                    return unit;
                }
                case 7:
                    SemanticsProps.setStateDescription((SemanticsReceiver) obj, str);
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
                case 20:
                    SemanticsProps.setContentDescription((SemanticsReceiver) obj, str);
                    return unit;
                case 23:
                    return PinEntryPadKt.syncPasswordText(str, (TextInputView) obj);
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
                case 28: {
                    TmdbVideo video = (TmdbVideo) obj;
                    String language = video.getIso639_1();
                    String prefix;
                    if (language != null) {
                        // Locale.ROOT keeps lowercasing independent of the device locale.
                        String lowerCase = language.toLowerCase(Locale.ROOT);
                        prefix = StringOps.take(2, lowerCase);
                    } else {
                        prefix = null;
                    }
                    // True when the language prefix differs from str. A missing language is
                    // compared as the empty string.
                    return !(prefix == null ? "" : prefix).equals(str);
                }
                default:
                    // Every kind from 29 upward, and any other value, lands here.
                    return TvEmailCodeContentKt.syncFieldText(str, (TextInputView) obj);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
