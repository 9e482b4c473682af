/*
 * Applies the captured text to the argument passed to invoke, in a way chosen by kind. Some kinds
 * write it into a JSON builder as email, others set semantics properties, and others sync it into
 * a TvEditText. Kind 28 returns a Boolean that compares the text with a video's language prefix;
 * every other branch returns Unit. Any Throwable from a branch is rethrown unchanged through
 * sneakyThrow.
 */
package unnamed;

import com.norteren.doevstream.core.network.model.TmdbVideo;
import com.norteren.doevstream.tablet.ui.auth.TvEmailCodeContentKt;
import com.norteren.doevstream.tablet.ui.components.TvEditText;
import com.norteren.doevstream.tablet.ui.components.PinEntryPadKt;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class DatabaseTask implements Function1 {
    public final byte kind;
    /**
     * Value applied to the argument in every branch.
     */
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
            // The database kinds (0, 5, 8 to 18, 21, 22, 24 and 25) moved to SingleKeyQueries, kinds 3, 19, 26
            // and 27 to DatabaseTaskAppKinds.
            switch (this.kind) {
                case 1: {
                    JsonObjectBuilder builder = (JsonObjectBuilder) obj;
                    // Throws NullPointerException early if the builder is null.
                    builder.getClass();
                    // str is stored under the key email.
                    builder.put("email", JsonElementKt.JsonPrimitive(str));
                    return unit;
                }
                case 2: {
                    JsonObjectBuilder builder = (JsonObjectBuilder) obj;
                    builder.getClass();
                    // Same write as kind 1.
                    builder.put("email", JsonElementKt.JsonPrimitive(str));
                    return unit;
                }
                case 4: {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                    SemanticsPropertyKey key = SemanticsProperties.INSTANCE.getPaneTitle();
                    // Null-checks the pane title key before setting it to str.
                    key.getClass();
                    receiver.set(key, str);
                    return unit;
                }
                case 6: {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                    List chars;
                    // Builds a list with one Character per char; the lengths 0 and 1 use an empty
                    // list and a singleton list.
                    switch (str.length()) {
                        case 0:
                            chars = CollectionsKt.emptyList();
                            break;
                        case 1:
                            chars = CollectionsKt.listOf(str.charAt(0));
                            break;
                        default:
                            // For "1234" the joined description is "1 2 3 4". A limit of -1 means
                            // no truncation, so "..." is never appended.
                            List charList = new ArrayList(str.length());
                            for (int i = 0; i < str.length(); i++) {
                                charList.add(Character.valueOf(str.charAt(i)));
                            }
                            chars = charList;
                            break;
                    }
                    // Characters are separated by spaces so they are read out one by one
                    SemanticsPropertiesKt.setContentDescription(receiver, CollectionsKt.joinToString(chars, " ", "", "", -1, "...", null));
                    return unit;
                }
                case 7:
                    SemanticsPropertiesKt.setStateDescription((SemanticsPropertyReceiver) obj, str);
                    return unit;
                case 20:
                    SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) obj, str);
                    return unit;
                case 23:
                    PinEntryPadKt.syncPasswordText(str, (TvEditText) obj);
                    return unit;
                case 28: {
                    TmdbVideo video = (TmdbVideo) obj;
                    // The language code may be null; this case is handled below.
                    String language = video.getIso639_1();
                    String prefix;
                    if (language != null) {
                        String lowerCase = language.toLowerCase(Locale.ROOT);
                        // Keeps at most the first two lowercased characters, so "EN" becomes "en"
                        // and "e" stays "e".
                        prefix = StringsKt.take(lowerCase, 2);
                    } else {
                        prefix = null;
                    }
                    // Returns true when the prefix differs from str; a null language counts as "".
                    // For example, language "EN" with str "en" gives false.
                    return !(prefix == null ? "" : prefix).equals(str);
                }
                // Taken by any kind not matched above.
                default:
                    TvEmailCodeContentKt.syncFieldText(str, (TvEditText) obj);
                    return unit;
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself; the throw keyword only lets this method compile.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked exceptions pass through without being wrapped or
        // declared.
        throw (T) thrown;
    }
}
