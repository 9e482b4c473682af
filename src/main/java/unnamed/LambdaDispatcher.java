/*
 * Packs many one-argument callbacks into one Function1. The byte kind picks which body invoke runs
 * on the argument, using up to three captured objects. Each constructor stores its captures in the
 * first, second and third fields, and each branch casts them back to the types it expects, so a
 * kind must be paired with captures of matching types or invoke throws ClassCastException. Kinds 0
 * and 7 to 12 forward to other classes, kind 13 edits a text state from key presses, and every
 * other kind loads a file chosen by Uri into a status state.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.EditText;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import com.norteren.doevstream.tablet.ui.TvDetailPanelsKt;
import com.norteren.doevstream.tablet.ui.TvSearchScreenKt;
import com.norteren.doevstream.tablet.ui.addons.TvAddonsScreenKt;
import com.norteren.doevstream.tablet.ui.home.TvContentRowsKt;
import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;
import com.norteren.doevstream.tablet.ui.profile.TvProfileSelectorScreenKt;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.internal.ComposableLambda;

public final class LambdaDispatcher implements Function1 {
    // Selects which lambda body invoke() runs.
    public final byte kind;
    /**
     * The three captured objects. Which constructor argument lands in which field differs between
     * constructors (see the one taking owner).
     */
    public final Object first;
    public final Object third;
    public final Object second;

    /**
     * Builds the kind 12 callback: the MutableState goes into second and the two int states into
     * first and third, the order in which case 12 casts them back.
     */
    public LambdaDispatcher(MutableState mutableValue, MutableIntState mutableIntState, MutableIntState mutableIntState2) {
        this.kind = (byte) 12;
        this.second = mutableValue;
        this.first = mutableIntState;
        this.third = mutableIntState2;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Unit result = Unit.a;
        Typeface typeface = null;
        Object candidate = null;
        boolean handled = false;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        switch (kind) {
            case 0:
                // The player's view, a class of its own.
                return new PlayerViewFactory((ExoPlayer) first, (MutableState) second, (PlayerSettingsState) third).invoke(arg);
            case 7:
                return TvAddonsScreenKt.createUrlField((String) first, (AddonSyncer) second, (EditText[]) third, (Context) arg);
            case 8:
                return TvContentRowsKt.notifySelectedItem((ContentRow) first, (Function1) second, (MutableIntState) third, (Boolean) arg);
            case 9:
                return TvDetailPanelsKt.l((List) first, (Modifier2) second, (Function0) third, (LazyScope2) arg);
            case 10:
                // The argument order here is first, third, second, unlike the other forwarding
                // cases.
                return TvHomeScreenKt.homeRowItem((BackfillDependencies) first, (Function0) third, (MutableState) second, (Integer) arg);
            case 11:
                return TvProfileSelectorScreenKt.e((Modifier2) first, (Modifier2) second, (Modifier2) third, (ProfileSelectorScope) arg);
            case 12:
                return TvSearchScreenKt.n((MutableState) second, (MutableIntState) first, (MutableIntState) third, (Integer) arg);
            case 13:
                AboutViewModel viewModel2 = (AboutViewModel) first;
                MutableState value2 = (MutableState) second;
                MutableState value3 = (MutableState) third;
                String key = (String) arg;
                // Key presses do nothing while value2 holds null.
                String currentProfile = (String) value2.getValue();
                if (currentProfile != null) {
                    int hashCode = key.hashCode();
                    if (hashCode != 8) {
                        if (hashCode != 8629) {
                            if (hashCode == 8998 && key.equals("\u2326")) {
                                value3.setValue("");
                                return result;
                            }
                        } else if (key.equals("\u21b5")) {
                            // Passes the current value2 and the typed text to the view model, then
                            // sets value2 to null so later keys are ignored until it is set again.
                            viewModel2.m(currentProfile, (String) value3.getValue());
                            value2.setValue(null);
                            return result;
                        }
                    } else if (key.equals("\b")) {
                        value3.setValue(StringUtils.dropLastChar((String) value3.getValue()));
                        return result;
                    }
                    // Any other key, including a multi-character string, is appended as it stands.
                    value3.setValue((String) value3.getValue() + key);
                }
                return result;
            default:
                AboutViewModel viewModel3 = (AboutViewModel) first;
                Context context3 = (Context) third;
                MutableState value4 = (MutableState) second;
                Uri uri = (Uri) arg;
                // A null Uri leaves value4 untouched.
                if (uri != null) {
                    Object loaded;
                    try {
                        InputStream openInputStream = context3.getContentResolver().openInputStream(uri);
                        // A null stream is handled like a failed load and ends as INVALID below.
                        if (openInputStream == null) {
                            loaded = null;
                        } else {
                            try {
                                // Reads the whole stream, then keeps only its first 64000 bytes
                                // before decoding them with TextCharsets.a.
                                byte[] truncatedBytes = ListUtils.toByteArray(ArrayUtils.take(64000, LiveTvUiHelpers.readAllBytes(openInputStream)));
                                Charset charset = TextCharsets.a;
                                loaded = new String(truncatedBytes, charset);
                            } catch (Throwable readError) {
                                // CloseableUtils.m is given the stream and the read error before
                                // the error is rethrown to the outer catch.
                                CloseableUtils.m(openInputStream, readError);
                                throw readError;
                            }
                            openInputStream.close();
                        }
                    } catch (Throwable error) {
                        // Any error while opening or reading becomes a Failure value instead of
                        // propagating out of invoke.
                        loaded = new Failure(error);
                    }
                    // A Failure maps to null because candidate is still null, so open errors, read
                    // errors and a null stream all store INVALID.
                    String content = (String) (!(loaded instanceof Failure) ? loaded : candidate);
                    // Otherwise the text goes to viewModel3.h with an empty first argument, and
                    // its result is stored.
                    value4.setValue(content == null ? ProfileStatus.INVALID : viewModel3.h("", content));
                }
                return result;
        }
    }

    /**
     * Stores owner in first, state in second and extra in third, so the fields do not follow the
     * parameter order. The kind must name a branch that casts the fields this way.
     */
    public LambdaDispatcher(Function3 owner, Object extra, MutableState state, byte kind) {
        this.kind = kind;
        this.first = owner;
        this.third = extra;
        this.second = state;
    }

    /**
     * Stores the captures in parameter order.
     */
    public LambdaDispatcher(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
