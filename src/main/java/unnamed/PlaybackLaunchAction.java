/*
 * Composes one of two playback detail screens from the string arguments of a navigation back-stack
 * entry. Variant 0 reads type, id and source and renders MediaDetailScreen. Variant 1 reads a
 * series id plus episode fields and renders EpisodeDetailScreen. Both keep their handler objects
 * in the composer's remembered slots and rebuild each one only when the inputs it was built from
 * change, so handlers keep their identity across recompositions. The receiver and flags arguments
 * are unused, and the result is always Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Runs one of two screens, chosen by variant, which is fixed by whichever constructor was used.
 * The entry argument must be a NavBackStackEntry and the composer argument a ComposerImpl.
 */
public final class PlaybackLaunchAction implements Function4 {
    /**
     * 0 selects the media detail screen and any other value the episode screen; only the
     * constructor sets it.
     */
    public final byte variant;
    public final NavHostController store;
    public final AppPreferences prefs;
    public final Context context;

    /**
     * Creates variant 0. Its parameter order differs from the variant 1 constructor, so callers
     * must match arguments by type.
     */
    public PlaybackLaunchAction(AppPreferences prefs, Context context, NavHostController store) {
        variant = 0;
        this.prefs = prefs;
        this.context = context;
        this.store = store;
    }

    @Override
    public final Object invoke(Object receiver, Object entry, Object composer, Object flags) {
        // The value the composer returns for a slot that has nothing remembered yet.
        Object empty = Composer.Companion.getEmpty();
        Object unit = Unit.INSTANCE;
        NavHostController store = this.store;
        switch (variant) {
            case 0:
                {
                    NavBackStackEntry holder = (NavBackStackEntry) entry;
                    BaseBundle bundle = holder.getArguments();
                    // Nothing is composed unless the bundle holds a type and a non-empty id; the
                    // action still returns Unit.
                    if (bundle != null) {
                        String type = bundle.getString("type");
                        if (type != null) {
                            BaseBundle idBundle = holder.getArguments();
                            if (idBundle != null) {
                                String id = idBundle.getString("id");
                                if (id != null && id.length() > 0) {
                                    // source is optional: a missing bundle or key leaves it empty,
                                    // and otherwise the URL-decoded value is used.
                                    String source = "";
                                    BaseBundle sourceBundle = holder.getArguments();
                                    if (sourceBundle != null) {
                                        String rawSource = sourceBundle.getString("source");
                                        if (rawSource != null) {
                                            String decodedSource = Uri.decode(rawSource);
                                            if (decodedSource != null) {
                                                source = decodedSource;
                                            }
                                        }
                                    }
                                    Function2 content = ScreenContents.detailContent;
                                    ComposerImpl activeComposer = (ComposerImpl) composer;
                                    AppPreferences prefs = this.prefs;
                                    // The inputs are combined with | rather than || so that every
                                    // changed call runs and records its value in each composition.
                                    // Short-circuiting would skip some records and shift the
                                    // composer's later comparisons.
                                    boolean prefsChanged = activeComposer.changedInstance(prefs);
                                    Context context = this.context;
                                    boolean changed = activeComposer.changedInstance(context) | prefsChanged
                                            | activeComposer.changed(type) | activeComposer.changed(id)
                                            | activeComposer.changed(source);
                                    // Remembered values are rebuilt only when their inputs change.
                                    Object handler = activeComposer.rememberedValue();
                                    // Example: if only id differs from the last composition,
                                    // changed is true and a new DetailPlaybackHandler replaces the
                                    // remembered one.
                                    if (changed || handler == empty) {
                                        handler = new DetailPlaybackHandler(prefs, context, type, id, source, (byte) 0);
                                        activeComposer.updateRememberedValue(handler);
                                    }
                                    // The next three slots depend only on store. The composer
                                    // reads them in this fixed order, so reordering them would
                                    // hand each one the value remembered for another.
                                    boolean callbackStale = activeComposer.changedInstance(store);
                                    Object callback = activeComposer.rememberedValue();
                                    if (callbackStale || callback == empty) {
                                        // The byte argument differs from the episode branch, which
                                        // builds this callback with 0.
                                        callback = new PlaybackStoreCallback(store, (byte) 1);
                                        activeComposer.updateRememberedValue(callback);
                                    }
                                    boolean eventHandlerStale = activeComposer.changedInstance(store);
                                    Object eventHandler = activeComposer.rememberedValue();
                                    if (eventHandlerStale || eventHandler == empty) {
                                        eventHandler = new StoreEventHandler(store, (byte) 2);
                                        activeComposer.updateRememberedValue(eventHandler);
                                    }
                                    boolean navigationStale = activeComposer.changedInstance(store);
                                    Object navigationHandler = activeComposer.rememberedValue();
                                    if (navigationStale || navigationHandler == empty) {
                                        navigationHandler = new StoreNavigationHandler(store);
                                        activeComposer.updateRememberedValue(navigationHandler);
                                    }
                                    MediaDetailScreen.render(type, id, (Function4) handler, (Function0) callback,
                                            (Function3) eventHandler, (Function2) navigationHandler, content, null,
                                            activeComposer, 0);
                                }
                            }
                        }
                    }
                    return unit;
                }
            default:
                {
                    NavBackStackEntry holder = (NavBackStackEntry) entry;
                    BaseBundle bundle = holder.getArguments();
                    // Nothing is composed without a seriesId argument; the other fields fall back
                    // to defaults as follows.
                    if (bundle != null) {
                        String rawSeriesId = bundle.getString("seriesId");
                        if (rawSeriesId != null) {
                            String seriesId = Uri.decode(rawSeriesId);
                            if (seriesId != null) {
                                BaseBundle titleBundle = holder.getArguments();
                                String rawSeriesTitle;
                                String seriesTitle;
                                // A missing bundle, key or decoded value gives an empty title.
                                if (titleBundle == null || (rawSeriesTitle = titleBundle.getString("seriesTitle")) == null
                                        || (seriesTitle = Uri.decode(rawSeriesTitle)) == null) {
                                    seriesTitle = "";
                                }
                                BaseBundle seasonBundle = holder.getArguments();
                                int season;
                                // 1 is used only when there is no bundle at all. With a bundle,
                                // getInt supplies the value, and that gives 0 for an absent key.
                                if (seasonBundle != null) {
                                    season = seasonBundle.getInt("season");
                                } else {
                                    season = 1;
                                }
                                // Same rule as season: the default of 1 applies only when there is
                                // no bundle.
                                int episode = 1;
                                BaseBundle episodeBundle = holder.getArguments();
                                if (episodeBundle != null) {
                                    episode = episodeBundle.getInt("episode");
                                }
                                BaseBundle episodeTitleBundle = holder.getArguments();
                                String rawEpisodeTitle;
                                String episodeTitle;
                                if (episodeTitleBundle == null
                                        || (rawEpisodeTitle = episodeTitleBundle.getString("epTitle")) == null
                                        || (episodeTitle = Uri.decode(rawEpisodeTitle)) == null) {
                                    episodeTitle = "";
                                }
                                BaseBundle overviewBundle = holder.getArguments();
                                String rawOverview;
                                String overview;
                                // Unlike the titles, an empty or missing overview becomes null
                                // rather than empty.
                                if (overviewBundle == null || (rawOverview = overviewBundle.getString("overview")) == null
                                        || (overview = Uri.decode(rawOverview)) == null || overview.length() <= 0) {
                                    overview = null;
                                }
                                // thumbnail likewise stays null unless a non-empty decoded value
                                // exists.
                                String thumbnail = null;
                                BaseBundle thumbnailBundle = holder.getArguments();
                                if (thumbnailBundle != null) {
                                    String rawThumbnail = thumbnailBundle.getString("thumbnail");
                                    if (rawThumbnail != null) {
                                        String decodedThumbnail = Uri.decode(rawThumbnail);
                                        if (decodedThumbnail != null && decodedThumbnail.length() > 0) {
                                            thumbnail = decodedThumbnail;
                                        }
                                    }
                                }
                                Function2 content = ScreenContents.episodeContent;
                                ComposerImpl activeComposer = (ComposerImpl) composer;
                                // In this branch the callback slot comes before the handler slot.
                                // The order must stay the same between compositions of this
                                // branch.
                                boolean callbackStale = activeComposer.changedInstance(store);
                                Object callback = activeComposer.rememberedValue();
                                if (callbackStale || callback == empty) {
                                    callback = new PlaybackStoreCallback(store, (byte) 0);
                                    activeComposer.updateRememberedValue(callback);
                                }
                                AppPreferences prefs = this.prefs;
                                boolean prefsChanged = activeComposer.changedInstance(prefs);
                                Context context = this.context;
                                // The check covers exactly the values passed to
                                // EpisodePlaybackHandler. seriesTitle, overview and thumbnail
                                // alone never force a rebuild. season and episode use the int form
                                // of changed.
                                boolean changed = prefsChanged | activeComposer.changedInstance(context)
                                        | activeComposer.changed(seriesId) | activeComposer.changed(episodeTitle)
                                        | activeComposer.changed(season) | activeComposer.changed(episode);
                                Object handler = activeComposer.rememberedValue();
                                if (changed || handler == empty) {
                                    handler = new EpisodePlaybackHandler(prefs, context, seriesId, episodeTitle, season,
                                            episode);
                                    activeComposer.updateRememberedValue(handler);
                                }
                                EpisodeDetailScreen.render(seriesId, seriesTitle, season, episode, episodeTitle, overview,
                                        thumbnail, (Function0) callback, (Function4) handler, content, null,
                                        activeComposer, 0, 0);
                            }
                        }
                    }
                    return unit;
                }
        }
    }

    /**
     * Creates variant 1, the episode screen.
     */
    public PlaybackLaunchAction(NavHostController store, AppPreferences prefs, Context context) {
        variant = 1;
        this.store = store;
        this.prefs = prefs;
        this.context = context;
    }
}
