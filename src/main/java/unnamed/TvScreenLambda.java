package unnamed;

import com.norteren.doevstream.core.network.model.StreamObject;
import com.norteren.doevstream.core.network.model.StreamTitleContext;
import com.norteren.doevstream.tablet.ui.TvDetailPanelsKt;
import com.norteren.doevstream.tablet.ui.TvDetailViewModel;
import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;

/**
 * kind picks the branch. The field names fit only kind 0; kind 1 keeps the AddonStreams in
 * callback, and kind 2 keeps the ContentEntry there.
 */
public final class TvScreenLambda implements Lambda2 {
    public final Object callback;
    public final Object contentState;
    public final Object fallbackA;
    public final Object fallbackB;
    public final Object label;
    public final int season;
    public final int episode;
    public final byte kind;
    public final Object streams;
    public final Object subtitle;

    public TvScreenLambda(QuadFunction callback, StreamObject streams, String label, int season, int episode, String subtitle, String fallbackA, MutableValue contentState, String fallbackB) {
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
     * Builds kind 1. Two lambdas go into label and subtitle, two callbacks into fallbackA and
     * fallbackB, and the Lambda3 into contentState.
     */
    public TvScreenLambda(TvDetailViewModel.PanelContent.AddonStreams addonStreams, ContentEntry contentEntry, Lambda2 lambda2, Lambda1 lambda1, Callback callback, Callback callback2, Lambda3 lambda3, int season, int episode) {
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
     * Builds kind 2. Title and subtitle keep their names, and the four callbacks go into streams,
     * fallbackA, fallbackB and contentState in that order.
     */
    public TvScreenLambda(String title, String subtitle, ContentEntry contentEntry, Callback callback, Callback callback2, Callback callback3, Callback callback4, int season, int episode) {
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
                QuadFunction quadFunction = (QuadFunction) callbackValue;
                StreamObject streamObject = (StreamObject) streamsValue;
                String titleId = (String) labelValue;
                String subtitleText = (String) subtitleValue;
                String fallbackImage = (String) fallbackAValue;
                MutableValue mutableValue = (MutableValue) contentValue;
                String fallbackTitle = (String) fallbackBValue;
                Composer composer = (Composer) firstArg;
                int intValue = ((Integer) secondArg).intValue();
                boolean mustRun = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, mustRun)) {
                    // A blank state title falls back to fallbackTitle. A null poster falls back to
                    // fallbackImage, but a blank poster is kept.
                    String title = ((DetailState) mutableValue.getValue()).title;
                    if (StringUtils.isBlank(title)) {
                        title = fallbackTitle;
                    }
                    String poster = ((DetailState) mutableValue.getValue()).poster;
                    if (poster == null) {
                        poster = fallbackImage;
                    }
                    // The same poster value is worked out again and passed as a separate context
                    // field.
                    String poster2 = ((DetailState) mutableValue.getValue()).poster;
                    if (poster2 == null) {
                        poster2 = fallbackImage;
                    }
                    // The content type is always "series", with this lambda's season and episode.
                    quadFunction.invoke(streamObject, new StreamTitleContext(titleId, "series", this.season, this.episode, subtitleText, title, poster, poster2), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                TvDetailViewModel.PanelContent.AddonStreams addonStreams = (TvDetailViewModel.PanelContent.AddonStreams) callbackValue;
                ContentEntry contentEntry = (ContentEntry) streamsValue;
                Lambda2 lambda2 = (Lambda2) labelValue;
                Lambda1 lambda1 = (Lambda1) subtitleValue;
                Callback callback = (Callback) fallbackAValue;
                Callback callback2 = (Callback) fallbackBValue;
                Lambda3 lambda3 = (Lambda3) contentValue;
                Composer composer2 = (Composer) firstArg;
                int intValue2 = ((Integer) secondArg).intValue();
                // The composer flags are passed through unchanged.
                return TvDetailPanelsKt.addonStreamsPanelContent(addonStreams, contentEntry, lambda2, lambda1, callback, callback2, lambda3, this.season, this.episode, composer2, intValue2);
            // Covers kind 2 and any other value.
            default:
                String cardTitle = (String) labelValue;
                String cardSubtitle = (String) subtitleValue;
                ContentEntry contentEntry2 = (ContentEntry) callbackValue;
                Callback callback3 = (Callback) streamsValue;
                Callback callback4 = (Callback) fallbackAValue;
                Callback callback5 = (Callback) fallbackBValue;
                Callback callback6 = (Callback) contentValue;
                Composer composer3 = (Composer) firstArg;
                int intValue3 = ((Integer) secondArg).intValue();
                return TvHomeScreenKt.homeCardItem(cardTitle, cardSubtitle, contentEntry2, callback3, callback4, callback5, callback6, this.season, this.episode, composer3, intValue3);
        }
    }
}
