/*
 * Holds one of three composable closures in a single Function2, selected by kind and fixed by the
 * constructor used. Each constructor spreads its arguments over the same generic fields, so the
 * field names describe only the kind 0 layout. Kinds 1 and 2 reuse those fields for other values,
 * and invoke casts them back per kind. Kind 0 builds a stream title context from a detail state,
 * with fallbacks, and passes it to a four-argument callback. Kinds 1 and 2 forward the composer
 * and raw flags to a panel function and a home card function, returning their results.
 */
package unnamed;

import com.norteren.doevstream.core.network.model.StreamObject;
import com.norteren.doevstream.core.network.model.StreamTitleContext;
import com.norteren.doevstream.tablet.ui.TvDetailPanelsKt;
import com.norteren.doevstream.tablet.ui.TvDetailViewModel;
import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function4;

public final class TvScreenLambda implements Function2 {
    /**
     * Generic slots: for kind 1, callback holds the addon streams and contentState a Function3;
     * for kind 2, callback holds the ContentEntry.
     */
    public final Object callback;
    public final Object contentState;
    public final Object fallbackA;
    public final Object fallbackB;
    public final Object label;
    public final int season;
    public final int episode;
    /**
     * Set to 0, 1 or 2 by the constructors; invoke treats any value other than 0 and 1 as the home
     * card.
     */
    public final byte kind;
    public final Object streams;
    public final Object subtitle;

    /**
     * Kind 0: fallbackA replaces a missing poster and fallbackB a blank title when invoke builds
     * the context.
     */
    public TvScreenLambda(Function4 callback, StreamObject streams, String label, int season, int episode, String subtitle, String fallbackA, MutableState contentState, String fallbackB) {
        this.kind = (byte) 0;
        this.callback = callback;
        this.streams = streams;
        this.label = label;
        this.season = season;
        this.episode = episode;
        this.subtitle = subtitle;
        this.fallbackA = fallbackA;
        this.contentState = contentState;
        this.fallbackB = fallbackB;
    }

    /**
     * Kind 1 mapping: addonStreams into callback, the entry into streams, lambda2 into label,
     * lambda1 into subtitle, the two callbacks into fallbackA and fallbackB, and lambda3 into
     * contentState.
     */
    public TvScreenLambda(TvDetailViewModel.PanelContent.AddonStreams addonStreams, ContentEntry contentEntry, Function2 lambda2, Function1 lambda1, Function0 callback, Function0 callback2, Function3 lambda3, int season, int episode) {
        this.kind = (byte) 1;
        this.callback = addonStreams;
        this.streams = contentEntry;
        this.label = lambda2;
        this.subtitle = lambda1;
        this.fallbackA = callback;
        this.fallbackB = callback2;
        this.contentState = lambda3;
        this.season = season;
        this.episode = episode;
    }

    /**
     * Kind 2 mapping: the title into label, the entry into callback, and the four callbacks into
     * streams, fallbackA, fallbackB and contentState, in that order.
     */
    public TvScreenLambda(String title, String subtitle, ContentEntry contentEntry, Function0 callback, Function0 callback2, Function0 callback3, Function0 callback4, int season, int episode) {
        this.kind = (byte) 2;
        this.label = title;
        this.subtitle = subtitle;
        this.callback = contentEntry;
        this.streams = callback;
        this.fallbackA = callback2;
        this.fallbackB = callback3;
        this.contentState = callback4;
        this.season = season;
        this.episode = episode;
    }

    /**
     * In every kind, firstArg is the Composer and secondArg the boxed changed flags; the fields
     * are read into locals once and cast per kind.
     */
    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        byte b = this.kind;
        Object contentValue = this.contentState;
        Object fallbackBValue = this.fallbackB;
        Object fallbackAValue = this.fallbackA;
        Object streamsValue = this.streams;
        Object callbackValue = this.callback;
        Object subtitleValue = this.subtitle;
        Object labelValue = this.label;
        switch (b) {
            case 0:
                Function4 quadFunction = (Function4) callbackValue;
                StreamObject streamObject = (StreamObject) streamsValue;
                String titleId = (String) labelValue;
                String subtitleText = (String) subtitleValue;
                String fallbackImage = (String) fallbackAValue;
                MutableState mutableValue = (MutableState) contentValue;
                String fallbackTitle = (String) fallbackBValue;
                Composer composer = (Composer) firstArg;
                int intValue = ((Integer) secondArg).intValue();
                // Runs unless the low two flag bits equal 2 (no changed inputs) and skipping is
                // allowed.
                boolean mustRun = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(mustRun, intValue & 1)) {
                    // Reading the state value inside composition subscribes this scope, so a new
                    // detail state recomposes it. A blank title, such as an empty string or spaces
                    // only, is replaced by fallbackTitle.
                    String title = ((DetailState) mutableValue.getValue()).title;
                    if (StringsKt.isBlank(title)) {
                        title = fallbackTitle;
                    }
                    // Only null triggers the fallback; an empty poster string is kept as it is.
                    String poster = ((DetailState) mutableValue.getValue()).poster;
                    if (poster == null) {
                        poster = fallbackImage;
                    }
                    // The poster is read again for the context's next argument, with the same
                    // fallback, so both arguments carry one value while the state stays unchanged.
                    String poster2 = ((DetailState) mutableValue.getValue()).poster;
                    if (poster2 == null) {
                        poster2 = fallbackImage;
                    }
                    // The type is fixed as series, and season and episode come from the
                    // constructor. Example: a blank title and a null poster give fallbackTitle as
                    // the title and fallbackImage for both poster arguments. The callback is
                    // invoked with flags 0.
                    quadFunction.invoke(streamObject, new StreamTitleContext(titleId, "series", this.season, this.episode, subtitleText, title, poster, poster2), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                TvDetailViewModel.PanelContent.AddonStreams addonStreams = (TvDetailViewModel.PanelContent.AddonStreams) callbackValue;
                ContentEntry contentEntry = (ContentEntry) streamsValue;
                Function2 lambda2 = (Function2) labelValue;
                Function1 lambda1 = (Function1) subtitleValue;
                Function0 callback = (Function0) fallbackAValue;
                Function0 callback2 = (Function0) fallbackBValue;
                Function3 lambda3 = (Function3) contentValue;
                Composer composer2 = (Composer) firstArg;
                int intValue2 = ((Integer) secondArg).intValue();
                // The flags go on unchanged and no skip check happens here; the panel function's
                // return value is this call's result.
                return TvDetailPanelsKt.addonStreamsPanelContent(addonStreams, contentEntry, lambda2, lambda1, callback, callback2, lambda3, this.season, this.episode, composer2, intValue2);
            // Kind 2, or any other kind value: the home card gets both text fields, the entry,
            // four callbacks, and season and episode.
            default:
                String cardTitle = (String) labelValue;
                String cardSubtitle = (String) subtitleValue;
                ContentEntry contentEntry2 = (ContentEntry) callbackValue;
                Function0 callback3 = (Function0) streamsValue;
                Function0 callback4 = (Function0) fallbackAValue;
                Function0 callback5 = (Function0) fallbackBValue;
                Function0 callback6 = (Function0) contentValue;
                Composer composer3 = (Composer) firstArg;
                int intValue3 = ((Integer) secondArg).intValue();
                return TvHomeScreenKt.homeCardItem(cardTitle, cardSubtitle, contentEntry2, callback3, callback4, callback5, callback6, this.season, this.episode, composer3, intValue3);
        }
    }
}
