package unnamed;

import android.content.Context;

import com.norteren.doevstream.R;
import com.norteren.doevstream.core.ui.model.ContentItem;
import com.norteren.doevstream.feature.downloads.data.DownloadEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.ComposerImpl;

/**
 * Downloads screen UI: a home list with movie and show rows, full section grids, and movie or
 * series detail pages. Which one is shown depends on the '|'-separated path held in pathState.
 */
public abstract class DownloadsUi {
    public static final int STABILITY;
    public static final long ACCENT_COLOR;

    static {
        STABILITY = 0;
        // Shared colour for both download progress bars, in showDownloadStatus and
        // showProgressBar.
        ACCENT_COLOR = o59.e(4293200148L);
    }

    /**
     * Header for a detail page: a backdrop box with a scrim and a back button, then a row with the
     * poster and a text column. The column holds the title and then the caller's content.
     */
    public static final void DetailHeader(boolean isWide, DownloadSectionItem item, String backdropUrl, Function0 onBack,
            fy0 content, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.b0(1988624176);
        int dirty = changed | (composer.g(isWide) ? 4 : 2) | (composer.h(item) ? 32 : 16)
                | (composer.f(backdropUrl) ? 256 : 128) | (composer.h(onBack) ? 2048 : 1024);
        // dirty packs one 3-bit slot per parameter. isWide is 2/4, item 16/32, backdropUrl 128/256
        // and onBack 1024/2048; content's slot comes only from changed. The second argument is
        // false only when dirty & 0x2493 equals 0x2492 (9362), that is bit 0 is clear and every
        // slot holds its lower value.
        if (com.norteren.doevstream.R(dirty & 1, (dirty & 0x2493) != 9362)) {
            m05 modifierBase = m05.l;
            Modifier fillWidth = db7.f(modifierBase, 1.0F);
            cy top = es6.c;
            g90 start = su6.z;
            ov0 columnPolicy = mv0.a(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            nr5 localMap = composer.l();
            Modifier columnModifier = o59.H(composer, fillWidth);
            mz0.d.getClass();
            composer.d0();
            boolean inserting = composer.S;
            ab3 nodeFactory = y84.d0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            ku setMeasurePolicy = su6.I;
            sm2.P(composer, setMeasurePolicy, columnPolicy);
            ku setLocalMap = su6.H;
            sm2.P(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            ku setKeyHash = su6.J;
            sm2.P(composer, setKeyHash, keyHashValue);
            sm2.L(composer);
            ku setModifier = su6.G;
            sm2.P(composer, setModifier, columnModifier);
            // Backdrop height is 300 when wide and 210 otherwise.
            Modifier backdropSize = db7.h(db7.f(modifierBase, 1.0F), isWide ? 300.0F : 210.0F);
            i90 topStart = su6.n;
            cw4 backdropPolicy = sb0.c(topStart, false);
            int backdropKeyHash = Long.hashCode(composer.T);
            nr5 backdropLocalMap = composer.l();
            Modifier backdropModifier = o59.H(composer, backdropSize);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            sm2.P(composer, setMeasurePolicy, backdropPolicy);
            sm2.P(composer, setLocalMap, backdropLocalMap);
            j56.z(backdropKeyHash, composer, setKeyHash, composer);
            sm2.P(composer, setModifier, backdropModifier);
            qk7 crop = e51.a;
            if (backdropUrl != null) {
                // Each branch opens a group with its own key and both close it with p(false), so
                // the group count matches whichever branch runs.
                composer.a0(1027570903);
                // Moves the backdropUrl slot down to slot 1 with (dirty >> 6) & 0xe; for example
                // 256 >> 6 = 4.
                pm2.f(backdropUrl, null, db7.c, crop, null, composer, dirty >> 6 & 0xe | 0x1801b0, 1976);
            } else {
                composer.a0(1001878134);
            }
            composer.p(false);
            we2 fillSize = db7.c;
            pu0[] gradient = new pu0[3];
            long black = pu0.b;
            long topShade = pu0.c(black, 0.15F);
            gradient[0] = new pu0(topShade);
            long transparent = pu0.g;
            gradient[1] = new pu0(transparent);
            long bottomShade = pu0.c(black, 0.85F);
            gradient[2] = new pu0(bottomShade);
            // Scrim over the backdrop, running from 15% black through transparent to 85% black. It
            // is emitted after the image in the same box, so it is drawn above it.
            sb0.a(o59.m(fillSize, oi7.r(es6.x0(gradient), 0.0F, 0.0F, 14)), composer, 6);
            Modifier backButtonModifier = e21.e(es6.H0(modifierBase, isWide ? 20.0F : 4.0F, 4.0F, 0.0F, 0.0F, 12), xs6.a());
            long backButtonShade = pu0.c(black, 0.35F);
            t43 rectangle = vj3.c;
            // Moves the onBack slot down to slot 1 with (dirty >> 9) & 0xe; for example 2048 >> 9
            // = 4.
            vj3.h(onBack, o59.n(backButtonModifier, backButtonShade, rectangle), false, null, null, lk6.m, composer,
                    dirty >> 9 & 0xe | 0x180000, 60);
            composer.p(true);
            Modifier infoRowSize = es6.H0(es6.F0(db7.f(modifierBase, 1.0F), isWide ? 32.0F : 16.0F, 0.0F, 2), 0.0F, 12.0F,
                    0.0F, 0.0F, 13);
            ft6 infoRowPolicy = et6.a(es6.a, su6.w, composer, 0);
            int infoRowKeyHash = Long.hashCode(composer.T);
            nr5 infoRowLocalMap = composer.l();
            Modifier infoRowModifier = o59.H(composer, infoRowSize);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            sm2.P(composer, setMeasurePolicy, infoRowPolicy);
            sm2.P(composer, setLocalMap, infoRowLocalMap);
            j56.z(infoRowKeyHash, composer, setKeyHash, composer);
            sm2.P(composer, setModifier, infoRowModifier);
            // Poster width is 130 when wide and 96 otherwise; 0.6666667 is 2/3.
            Modifier posterBackground = o59.n(e21.e(yf8.t(db7.q(modifierBase, isWide ? 130.0F : 96.0F), 0.6666667F),
                    xs6.b(8.0F)), o59.e(4280229663L), rectangle);
            long white = pu0.d;
            Modifier posterSize = ff1.g(posterBackground, 1.0F, pu0.c(white, 0.12F), xs6.b(8.0F));
            cw4 posterPolicy = sb0.c(topStart, false);
            int posterKeyHash = Long.hashCode(composer.T);
            nr5 posterLocalMap = composer.l();
            Modifier posterModifier = o59.H(composer, posterSize);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            sm2.P(composer, setMeasurePolicy, posterPolicy);
            sm2.P(composer, setLocalMap, posterLocalMap);
            j56.z(posterKeyHash, composer, setKeyHash, composer);
            sm2.P(composer, setModifier, posterModifier);
            if (item.poster != null) {
                composer.a0(-829614608);
                pm2.f(item.poster, null, fillSize, crop, null, composer, 1573296, 1976);
            } else {
                composer.a0(-856290542);
            }
            composer.p(false);
            composer.p(true);
            ur2.f(composer, db7.q(modifierBase, 16.0F));
            p94 weight = new p94(1.0F, true);
            ov0 textColumnPolicy = mv0.a(top, start, composer, 0);
            int textColumnKeyHash = Long.hashCode(composer.T);
            nr5 textColumnLocalMap = composer.l();
            Modifier textColumnModifier = o59.H(composer, weight);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            sm2.P(composer, setMeasurePolicy, textColumnPolicy);
            sm2.P(composer, setLocalMap, textColumnLocalMap);
            j56.z(textColumnKeyHash, composer, setKeyHash, composer);
            sm2.P(composer, setModifier, textColumnModifier);
            rw7.b(item.title, null, white, px2.G(isWide ? 30 : 24), null, vl2.s, null, 0L, null, null, 0L, 2, false, 3, 0,
                    null, null, composer, 1573248, 24960, 241578);
            ur2.f(composer, db7.h(modifierBase, 6.0F));
            Integer contentChanged = 54;
            content.invoke(qv0.a, composer, contentChanged);
            pg2.x(composer, true, true, true);
        } else {
            composer.U();
        }
        mh6 scope = composer.t();
        if (scope != null) {
            // Stores the original arguments and the incoming changed flags, not dirty, on the
            // scope returned by t(). Nothing is stored when that scope is null.
            scope.d = new DetailHeaderRestart(isWide, item, backdropUrl, onBack, content, changed);
        }
    }

    /**
     * Full-size backdrop behind the downloads screen, built from local image files only. With no
     * usable file it draws a three-stop gradient instead.
     */
    public static final void BackdropSlideshow(List downloads, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.b0(274096244);
        int dirty = (composer.h(downloads) ? 4 : 2) | changed;
        if (com.norteren.doevstream.R(dirty & 1, (dirty & 3) != 2)) {
            // One key per entity: its id, plus backdropPath, or posterPath when backdropPath is
            // null. Changing either path changes the keys and invalidates the cached images.
            ArrayList keys = new ArrayList<>(ju0.Z0(downloads, 10));
            for (DownloadEntity entity : (List<DownloadEntity>) downloads) {
                Long id = entity.id;
                String path = entity.backdropPath;
                if (path == null) {
                    path = entity.posterPath;
                }
                keys.add(new on5(id, path));
            }
            boolean keysChanged = composer.f(keys);
            Object cached = composer.O();
            // The image list is rebuilt only when the (id, path) keys change, so the file checks
            // below run only at that moment. A file that appears later under the same path is not
            // picked up until the keys change.
            if (keysChanged || cached == sz0.a) {
                ArrayList images = new ArrayList<>();
                Iterator iterator = downloads.iterator();
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    String uri = null;
                    if (!hasNext) {
                        break;
                    }
                    String backdropPath = ((DownloadEntity) iterator.next()).backdropPath;
                    if (backdropPath != null) {
                        File file = new File(backdropPath);
                        // Missing files and zero-byte files are both skipped. A path whose file
                        // has length 0 contributes no image.
                        if (!file.exists() || file.length() <= 0L) {
                            file = null;
                        }
                        if (file != null) {
                            uri = pg2.n("file://", file.getAbsolutePath());
                        }
                    }
                    if (uri != null) {
                        images.add(uri);
                    }
                }
                // No local backdrops: fall back to the local posters
                if (images.isEmpty()) {
                    // Posters are used only when not one backdrop is usable. The list never mixes
                    // backdrops and posters.
                    images = new ArrayList<>();
                    Iterator posterIterator = downloads.iterator();
                    while (posterIterator.hasNext()) {
                        String posterPath = ((DownloadEntity) posterIterator.next()).posterPath;
                        String uri;
                        if (posterPath != null) {
                            File file = new File(posterPath);
                            if (!file.exists() || file.length() <= 0L) {
                                file = null;
                            }
                            if (file != null) {
                                uri = pg2.n("file://", file.getAbsolutePath());
                            } else {
                                uri = null;
                            }
                        } else {
                            uri = null;
                        }
                        if (uri != null) {
                            images.add(uri);
                        }
                    }
                }
                cached = images;
                composer.j0(cached);
            }
            List imageList = (List) cached;
            // No local images at all: a vertical gradient fills the space instead of the
            // slideshow.
            if (imageList.isEmpty()) {
                composer.a0(868706917);
                we2 fillSize = db7.c;
                pu0[] gradient = new pu0[3];
                long topColor = o59.e(4279967012L);
                gradient[0] = new pu0(topColor);
                long middleColor = o59.e(4278913806L);
                gradient[1] = new pu0(middleColor);
                long black = pu0.b;
                gradient[2] = new pu0(black);
                sb0.a(o59.m(fillSize, oi7.r(es6.x0(gradient), 0.0F, 0.0F, 14)), composer, 6);
                composer.p(false);
            } else {
                composer.a0(868847378);
                cl0.b(jn5.a.a(imageList), lk6.k, composer, 56);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        mh6 scope = composer.t();
        if (scope != null) {
            scope.d = new BackdropRestart(changed, downloads);
        }
    }

    /**
     * Entry point of the downloads screen. It resolves defaults and the view model, builds the
     * movie and show sections, routes on the current path segment, and shows the delete dialog
     * while deleteTarget is set.
     */
    public static final void DownloadsScreen(boolean isWide, PaddingValues contentPadding, Modifier modifier, Function3 topBar, Function0 onBack,
            DevicePairingViewModel viewModel, Composer composerArg, int changed, int defaults) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.b0(1630570087);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(isWide) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(contentPadding) ? 32 : 16;
        }
        // The modifier slot (0x180) is set without comparing modifier.
        int dirty1 = dirty | 0x180;
        int topBarDefault = defaults & 8;
        Function3 topBarValue;
        if (topBarDefault != 0) {
            // With the topBar default bit set, both bits of its slot (0xc00) are set and topBar is
            // not compared.
            dirty1 = dirty | 0xd80;
            topBarValue = topBar;
        } else if ((changed & 0xc00) == 0) {
            topBarValue = topBar;
            dirty1 |= composer.h(topBar) ? 2048 : 1024;
        } else {
            topBarValue = topBar;
        }
        int onBackDefault = defaults & 0x10;
        Function0 onBackValue;
        if (onBackDefault != 0) {
            // With the onBack default bit set, both bits of its slot (0x6000) are set and onBack
            // is not compared.
            dirty1 |= 0x6000;
            onBackValue = onBack;
        } else if ((changed & 0x6000) == 0) {
            onBackValue = onBack;
            dirty1 |= composer.h(onBack) ? 16384 : 8192;
        } else {
            onBackValue = onBack;
        }
        // When the caller gives no flags for the viewModel slot, it is marked with 0x10000 without
        // comparing the view model.
        int dirty2 = (0x30000 & changed) == 0 ? dirty1 | 0x10000 : dirty1;
        DevicePairingViewModel vm;
        Modifier modifierValue;
        if (com.norteren.doevstream.R(dirty2 & 1, (0x12493 & dirty2) != 74898)) {
            composer.W();
            Modifier modifierBase = m05.l;
            int dirty3;
            // When bit 0 of changed is set and composer.A() is false, the passed viewModel and
            // modifier are kept. Otherwise topBar falls back to lk6.g and onBack to null when
            // their default bits are set, modifier becomes modifierBase, and the view model is
            // resolved from the store owner.
            if ((changed & 1) != 0 && !composer.A()) {
                composer.U();
                vm = viewModel;
                // Clears the viewModel slot so later flag masks never carry it.
                dirty3 = dirty2 & ~0x70000;
                modifierValue = modifier;
            } else {
                topBarValue = topBarDefault != 0 ? lk6.g : topBarValue;
                onBackValue = onBackDefault != 0 ? null : onBackValue;
                pr8 storeOwner = yp4.a(composer);
                // Without a store owner, ha2.g is called with the message and the function returns
                // at once. No UI is emitted and no restart scope is stored.
                if (storeOwner == null) {
                    ha2.g("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                lr8 factory = sm2.M(qr8.d(storeOwner), composer);
                ba1 extras = qr8.c(storeOwner);
                vm = (DevicePairingViewModel) jr8.d(vk6.a.b(DevicePairingViewModel.class), storeOwner, null, factory,
                        extras, composer);
                dirty3 = dirty2 & ~0x70000;
                modifierValue = modifierBase;
            }
            composer.q();
            Context context = (Context) composer.j(fh.b);
            kh7 downloadsState = zk2.p(vm.downloads, composer);
            kh7 progressState = zk2.p(vm.watchProgress, composer);
            Object[] saveableInputs = new Object[0];
            Object cachedInit = composer.O();
            oi7 empty = sz0.a;
            // The initial path factory is created once and passed to pm2.I with no inputs, so the
            // path value comes from pm2.I and not from this cache.
            if (cachedInit == empty) {
                cachedInit = new InitialPathFactory((byte) 29);
                composer.j0(cachedInit);
            }
            // Navigation path, segments separated by '|'
            MutableState pathState = (MutableState) pm2.I(saveableInputs, (Function0) cachedInit, composer, 48);
            // The navigation path is a '|'-separated stack, e.g. "home|grid:s" gives two segments
            // and canGoBack is true. The segment chosen by iu0.y1 is matched below against "home",
            // "grid:m", "grid:s" and the "card:" prefix. Any other value draws no content.
            List segments = gk7.N0((String) pathState.getValue(), new char[]{'|'}, 0, 6);
            String current = (String) iu0.y1(segments);
            boolean canGoBack = segments.size() > 1;
            // The back lambda is rebuilt when pathState or the segments change, because it
            // captures both.
            boolean backChanged = composer.f(pathState) | composer.h(segments);
            Object cachedBack = composer.O();
            if (backChanged || cachedBack == empty) {
                cachedBack = new PathBackLambda(segments, pathState, (byte) 0);
                composer.j0(cachedBack);
            }
            // canGoBack is passed as the first argument, so it is true only below the first
            // segment.
            lk6.c(canGoBack, (Function0) cachedBack, composer, 0, 0);
            hh4 lifecycleOwner = (hh4) composer.j(qp4.a);
            boolean effectChanged = composer.h(vm) | composer.h(lifecycleOwner);
            Object cachedEffect = composer.O();
            if (effectChanged || cachedEffect == empty) {
                cachedEffect = new EffectLambda(lifecycleOwner, vm, (byte) 15);
                composer.j0(cachedEffect);
            }
            yf8.f(lifecycleOwner, (Function1) cachedEffect, composer);
            Object cachedDeleteTarget = composer.O();
            // deleteTarget and pendingAction are created only when the slot holds the sentinel
            // sz0.a, so each keeps one state object across recompositions.
            if (cachedDeleteTarget == empty) {
                cachedDeleteTarget = rl2.v(null);
                composer.j0(cachedDeleteTarget);
            }
            MutableState deleteTarget = (MutableState) cachedDeleteTarget;
            Object cachedPending = composer.O();
            if (cachedPending == empty) {
                cachedPending = rl2.v(null);
                composer.j0(cachedPending);
            }
            MutableState pendingAction = (MutableState) cachedPending;
            n8 contract = new n8((byte) 1);
            boolean vmChanged = composer.h(vm);
            Object cachedResult = composer.O();
            // The result lambda is rebuilt only when vm changes, and captures pendingAction.
            if (vmChanged || cachedResult == empty) {
                cachedResult = new EffectLambda(vm, pendingAction, (byte) 16);
                composer.j0(cachedResult);
            }
            kt4 launcher = vj3.U(contract, (Function1) cachedResult, composer);
            String notReady = zk2.e0(composer, R.string.dl_not_ready);
            String queued = zk2.e0(composer, R.string.dl_state_queued);
            String noSpace = zk2.e0(composer, R.string.dl_no_space_unknown);
            String failedToStart = zk2.e0(composer, R.string.dl_failed_to_start);
            String notReadyDebrid = zk2.e0(composer, R.string.dl_not_ready_debrid);
            // (dirty3 & 0xe) == 4 means the isWide slot reads changed.
            int wideChanged = (dirty3 & 0xe) == 4 ? 1 : 0;
            // The callbacks are rebuilt only when the isWide slot reads changed, or on first
            // composition. vm, context, the five strings and the launcher are captured from that
            // build and are not keys.
            Object cachedCallbacks = composer.O();
            if (wideChanged != 0 || cachedCallbacks == empty) {
                cachedCallbacks = new DownloadCallbacks(
                        new DownloadPlayAction(vm, context, notReady, launcher, isWide, pendingAction),
                        new DownloadHeaderBuilder(vm, noSpace, failedToStart, notReadyDebrid, queued, context, (byte) 0),
                        new StateLambda(deleteTarget, (byte) 8));
                composer.j0(cachedCallbacks);
            }
            DownloadCallbacks callbacks = (DownloadCallbacks) cachedCallbacks;
            List downloads = (List) downloadsState.getValue();
            Map progress = (Map) progressState.getValue();
            // Sections are rebuilt when the downloads list or the progress map reads changed.
            boolean downloadsChanged = composer.f(downloads);
            boolean sectionsChanged = composer.f(progress) | downloadsChanged;
            Object cachedSections = composer.O();
            r52 emptyList = r52.l;
            if (sectionsChanged || cachedSections == empty) {
                Iterable all;
                // A null downloads list, used while loading, is treated as empty for the sections.
                // The loading flag is passed to HomeContent on its own.
                if (downloads == null) {
                    all = emptyList;
                } else {
                    all = downloads;
                }
                Map progressMap = (Map) progressState.getValue();
                // This throws NullPointerException if the progress state holds null, before any
                // section is built.
                progressMap.getClass();
                ArrayList movieEntities = new ArrayList<>();
                for (Object element : all) {
                    // The isEpisode split puts every entity in exactly one of movies or shows.
                    if (!((DownloadEntity) element).isEpisode()) {
                        movieEntities.add(element);
                    }
                }
                Iterable sortedMovies = iu0.R1(movieEntities, new EntityComparator((byte) 12));
                ArrayList movies = new ArrayList<>(ju0.Z0(sortedMovies, 10));
                for (DownloadEntity entity : (Iterable<DownloadEntity>) sortedMovies) {
                    // Movie ids get the prefix "m" and show ids (built below with "s") get "s".
                    // DownloadsScreen opens SeriesDetail only for ids starting with "s", and
                    // GridCard picks "series" or "movie" from the same prefix, so the two prefixes
                    // must stay distinct.
                    movies.add(new DownloadSectionItem(pg2.m("m", entity.id), entity.title, entity.overview,
                            DownloadUtils.resolveImage(entity.posterPath, entity.posterUrl),
                            DownloadUtils.orZero((Float) progressMap.get(Long.valueOf(entity.id))),
                            DownloadUtils.aggregateState(es6.w0(entity)),
                            DownloadUtils.aggregateProgress(es6.w0(entity)), es6.w0(entity)));
                }
                ArrayList episodeEntities = new ArrayList<>();
                for (Object element : all) {
                    if (((DownloadEntity) element).isEpisode()) {
                        episodeEntities.add(element);
                    }
                }
                // Episodes are grouped by showId in first-seen order. LinkedHashMap accepts a null
                // key, so all episodes with a null showId share one group.
                LinkedHashMap byShow = new LinkedHashMap<>();
                for (Object element : episodeEntities) {
                    String showId = ((DownloadEntity) element).showId;
                    Object group = byShow.get(showId);
                    if (group == null) {
                        ArrayList newGroup = new ArrayList<>();
                        byShow.put(showId, newGroup);
                        group = newGroup;
                    }
                    ((List) group).add(element);
                }
                // Groups are ordered by EntityComparator 13 and the episodes inside a group by two
                // EpisodeKeySelector instances combined through ff1.o. The poster, overview and
                // resume choices below all follow this episode order.
                Iterable sortedGroups = iu0.R1((Iterable) byShow.values(), new EntityComparator((byte) 13));
                ArrayList shows = new ArrayList<>(ju0.Z0(sortedGroups, 10));
                for (List group : (Iterable<List>) sortedGroups) {
                    List episodes = iu0.R1(group,
                            ff1.o(new EpisodeKeySelector((byte) 3), new EpisodeKeySelector((byte) 4)));
                    Iterator posterIterator = episodes.iterator();
                    Object found;
                    // Poster source is the first episode in sorted order with a non-null
                    // posterPath. When none has one, it falls back to iu0.o1(episodes).
                    do {
                        if (!posterIterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = posterIterator.next();
                    } while (((DownloadEntity) found).posterPath == null);
                    DownloadEntity posterSource = (DownloadEntity) found;
                    if (posterSource == null) {
                        posterSource = (DownloadEntity) iu0.o1(episodes);
                    }
                    // Show keys use "s" plus showId. The title comes from the same iu0.o1 episode.
                    String showKey = pg2.n("s", ((DownloadEntity) iu0.o1(episodes)).showId);
                    String title = ((DownloadEntity) iu0.o1(episodes)).title;
                    Iterator overviewIterator = episodes.iterator();
                    String overview;
                    // overview is the first non-null overview in sorted episode order, and stays
                    // null when every episode lacks one.
                    do {
                        if (!overviewIterator.hasNext()) {
                            overview = null;
                            break;
                        }
                        overview = ((DownloadEntity) overviewIterator.next()).overview;
                    } while (overview == null);
                    String poster = DownloadUtils.resolveImage(posterSource.posterPath, posterSource.posterUrl);
                    // Progress per episode in sorted order, taken from the progress map by entity
                    // id and passed through orZero.
                    ArrayList progresses = new ArrayList<>(ju0.Z0(episodes, 10));
                    Iterator episodeIterator = episodes.iterator();
                    while (episodeIterator.hasNext()) {
                        progresses.add(Float.valueOf(DownloadUtils.orZero((Float) progressMap.get(
                                Long.valueOf(((DownloadEntity) episodeIterator.next()).id)))));
                    }
                    Iterator progressIterator = progresses.iterator();
                    float resume;
                    Object firstStarted;
                    // resume is the first progress above 0 in sorted episode order, not the
                    // largest. For example [0, 0.3, 0.8] gives 0.3, and all zeros give 0.
                    do {
                        boolean hasNext = progressIterator.hasNext();
                        resume = 0.0F;
                        if (!hasNext) {
                            firstStarted = null;
                            break;
                        }
                        firstStarted = progressIterator.next();
                    } while (!(((Number) firstStarted).floatValue() > 0.0F));
                    Float started = (Float) firstStarted;
                    if (started != null) {
                        resume = started;
                    }
                    AggregateState state = DownloadUtils.aggregateState(episodes);
                    float downloadProgress = DownloadUtils.aggregateProgress(episodes);
                    shows.add(new DownloadSectionItem(showKey, title, overview, poster, resume, state, downloadProgress,
                            episodes));
                }
                // Movies and shows are cached together; only the sentinel or a change above
                // rebuilds them.
                cachedSections = new SectionsState(movies, shows);
                composer.j0(cachedSections);
            }
            SectionsState sections = (SectionsState) cachedSections;
            rz2 insets = (rz2) composer.j(mu2.a);
            we2 fillSize = db7.c;
            // Fills the size on a pu0.b background. Window insets are applied only when mu2.a
            // supplies some.
            Modifier rootSize = o59.n(modifierValue.e(fillSize), pu0.b, vj3.c)
                    .e(insets != null ? rl2.o(modifierBase, insets) : modifierBase);
            i90 topStart = su6.n;
            cw4 rootPolicy = sb0.c(topStart, false);
            int keyHash = Long.hashCode(composer.T);
            nr5 localMap = composer.l();
            Modifier rootModifier = o59.H(composer, rootSize);
            mz0.d.getClass();
            composer.d0();
            boolean inserting = composer.S;
            ab3 nodeFactory = y84.d0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            ku setMeasurePolicy = su6.I;
            sm2.P(composer, setMeasurePolicy, rootPolicy);
            ku setLocalMap = su6.H;
            sm2.P(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            ku setKeyHash = su6.J;
            sm2.P(composer, setKeyHash, keyHashValue);
            sm2.L(composer);
            ku setModifier = su6.G;
            sm2.P(composer, setModifier, rootModifier);
            // While downloads is still null the slideshow gets an empty list and so draws its
            // gradient.
            BackdropSlideshow(downloads == null ? emptyList : downloads, composer, 0);
            ov0 columnPolicy = mv0.a(es6.c, su6.z, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            nr5 columnLocalMap = composer.l();
            Modifier columnModifier = o59.H(composer, fillSize);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            sm2.P(composer, setMeasurePolicy, columnPolicy);
            sm2.P(composer, setLocalMap, columnLocalMap);
            j56.z(columnKeyHash, composer, setKeyHash, composer);
            sm2.P(composer, setModifier, columnModifier);
            // Moves the topBar slot into slot 2 with (dirty3 >> 6) & 0x70; for example 2048 >> 6 =
            // 32. The 6 fills slot 1.
            Integer topBarChanged = 6 | dirty3 >> 6 & 0x70;
            topBarValue.invoke(qv0.a, composer, topBarChanged);
            Modifier contentSize = db7.f(pv0.a(modifierBase, 1.0F), 1.0F);
            cw4 contentPolicy = sb0.c(topStart, false);
            int contentKeyHash = Long.hashCode(composer.T);
            nr5 contentLocalMap = composer.l();
            Modifier contentModifier = o59.H(composer, contentSize);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            sm2.P(composer, setMeasurePolicy, contentPolicy);
            sm2.P(composer, setLocalMap, contentLocalMap);
            j56.z(contentKeyHash, composer, setKeyHash, composer);
            sm2.P(composer, setModifier, contentModifier);
            if (Intrinsics.areEqual(current, "home")) {
                composer.a0(-1278900057);
                // loading is true only before the first downloads value arrives; an empty list is
                // not loading.
                boolean loading = downloads == null;
                boolean openChanged = composer.f(pathState);
                Object cachedOpen = composer.O();
                if (openChanged || cachedOpen == empty) {
                    cachedOpen = new StateLambda(pathState, (byte) 9);
                    composer.j0(cachedOpen);
                }
                Function1 onOpen = (Function1) cachedOpen;
                boolean openAllChanged = composer.f(pathState);
                Object cachedOpenAll = composer.O();
                if (openAllChanged || cachedOpenAll == empty) {
                    cachedOpenAll = new StateLambda(pathState, (byte) 10);
                    composer.j0(cachedOpenAll);
                }
                Function1 onOpenAll = (Function1) cachedOpenAll;
                boolean callbacksChanged = composer.f(callbacks);
                Object cachedAction = composer.O();
                if (callbacksChanged || cachedAction == empty) {
                    cachedAction = new CallbacksLambda(callbacks, (byte) 0);
                    composer.j0(cachedAction);
                }
                HomeContent(isWide, contentPadding, sections, loading, onBackValue, onOpen, onOpenAll, (Function1) cachedAction,
                        composer, dirty3 & 0xe07e);
                composer.p(false);
            } else if (!Intrinsics.areEqual(current, "grid:m") && !Intrinsics.areEqual(current, "grid:s")) {
                if (nk7.j0(current, "card:", false)) {
                    composer.a0(-990118479);
                    // cardId is the part of the segment after "card:" and is matched against item
                    // ids, e.g. "m" or "s" plus an id.
                    String cardId = gk7.J0(current, "card:");
                    ArrayList movies = sections.movies;
                    Iterator iterator = iu0.H1(sections.shows, movies).iterator();
                    Object match;
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!((DownloadSectionItem) match).id.equals(cardId));
                    DownloadSectionItem item = (DownloadSectionItem) match;
                    // No item has this card id. While downloads is still null nothing is drawn, so
                    // a card opened before the list loads is kept. Once the list is loaded, an
                    // effect keyed on cardId is started with segments and pathState.
                    if (item == null) {
                        composer.a0(-989843726);
                        if (downloads != null) {
                            composer.a0(-1278854970);
                            boolean popChanged = composer.f(pathState) | composer.h(segments);
                            Object cachedPop = composer.O();
                            if (popChanged || cachedPop == empty) {
                                cachedPop = new PathEffectLambda(segments, pathState, null, (byte) 5);
                                composer.j0(cachedPop);
                            }
                            yf8.j(composer, (fq2) cachedPop, cardId);
                        } else {
                            composer.a0(-1004450151);
                        }
                        composer.p(false);
                        composer.p(false);
                    } else if (nk7.j0(item.id, "s", false)) {
                        composer.a0(-1278852431);
                        Map progressMap = (Map) progressState.getValue();
                        boolean popChanged = composer.f(pathState) | composer.h(segments);
                        Object cachedPop = composer.O();
                        if (popChanged || cachedPop == empty) {
                            cachedPop = new PathPopLambda(segments, pathState, (byte) 1);
                            composer.j0(cachedPop);
                        }
                        SeriesDetail(isWide, contentPadding, item, progressMap, callbacks, (Function0) (qz3) cachedPop, composer,
                                dirty3 & 0x7e);
                        composer.p(false);
                    } else {
                        composer.a0(-1278849166);
                        Map progressMap = (Map) progressState.getValue();
                        boolean popChanged = composer.f(pathState) | composer.h(segments);
                        Object cachedPop = composer.O();
                        if (popChanged || cachedPop == empty) {
                            cachedPop = new PathPopLambda(segments, pathState, (byte) 2);
                            composer.j0(cachedPop);
                        }
                        MovieDetail(isWide, contentPadding, item, progressMap, callbacks, (Function0) (qz3) cachedPop, composer,
                                dirty3 & 0x7e);
                        composer.p(false);
                    }
                } else {
                    composer.a0(-1004450151);
                }
                composer.p(false);
            } else {
                composer.a0(-1278883291);
                // "grid:s" shows the shows section and every other grid segment shows the movies
                // section.
                String gridTitle = zk2.e0(composer, Intrinsics.areEqual(current, "grid:s") ? R.string.dl_row_shows : R.string.dl_row_movies);
                ArrayList gridItems = Intrinsics.areEqual(current, "grid:s") ? sections.shows : sections.movies;
                boolean popChanged = composer.f(pathState) | composer.h(segments);
                Object cachedPop = composer.O();
                if (popChanged || cachedPop == empty) {
                    cachedPop = new PathPopLambda(segments, pathState, (byte) 0);
                    composer.j0(cachedPop);
                }
                Function0 onGridBack = (Function0) (qz3) cachedPop;
                boolean openChanged = composer.f(pathState);
                Object cachedOpen = composer.O();
                if (openChanged || cachedOpen == empty) {
                    cachedOpen = new StateLambda(pathState, (byte) 11);
                    composer.j0(cachedOpen);
                }
                Function1 onOpen = (Function1) cachedOpen;
                boolean callbacksChanged = composer.f(callbacks);
                Object cachedAction = composer.O();
                if (callbacksChanged || cachedAction == empty) {
                    cachedAction = new CallbacksLambda(callbacks, (byte) 1);
                    composer.j0(cachedAction);
                }
                SectionGrid(isWide, contentPadding, gridTitle, gridItems, onGridBack, onOpen, (Function1) cachedAction, composer,
                        dirty3 & 0x7e);
                composer.p(false);
            }
            // Closes the content box, the column and the root box, in that order.
            composer.p(true);
            composer.p(true);
            composer.p(true);
            // The delete dialog is shown whenever deleteTarget holds an entity and is dropped as
            // soon as it is set back to null.
            DownloadEntity target = (DownloadEntity) deleteTarget.getValue();
            if (target == null) {
                composer.a0(238625931);
            } else {
                String dialogTitle = target.title;
                composer.a0(238625932);
                if (target.isEpisode()) {
                    composer.a0(-981333417);
                    // Episodes get a label formatted from season and episode appended after a
                    // space; movies keep their title alone.
                    dialogTitle = dialogTitle + " " + zk2.d0(R.string.dl_episode_label,
                            new Object[]{target.season, target.episode}, composer);
                } else {
                    composer.a0(-981330488);
                }
                composer.p(false);
                Object cachedDismiss = composer.O();
                MutableState dialogState;
                // The dismiss lambda is built only on first composition; it captures deleteTarget,
                // which is the same state object every time.
                if (cachedDismiss == empty) {
                    cachedDismiss = new DialogDismissLambda(dialogState = deleteTarget, (byte) 16);
                    composer.j0(cachedDismiss);
                } else {
                    dialogState = deleteTarget;
                }
                ch3.a((Function0) cachedDismiss, vv4.t0(-289324245, new DialogConfirmContent(vm, target, dialogState, (byte) 6), composer),
                        null, vv4.t0(-133082067, new DialogDismissContent(dialogState, (byte) 5), composer), lk6.j,
                        vv4.t0(101281200, new DialogTitleContent(dialogTitle, (byte) 0), composer), null, 0L, 0L, 0L, 0L,
                        null, composer, 1772598, 16276);
            }
            composer.p(false);
        } else {
            composer.U();
            modifierValue = modifier;
            vm = viewModel;
        }
        mh6 scope = composer.t();
        if (scope != null) {
            scope.d = new ScreenRestart(isWide, contentPadding, modifierValue, topBarValue, onBackValue, vm, changed, defaults);
        }
    }

    /**
     * Rebuilds the path from the segments as iu0.l1(1, ...) selects them. An empty join becomes
     * "home", so the path is never empty.
     */
    public static final void updatePath(List segments, MutableState pathState) {
        String path = iu0.w1(iu0.l1(1, segments), "|", null, null, null, 62);
        pathState.setValue(path.length() == 0 ? "home" : path);
    }

    /**
     * Appends one segment. A segment containing '|' would read back as two segments.
     */
    public static final void pushPath(MutableState pathState, String segment) {
        pathState.setValue((String) pathState.getValue() + "|" + segment);
    }

    public static final void EmptyState(boolean isWide, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.b0(257026995);
        int dirty = (composer.g(isWide) ? 4 : 2) | changed;
        if (com.norteren.doevstream.R(dirty & 1, (dirty & 3) != 2)) {
            m05 modifierBase = m05.l;
            // Vertical inset is 80 when wide and 56 otherwise.
            Modifier columnSize = es6.E0(db7.f(modifierBase, 1.0F), 32.0F, isWide ? 80.0F : 56.0F);
            g90 centerHorizontally = su6.A;
            ov0 columnPolicy = mv0.a(es6.c, centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            nr5 localMap = composer.l();
            Modifier columnModifier = o59.H(composer, columnSize);
            mz0.d.getClass();
            composer.d0();
            if (composer.S) {
                composer.k(y84.d0);
            } else {
                composer.m0();
            }
            sm2.P(composer, su6.I, columnPolicy);
            sm2.P(composer, su6.H, localMap);
            Integer keyHashValue = keyHash;
            sm2.P(composer, su6.J, keyHashValue);
            sm2.L(composer);
            sm2.P(composer, su6.G, columnModifier);
            pb3 icon = sm1.B();
            long white = pu0.d;
            long iconTint = pu0.c(white, 0.85F);
            pa3.a(icon, null, db7.m(modifierBase, isWide ? 72.0F : 64.0F), iconTint, composer, 3120, 0);
            rw7.b(j56.h(16.0F, R.string.dl_empty_title, composer, composer, modifierBase), null, white,
                    px2.G(isWide ? 22 : 20), null, vl2.r, null, 0L, null, new it7(3), 0L, 0, false, 0, 0, null, null,
                    composer, 1573248, 0, 261034);
            String message = j56.h(8.0F, R.string.dl_empty, composer, composer, modifierBase);
            long messageColor = ThemeColors.textMuted;
            long messageSize = px2.G(14);
            rw7.b(message, db7.r(modifierBase, 0.0F, 420.0F, 1), messageColor, messageSize, null, null, null, 0L, null,
                    new it7(3), 0L, 0, false, 0, 0, null, null, composer, 24624, 0, 261096);
            composer.p(true);
        } else {
            composer.U();
        }
        mh6 scope = composer.t();
        if (scope != null) {
            scope.d = new BooleanRestart(isWide, changed, (byte) 2);
        }
    }

    /**
     * One episode row: a thumbnail with a play badge and a progress bar, a text column with the
     * title, size and status, then retry (failed only) and delete buttons.
     */
    public static final void EpisodeRow(boolean isWide, DownloadEntity entity, float progress, DownloadEntity showEntity,
            DownloadCallbacks callbacks, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.b0(-1165449009);
        int dirty = changed | (composer.g(isWide) ? 4 : 2) | (composer.f(entity) ? 32 : 16)
                | (composer.c(progress) ? 256 : 128) | (composer.f(showEntity) ? 2048 : 1024)
                | (composer.f(callbacks) ? 16384 : 8192);
        if (com.norteren.doevstream.R(dirty & 1, (dirty & 0x2493) != 9362)) {
            boolean done;
            // done is true only for DownloadState.DONE; it controls the click, the play badge and
            // the size line.
            if (entity.status() == DownloadState.DONE) {
                done = true;
            } else {
                done = false;
            }
            m05 modifierBase = m05.l;
            Modifier fillWidth = db7.f(modifierBase, 1.0F);
            int callbacksBits = 0xe000 & dirty;
            int entityBits = dirty & 0x70;
            // The click lambda is rebuilt when the callbacks slot reads 16384 or the entity slot
            // reads 32, the two values it captures.
            int clickChanged = (callbacksBits == 16384 ? 1 : 0) | (entityBits == 32 ? 1 : 0);
            Object cachedClick = composer.O();
            oi7 empty = sz0.a;
            if (clickChanged != 0 || cachedClick == empty) {
                cachedClick = new EntityActionLambda(callbacks, entity, (byte) 3);
                composer.j0(cachedClick);
            }
            // done is passed as the second argument of vj3.s.
            Modifier rowSize = es6.E0(vj3.s(fillWidth, done, null, null, (Function0) cachedClick, 14), isWide ? 32.0F : 16.0F, 8.0F);
            h90 centerVertically = su6.x;
            ft6 rowPolicy = et6.a(es6.a, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            nr5 localMap = composer.l();
            Modifier rowModifier = o59.H(composer, rowSize);
            mz0.d.getClass();
            composer.d0();
            boolean inserting = composer.S;
            ab3 nodeFactory = y84.d0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            ku setMeasurePolicy = su6.I;
            sm2.P(composer, setMeasurePolicy, rowPolicy);
            ku setLocalMap = su6.H;
            sm2.P(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            ku setKeyHash = su6.J;
            sm2.P(composer, setKeyHash, keyHashValue);
            sm2.L(composer);
            ku setModifier = su6.G;
            sm2.P(composer, setModifier, rowModifier);
            // Thumbnail width is 200 when wide and 132 otherwise; 1.7777778 is 16/9.
            Modifier thumbnailShape = e21.e(yf8.t(db7.q(modifierBase, isWide ? 200.0F : 132.0F), 1.7777778F), xs6.b(6.0F));
            long thumbnailBackground = o59.e(4280229663L);
            t43 rectangle = vj3.c;
            Modifier thumbnailSize = o59.n(thumbnailShape, thumbnailBackground, rectangle);
            cw4 thumbnailPolicy = sb0.c(su6.n, false);
            int thumbnailKeyHash = Long.hashCode(composer.T);
            nr5 thumbnailLocalMap = composer.l();
            Modifier thumbnailModifier = o59.H(composer, thumbnailSize);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            sm2.P(composer, setMeasurePolicy, thumbnailPolicy);
            sm2.P(composer, setLocalMap, thumbnailLocalMap);
            j56.z(thumbnailKeyHash, composer, setKeyHash, composer);
            sm2.P(composer, setModifier, thumbnailModifier);
            // Image order: the episode's local still, then the show's local backdrop, then the
            // still URL, then the show's backdrop URL. With none, the box stays empty on its
            // background.
            String image = DownloadUtils.resolveImage(entity.stillPath, null);
            if (image == null) {
                image = DownloadUtils.resolveImage(showEntity.backdropPath, null);
                if (image == null) {
                    image = entity.stillUrl;
                    if (image == null) {
                        image = showEntity.backdropUrl;
                    }
                }
            }
            int noChange;
            if (image != null) {
                composer.a0(1244627553);
                we2 fillSize = db7.c;
                qk7 crop = e51.a;
                noChange = 0;
                pm2.f(image, null, fillSize, crop, null, composer, 1573296, 1976);
            } else {
                noChange = 0;
                composer.a0(1209167645);
            }
            composer.p(false);
            xb0 boxScope = xb0.a;
            if (done) {
                composer.a0(1287079152);
                i90 center = su6.r;
                Modifier playBadgeSize = o59.n(e21.e(db7.m(boxScope.a(modifierBase, center), 36.0F), xs6.a()),
                        pu0.c(pu0.b, 0.5F), rectangle);
                cw4 playBadgePolicy = sb0.c(center, false);
                int playBadgeKeyHash = Long.hashCode(composer.T);
                nr5 playBadgeLocalMap = composer.l();
                Modifier playBadgeModifier = o59.H(composer, playBadgeSize);
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.m0();
                }
                sm2.P(composer, setMeasurePolicy, playBadgePolicy);
                sm2.P(composer, setLocalMap, playBadgeLocalMap);
                j56.z(playBadgeKeyHash, composer, setKeyHash, composer);
                sm2.P(composer, setModifier, playBadgeModifier);
                pb3 playIcon = cz2.G();
                String playLabel = zk2.e0(composer, R.string.dl_play);
                long white = pu0.d;
                pa3.a(playIcon, playLabel, db7.m(modifierBase, 24.0F), white, composer, 3456, 0);
                composer.p(true);
            } else {
                composer.a0(1209167645);
            }
            composer.p(false);
            // The bar is drawn only for progress above 0.
            if (progress > 0.0F) {
                composer.a0(1287089473);
                // Moves the progress slot to slot 1 with (dirty >> 6) & 0xe; for example 256 >> 6
                // = 4.
                showProgressBar(progress, boxScope.a(modifierBase, su6.u), composer, dirty >> 6 & 0xe);
            } else {
                composer.a0(1209167645);
            }
            composer.p(false);
            composer.p(true);
            ur2.f(composer, db7.q(modifierBase, 12.0F));
            p94 weight = new p94(1.0F, true);
            ov0 textColumnPolicy = mv0.a(es6.c, su6.z, composer, 0);
            int textColumnKeyHash = Long.hashCode(composer.T);
            nr5 textColumnLocalMap = composer.l();
            Modifier textColumnModifier = o59.H(composer, weight);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            sm2.P(composer, setMeasurePolicy, textColumnPolicy);
            sm2.P(composer, setLocalMap, textColumnLocalMap);
            j56.z(textColumnKeyHash, composer, setKeyHash, composer);
            sm2.P(composer, setModifier, textColumnModifier);
            String episodeLabel = pg2.i(entity.episode, "E");
            String episodeTitle = entity.episodeTitle;
            // The episode label and title are joined with " · ". The title is dropped when it is
            // null or gk7.C0 returns true, leaving only the label.
            rw7.b(iu0.w1(cz.A0(new String[]{episodeLabel,
                    episodeTitle == null || gk7.C0(episodeTitle) ? null : episodeTitle}), " \u00b7 ", null, null, null, 62),
                    null, pu0.d, px2.G(isWide ? 17 : 15), null, vl2.r, null, 0L, null, null, 0L, 2, false, 2, 0, null, null,
                    composer, 1573248, 24960, 241578);
            // Size is shown only once the download is done.
            if (done) {
                composer.a0(610322741);
                List units = SizeFormatter.UNITS;
                rw7.b(SizeFormatter.format(entity.sizeBytes), null, ThemeColors.textMuted, px2.G(12), null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            } else {
                composer.a0(1703781965);
            }
            composer.p(false);
            // Moves the entity slot to slot 1 with (dirty >> 3) & 0xe; for example 32 >> 3 = 4.
            showDownloadStatus(entity, composer, dirty >> 3 & 0xe);
            composer.p(true);
            // Retry is offered only for FAILED entities; delete is always offered.
            if (entity.status() == DownloadState.FAILED) {
                composer.a0(-1365579007);
                int retryChanged = (entityBits == 32 ? 1 : 0) | (callbacksBits == 16384 ? 1 : 0);
                Object cachedRetry = composer.O();
                if (retryChanged != 0 || cachedRetry == empty) {
                    cachedRetry = new EntityActionLambda(callbacks, entity, (byte) 4);
                    composer.j0(cachedRetry);
                }
                vj3.h((Function0) cachedRetry, null, false, null, null, lk6.n, composer, 1572864, 62);
            } else {
                composer.a0(580181751);
            }
            composer.p(false);
            int deleteChanged = (callbacksBits == 16384 ? 1 : 0) | (entityBits == 32 ? 1 : noChange);
            Object cachedDelete = composer.O();
            if (deleteChanged != 0 || cachedDelete == empty) {
                cachedDelete = new EntityActionLambda(callbacks, entity, (byte) 5);
                composer.j0(cachedDelete);
            }
            vj3.h((Function0) cachedDelete, null, false, null, null, lk6.o, composer, 1572864, 62);
            composer.p(true);
        } else {
            composer.U();
        }
        mh6 scope = composer.t();
        if (scope != null) {
            scope.d = new EpisodeRowRestart(isWide, entity, progress, showEntity, callbacks, changed);
        }
    }

    /**
     * Full grid for one section, with its own title and back action inside the grid content.
     */
    public static final void SectionGrid(boolean isWide, PaddingValues contentPadding, String title, List items, Function0 onBack,
            Function1 onOpen, Function1 onAction, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.b0(-1015848322);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(isWide) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(contentPadding) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(title) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(items) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onBack) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onOpen) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(onAction) ? 1048576 : 524288;
        }
        boolean noChange = false;
        // The mask covers seven slots; 0x92492 (599186) is the value with bit 0 clear and every
        // slot at its lower value.
        if (com.norteren.doevstream.R(dirty & 1, (0x92493 & dirty) != 599186)) {
            cx2 columns;
            // Wide screens use ax2 with a minimum cell size of 148 after the zero check; narrow
            // screens use bx2(3).
            if (isWide) {
                columns = new ax2();
                if (jz1.b(148.0F, 0.0F) <= 0) {
                    hf3.a("Provided min size should be larger than zero.");
                }
            } else {
                columns = new bx2(3);
            }
            float startPadding = isWide ? 32.0F : 16.0F;
            float endPadding = !isWide ? 16.0F : 32.0F;
            float topPadding = contentPadding.d();
            float bottomPadding = contentPadding.a();
            // Start and end padding depend on isWide; top and bottom come from contentPadding.
            en5 padding = new en5(startPadding, topPadding, endPadding, bottomPadding);
            fy verticalSpacing = new fy(8.0F, new ha2((byte) 1));
            float horizontalGap = isWide ? 12.0F : 8.0F;
            fy horizontalSpacing = new fy(horizontalGap, new ha2((byte) 1));
            we2 fillSize = db7.c;
            // Content is rebuilt when the isWide, title, onBack, onOpen or onAction slot reads
            // changed, or h(items) is true. contentPadding is not a key because it is only used in
            // the padding outside the lambda.
            boolean contentChanged = (dirty & 0xe) == 4 | (dirty & 0x380) == 256 | (0xe000 & dirty) == 16384
                    | composer.h(items) | (0x70000 & dirty) == 131072
                    | ((dirty & 0x380000) == 1048576 ? true : noChange);
            Object cachedContent = composer.O();
            if (contentChanged || cachedContent == sz0.a) {
                DownloadPlayAction gridContent = new DownloadPlayAction(items, isWide, title, onBack, onOpen, onAction,
                        (byte) 2);
                composer.j0(gridContent);
                cachedContent = gridContent;
            }
            wc1.b(columns, fillSize, null, padding, horizontalSpacing, verticalSpacing, null, false, null,
                    (Function1) cachedContent, composer, 1572912, 0, 916);
        } else {
            composer.U();
        }
        mh6 scope = composer.t();
        if (scope != null) {
            scope.d = new SectionGridRestart(isWide, contentPadding, title, items, onBack, onOpen, onAction, changed);
        }
    }

    /**
     * Home list with the movie and show rows; the list content is built in HomeListContent.
     */
    public static final void HomeContent(boolean isWide, PaddingValues contentPadding, SectionsState sections, boolean loading,
            Function0 onBack, Function1 onOpen, Function1 onOpenAll, Function1 onAction, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.b0(-641153489);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(isWide) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(contentPadding) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(sections) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(loading) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onBack) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onOpen) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(onOpenAll) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.h(onAction) ? 8388608 : 4194304;
        }
        boolean noChange = false;
        // Eight slots; 0x492492 (4793490) is the all-lower-values pattern.
        if (com.norteren.doevstream.R(dirty & 1, (dirty & 0x492493) != 4793490)) {
            we2 fillSize = db7.c;
            // contentPadding is not a key because it is passed straight to pw2.c and not captured.
            boolean contentChanged = (dirty & 0xe) == 4 | (0xe000 & dirty) == 16384 | (dirty & 0x1c00) == 2048
                    | composer.h(sections) | (0x380000 & dirty) == 1048576 | (0x70000 & dirty) == 131072
                    | ((0x1c00000 & dirty) == 8388608 ? true : noChange);
            Object cachedContent = composer.O();
            if (contentChanged || cachedContent == sz0.a) {
                HomeListContent listContent = new HomeListContent(loading, sections, isWide, onBack, onOpenAll, onOpen,
                        onAction);
                composer.j0(listContent);
                cachedContent = listContent;
            }
            pw2.c(fillSize, null, contentPadding, null, null, null, false, null, (Function1) cachedContent, composer,
                    dirty << 3 & 0x380 | 6, 506);
        } else {
            composer.U();
        }
        mh6 scope = composer.t();
        if (scope != null) {
            scope.d = new HomeContentRestart(isWide, contentPadding, sections, loading, onBack, onOpen, onOpenAll, onAction,
                    changed);
        }
    }

    /**
     * Movie detail page for the iu0.o1 entity of the item, with its resume value limited to the
     * 2%–95% window.
     */
    public static final void MovieDetail(boolean isWide, PaddingValues contentPadding, DownloadSectionItem item, Map progressMap,
            DownloadCallbacks callbacks, Function0 onBack, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.b0(-1348201708);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(isWide) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(contentPadding) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(item) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(progressMap) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(callbacks) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onBack) ? 131072 : 65536;
        }
        if (com.norteren.doevstream.R(dirty & 1, (0x12493 & dirty) != 74898)) {
            DownloadEntity entity = (DownloadEntity) iu0.o1(item.entities);
            Float stored = (Float) progressMap.get(entity.id);
            // Worked values: a stored 0.5 gives resume 0.5; 0.97, 0.01 or no stored value give 0.
            // Both 0.02 and 0.95 are inclusive.
            float resume;
            if (stored != null) {
                float storedValue = stored.floatValue();
                // Only offer resuming between 2% and 95%
                if (!(0.02F <= storedValue) || !(storedValue <= 0.95F)) {
                    stored = null;
                }
                if (stored != null) {
                    resume = stored;
                } else {
                    resume = 0.0F;
                }
            } else {
                resume = 0.0F;
            }
            we2 fillSize = db7.c;
            // Bottom padding is contentPadding.a() plus 24; for example 16 gives 40.
            en5 padding = es6.H(0.0F, contentPadding.d(), 0.0F, contentPadding.a() + 24.0F, 5);
            // resume is computed here and not passed in, so it is a key through c(resume).
            boolean contentChanged = (dirty & 0xe) == 4 | composer.h(item) | composer.f(entity)
                    | (0x70000 & dirty) == 131072 | composer.c(resume) | (dirty & 0xe000) == 16384;
            Object cachedContent = composer.O();
            if (contentChanged || cachedContent == sz0.a) {
                MovieDetailContent detailContent = new MovieDetailContent(entity, isWide, item, onBack, resume, callbacks);
                composer.j0(detailContent);
                cachedContent = detailContent;
            }
            pw2.c(fillSize, null, padding, null, null, null, false, null, (Function1) cachedContent, composer, 6, 506);
        } else {
            composer.U();
        }
        mh6 scope = composer.t();
        if (scope != null) {
            scope.d = new DetailRestart(isWide, contentPadding, item, progressMap, callbacks, onBack, changed, (byte) 0);
        }
    }

    /**
     * Section heading. Its parameters are passed in reverse order, but the dirty slots still
     * follow isWide, title and onBack.
     */
    public static final void SectionTitle(int changed, Composer composerArg, Function0 onBack, String title, boolean isWide) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.b0(63417967);
        int dirty = changed | (composer.g(isWide) ? 4 : 2) | (composer.f(title) ? 32 : 16) | (composer.h(onBack) ? 256 : 128);
        if (com.norteren.doevstream.R(dirty & 1, (dirty & 0x93) != 146)) {
            m05 modifierBase = m05.l;
            Modifier rowSize = es6.G0(db7.f(modifierBase, 1.0F), isWide ? 20.0F : 4.0F, 4.0F, 16.0F, 8.0F);
            h90 centerVertically = su6.x;
            ft6 rowPolicy = et6.a(es6.a, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            nr5 localMap = composer.l();
            Modifier rowModifier = o59.H(composer, rowSize);
            mz0.d.getClass();
            composer.d0();
            if (composer.S) {
                composer.k(y84.d0);
            } else {
                composer.m0();
            }
            sm2.P(composer, su6.I, rowPolicy);
            sm2.P(composer, su6.H, localMap);
            Integer keyHashValue = keyHash;
            sm2.P(composer, su6.J, keyHashValue);
            sm2.L(composer);
            sm2.P(composer, su6.G, rowModifier);
            // Without onBack a 12-wide spacer takes the button's place.
            if (onBack != null) {
                composer.a0(1898915165);
                vj3.h(onBack, null, false, null, null, lk6.l, composer, dirty >> 6 & 0xe | 0x180000, 62);
                composer.p(false);
            } else {
                composer.a0(1308187304);
                ur2.f(composer, db7.q(modifierBase, 12.0F));
                composer.p(false);
            }
            rw7.b(title, null, pu0.d, px2.G(isWide ? 28 : 24), null, vl2.s, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    null, composer, dirty >> 3 & 0xe | 0x180180, 24960, 241578);
            composer.p(true);
        } else {
            composer.U();
        }
        mh6 scope = composer.t();
        if (scope != null) {
            scope.d = new SectionTitleRestart(isWide, title, onBack, changed);
        }
    }

    /**
     * Grid card: converts the item to a ContentItem for yf8.d and overlays a compact state badge
     * at the top end. The width and height slots come only from changed.
     */
    public static final void GridCard(DownloadSectionItem item, float width, float height, Function0 onClick, Function0 onAction,
            Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.b0(887513275);
        int dirty = changed | (composer.h(item) ? 4 : 2) | (composer.h(onClick) ? 2048 : 1024)
                | (composer.h(onAction) ? 16384 : 8192);
        if (com.norteren.doevstream.R(dirty & 1, (dirty & 0x2493) != 9362)) {
            cw4 boxPolicy = sb0.c(su6.n, false);
            int keyHash = Long.hashCode(composer.T);
            nr5 localMap = composer.l();
            m05 modifierBase = m05.l;
            Modifier boxModifier = o59.H(composer, modifierBase);
            mz0.d.getClass();
            composer.d0();
            if (composer.S) {
                composer.k(y84.d0);
            } else {
                composer.m0();
            }
            sm2.P(composer, su6.I, boxPolicy);
            sm2.P(composer, su6.H, localMap);
            Integer keyHashValue = keyHash;
            sm2.P(composer, su6.J, keyHashValue);
            sm2.L(composer);
            sm2.P(composer, su6.G, boxModifier);
            String id;
            ContentItem content;
            // The type comes from the id prefix, and watchProgress × 100 is truncated; for example
            // 0.377 gives 37.
            content = new ContentItem(id = item.id, nk7.j0(id, "s", false) ? "series" : "movie", item.title, item.poster,
                    null, null, null, item.overview, null, null, null, null, (int) (item.watchProgress * 100.0F), null, null,
                    0, 0, 0, null, 520048, null);
            int stableFlags = ContentItem.$stable;
            // shifted & 0x70 moves the onClick slot (0x1c00) into slot 2 for yf8.d, and shifted &
            // 0x380 moves the onAction slot (0xe000) into slot 3 for StateBadge; for example 16384
            // >> 6 = 256.
            int shifted = dirty >> 6;
            yf8.d(width, height, stableFlags | shifted & 0x70 | 0x1b0000, 32668, composer, onClick, null, null, null, null,
                    content, null, null, false, false, false, false);
            i90 topEnd = su6.p;
            // 0x30 sets both bits of the compact slot, so StateBadge never compares that constant.
            StateBadge(item, true, onAction, es6.D0(xb0.a.a(modifierBase, topEnd), 4.0F), composer,
                    dirty & 0xe | 0x30 | shifted & 0x380);
            composer.p(true);
        } else {
            composer.U();
        }
        mh6 scope = composer.t();
        if (scope != null) {
            scope.d = new GridCardRestart(item, width, height, onClick, onAction, changed);
        }
    }

    /**
     * Play button whose label switches to resume and gains a progress bar when progress is above
     * 0.
     */
    public static final void PlayButton(float progress, Modifier modifier, Function0 onClick, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.b0(-1734718904);
        int dirty = (composer.c(progress) ? 4 : 2) | changed | (composer.f(modifier) ? 32 : 16)
                | (composer.h(onClick) ? 256 : 128);
        if (com.norteren.doevstream.R(dirty & 1, (dirty & 0x93) != 146)) {
            ov0 columnPolicy = mv0.a(es6.c, su6.z, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            nr5 localMap = composer.l();
            Modifier columnModifier = o59.H(composer, modifier);
            mz0.d.getClass();
            composer.d0();
            boolean inserting = composer.S;
            ab3 nodeFactory = y84.d0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            ku setMeasurePolicy = su6.I;
            sm2.P(composer, setMeasurePolicy, columnPolicy);
            ku setLocalMap = su6.H;
            sm2.P(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            ku setKeyHash = su6.J;
            sm2.P(composer, setKeyHash, keyHashValue);
            sm2.L(composer);
            ku setModifier = su6.G;
            sm2.P(composer, setModifier, columnModifier);
            m05 modifierBase = m05.l;
            Modifier buttonSize = vj3.s(o59.n(e21.e(db7.h(db7.f(modifierBase, 1.0F), 50.0F), xs6.b(8.0F)), pu0.d, vj3.c),
                    false, null, null, onClick, 15);
            ft6 buttonPolicy = et6.a(es6.d, su6.x, composer, 54);
            int buttonKeyHash = Long.hashCode(composer.T);
            nr5 buttonLocalMap = composer.l();
            Modifier buttonModifier = o59.H(composer, buttonSize);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            sm2.P(composer, setMeasurePolicy, buttonPolicy);
            sm2.P(composer, setLocalMap, buttonLocalMap);
            j56.z(buttonKeyHash, composer, setKeyHash, composer);
            sm2.P(composer, setModifier, buttonModifier);
            pb3 playIcon = cz2.G();
            long black = pu0.b;
            pa3.a(playIcon, null, db7.m(modifierBase, 28.0F), black, composer, 3504, 0);
            ur2.f(composer, db7.q(modifierBase, 6.0F));
            // "Resume" is chosen only for progress above 0, matching the condition that adds the
            // bar.
            rw7.b(zk2.e0(composer, progress > 0.0F ? R.string.dl_resume : R.string.dl_play), null, black, px2.G(17), null,
                    vl2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597824, 0, 262058);
            composer.p(true);
            if (progress > 0.0F) {
                j56.x(6.0F, 892449028, composer, composer, modifierBase);
                showProgressBar(progress, e21.e(modifierBase, xs6.b(2.0F)), composer, dirty & 0xe);
            } else {
                composer.a0(862351748);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.U();
        }
        mh6 scope = composer.t();
        if (scope != null) {
            scope.d = new PlayButtonRestart(progress, modifier, onClick, changed);
        }
    }

    /**
     * Rounded, translucent button showing an icon and a label.
     */
    public static final void ActionButton(pb3 icon, String label, Modifier modifier, Function0 onClick, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.b0(226607969);
        int dirty = changed | (composer.f(icon) ? 4 : 2) | (composer.f(label) ? 32 : 16) | (composer.f(modifier) ? 256 : 128)
                | (composer.h(onClick) ? 2048 : 1024);
        if (com.norteren.doevstream.R(dirty & 1, (dirty & 0x493) != 1170)) {
            Modifier clipped = e21.e(db7.h(modifier, 46.0F), xs6.b(8.0F));
            long white = pu0.d;
            Modifier buttonSize = es6.F0(vj3.s(o59.n(clipped, pu0.c(white, 0.14F), vj3.c), false, null, null, onClick, 15),
                    16.0F, 0.0F, 2);
            ft6 rowPolicy = et6.a(es6.d, su6.x, composer, 54);
            int keyHash = Long.hashCode(composer.T);
            nr5 localMap = composer.l();
            Modifier rowModifier = o59.H(composer, buttonSize);
            mz0.d.getClass();
            composer.d0();
            if (composer.S) {
                composer.k(y84.d0);
            } else {
                composer.m0();
            }
            sm2.P(composer, su6.I, rowPolicy);
            sm2.P(composer, su6.H, localMap);
            Integer keyHashValue = keyHash;
            sm2.P(composer, su6.J, keyHashValue);
            sm2.L(composer);
            sm2.P(composer, su6.G, rowModifier);
            m05 modifierBase = m05.l;
            pa3.a(icon, null, db7.m(modifierBase, 22.0F), white, composer, dirty & 0xe | 0xdb0, 0);
            ur2.f(composer, db7.q(modifierBase, 8.0F));
            rw7.b(label, null, white, px2.G(15), null, vl2.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, dirty >> 3 & 0xe | 0x186180, 0, 262058);
            composer.p(true);
        } else {
            composer.U();
        }
        mh6 scope = composer.t();
        if (scope != null) {
            scope.d = new ButtonRestart(icon, label, modifier, onClick, changed, (byte) 2);
        }
    }

    /**
     * One horizontal row: a clickable header that leads to onSeeAll, then the items.
     */
    public static final void SectionRow(boolean isWide, String title, ArrayList items, Function0 onSeeAll, Function1 onOpen,
            Function1 onAction, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.b0(-798263470);
        int dirty = changed | (composer.g(isWide) ? 4 : 2) | (composer.f(title) ? 32 : 16) | (composer.h(items) ? 256 : 128)
                | (composer.h(onSeeAll) ? 2048 : 1024) | (composer.h(onOpen) ? 16384 : 8192)
                | (composer.h(onAction) ? 131072 : 65536);
        if (com.norteren.doevstream.R(dirty & 1, (0x12493 & dirty) != 74898)) {
            float horizontalPadding = isWide ? 32.0F : 16.0F;
            m05 modifierBase = m05.l;
            Modifier fillWidth = db7.f(modifierBase, 1.0F);
            float iconSize = 20.0F;
            Modifier columnSize = es6.H0(fillWidth, 0.0F, 0.0F, 0.0F, isWide ? 24.0F : 20.0F, 7);
            ov0 columnPolicy = mv0.a(es6.c, su6.z, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            nr5 localMap = composer.l();
            Modifier columnModifier = o59.H(composer, columnSize);
            mz0.d.getClass();
            composer.d0();
            boolean inserting = composer.S;
            ab3 nodeFactory = y84.d0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            ku setMeasurePolicy = su6.I;
            sm2.P(composer, setMeasurePolicy, columnPolicy);
            ku setLocalMap = su6.H;
            sm2.P(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            ku setKeyHash = su6.J;
            sm2.P(composer, setKeyHash, keyHashValue);
            sm2.L(composer);
            ku setModifier = su6.G;
            sm2.P(composer, setModifier, columnModifier);
            // The header start inset is horizontalPadding − 8: 24 when wide and 8 otherwise.
            Modifier headerSize = es6.E0(vj3.s(e21.e(es6.H0(modifierBase, horizontalPadding - 8.0F, 0.0F, 16.0F, 0.0F, 10),
                    xs6.b(8.0F)), false, null, null, onSeeAll, 15), 8.0F, 4.0F);
            h90 centerVertically = su6.x;
            ft6 headerPolicy = et6.a(es6.a, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(composer.T);
            nr5 headerLocalMap = composer.l();
            Modifier headerModifier = o59.H(composer, headerSize);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            sm2.P(composer, setMeasurePolicy, headerPolicy);
            sm2.P(composer, setLocalMap, headerLocalMap);
            j56.z(headerKeyHash, composer, setKeyHash, composer);
            sm2.P(composer, setModifier, headerModifier);
            rw7.b(title, null, pu0.d, isWide ? px2.G(22) : px2.G(16), null, vl2.r, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, dirty >> 3 & 0xe | 0x180180, 0, 262058);
            pb3 chevron = yl1.u();
            long mutedColor = ThemeColors.textMuted;
            pa3.a(chevron, null, db7.m(modifierBase, isWide ? 26.0F : iconSize), mutedColor, composer, 48, 0);
            composer.p(true);
            ur2.f(composer, db7.h(modifierBase, isWide ? 6.0F : 8.0F));
            en5 rowPadding = es6.G(horizontalPadding, 0.0F, 2);
            fy spacing = new fy(8.0F, new ha2((byte) 1));
            // Row content is rebuilt when h(items) is true or the isWide, onOpen or onAction slot
            // reads changed.
            boolean contentChanged = composer.h(items) | (dirty & 0xe) == 4 | (0xe000 & dirty) == 16384
                    | (dirty & 0x70000) == 131072;
            Object cachedContent = composer.O();
            if (contentChanged || cachedContent == sz0.a) {
                RowItemsContent rowContent = new RowItemsContent(items, isWide, onOpen, onAction, (byte) 1);
                composer.j0(rowContent);
                cachedContent = rowContent;
            }
            pw2.e(null, null, rowPadding, spacing, null, null, false, null, (Function1) cachedContent, composer, 24576, 491);
            composer.p(true);
        } else {
            composer.U();
        }
        mh6 scope = composer.t();
        if (scope != null) {
            scope.d = new SectionRowRestart(isWide, title, items, onSeeAll, onOpen, onAction, changed);
        }
    }

    /**
     * Series detail page with the episodes grouped by season in ascending order.
     */
    public static final void SeriesDetail(boolean isWide, PaddingValues contentPadding, DownloadSectionItem item, Map progressMap,
            DownloadCallbacks callbacks, Function0 onBack, Composer composerArg, int changed) {
        List entities = item.entities;
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.b0(-290812931);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(isWide) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(contentPadding) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(item) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(progressMap) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(callbacks) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onBack) ? 131072 : 65536;
        }
        if (com.norteren.doevstream.R(dirty & 1, (0x12493 & dirty) != 74898)) {
            DownloadEntity first = (DownloadEntity) iu0.o1(entities);
            // Groups keep the encounter order of item.entities until the TreeMap re-sorts them.
            LinkedHashMap bySeason = new LinkedHashMap<>();
            Iterator iterator = entities.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                Integer season = ((DownloadEntity) element).season;
                Object group = bySeason.get(season);
                if (group == null) {
                    ArrayList newGroup = new ArrayList<>();
                    bySeason.put(season, newGroup);
                    group = newGroup;
                }
                ((List) group).add(element);
            }
            // TreeMap re-sorts the seasons by natural Integer order, which discards the encounter
            // order of bySeason. With natural ordering a null season key throws
            // NullPointerException, so every episode needs a season.
            TreeMap seasons = new TreeMap<>(bySeason);
            float horizontalPadding;
            if (isWide) {
                horizontalPadding = 32.0F;
            } else {
                horizontalPadding = 16.0F;
            }
            we2 fillSize = db7.c;
            en5 padding = es6.H(0.0F, contentPadding.d(), 0.0F, contentPadding.a() + 24.0F, 5);
            // seasons and horizontalPadding are derived here, so they are keys on their own
            // besides the parameter slots.
            boolean contentChanged = (dirty & 0xe) == 4 | composer.h(item) | composer.f(first) | (0x70000 & dirty) == 131072
                    | composer.c(horizontalPadding) | composer.h(seasons) | composer.h(progressMap)
                    | (dirty & 0xe000) == 16384;
            Object cachedContent = composer.O();
            if (contentChanged || cachedContent == sz0.a) {
                SeriesDetailContent detailContent = new SeriesDetailContent(first, seasons, isWide, item, onBack,
                        horizontalPadding, progressMap, callbacks);
                composer.j0(detailContent);
                cachedContent = detailContent;
            }
            pw2.c(fillSize, null, padding, null, null, null, false, null, (Function1) cachedContent, composer, 6, 506);
        } else {
            composer.U();
        }
        mh6 scope = composer.t();
        if (scope != null) {
            scope.d = new DetailRestart(isWide, contentPadding, item, progressMap, callbacks, onBack, changed, (byte) 1);
        }
    }

    /**
     * Badge for an item's aggregate state. Ordinal 0 draws nothing, 1 a progress ring with a
     * percentage, 2 a done icon, and 3 a clickable retry chip; any other ordinal throws through
     * pg2.e.
     */
    public static final void StateBadge(DownloadSectionItem item, boolean compact, Function0 onClick, Modifier modifier,
            Composer composerArg, int changed) {
        ku setModifier = su6.G;
        ku setKeyHash = su6.J;
        ku setLocalMap = su6.H;
        ku setMeasurePolicy = su6.I;
        t43 rectangle = vj3.c;
        dy arrangementStart = es6.a;
        h90 centerVertically = su6.x;
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.b0(987692999);
        int dirty0 = (composer.h(item) ? 4 : 2) | changed;
        // The onClick slot is compared only when the caller gives no flags for it. The compact
        // slot is never computed here and callers pass 0x30.
        int dirty = ((changed & 0x180) == 0 ? dirty0 | (composer.h(onClick) ? 256 : 128) : dirty0)
                | (composer.f(modifier) ? 2048 : 1024);
        if (com.norteren.doevstream.R(dirty & 1, (dirty & 0x493) != 1170)) {
            // Compact badges use 9 sp text and 4 horizontal padding; full badges use 12 sp and 6.
            long fontSize = px2.G(compact ? 9 : 12);
            float horizontalPadding;
            if (compact) {
                horizontalPadding = 4.0F;
            } else {
                horizontalPadding = 6.0F;
            }
            int ordinal = item.state.ordinal();
            if (ordinal != 0) {
                m05 modifierBase = m05.l;
                ab3 nodeFactory = y84.d0;
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw pg2.e(composer, -14793329, false);
                        }
                        composer.a0(-14763699);
                        Modifier retrySize = es6.E0(vj3.s(o59.n(e21.e(modifier, xs6.b(4.0F)), o59.e(3870759964L), rectangle),
                                false, null, null, onClick, 15), horizontalPadding, 2.0F);
                        ft6 rowPolicy = et6.a(arrangementStart, centerVertically, composer, 48);
                        int keyHash = Long.hashCode(composer.T);
                        nr5 localMap = composer.l();
                        Modifier rowModifier = o59.H(composer, retrySize);
                        mz0.d.getClass();
                        composer.d0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        sm2.P(composer, setMeasurePolicy, rowPolicy);
                        sm2.P(composer, setLocalMap, localMap);
                        j56.z(keyHash, composer, setKeyHash, composer);
                        sm2.P(composer, setModifier, rowModifier);
                        pb3 retryIcon = x16.s();
                        long white = pu0.d;
                        pa3.a(retryIcon, null, db7.m(modifierBase, compact ? 10.0F : 14.0F), white, composer, 3120, 0);
                        // The spacer between icon and text is left out in compact mode.
                        if (!compact) {
                            composer.a0(184121376);
                            ur2.f(composer, db7.q(modifierBase, 3.0F));
                        } else {
                            composer.a0(1389017246);
                        }
                        composer.p(false);
                        rw7.b(zk2.e0(composer, R.string.dl_retry), null, white, fontSize, null, vl2.s, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 1573248, 0, 262058);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.a0(-14772215);
                        Modifier doneSize = es6.D0(o59.n(e21.e(modifier, xs6.b(4.0F)), o59.e(3422552064L), rectangle),
                                horizontalPadding);
                        cw4 boxPolicy = sb0.c(su6.n, false);
                        int keyHash = Long.hashCode(composer.T);
                        nr5 localMap = composer.l();
                        Modifier boxModifier = o59.H(composer, doneSize);
                        mz0.d.getClass();
                        composer.d0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        sm2.P(composer, setMeasurePolicy, boxPolicy);
                        sm2.P(composer, setLocalMap, localMap);
                        j56.z(keyHash, composer, setKeyHash, composer);
                        sm2.P(composer, setModifier, boxModifier);
                        pb3 doneIcon = u16.E();
                        long amber = o59.e(4294947584L);
                        pa3.a(doneIcon, null, db7.m(modifierBase, compact ? 11.0F : 15.0F), amber, composer, 3120, 0);
                        composer.p(true);
                        composer.p(false);
                    }
                } else {
                    composer.a0(-14791723);
                    Modifier progressSize = es6.E0(o59.n(e21.e(modifier, xs6.b(4.0F)), o59.e(3422552064L), rectangle),
                            horizontalPadding, 2.0F);
                    ft6 rowPolicy = et6.a(arrangementStart, centerVertically, composer, 48);
                    int keyHash = Long.hashCode(composer.T);
                    nr5 localMap = composer.l();
                    Modifier rowModifier = o59.H(composer, progressSize);
                    mz0.d.getClass();
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    sm2.P(composer, setMeasurePolicy, rowPolicy);
                    sm2.P(composer, setLocalMap, localMap);
                    j56.z(keyHash, composer, setKeyHash, composer);
                    sm2.P(composer, setModifier, rowModifier);
                    long white = pu0.d;
                    long trackColor = pu0.c(white, 0.25F);
                    Modifier indicatorSize = db7.m(modifierBase, compact ? 9.0F : 12.0F);
                    boolean itemChanged = composer.h(item);
                    Object cachedProgress = composer.O();
                    if (itemChanged || cachedProgress == sz0.a) {
                        // The progress supplier is rebuilt only when item changes.
                        cachedProgress = new ProgressSupplier(item, (byte) 20);
                        composer.j0(cachedProgress);
                    }
                    w86.b((Function0) cachedProgress, indicatorSize, white, 1.5F, trackColor, 0, 0.0F, composer, 28032, 96);
                    ur2.f(composer, db7.q(modifierBase, 3.0F));
                    // The percentage is truncated; for example 0.456 gives "45%".
                    rw7.b((int) (item.downloadProgress * 100.0F) + "%", null, white, fontSize, null, vl2.s, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 1573248, 0, 262058);
                    composer.p(true);
                    composer.p(false);
                }
            } else {
                composer.a0(-14793397);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        mh6 scope = composer.t();
        if (scope != null) {
            scope.d = new StateBadgeRestart(item, compact, onClick, modifier, changed);
        }
    }

    /**
     * Status line under an episode: a label and colour by state ordinal, an icon for FAILED, and a
     * bar for RUNNING and QUEUED.
     */
    public static final void showDownloadStatus(DownloadEntity entity, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.b0(-1859276736);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(entity) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (com.norteren.doevstream.R(dirty & 1, (dirty & 3) != 2)) {
            DownloadState state = entity.status();
            // DONE draws nothing here. The scope is stored and the function returns before any
            // label is built.
            if (state == DownloadState.DONE) {
                mh6 scope = composer.t();
                if (scope != null) {
                    scope.d = new StatusRestart(entity, changed, (byte) 0);
                    return;
                }
                return;
            }
            String label;
            switch (state.ordinal()) {
                case 0:
                    label = j56.k(composer, -58542424, R.string.dl_state_queued, composer, false);
                    break;
                case 1:
                    composer.a0(-58540021);
                    // The percentage is truncated; for example 0.999 gives 99.
                    label = zk2.d0(R.string.dl_state_downloading, new Object[]{(int) (entity.progress() * 100.0F)}, composer);
                    composer.p(false);
                    break;
                case 2:
                    label = j56.k(composer, -58536402, R.string.dl_state_waiting_wifi, composer, false);
                    break;
                case 3:
                case 4:
                    label = j56.k(composer, -58532879, R.string.dl_state_waiting_network, composer, false);
                    break;
                case 5:
                    {
                        composer.a0(-1814431176);
                        String reason = entity.errorReason;
                        // Only the exact reasons "NO_SPACE" and "NOT_READY" get their own text;
                        // every other reason uses the generic failed text.
                        label = Intrinsics.areEqual(reason, "NO_SPACE")
                                ? j56.k(composer, -58528210, R.string.dl_state_failed_space, composer, false)
                                : Intrinsics.areEqual(reason, "NOT_READY")
                                        ? j56.k(composer, -58525397, R.string.dl_state_not_ready, composer, false)
                                        : j56.k(composer, -58523352, R.string.dl_state_failed, composer, false);
                        composer.p(false);
                        break;
                    }
                case 6:
                    composer.a0(-1814144738);
                    composer.p(false);
                    // Ordinal 6 gets an empty label, but the row is still drawn.
                    label = "";
                    break;
                default:
                    throw pg2.e(composer, -58543236, false);
            }
            int ordinal = state.ordinal();
            // Ordinals 2–4 share one colour, ordinal 5 has its own, and every other ordinal uses
            // ThemeColors.textMuted.
            long color = ordinal != 2 && ordinal != 3 && ordinal != 4 ? ordinal != 5 ? ThemeColors.textMuted
                    : o59.e(4294929259L) : o59.e(4294947584L);
            m05 modifierBase = m05.l;
            ur2.f(composer, db7.h(modifierBase, 4.0F));
            h90 centerVertically = su6.x;
            ft6 rowPolicy = et6.a(es6.a, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            nr5 localMap = composer.l();
            Modifier rowModifier = o59.H(composer, modifierBase);
            mz0.d.getClass();
            composer.d0();
            if (composer.S) {
                composer.k(y84.d0);
            } else {
                composer.m0();
            }
            sm2.P(composer, su6.I, rowPolicy);
            sm2.P(composer, su6.H, localMap);
            Integer keyHashValue = keyHash;
            sm2.P(composer, su6.J, keyHashValue);
            sm2.L(composer);
            sm2.P(composer, su6.G, rowModifier);
            if (state == DownloadState.FAILED) {
                composer.a0(-876252056);
                pa3.a(kh1.o(), null, db7.m(modifierBase, 14.0F), color, composer, 432, 0);
                ur2.f(composer, db7.q(modifierBase, 4.0F));
            } else {
                composer.a0(-908447106);
            }
            composer.p(false);
            rw7.b(label, null, color, px2.G(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    24576, 0, 262122);
            composer.p(true);
            // The bar is drawn only for RUNNING and QUEUED.
            if (state != DownloadState.RUNNING && state != DownloadState.QUEUED) {
                composer.a0(-1845957246);
                composer.p(false);
            } else {
                j56.x(4.0F, -1813480716, composer, composer, modifierBase);
                long trackColor = pu0.c(pu0.d, 0.15F);
                Modifier barSize = db7.h(db7.f(modifierBase, 1.0F), 3.0F);
                // The supplier is rebuilt when the entity slot reads 4.
                int entityChanged = (dirty & 0xe) == 4 ? 1 : 0;
                Object cachedProgress = composer.O();
                if (entityChanged != 0 || cachedProgress == sz0.a) {
                    cachedProgress = new EntityProgressSupplier(entity, (byte) 1);
                    composer.j0(cachedProgress);
                }
                w86.c((Function0) cachedProgress, barSize, ACCENT_COLOR, trackColor, 0, 0.0F, null, composer, 3504);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        mh6 scope = composer.t();
        if (scope != null) {
            scope.d = new StatusRestart(entity, changed, (byte) 1);
        }
    }

    /**
     * Poster card. With no poster the title is drawn centered; a watch bar is shown when progress
     * is above 0, and the full badge sits at the top end.
     */
    public static final void PosterCard(DownloadSectionItem item, Modifier modifier, Function0 onClick, Function0 onAction,
            Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.b0(-751555514);
        int dirty = changed | (composer.h(item) ? 4 : 2) | (composer.h(onClick) ? 256 : 128) | (composer.h(onAction) ? 2048 : 1024);
        if (com.norteren.doevstream.R(dirty & 1, (dirty & 0x493) != 1170)) {
            Modifier cardSize = vj3.s(o59.n(e21.e(modifier, xs6.b(8.0F)), o59.e(4280229663L), vj3.c), false, null, null,
                    onClick, 15);
            cw4 boxPolicy = sb0.c(su6.n, false);
            int keyHash = Long.hashCode(composer.T);
            nr5 localMap = composer.l();
            Modifier boxModifier = o59.H(composer, cardSize);
            mz0.d.getClass();
            composer.d0();
            if (composer.S) {
                composer.k(y84.d0);
            } else {
                composer.m0();
            }
            sm2.P(composer, su6.I, boxPolicy);
            sm2.P(composer, su6.H, localMap);
            Integer keyHashValue = keyHash;
            sm2.P(composer, su6.J, keyHashValue);
            sm2.L(composer);
            sm2.P(composer, su6.G, boxModifier);
            String poster = item.poster;
            float watchProgress = item.watchProgress;
            m05 modifierBase = m05.l;
            xb0 boxScope = xb0.a;
            if (poster != null) {
                composer.a0(-1960964204);
                pm2.f(item.poster, item.title, db7.c, e51.a, null, composer, 1573248, 1976);
                composer.p(false);
            } else {
                composer.a0(-1960851767);
                String title = item.title;
                long white = pu0.d;
                long titleSize = px2.G(14);
                rw7.b(title, es6.D0(boxScope.a(modifierBase, su6.r), 8.0F), white, titleSize, null, null, null, 0L, null,
                        new it7(3), 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 261096);
                composer.p(false);
            }
            if (watchProgress > 0.0F) {
                composer.a0(-201795254);
                showProgressBar(watchProgress, boxScope.a(modifierBase, su6.u), composer, 0);
            } else {
                composer.a0(-1982387498);
            }
            composer.p(false);
            // (dirty >> 3) & 0x380 moves the onAction slot into StateBadge's slot 3; for example
            // 2048 >> 3 = 256.
            StateBadge(item, false, onAction, es6.D0(boxScope.a(modifierBase, su6.p), 6.0F), composer,
                    dirty & 0xe | 0x30 | dirty >> 3 & 0x380);
            composer.p(true);
        } else {
            composer.U();
        }
        mh6 scope = composer.t();
        if (scope != null) {
            scope.d = new ButtonRestart(item, modifier, onClick, onAction, changed);
        }
    }

    /**
     * Thin bar of fixed height 3 on a 30% white track.
     */
    public static final void showProgressBar(float progress, Modifier modifier, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.b0(2137792476);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.c(progress) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        int noChange = 0;
        if (com.norteren.doevstream.R(dirty & 1, (dirty & 0x13) != 18)) {
            long trackColor = pu0.c(pu0.d, 0.3F);
            Modifier barSize = db7.h(db7.f(modifier, 1.0F), 3.0F);
            // The lambda captures progress, so it is rebuilt when the progress slot reads 4.
            // Otherwise the cached lambda returns the same value.
            int progressChanged = (dirty & 0xe) == 4 ? 1 : noChange;
            Object cachedProgress = composer.O();
            if (progressChanged != 0 || cachedProgress == sz0.a) {
                cachedProgress = (Function0) () -> Float.valueOf(progress);
                composer.j0(cachedProgress);
            }
            w86.c((Function0) cachedProgress, barSize, ACCENT_COLOR, trackColor, 0, 0.0F, null, composer, 3456);
        } else {
            composer.U();
        }
        mh6 scope = composer.t();
        if (scope != null) {
            scope.d = new ProgressBarRestart(progress, modifier, changed);
        }
    }
}
