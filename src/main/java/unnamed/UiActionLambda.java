/*
 * A one-argument function object whose invoke runs one of 23 bodies: cases 0 through 21 and a
 * default. The variant byte picks the body, and up to four captured values sit in the generic
 * fields first to fourth. Some constructors fix the variant (0, 4, 6, 19, 20, 22) and others take
 * it as a parameter. Each constructor stores its arguments in its own field order, so a field's
 * meaning depends on both the variant and the constructor. Most bodies fill a LazyListScope with
 * items, react to a result, or hand off to a screen function. Any throwable raised inside invoke
 * is rethrown unchanged.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import androidx.media3.exoplayer.ExoPlayer;

import com.norteren.doevstream.tablet.ui.TvDetailPanelsKt;
import com.norteren.doevstream.tablet.ui.TvDetailViewModel;
import com.norteren.doevstream.tablet.ui.account.TvDevicesScreenKt;
import com.norteren.doevstream.tablet.ui.components.BillboardTrailerBackgroundKt;
import com.norteren.doevstream.tablet.ui.home.TvBillboardTrailerViewModel;
import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Intrinsics;
import java.nio.charset.StandardCharsets;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.foundation.gestures.Orientation;

public final class UiActionLambda implements Function1 {
    // Selects which captured body invoke runs.
    public final byte variant;
    /**
     * Captured values. The variant decides which type each one holds, and invoke casts them back.
     * A mismatch shows up as a ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;

    /**
     * Variant 19. The arguments are stored in first, fourth, second and third. Case 19 reads them
     * in that order to call createFavoritesView, with the invoke argument used as a Context.
     */
    public UiActionLambda(Modifier2 colors, AddonSyncer syncState, Function0 dismissKeyboard, FocusHandle[] favoriteFocusRequesters) {
        this.variant = 19;
        this.first = colors;
        this.fourth = syncState;
        this.second = dismissKeyboard;
        this.third = favoriteFocusRequesters;
    }

    @Override
    public final Object invoke(Object argument) {
        // The try covers every case. Checked exceptions, such as the UnsupportedEncodingException
        // that URLEncoder.encode declares, can therefore leave invoke without a throws clause.
        try {
            switch (this.variant) {
                case 0:
                    {
                        // Adds one lazy-list item per element of the list held in addonsState,
                        // read at the moment invoke runs.
                        MutableState addonsState = (MutableState) this.first;
                        MenuNavigator menuNavigator = (MenuNavigator) this.third;
                        AddonSyncer snackbarState = (AddonSyncer) this.fourth;
                        MutableState selectionState = (MutableState) this.second;
                        LazyListScope apply = (LazyListScope) argument;
                        apply.getClass();
                        List list = (List) addonsState.getValue();
                        ItemKeyLambda keySelected = new ItemKeyLambda((byte) 0);
                        int size = list.size();
                        // The key factory, content-type lambda and item content all capture the
                        // same list object whose size is passed as the count. Keys, types and item
                        // bodies therefore index the same elements.
                        IndexedKeyLambda keyFactory = new IndexedKeyLambda(keySelected, list, (byte) 3);
                        ContentTypeLambda contentType = new ContentTypeLambda(list, (byte) 0);
                        ItemContentLambda itemContent = new ItemContentLambda(list, menuNavigator, snackbarState, addonsState, selectionState);
                        ComposableLambdaImpl content = new ComposableLambdaImpl(802480018, true, itemContent);
                        ((LazyListScope) apply).items(size, keyFactory, contentType, (Function4) content);
                        return Unit.INSTANCE;
                    }
                case 1:
                    // Hands off to the trailer player effect. The argument is the effect scope.
                    return BillboardTrailerBackgroundKt.trailerPlayerEffect((ExoPlayer) this.second, (String) this.third, (LifecycleHolder) this.fourth, (MutableState) this.first, (EffectScope) argument);
                case 2:
                    {
                        // Registers with the registry only when the pending registration reports
                        // ready. Otherwise nothing is registered, but a DisposeResult is still
                        // returned.
                        PendingRegistration registration = (PendingRegistration) this.first;
                        RegistrySlot slot = (RegistrySlot) this.second;
                        RegistryKey key = (RegistryKey) this.third;
                        RegistryContract contract = (RegistryContract) this.fourth;
                        EffectScope scope = (EffectScope) argument;
                        if (registration.isReady()) {
                            RegistrationTarget target = registration.target;
                            ResultCallback onStart = registration.onStart;
                            ResultCallback onResult = registration.onResult;
                            // launcherRef is passed to the dispatcher while still empty. Its
                            // launcher is set only after register returns and the
                            // StateChangeDispatcher exists.
                            LauncherRef launcherRef = new LauncherRef();
                            LambdaDispatcher dispatcher = new LambdaDispatcher(target, onStart, launcherRef, (byte) 4);
                            Registry registry = slot.registry;
                            registry.register(key, contract, dispatcher, onResult);
                            StateChangeDispatcher stateChangeDispatcher = new StateChangeDispatcher(slot, registry);
                            // The same StateChangeDispatcher is published three times: in
                            // slot.current, in launcherRef, and as the registration's handle.
                            slot.current.set(stateChangeDispatcher);
                            launcherRef.launcher = stateChangeDispatcher;
                            registration.handle = stateChangeDispatcher;
                        }
                        return new DisposeResult((byte) 1);
                    }
                case 3:
                    {
                        // Sets a live region's accessibility description. When state is DONE it is
                        // doneText. Otherwise it is progressText and timeRemaining joined by one
                        // space, so "42%" and "3 min left" give "42% 3 min left".
                        DownloadState state = (DownloadState) this.first;
                        String doneText = (String) this.second;
                        String progressText = (String) this.third;
                        String timeRemaining = (String) this.fourth;
                        SemanticsPropertyReceiver liveRegion = (SemanticsPropertyReceiver) argument;
                        liveRegion.getClass();
                        String text = state != DownloadState.DONE ? progressText + " " + timeRemaining : doneText;
                        SemanticsProps.setDescription(liveRegion, text);
                        return Unit.INSTANCE;
                    }
                case 4:
                    {
                        // Builds the list as one header item, then one item per group, then one
                        // footer item. The header and footer both use a null key and a null
                        // content type.
                        List groups = (List) this.second;
                        SectionSource provider = (SectionSource) this.third;
                        MutableState snapshotState = (MutableState) this.first;
                        Function0 onMoreInfo = (Function0) this.fourth;
                        LazyListScope apply = (LazyListScope) argument;
                        apply.getClass();
                        HeaderContent header = new HeaderContent(provider, (byte) 1);
                        apply.item(null, null, (Function3) new ComposableLambdaImpl(1637759731, true, header));
                        KeySelectorLambda keySelected = new KeySelectorLambda((byte) 22);
                        int size = groups.size();
                        IndexedKeyLambda keyFactory = new IndexedKeyLambda(keySelected, groups, (byte) 16);
                        ContentTypeLambda contentType = new ContentTypeLambda(groups, (byte) 8);
                        // Each group row gets the full groups list, the provider and
                        // snapshotState, and selects its own element.
                        GroupItemContent itemContent = new GroupItemContent(groups, provider, snapshotState, (byte) 2);
                        ComposableLambdaImpl content = new ComposableLambdaImpl(2039820996, true, itemContent);
                        ((LazyListScope) apply).items(size, keyFactory, contentType, (Function4) content);
                        FooterContent footer = new FooterContent(provider, onMoreInfo, (byte) 1);
                        apply.item(null, null, (Function3) new ComposableLambdaImpl(1534304362, true, footer));
                        return Unit.INSTANCE;
                    }
                case 5:
                    {
                        // Same item pattern as case 0, over the list read from recent when invoke
                        // runs. Each row is formatted with currentLocale, the formatter and the
                        // timeFormatter state.
                        State recent = (State) this.second;
                        Locale currentLocale = (Locale) this.third;
                        TimeLabelFormatter formatter = (TimeLabelFormatter) this.fourth;
                        MutableState timeFormatter = (MutableState) this.first;
                        LazyListScope apply = (LazyListScope) argument;
                        apply.getClass();
                        List list = (List) recent.getValue();
                        RecentKeyLambda keySelected = new RecentKeyLambda((byte) 8);
                        int size = list.size();
                        IndexedKeyLambda keyFactory = new IndexedKeyLambda(keySelected, list, (byte) 20);
                        ContentTypeLambda contentType = new ContentTypeLambda(list, (byte) 11);
                        RowItemContent itemContent = new RowItemContent(list, currentLocale, formatter, timeFormatter);
                        ComposableLambdaImpl content = new ComposableLambdaImpl(802480018, true, itemContent);
                        ((LazyListScope) apply).items(size, keyFactory, contentType, (Function4) content);
                        return Unit.INSTANCE;
                    }
                case 6:
                    {
                        // Runs on a layout result. It sums the main-axis size of every measured
                        // item and appends the total to breakpointsPx when that list is non-null.
                        // It then updates counter.
                        List breakpointsPx = (List) this.first;
                        ChannelUtilsCounter counter = (ChannelUtilsCounter) this.second;
                        List data = (List) this.third;
                        GridState state = (GridState) this.fourth;
                        LayoutResult receiver = (LayoutResult) argument;
                        MeasuredItems measured = receiver.measured;
                        // With no measured items, count is 0. total stays 0, and a 0 is still
                        // appended when breakpointsPx is given.
                        int count = measured != null ? measured.count() : 0;
                        int total = 0;
                        // A vertical grid sums the low 32 bits; any other orientation sums the
                        // high 32 bits. For a packed value of (200 << 32) | 80, a vertical grid
                        // adds 80 and a horizontal one adds 200.
                        for (int i = 0; i < count; i++) {
                            // Sizes are packed: width in the high 32 bits, height in the low 32 bits.
                            total += (int) (state.orientation == Orientation.Vertical ? receiver.sizeAt(i) & 0xffffffffL : receiver.sizeAt(i) >> 32);
                        }
                        if (breakpointsPx != null) {
                            breakpointsPx.add(Integer.valueOf(total));
                        }
                        // Each call adds one to counter.count unless it already equals
                        // data.size().
                        if (counter.count != data.size()) {
                            counter.count++;
                        }
                        return Unit.INSTANCE;
                    }
                case 7:
                    {
                        // For each group, emits a header item keyed "h-" plus the group key, then
                        // one item per channel in channels.get(groupIndex), and finally one
                        // unkeyed footer item. A group keyed "news" with two channels yields keys
                        // h-news, b-news-0 and b-news-1. channels needs an entry at every group
                        // index, or get throws. Group keys should be distinct, because Compose
                        // lazy lists require unique item keys.
                        ArrayList groups = (ArrayList) this.first;
                        List channels = (List) this.second;
                        List rowPresentations = (List) this.third;
                        List stableRowKeys = (List) this.fourth;
                        LazyListScope apply = (LazyListScope) argument;
                        apply.getClass();
                        int groupIndex = 0;
                        for (Object groupElement : groups) {
                            int nextGroupIndex = groupIndex + 1;
                            // The index counter is checked for wrapping past Integer.MAX_VALUE
                            // before it is used, and the method throws if it has. The channel loop
                            // below does the same.
                            if (groupIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ChannelGroup group = (ChannelGroup) groupElement;
                            String headerKey = "h-".concat(group.key);
                            // The header captures groupIndex by value, so each header refers to
                            // its own group's position in rowPresentations and stableRowKeys.
                            GroupHeaderContent header = new GroupHeaderContent(rowPresentations, groupIndex, stableRowKeys, group);
                            apply.item(headerKey, null, (Function3) new ComposableLambdaImpl(-243668317, true, header));
                            int channelIndex = 0;
                            for (Object channelElement : (Iterable) channels.get(groupIndex)) {
                                int nextChannelIndex = channelIndex + 1;
                                if (channelIndex < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                ChannelEntry channel = (ChannelEntry) channelElement;
                                String channelKey = "b-" + group.key + "-" + channelIndex;
                                ChannelItemContent item = new ChannelItemContent(stableRowKeys, groupIndex, channel);
                                apply.item(channelKey, null, (Function3) new ComposableLambdaImpl(-156996544, true, item));
                                channelIndex = nextChannelIndex;
                            }
                            groupIndex = nextGroupIndex;
                        }
                        apply.item(null, null, (Function3) ListSingletons.footer);
                        return Unit.INSTANCE;
                    }
                case 8:
                    {
                        // Handles the result of a PIN check.
                        AccountRepository repository = (AccountRepository) this.third;
                        Profile profile = (Profile) this.fourth;
                        MutableState showPinDialog = (MutableState) this.first;
                        MutableState errorMessage = (MutableState) this.second;
                        PinResult result = (PinResult) argument;
                        result.getClass();
                        // Code 1 switches to the profile and sets showPinDialog to false. Code 2
                        // only sets it to false. Other codes change nothing.
                        if (result instanceof PinStatus) {
                            int code = ((PinStatus) result).code;
                            if (code == 1) {
                                repository.switchTo(profile);
                            }
                            if (code == 1 || code == 2) {
                                showPinDialog.setValue(false);
                            }
                        } else if (result instanceof ErrorResult) {
                            errorMessage.setValue(((ErrorResult) result).message);
                        }
                        return Unit.INSTANCE;
                    }
                case 9:
                    {
                        // Deletes the given profile, clears selectedProfile, then calls
                        // ProfileActions.reload with the load counter and error state, in that
                        // order.
                        AccountRepository repository = (AccountRepository) this.third;
                        MutableState selectedProfile = (MutableState) this.first;
                        IntStateHolder loadCounter = (IntStateHolder) this.fourth;
                        MutableState error = (MutableState) this.second;
                        Profile profile = (Profile) argument;
                        profile.getClass();
                        repository.delete(profile);
                        selectedProfile.setValue(null);
                        ProfileActions.reload(repository, loadCounter, error);
                        return Unit.INSTANCE;
                    }
                case 10:
                    {
                        // Same item pattern as case 0. Here the profiles list is captured directly
                        // rather than read from a State, so the rows use the list given at
                        // construction.
                        List profiles = (List) this.first;
                        Function1 onSwitchProfile = (Function1) this.second;
                        Profile current = (Profile) this.third;
                        Function1 onOpenDenied = (Function1) this.fourth;
                        LazyListScope apply = (LazyListScope) argument;
                        apply.getClass();
                        ProfileKeyLambda keySelected = new ProfileKeyLambda((byte) 0);
                        int size = profiles.size();
                        IndexedKeyLambda keyFactory = new IndexedKeyLambda(keySelected, profiles, (byte) 29);
                        ContentTypeLambda contentType = new ContentTypeLambda(profiles, (byte) 15);
                        RowItemContent itemContent = new RowItemContent(profiles, onSwitchProfile, current, onOpenDenied, (byte) 2);
                        ComposableLambdaImpl content = new ComposableLambdaImpl(2039820996, true, itemContent);
                        ((LazyListScope) apply).items(size, keyFactory, contentType, (Function4) content);
                        return Unit.INSTANCE;
                    }
                case 11:
                    {
                        // Adds one item per account. Keys come from ListKeyLambda instead of
                        // IndexedKeyLambda. Each row captures the view model and both
                        // MutableStates.
                        List accounts = (List) this.third;
                        LiveTvViewModel filter = (LiveTvViewModel) this.fourth;
                        MutableState data = (MutableState) this.first;
                        MutableState showProfiles = (MutableState) this.second;
                        LazyListScope apply = (LazyListScope) argument;
                        apply.getClass();
                        AccountKeyLambda keySelected = new AccountKeyLambda((byte) 7);
                        int size = accounts.size();
                        ListKeyLambda keyFactory = new ListKeyLambda(keySelected, accounts, (byte) 3);
                        ContentTypeLambda contentType = new ContentTypeLambda(accounts, (byte) 17);
                        RowItemContent itemContent = new RowItemContent(accounts, filter, data, showProfiles, (byte) 4);
                        ComposableLambdaImpl content = new ComposableLambdaImpl(802480018, true, itemContent);
                        ((LazyListScope) apply).items(size, keyFactory, contentType, (Function4) content);
                        return Unit.INSTANCE;
                    }
                case 12:
                    {
                        // One animation frame of a scroll. The animated value is the total offset
                        // wanted so far, and consumed holds how much has actually been scrolled.
                        FloatHolder consumed = (FloatHolder) this.first;
                        ScrollHandler handler = (ScrollHandler) this.second;
                        ScrollTarget target = (ScrollTarget) this.third;
                        FloatPredicate shouldStop = (FloatPredicate) this.fourth;
                        AnimationStep step = (AnimationStep) argument;
                        // For example, an animated value of 120 with consumed at 100 gives a delta
                        // of 20. If scrollBy returns only 15, the leftover 5 is not near zero, so
                        // the animation is cancelled and consumed stays at 100.
                        float delta = ((Number) step.value.getValue()).floatValue() - consumed.value;
                        if (!FloatChecks.isNearZero(delta)) {
                            // Stop when the scroll could not consume the whole delta.
                            if (!FloatChecks.isNearZero(delta - handler.scrollBy(target, delta))) {
                                step.cancel();
                                return Unit.INSTANCE;
                            }
                            // consumed advances only when the full delta was scrolled.
                            consumed.value += delta;
                        }
                        // shouldStop is checked even when delta was near zero, so a frame with no
                        // movement can still end the animation.
                        if ((Boolean) shouldStop.invoke(consumed.value)) {
                            step.cancel();
                        }
                        return Unit.INSTANCE;
                    }
                case 13:
                    {
                        // Logs at most once per change of videoState. When the last logged value
                        // differs from the current one, it first copies the current value into
                        // logState and then logs newCurrent with the stream label. Repeated calls
                        // with an unchanged videoState log nothing.
                        PlaybackLogger logger = (PlaybackLogger) this.second;
                        IntStateHolder logState = (IntStateHolder) this.third;
                        IntStateHolder videoState = (IntStateHolder) this.fourth;
                        State streamLabel = (MutableState) this.first;
                        long newCurrent = (Long) argument;
                        IntCell loggedCell = (IntCell) logState;
                        int logged = loggedCell.read();
                        IntCell currentCell = (IntCell) videoState;
                        if (logged != currentCell.read()) {
                            loggedCell.write(currentCell.read());
                            logger.log("ended at " + newCurrent + "ms before real playback (dud stream)",
                                    (String) streamLabel.getValue());
                        }
                        return Unit.INSTANCE;
                    }
                case 14:
                    // Cases 14, 15, 16 and 20 pass the LazyListScope argument on to list-building
                    // functions. Fields are read in the order the matching constructor stored
                    // them.
                    return TvDetailPanelsKt.moreLikeThisItems((TvDetailViewModel.PanelContent.MoreLikeThis) this.first, (Modifier2) this.second, (Function1) this.third,
                            (Function0) this.fourth, (LazyListScope) argument);
                case 15:
                    return TvDetailPanelsKt.episodesPanelItems((TvDetailViewModel.PanelContent.EpisodesPanel) this.first, (Map) this.second, (Function1) this.third,
                            (Function1) this.fourth, (LazyListScope) argument);
                case 16:
                    return TvDevicesScreenKt.devicesListItems((List) this.first, (String) this.second, (Locale) this.third, (Function1) this.fourth, (LazyListScope) argument);
                case 17:
                    // The argument here is an Integer index. It is passed with the favorites list,
                    // favorites state, callback and state holder.
                    return TvHomeScreenKt.favoriteIndexHandler((List) this.second, (FavoritesState) this.third, (Function0) this.fourth, (MutableState) this.first, (Integer) argument);
                case 18:
                    // The argument is the effect scope, passed with the lifecycle holder, trailer
                    // view model and two MutableStates.
                    return TvHomeScreenKt.billboardTrailerEffect((LifecycleHolder) this.third, (TvBillboardTrailerViewModel) this.fourth, (MutableState) this.first, (MutableState) this.second, (EffectScope) argument);
                case 19:
                    return TvHomeScreenKt.createFavoritesView((Modifier2) this.first, (AddonSyncer) this.fourth, (Function0) this.second, (FocusHandle[]) this.third, (Context) argument);
                case 20:
                    return TvHomeScreenKt.favoritesListItems((State) this.second, (AddonSyncer) this.fourth, (Function0) this.third, (MutableState) this.first, (LazyListScope) argument);
                // Builds a new VpnFileImport from the same four fields with variant 21 on every
                // call, and runs it on the argument right away.
                case 21:
                    // The VPN panel's file import lives in VpnFileImport.
                    return new VpnFileImport(this.third, (MutableState) this.first, this.fourth, (MutableState) this.second, (byte) 21).invoke(argument);
                default:
                    {
                        // Variant 22, or any variant not matched above. Loads a live stream for
                        // channelId into the WebView.
                        String hostId = (String) this.first;
                        String channelId = (String) this.second;
                        Source mode = (Source) this.third;
                        String livePlayerIframe = (String) this.fourth;
                        WebView web = (WebView) argument;
                        web.getClass();
                        // Work is done only when the view's tag differs from hostId. Repeated
                        // calls for the same host leave the loaded page alone, and the tag is set
                        // before loading.
                        if (!Intrinsics.areEqual(web.getTag(), hostId)) {
                            web.setTag(hostId);
                            String str4 = StringHelpers.trimTrailing("https://stream.example/", '/');
                            // The player query turns on autoplay, inline playback and the
                            // JavaScript API. When an origin is available, it is URL-encoded and
                            // appended.
                            StringBuilder sb = new StringBuilder("autoplay=1&playsinline=1&enablejsapi=1&rel=0&modestbranding=1");
                            if (str4 != null) {
                                sb.append("&origin=");
                                sb.append(URLEncoder.encode(str4, "UTF-8"));
                            }
                            String query = sb.toString();
                            // A VideoId mode with a non-blank livePlayerIframe embeds that id
                            // directly, with the query after "?". Every other case embeds the
                            // channel's YouTube live stream with the query after "&", because that
                            // URL already carries a query.
                            String embedUrl = (mode != Source.VideoId || livePlayerIframe == null || StringHelpers.isBlank(livePlayerIframe)) ? ContextLocalizer.h("https://www.youtube.com/embed/live_stream?channel=", channelId, "&", query) : ContextLocalizer.h("https://www.youtube.com/embed/", livePlayerIframe, "?", query);
                            LogRedactor log = LogRedactor.INSTANCE;
                            // The message passes through LogRedactor.redact before it reaches
                            // Log.d.
                            Log.d("LiveYouTube", LogRedactor.redact("load mode=" + mode + " origin=TabletApp channel=" + channelId));
                            // DirectUrl mode loads the embed URL itself, sending the stream base
                            // address as the Referer header. Other modes load an inline page with
                            // that same base URL, and the page holds a full-screen iframe showing
                            // the embed.
                            if (mode == Source.DirectUrl) {
                                Map<String, String> referrerHeaders = Collections.singletonMap("Referer", "https://stream.example/");
                                referrerHeaders.getClass();
                                web.loadUrl(embedUrl, referrerHeaders);
                            } else {
                                // The page loads the iframe player API and posts ready, state,
                                // error, video URL and title events through a global bridge
                                // object, ignoring any failure. It also exposes pause, play and
                                // mute functions on window. embedUrl is attribute-escaped because
                                // it sits inside a double-quoted src attribute.
                                web.loadDataWithBaseURL("https://stream.example/", IndentHelpers.trimIndent("\n<!doctype html><html><head>\n<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">\n<style>html,body{margin:0;padding:0;height:100%;background:#000;overflow:hidden}\niframe{position:absolute;top:0;left:0;width:100%;height:100%;border:0}</style>\n</head><body>\n<iframe id=\"p\" src=\"" + escapeHtmlAttribute(embedUrl) + "\" allow=\"autoplay; encrypted-media; picture-in-picture\" allowfullscreen></iframe>\n<script>\nvar player;\nfunction send(t,v){ try{ DoevYT.post(t, String(v)); }catch(e){} }\nfunction onYouTubeIframeAPIReady(){\n  player = new YT.Player('p', { events: {\n    'onReady': function(e){ send('ready',''); try{ e.target.playVideo(); }catch(x){} report(); },\n    'onStateChange': function(e){ send('state', e.data); if(e.data===1){ report(); } },\n    'onError': function(e){ send('error', e.data); }\n  }});\n}\nfunction report(){\n  try{ var u = player.getVideoUrl(); if(u){ send('url', u); } }catch(x){}\n  try{ var d = player.getVideoData && player.getVideoData(); if(d && d.title){ send('title', d.title); } }catch(x){}\n}\nwindow.doevPause = function(){ try{ player.pauseVideo(); }catch(x){} };\nwindow.doevPlay = function(){ try{ player.playVideo(); }catch(x){} };\nwindow.doevMute = function(m){ try{ if(m){player.mute();}else{player.unMute();} }catch(x){} };\n</script>\n<script src=\"https://www.youtube.com/iframe_api\"></script>\n</body></html>\n"), "text/html", "utf-8", null);
                            }
                        }
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Variant 0. The arguments are stored in first, third, fourth and second, which is where case
     * 0 reads them.
     */
    public UiActionLambda(MutableState addonsState, MenuNavigator menuNavigator, AddonSyncer snackbarState, MutableState selectionState) {
        this.variant = 0;
        this.first = addonsState;
        this.third = menuNavigator;
        this.fourth = snackbarState;
        this.second = selectionState;
    }

    /**
     * Variant 20. The fields line up with case 20's call order: second, fourth, third, first.
     */
    public UiActionLambda(State favIds, AddonSyncer favoriteFocusRequester, Function0 postRemoveFocus, MutableState addButtonFocusRequester) {
        this.variant = 20;
        this.second = favIds;
        this.fourth = favoriteFocusRequester;
        this.third = postRemoveFocus;
        this.first = addButtonFocusRequester;
    }

    /**
     * The caller chooses the variant. This differs from the next constructor only in parameter
     * order. Both leave first and second holding MutableState, which is how cases such as 8, 9,
     * 11, 18 and 21 read them.
     */
    public UiActionLambda(Object thirdValue, MutableState firstState, Object fourthValue, MutableState secondState, byte variant) {
        this.variant = variant;
        this.third = thirdValue;
        this.first = firstState;
        this.fourth = fourthValue;
        this.second = secondState;
    }

    public UiActionLambda(Object thirdValue, Object fourthValue, MutableState firstState, MutableState secondState, byte variant) {
        this.variant = variant;
        this.third = thirdValue;
        this.fourth = fourthValue;
        this.first = firstState;
        this.second = secondState;
    }

    /**
     * The caller chooses the variant. first holds a MutableState, matching bodies such as cases 1,
     * 5, 13 and 17, which read a MutableState from first.
     */
    public UiActionLambda(Object secondValue, Object thirdValue, Object fourthValue, MutableState firstState, byte variant) {
        this.variant = variant;
        this.second = secondValue;
        this.third = thirdValue;
        this.fourth = fourthValue;
        this.first = firstState;
    }

    /**
     * Fully generic: field order equals parameter order, and the caller supplies the variant.
     */
    public UiActionLambda(Object firstValue, Object secondValue, Object thirdValue, Object fourthValue, byte variant) {
        this.variant = variant;
        this.first = firstValue;
        this.second = secondValue;
        this.third = thirdValue;
        this.fourth = fourthValue;
    }

    /**
     * Variant 22, which runs the default WebView body.
     */
    public UiActionLambda(String hostId, String channelId, Source mode, String livePlayerIframe) {
        this.variant = 22;
        this.first = hostId;
        this.second = channelId;
        this.third = mode;
        this.fourth = livePlayerIframe;
    }

    /**
     * Variant 6. counter and data set when the count stops growing, and state supplies the
     * orientation used to pick width or height.
     */
    public UiActionLambda(ArrayList breakpointsPx, ChannelUtilsCounter counter, List data, int index, GridState state) {
        this.variant = 6;
        this.first = breakpointsPx;
        this.second = counter;
        this.third = data;
        this.fourth = state;
    }

    /**
     * Variant 4, which builds the header, group rows and footer list.
     */
    public UiActionLambda(List groups, SectionSource provider, MutableState snapshotState, Function0 onMoreInfo) {
        this.variant = 4;
        this.second = groups;
        this.third = provider;
        this.first = snapshotState;
        this.fourth = onMoreInfo;
    }

    // Encodes a value for use inside a double- or single-quoted HTML attribute.
    private static String escapeHtmlAttribute(String value) {
        // Each of the five characters becomes its entity, and everything else is copied as is. An
        // empty string returns empty. A query such as "a=1&b=2" becomes "a=1&amp;b=2", which the
        // HTML parser decodes back. An existing entity gets escaped again: "&amp;" becomes
        // "&amp;amp;".
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&#39;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged and
        // the method never returns. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
