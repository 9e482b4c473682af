/*
 * Builds the downloads library UI in Jetpack Compose. DownloadsScreen turns the view model's
 * download entities and watch progress into movie and show sections, then picks a home list, a
 * section grid or a movie or series detail page from a '|'-separated path string, and draws a
 * delete dialog over the page. Each composable opens a restart group, folds its argument changes
 * into a dirty bitmask, then either emits nodes or skips, and stores a restart object on the
 * returned scope. Derived lists and lambdas sit in remembered slots and are rebuilt only when
 * their keys change or the slot is still empty.
 */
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
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function2;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DownloadForOfflineKt;
import androidx.compose.material.icons.filled.ErrorOutlineKt;
import androidx.compose.material.icons.filled.PauseKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import com.norteren.doevstream.core.ui.model.PosterShape;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Pair;
import kotlin.reflect.KFunction;
import kotlin.jvm.internal.Reflection;
import androidx.compose.material3.IconButtonKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Abstract with only static members, so it works as a namespace for the composables and the two
 * path helpers.
 */
public abstract class DownloadsUi {
    public static final int STABILITY;
    /**
     * Indicator color used by the linear bars in showDownloadStatus and showProgressBar.
     */
    public static final long ACCENT_COLOR;

    static {
        STABILITY = 0;
        ACCENT_COLOR = ColorKt.Color(4293200148L);
    }

    /**
     * Detail-page header made of two stacked parts inside one full-width column. The first is a
     * backdrop box holding the image, a shading gradient and a round back button. The second is an
     * info row holding the poster box and a text column with the title and whatever content draws.
     * There are five startReusableNode calls and five endNode calls: the backdrop and poster boxes
     * close early, and the last three calls close the text column, the info row and the outer
     * column.
     */
    public static final void DetailHeader(boolean isWide, DownloadSectionItem item, String backdropUrl, Function0 onBack,
            Function3 content, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(1988624176);
        // Each argument gets a two-value slot in dirty: isWide in bits 1–3, item in 4–6,
        // backdropUrl in 7–9, onBack in 10–12. A differing value sets 4, 32, 256 or 2048, and an
        // equal one sets 2, 16, 128 or 1024. content gets no comparison, so its slot comes only
        // from the incoming changed.
        int dirty = changed | (composer.changed(isWide) ? 4 : 2) | (composer.changedInstance(item) ? 32 : 16)
                | (composer.changed(backdropUrl) ? 256 : 128) | (composer.changedInstance(onBack) ? 2048 : 1024);
        // The mask checks bit 0 and the 'equal' bit of five slots, content's included. The body is
        // skipped only when bit 0 is clear and all five read equal. A content slot left at 0 by
        // the caller therefore always runs the body.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Modifier.Companion modifierBase = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifierBase, 1.0F);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
            ComposeUiNode.Companion.getClass();
            // For each layout node the measure policy, composite key hash, local map and
            // materialized modifier are read first. They are then written through the updater
            // setters once the node is created (inserting) or reused (useNode). Every node in this
            // file repeats that order, and each startReusableNode must be paired with an endNode.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeShims.updaterSet(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeShims.updaterSet(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeShims.updaterSet(composer, setKeyHash, keyHashValue);
            // In this method only the outer column runs the deactivated-node reconcile step. The
            // nested nodes set the four properties only.
            ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeShims.updaterSet(composer, setModifier, columnModifier);
            // The backdrop box spans the full width. Its height is 300 when wide and 210
            // otherwise, and the image and gradient are sized to fill it.
            Modifier backdropSize = ComposeShims.height(SizeKt.fillMaxWidth(modifierBase, 1.0F), isWide ? 300.0F : 210.0F);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy backdropPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int backdropKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap backdropLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier backdropModifier = ComposedModifierKt.materializeModifier(composer, backdropSize);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, setMeasurePolicy, backdropPolicy);
            ComposeShims.updaterSet(composer, setLocalMap, backdropLocalMap);
            ComposeShims.updaterSet(composer, setKeyHash, backdropKeyHash);
            ComposeShims.updaterSet(composer, setModifier, backdropModifier);
            ContentScale crop = ContentScale.Companion.getCrop();
            if (backdropUrl != null) {
                // Each branch opens a group with its own key and both close it with endReplaceGroup(), so
                // the group count matches whichever branch runs.
                composer.startReplaceGroup(1027570903);
                // dirty >> 6 & 0xe moves the backdropUrl slot from bits 7–9 into slot 0, so the
                // image gets the url's own change state. For example a changed url gives 256 in
                // dirty, and 256 >> 6 is 4.
                ComposeShims.AsyncImage(backdropUrl, null, SizeKt.fillMaxSize(Modifier.Companion, 1.0F), null, null, null, crop, 0.0F, null, 0, false, composer, dirty >> 6 & 0xe | 0x1801b0, 0, 1976);
            } else {
                composer.startReplaceGroup(1001878134);
            }
            composer.endReplaceGroup();
            Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // The three stops run top to bottom: black at alpha 0.15, transparent, then black at
            // alpha 0.85. The box drawn with them sits above the image in the backdrop, so the top
            // edge is lightly shaded, the middle is clear and the bottom is dark behind the info
            // row.
            long[] gradient = new long[3];
            long black = ComposeShims.colorBlack();
            long topShade = ComposeShims.colorCopyAlpha(black, 0.15F);
            gradient[0] = topShade;
            long transparent = ComposeShims.colorTransparent();
            gradient[1] = transparent;
            long bottomShade = ComposeShims.colorCopyAlpha(black, 0.85F);
            gradient[2] = bottomShade;
            BoxKt.Box(BackgroundKt.background(fillSize, ComposeShims.verticalGradient(gradient), RectangleShapeKt.getRectangleShape(), 1.0F), composer, 6);
            // The button is padded by 20 when wide or 4 otherwise, plus 4, and clipped to a circle
            // before the 0.35-alpha black background is added. Because the background comes after
            // the clip, the shade is round.
            Modifier backButtonModifier = ClipKt.clip(ComposeShims.paddingDp(modifierBase, isWide ? 20.0F : 4.0F, 4.0F, 0.0F, 0.0F), RoundedCornerShapeKt.getCircleShape());
            long backButtonShade = ComposeShims.colorCopyAlpha(black, 0.35F);
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            // dirty >> 9 & 0xe moves the onBack slot from bits 10–12 into slot 0 for IconButton's
            // onClick. For example 2048 >> 9 is 4. The icon comes from DownloadsUiLambdas.m.
            IconButtonKt.IconButton(onBack, ComposeShims.background(backButtonModifier, backButtonShade, rectangle), false, null, null, null, DownloadsUiLambdas.m, composer,
                    dirty >> 9 & 0xe | 0x180000, 60);
            // Closes the backdrop box. The info row that follows is its sibling inside the outer
            // column, not a child.
            composer.endNode();
            // The info row is padded horizontally by 32 when wide or 16 otherwise, and paddingDp
            // adds 12 in its second position.
            Modifier infoRowSize = ComposeShims.paddingDp(ComposeShims.paddingSymmetric(SizeKt.fillMaxWidth(modifierBase, 1.0F), isWide ? 32.0F : 16.0F, 0.0F), 0.0F, 12.0F,
                    0.0F, 0.0F);
            MeasurePolicy infoRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int infoRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap infoRowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier infoRowModifier = ComposedModifierKt.materializeModifier(composer, infoRowSize);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, setMeasurePolicy, infoRowPolicy);
            ComposeShims.updaterSet(composer, setLocalMap, infoRowLocalMap);
            ComposeShims.updaterSet(composer, setKeyHash, infoRowKeyHash);
            ComposeShims.updaterSet(composer, setModifier, infoRowModifier);
            // The poster box is 130 wide or 96 narrow, with aspect ratio 0.6666667, so its height
            // is width divided by that ratio: 96 gives 144 and 130 gives 195. It is clipped to
            // 8-rounded corners and filled with a solid color.
            Modifier posterBackground = ComposeShims.background(ClipKt.clip(AspectRatioKt.aspectRatio(ComposeShims.width(modifierBase, isWide ? 130.0F : 96.0F), 0.6666667F, false),
                    ComposeShims.roundedCornerShape(8.0F)), ColorKt.Color(4280229663L), rectangle);
            long white = ComposeShims.colorWhite();
            // Adds a 1-wide border of white at alpha 0.12 with the same 8-rounded shape, so the
            // border follows the clipped corners.
            Modifier posterSize = ComposeShims.border(posterBackground, 1.0F, ComposeShims.colorCopyAlpha(white, 0.12F), ComposeShims.roundedCornerShape(8.0F));
            MeasurePolicy posterPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int posterKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap posterLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier posterModifier = ComposedModifierKt.materializeModifier(composer, posterSize);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, setMeasurePolicy, posterPolicy);
            ComposeShims.updaterSet(composer, setLocalMap, posterLocalMap);
            ComposeShims.updaterSet(composer, setKeyHash, posterKeyHash);
            ComposeShims.updaterSet(composer, setModifier, posterModifier);
            // With a null poster only the fill and border show. Both branches still open a replace
            // group, which keeps the slot table aligned when a poster arrives later.
            if (item.poster != null) {
                composer.startReplaceGroup(-829614608);
                ComposeShims.AsyncImage(item.poster, null, fillSize, null, null, null, crop, 0.0F, null, 0, false, composer, 1573296, 0, 1976);
            } else {
                composer.startReplaceGroup(-856290542);
            }
            composer.endReplaceGroup();
            composer.endNode();
            SpacerKt.Spacer(ComposeShims.width(modifierBase, 16.0F), composer, 6);
            // weight(1, true) gives the text column all the row width left over after the poster
            // box and the 16-wide spacer.
            Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int textColumnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap textColumnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier textColumnModifier = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, setMeasurePolicy, textColumnPolicy);
            ComposeShims.updaterSet(composer, setLocalMap, textColumnLocalMap);
            ComposeShims.updaterSet(composer, setKeyHash, textColumnKeyHash);
            ComposeShims.updaterSet(composer, setModifier, textColumnModifier);
            // The title is bold white text, 30 sp when wide and 24 sp otherwise.
            ComposeShims.Text(item.title, null, white, TextUnitKt.getSp(isWide ? 30 : 24), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 2, false, 3, 0,
                    null, null, 241578, composer, 1573248, 24960);
            SpacerKt.Spacer(ComposeShims.height(modifierBase, 6.0F), composer, 6);
            Integer contentChanged = 54;
            // Whatever the caller draws goes straight under the title, inside the text column. It
            // receives ColumnScopeInstance and a fixed changed value of 54.
            content.invoke(ColumnScopeInstance.INSTANCE, composer, contentChanged);
            composer.endNode();
            composer.endNode();
            composer.endNode();
        } else {
            // Nothing changed, so the whole group is reused as it stands and no node is touched.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores the original arguments and the incoming changed flags, not dirty, on the
            // scope returned by endRestartGroup(). Nothing is stored when that scope is null.
            scope.updateScope(new DetailHeaderRestart(isWide, item, backdropUrl, onBack, content, changed));
        }
    }

    /**
     * Paints the screen backdrop. It uses the image files on disk (backdrops first, posters only
     * when no backdrop file qualifies) and crossfades through them. When no file qualifies, it
     * paints a dark vertical gradient instead.
     */
    public static final void BackdropSlideshow(List downloads, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(274096244);
        int dirty = (composer.changedInstance(downloads) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The cache key is a fresh list of (id, path) pairs, where path is the backdrop path
            // or, when that is null, the poster path. composer.changed compares it by equality, so
            // an equal list keeps the cached images. A file appearing or vanishing on disk without
            // a path change leaves the cached list as it is.
            ArrayList keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(downloads, 10));
            for (DownloadEntity entity : (List<DownloadEntity>) downloads) {
                Long id = entity.getId();
                String path = entity.getBackdropPath();
                if (path == null) {
                    path = entity.getPosterPath();
                }
                keys.add(new Pair(id, path));
            }
            boolean keysChanged = composer.changed(keys);
            Object cached = composer.rememberedValue();
            // The image list is rebuilt only when the key list differs or the slot still holds the
            // empty sentinel.
            if (keysChanged || cached == Composer.Companion.getEmpty()) {
                ArrayList images = new ArrayList<>();
                Iterator iterator = downloads.iterator();
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    String uri = null;
                    if (!hasNext) {
                        break;
                    }
                    String backdropPath = ((DownloadEntity) iterator.next()).getBackdropPath();
                    if (backdropPath != null) {
                        File file = new File(backdropPath);
                        if (!file.exists() || file.length() <= 0L) {
                            file = null;
                        }
                        if (file != null) {
                            uri = "file://" + file.getAbsolutePath();
                        }
                    }
                    if (uri != null) {
                        images.add(uri);
                    }
                }
                // No local backdrops: fall back to the local posters
                if (images.isEmpty()) {
                    // The poster pass applies the same existence and length test. It runs only
                    // when not a single backdrop file qualified, so backdrops and posters are
                    // never mixed.
                    images = new ArrayList<>();
                    Iterator posterIterator = downloads.iterator();
                    while (posterIterator.hasNext()) {
                        String posterPath = ((DownloadEntity) posterIterator.next()).getPosterPath();
                        String uri;
                        if (posterPath != null) {
                            File file = new File(posterPath);
                            if (!file.exists() || file.length() <= 0L) {
                                file = null;
                            }
                            if (file != null) {
                                uri = "file://" + file.getAbsolutePath();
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
                // The list is remembered, so later runs with an equal key list reuse it without
                // reading the file system again.
                composer.updateRememberedValue(cached);
            }
            List imageList = (List) cached;
            // No qualifying file means a full-size box with a three-stop vertical gradient that
            // ends in black takes the backdrop's place.
            if (imageList.isEmpty()) {
                composer.startReplaceGroup(868706917);
                Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                long[] gradient = new long[3];
                long topColor = ColorKt.Color(4279967012L);
                gradient[0] = topColor;
                long middleColor = ColorKt.Color(4278913806L);
                gradient[1] = middleColor;
                long black = ComposeShims.colorBlack();
                gradient[2] = black;
                BoxKt.Box(BackgroundKt.background(fillSize, ComposeShims.verticalGradient(gradient), RectangleShapeKt.getRectangleShape(), 1.0F), composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(868847378);
                // BackdropCrossfade gets a copy made by toList together with DownloadsUiLambdas.k.
                DownloadsUiPartsKt.BackdropCrossfade(CollectionsKt.toList(imageList), DownloadsUiLambdas.k, composer, 56);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object keeps the incoming changed, not dirty, plus the same downloads
            // list, so a rerun of this scope starts the slot checks again from the caller's bits.
            scope.updateScope(new BackdropRestart(changed, downloads));
        }
    }

    /**
     * Entry screen for the downloads library. It resolves the view model, collects its downloads
     * and watch-progress flows, caches the movie and show sections, and routes by the last path
     * segment. In defaults, bit 8 marks topBar as not passed and bit 0x10 marks onBack. Restart
     * state stores the values after defaults are resolved.
     */
    public static final void DownloadsScreen(boolean isWide, PaddingValues contentPadding, Modifier modifier, Function3 topBar, Function0 onBack,
            DevicePairingViewModel viewModel, Composer composerArg, int changed, int defaults) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(1630570087);
        int dirty;
        // A slot is compared only when the caller left it at 0. When the caller already sets bits
        // for a slot, those bits are used as they are and no comparison runs.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(isWide) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(contentPadding) ? 32 : 16;
        }
        // The modifier slot is set to 0x180 with no comparison, so modifier changes alone never
        // mark this screen dirty.
        int dirty1 = dirty | 0x180;
        int topBarDefault = defaults & 8;
        Function3 topBarValue;
        // An omitted topBar gets slot bits 0xc00 (0xd80 also carries the modifier's 0x180). Its
        // real value, DownloadsUiLambdas.g, is only picked inside the defaults block.
        if (topBarDefault != 0) {
            dirty1 = dirty | 0xd80;
            topBarValue = topBar;
        } else if ((changed & 0xc00) == 0) {
            topBarValue = topBar;
            dirty1 |= composer.changedInstance(topBar) ? 2048 : 1024;
        } else {
            topBarValue = topBar;
        }
        int onBackDefault = defaults & 0x10;
        Function0 onBackValue;
        // An omitted onBack gets slot bits 0x6000. Inside the defaults block it later becomes
        // null.
        if (onBackDefault != 0) {
            dirty1 |= 0x6000;
            onBackValue = onBack;
        } else if ((changed & 0x6000) == 0) {
            onBackValue = onBack;
            dirty1 |= composer.changedInstance(onBack) ? 16384 : 8192;
        } else {
            onBackValue = onBack;
        }
        // The viewModel slot gets 0x10000 when the caller left it at 0. It is never compared,
        // since the view model is resolved here, not passed by value.
        int dirty2 = (0x30000 & changed) == 0 ? dirty1 | 0x10000 : dirty1;
        DevicePairingViewModel vm;
        Modifier modifierValue;
        // 0x12493 covers bit 0 and the 'equal' bit of slots 0–5, and 74898 is the pattern where
        // all six read equal. Any other pattern runs the body.
        if (composer.shouldExecute((0x12493 & dirty2) != 74898, dirty2 & 1)) {
            composer.startDefaults();
            Modifier modifierBase = Modifier.Companion;
            int dirty3;
            // When bit 0 of changed is set and composer.getDefaultsInvalid() is false, the passed viewModel and
            // modifier are kept. Otherwise topBar falls back to DownloadsUiLambdas.g and onBack to null when
            // their default bits are set, modifier becomes modifierBase, and the view model is
            // resolved from the store owner.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                vm = viewModel;
                // Both branches clear the viewModel bits (0x70000), so the view model carries no
                // change state into the key checks that follow.
                dirty3 = dirty2 & ~0x70000;
                modifierValue = modifier;
            } else {
                topBarValue = topBarDefault != 0 ? DownloadsUiLambdas.g : topBarValue;
                onBackValue = onBackDefault != 0 ? null : onBackValue;
                ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                // Without a store owner, Intrinsics.throwIllegalState is called with the message and the function returns
                // at once. No UI is emitted and no restart scope is stored.
                if (storeOwner == null) {
                    Intrinsics.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(storeOwner, composer, 0);
                CreationExtras extras = ComposeShims.defaultCreationExtras(storeOwner);
                // The Hilt factory made for the store owner, together with its default creation
                // extras, builds or returns the DevicePairingViewModel held by that owner.
                vm = (DevicePairingViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(DevicePairingViewModel.class), storeOwner, null, factory,
                        extras, composer, 0, 0);
                dirty3 = dirty2 & ~0x70000;
                modifierValue = modifierBase;
            }
            composer.endDefaults();
            // The context is captured by the play launcher and the retry action built below.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // downloads stays null until the flow delivers a list. The code treats null as loading
            // for HomeContent, as an empty list for the sections and slideshow, and as a reason
            // not to pop a missing card. watchProgress maps an entity id (Long) to a Float
            // progress.
            State downloadsState = SnapshotStateKt.collectAsState(vm.downloads, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            State progressState = SnapshotStateKt.collectAsState(vm.watchProgress, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            Object[] saveableInputs = new Object[0];
            Object cachedInit = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The initial path factory is created once and passed to rememberSaveable with no inputs, so the
            // path value comes from rememberSaveable and not from this cache.
            if (cachedInit == empty) {
                cachedInit = new InitialPathFactory((byte) 29);
                composer.updateRememberedValue(cachedInit);
            }
            // Navigation path, segments separated by '|'
            MutableState pathState = (MutableState) RememberSaveableKt.rememberSaveable(saveableInputs, (Function0) cachedInit, composer, 48);
            // The navigation path is a '|'-separated stack, e.g. "home|grid:s" gives two segments
            // and canGoBack is true. The segment chosen by CollectionsKt.last is matched below against "home",
            // "grid:m", "grid:s" and the "card:" prefix. Any other value draws no content.
            List segments = StringsKt.split((String) pathState.getValue(), new char[]{'|'}, false, 0);
            // split always yields at least one element, so last does not throw. For "home|grid:m",
            // current is "grid:m".
            String current = (String) CollectionsKt.last(segments);
            boolean canGoBack = segments.size() > 1;
            // split returns a new list on every run, so changedInstance(segments) is true on each
            // composition and the back lambda is rebuilt each time with the current segments.
            boolean backChanged = composer.changed(pathState) | composer.changedInstance(segments);
            Object cachedBack = composer.rememberedValue();
            if (backChanged || cachedBack == empty) {
                cachedBack = new PathBackLambda(segments, pathState, (byte) 0);
                composer.updateRememberedValue(cachedBack);
            }
            // Back handling is enabled only while the path has more than one segment. With only
            // "home" the back press is left to the handlers outside this screen.
            BackHandlerKt.BackHandler(canGoBack, (Function0) cachedBack, composer, 0, 0);
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            boolean effectChanged = composer.changedInstance(vm) | composer.changedInstance(lifecycleOwner);
            Object cachedEffect = composer.rememberedValue();
            if (effectChanged || cachedEffect == empty) {
                // The DisposableEffect body ties the view model to the lifecycle owner. Either
                // instance changing disposes the old effect and runs a new one.
                cachedEffect = new EffectLambda(lifecycleOwner, vm, (byte) 15);
                composer.updateRememberedValue(cachedEffect);
            }
            EffectsKt.DisposableEffect(lifecycleOwner, (Function1) cachedEffect, composer, 0);
            Object cachedDeleteTarget = composer.rememberedValue();
            // deleteTarget and pendingAction are created only when the slot holds the sentinel
            // Composer.Companion.getEmpty(), so each keeps one state object across recompositions.
            if (cachedDeleteTarget == empty) {
                // deleteTarget holds the DownloadEntity chosen for deletion. A non-null value
                // opens the confirmation dialog at the bottom of this method.
                cachedDeleteTarget = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedDeleteTarget);
            }
            MutableState deleteTarget = (MutableState) cachedDeleteTarget;
            Object cachedPending = composer.rememberedValue();
            if (cachedPending == empty) {
                // pendingAction is shared by the play launcher, which receives it, and the
                // activity-result callback, so the two halves of a launch can see the same state.
                cachedPending = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedPending);
            }
            MutableState pendingAction = (MutableState) cachedPending;
            ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
            boolean vmChanged = composer.changedInstance(vm);
            Object cachedResult = composer.rememberedValue();
            if (vmChanged || cachedResult == empty) {
                // The result callback is built from vm and pendingAction. It is rebuilt only when
                // the view model instance changes.
                cachedResult = new EffectLambda(vm, pendingAction, (byte) 16);
                composer.updateRememberedValue(cachedResult);
            }
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) cachedResult, composer, 0);
            // These five strings are resolved on each run, but they only reach the callbacks when
            // those callbacks are rebuilt.
            String notReady = StringResources_androidKt.stringResource(R.string.dl_not_ready, composer, 0);
            String queued = StringResources_androidKt.stringResource(R.string.dl_state_queued, composer, 0);
            String noSpace = StringResources_androidKt.stringResource(R.string.dl_no_space_unknown, composer, 0);
            String failedToStart = StringResources_androidKt.stringResource(R.string.dl_failed_to_start, composer, 0);
            String notReadyDebrid = StringResources_androidKt.stringResource(R.string.dl_not_ready_debrid, composer, 0);
            // wideChanged is 1 only when the isWide slot reads exactly 4 (changed).
            int wideChanged = (dirty3 & 0xe) == 4 ? 1 : 0;
            Object cachedCallbacks = composer.rememberedValue();
            if (wideChanged != 0 || cachedCallbacks == empty) {
                // Three handlers: DownloadPlayLauncher for play, DownloadRetryAction for retry,
                // and a StateLambda over deleteTarget. Only a change in isWide rebuilds them, so
                // vm, context, launcher and the strings are kept from the build that made them.
                cachedCallbacks = new DownloadCallbacks(
                        new DownloadPlayLauncher(vm, context, notReady, launcher, isWide, pendingAction),
                        new DownloadRetryAction(vm, noSpace, failedToStart, notReadyDebrid, queued, context, (byte) 0),
                        new StateLambda(deleteTarget, (byte) 8));
                composer.updateRememberedValue(cachedCallbacks);
            }
            DownloadCallbacks callbacks = (DownloadCallbacks) cachedCallbacks;
            List downloads = (List) downloadsState.getValue();
            Map progress = (Map) progressState.getValue();
            // Both reads are equality checks, so the sections are rebuilt when either the
            // downloads list or the progress map compares unequal to its last value.
            boolean downloadsChanged = composer.changed(downloads);
            boolean sectionsChanged = composer.changed(progress) | downloadsChanged;
            Object cachedSections = composer.rememberedValue();
            List emptyList = CollectionsKt.emptyList();
            if (sectionsChanged || cachedSections == empty) {
                Iterable all;
                if (downloads == null) {
                    all = emptyList;
                } else {
                    all = downloads;
                }
                Map progressMap = (Map) progressState.getValue();
                // getClass() dereferences the map, so a null progress value fails at once with
                // NullPointerException before any section is built.
                progressMap.getClass();
                ArrayList movieEntities = new ArrayList<>();
                for (Object element : all) {
                    // Movies are the entities whose isEpisodic() is false, in the order
                    // EntityComparator 12 sorts them.
                    if (!((DownloadEntity) element).isEpisodic()) {
                        movieEntities.add(element);
                    }
                }
                Iterable sortedMovies = CollectionsKt.sortedWith(movieEntities, new EntityComparator((byte) 12));
                ArrayList movies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedMovies, 10));
                for (DownloadEntity entity : (Iterable<DownloadEntity>) sortedMovies) {
                    // Each movie becomes one item with id "m" plus the entity id, so id 42 gives
                    // "m42". The poster is the local file URL or else posterUrl. Watch progress is
                    // the map value for 42, turned to 0 when missing. Status, download progress
                    // and entities all come from a one-element list.
                    movies.add(new DownloadSectionItem("m" + entity.getId(), entity.getTitle(), entity.getDescription(),
                            DownloadsUiHelpers.fileUrlOrDefault(entity.getPosterPath(), entity.getPosterUrl()),
                            DownloadsUiPartsKt.orZero((Float) progressMap.get(Long.valueOf(entity.getId()))),
                            DownloadsUiHelpers.getDownloadStatus(CollectionsKt.listOf(entity)),
                            DownloadsUiHelpers.getDownloadProgress(CollectionsKt.listOf(entity)), CollectionsKt.listOf(entity)));
                }
                ArrayList episodeEntities = new ArrayList<>();
                for (Object element : all) {
                    if (((DownloadEntity) element).isEpisodic()) {
                        episodeEntities.add(element);
                    }
                }
                // Episodes are grouped by contentId in a LinkedHashMap, so groups keep the order
                // in which each show first appears. Episodes with the same contentId always land
                // in one group.
                LinkedHashMap byShow = new LinkedHashMap<>();
                for (Object element : episodeEntities) {
                    String showId = ((DownloadEntity) element).getContentId();
                    Object group = byShow.get(showId);
                    if (group == null) {
                        ArrayList newGroup = new ArrayList<>();
                        byShow.put(showId, newGroup);
                        group = newGroup;
                    }
                    ((List) group).add(element);
                }
                // Groups are ordered by EntityComparator 13 and the episodes inside a group by two
                // EntityRowMapper instances combined through ComparisonsKt.compareBy. The poster, overview and
                // resume choices below all follow this episode order.
                Iterable sortedGroups = CollectionsKt.sortedWith((Iterable) byShow.values(), new EntityComparator((byte) 13));
                ArrayList shows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedGroups, 10));
                for (List group : (Iterable<List>) sortedGroups) {
                    // Each group is sorted by the first EntityRowMapper key, with ties broken by
                    // the second.
                    List episodes = CollectionsKt.sortedWith(group,
                            ComparisonsKt.compareBy(new EntityRowMapper((byte) 3), new EntityRowMapper((byte) 4)));
                    Iterator posterIterator = episodes.iterator();
                    Object found;
                    // Poster source is the first episode in sorted order with a non-null
                    // posterPath. When none has one, it falls back to CollectionsKt.first(episodes).
                    do {
                        if (!posterIterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = posterIterator.next();
                    } while (((DownloadEntity) found).getPosterPath() == null);
                    DownloadEntity posterSource = (DownloadEntity) found;
                    if (posterSource == null) {
                        posterSource = (DownloadEntity) CollectionsKt.first(episodes);
                    }
                    // Show keys use "s" plus showId. The title comes from the same CollectionsKt.first episode.
                    String showKey = "s" + ((DownloadEntity) CollectionsKt.first(episodes)).getContentId();
                    // Both the "s" id and the title come from the first sorted episode. An empty
                    // group cannot occur, because a group exists only once an element was added to
                    // it.
                    String title = ((DownloadEntity) CollectionsKt.first(episodes)).getTitle();
                    Iterator overviewIterator = episodes.iterator();
                    String overview;
                    // The overview is the first non-null description in episode order. If every
                    // description is null it stays null.
                    do {
                        if (!overviewIterator.hasNext()) {
                            overview = null;
                            break;
                        }
                        overview = ((DownloadEntity) overviewIterator.next()).getDescription();
                    } while (overview == null);
                    String poster = DownloadsUiHelpers.fileUrlOrDefault(posterSource.getPosterPath(), posterSource.getPosterUrl());
                    // progresses runs parallel to episodes: one value per episode, with a missing
                    // map entry turned into 0.
                    ArrayList progresses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(episodes, 10));
                    Iterator episodeIterator = episodes.iterator();
                    while (episodeIterator.hasNext()) {
                        progresses.add(Float.valueOf(DownloadsUiPartsKt.orZero((Float) progressMap.get(
                                Long.valueOf(((DownloadEntity) episodeIterator.next()).getId())))));
                    }
                    Iterator progressIterator = progresses.iterator();
                    float resume;
                    Object firstStarted;
                    // resume is the first progress above 0 in episode order. For progresses [0,
                    // 0.4, 0.7] it is 0.4, and when all are 0 it stays 0.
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
                    // State and download progress are computed over all episodes of the show, not
                    // just the first one.
                    TaskState state = DownloadsUiHelpers.getDownloadStatus(episodes);
                    float downloadProgress = DownloadsUiHelpers.getDownloadProgress(episodes);
                    shows.add(new DownloadSectionItem(showKey, title, overview, poster, resume, state, downloadProgress,
                            episodes));
                }
                // Movies and shows are cached together in one SectionsState, so both rebuild at
                // once.
                cachedSections = new SectionsState(movies, shows);
                composer.updateRememberedValue(cachedSections);
            }
            SectionsState sections = (SectionsState) cachedSections;
            // The insets come from DownloadsUiPartsKt.getLocalDownloadsInsets() and may be null,
            // in which case no inset padding is added.
            WindowInsets insets = (WindowInsets) composer.consume(DownloadsUiPartsKt.getLocalDownloadsInsets());
            Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // Fills the size on a Color.Black background. Window insets are applied only when DownloadsUiPartsKt.getLocalDownloadsInsets()
            // supplies some.
            Modifier rootSize = ComposeShims.background(modifierValue.then(fillSize), ComposeShims.colorBlack(), RectangleShapeKt.getRectangleShape())
                    .then(insets != null ? WindowInsetsPaddingKt.windowInsetsPadding(modifierBase, insets) : modifierBase);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rootModifier = ComposedModifierKt.materializeModifier(composer, rootSize);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeShims.updaterSet(composer, setMeasurePolicy, rootPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeShims.updaterSet(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeShims.updaterSet(composer, setKeyHash, keyHashValue);
            ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeShims.updaterSet(composer, setModifier, rootModifier);
            // The slideshow is the first child of the root box, so the column emitted next draws
            // over it. A null downloads value is passed as the empty list.
            BackdropSlideshow(downloads == null ? emptyList : downloads, composer, 0);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, fillSize);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, setMeasurePolicy, columnPolicy);
            ComposeShims.updaterSet(composer, setLocalMap, columnLocalMap);
            ComposeShims.updaterSet(composer, setKeyHash, columnKeyHash);
            ComposeShims.updaterSet(composer, setModifier, columnModifier);
            // The 6 fills the scope slot. dirty3 >> 6 & 0x70 moves topBar's own slot from bits
            // 10–12 into bits 4–6, slot 1 of the invocation.
            Integer topBarChanged = 6 | dirty3 >> 6 & 0x70;
            topBarValue.invoke(ColumnScopeInstance.INSTANCE, composer, topBarChanged);
            // weight(1, true) lets the page box take all the height left under whatever topBar
            // drew.
            Modifier contentSize = SizeKt.fillMaxWidth(ColumnScopeInstance.INSTANCE.weight(modifierBase, 1.0F, true), 1.0F);
            MeasurePolicy contentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int contentKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap contentLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier contentModifier = ComposedModifierKt.materializeModifier(composer, contentSize);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, setMeasurePolicy, contentPolicy);
            ComposeShims.updaterSet(composer, setLocalMap, contentLocalMap);
            ComposeShims.updaterSet(composer, setKeyHash, contentKeyHash);
            ComposeShims.updaterSet(composer, setModifier, contentModifier);
            // current picks the page. "home" gives the section list, "grid:m" and "grid:s" give a
            // full grid, a "card:" prefix gives a detail page, and any other value leaves the page
            // box empty.
            if (Intrinsics.areEqual(current, "home")) {
                composer.startReplaceGroup(-1278900057);
                // loading is true only while the downloads flow has not delivered a list.
                boolean loading = downloads == null;
                boolean openChanged = composer.changed(pathState);
                Object cachedOpen = composer.rememberedValue();
                if (openChanged || cachedOpen == empty) {
                    // Two StateLambda instances over pathState, kinds 9 and 10, become onOpen and
                    // onOpenAll. Each is rebuilt only when pathState changes.
                    cachedOpen = new StateLambda(pathState, (byte) 9);
                    composer.updateRememberedValue(cachedOpen);
                }
                Function1 onOpen = (Function1) cachedOpen;
                boolean openAllChanged = composer.changed(pathState);
                Object cachedOpenAll = composer.rememberedValue();
                if (openAllChanged || cachedOpenAll == empty) {
                    cachedOpenAll = new StateLambda(pathState, (byte) 10);
                    composer.updateRememberedValue(cachedOpenAll);
                }
                Function1 onOpenAll = (Function1) cachedOpenAll;
                boolean callbacksChanged = composer.changed(callbacks);
                Object cachedAction = composer.rememberedValue();
                if (callbacksChanged || cachedAction == empty) {
                    // RetryFailedDownloads kind 0 wraps the callbacks as HomeContent's onAction.
                    // It is rebuilt when the callbacks object compares unequal.
                    cachedAction = new RetryFailedDownloads(callbacks, (byte) 0);
                    composer.updateRememberedValue(cachedAction);
                }
                HomeContent(isWide, contentPadding, sections, loading, onBackValue, onOpen, onOpenAll, (Function1) cachedAction,
                        composer, dirty3 & 0xe07e);
                composer.endReplaceGroup();
            } else if (!Intrinsics.areEqual(current, "grid:m") && !Intrinsics.areEqual(current, "grid:s")) {
                if (StringsKt.startsWith(current, "card:", false)) {
                    composer.startReplaceGroup(-990118479);
                    // removePrefix leaves only the item id, so "card:m42" gives "m42".
                    String cardId = StringsKt.removePrefix(current, "card:");
                    ArrayList movies = sections.movies;
                    // Shows are searched before movies. A show id starts with "s" and a movie id
                    // with "m", so one id never matches both lists.
                    Iterator iterator = CollectionsKt.plus(sections.shows, movies).iterator();
                    Object match;
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!((DownloadSectionItem) match).id.equals(cardId));
                    DownloadSectionItem item = (DownloadSectionItem) match;
                    // No item has the id, which can happen after the entity was removed. Once
                    // downloads have loaded, a LaunchedEffect keyed on cardId runs a
                    // PathEffectLambda built from segments and pathState. While loading it draws
                    // nothing and waits.
                    if (item == null) {
                        composer.startReplaceGroup(-989843726);
                        if (downloads != null) {
                            composer.startReplaceGroup(-1278854970);
                            boolean popChanged = composer.changed(pathState) | composer.changedInstance(segments);
                            Object cachedPop = composer.rememberedValue();
                            if (popChanged || cachedPop == empty) {
                                cachedPop = new PathEffectLambda(segments, pathState, null, (byte) 5);
                                composer.updateRememberedValue(cachedPop);
                            }
                            EffectsKt.LaunchedEffect(cardId, (Function2) cachedPop, composer, 0);
                        } else {
                            composer.startReplaceGroup(-1004450151);
                        }
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                    } else if (StringsKt.startsWith(item.id, "s", false)) {
                        composer.startReplaceGroup(-1278852431);
                        Map progressMap = (Map) progressState.getValue();
                        boolean popChanged = composer.changed(pathState) | composer.changedInstance(segments);
                        Object cachedPop = composer.rememberedValue();
                        if (popChanged || cachedPop == empty) {
                            // PopFunctionReference kind 1 over segments and pathState becomes the
                            // detail page's onBack. Like the back lambda, it is rebuilt on each
                            // run because segments is a new list each time.
                            cachedPop = new PopFunctionReference(segments, pathState, (byte) 1);
                            composer.updateRememberedValue(cachedPop);
                        }
                        SeriesDetail(isWide, contentPadding, item, progressMap, callbacks, (Function0) (KFunction) cachedPop, composer,
                                dirty3 & 0x7e);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1278849166);
                        Map progressMap = (Map) progressState.getValue();
                        boolean popChanged = composer.changed(pathState) | composer.changedInstance(segments);
                        Object cachedPop = composer.rememberedValue();
                        if (popChanged || cachedPop == empty) {
                            cachedPop = new PopFunctionReference(segments, pathState, (byte) 2);
                            composer.updateRememberedValue(cachedPop);
                        }
                        MovieDetail(isWide, contentPadding, item, progressMap, callbacks, (Function0) (KFunction) cachedPop, composer,
                                dirty3 & 0x7e);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(-1004450151);
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1278883291);
                // The grid title and the items come from the same test on current: "grid:s" shows
                // the shows, anything else the movies.
                String gridTitle = StringResources_androidKt.stringResource(Intrinsics.areEqual(current, "grid:s") ? R.string.dl_row_shows : R.string.dl_row_movies, composer, 0);
                ArrayList gridItems = Intrinsics.areEqual(current, "grid:s") ? sections.shows : sections.movies;
                boolean popChanged = composer.changed(pathState) | composer.changedInstance(segments);
                Object cachedPop = composer.rememberedValue();
                if (popChanged || cachedPop == empty) {
                    cachedPop = new PopFunctionReference(segments, pathState, (byte) 0);
                    composer.updateRememberedValue(cachedPop);
                }
                Function0 onGridBack = (Function0) (KFunction) cachedPop;
                boolean openChanged = composer.changed(pathState);
                Object cachedOpen = composer.rememberedValue();
                if (openChanged || cachedOpen == empty) {
                    // StateLambda kind 11 over pathState becomes the grid's onOpen. It differs in
                    // kind from the home page's onOpen.
                    cachedOpen = new StateLambda(pathState, (byte) 11);
                    composer.updateRememberedValue(cachedOpen);
                }
                Function1 onOpen = (Function1) cachedOpen;
                boolean callbacksChanged = composer.changed(callbacks);
                Object cachedAction = composer.rememberedValue();
                if (callbacksChanged || cachedAction == empty) {
                    cachedAction = new RetryFailedDownloads(callbacks, (byte) 1);
                    composer.updateRememberedValue(cachedAction);
                }
                SectionGrid(isWide, contentPadding, gridTitle, gridItems, onGridBack, onOpen, (Function1) cachedAction, composer,
                        dirty3 & 0x7e);
                composer.endReplaceGroup();
            }
            // Closes the page box, the column and the root box. The dialog below is emitted after
            // them, outside the root box node.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            DownloadEntity target = (DownloadEntity) deleteTarget.getValue();
            if (target == null) {
                composer.startReplaceGroup(238625931);
            } else {
                // For an episode the title becomes the entity title, a space and dl_episode_label
                // formatted with the season and episode numbers.
                String dialogTitle = target.getTitle();
                composer.startReplaceGroup(238625932);
                if (target.isEpisodic()) {
                    composer.startReplaceGroup(-981333417);
                    dialogTitle = dialogTitle + " " + StringResources_androidKt.stringResource(R.string.dl_episode_label,
                            new Object[]{target.getSeason(), target.getEpisode()}, composer, 0);
                } else {
                    composer.startReplaceGroup(-981330488);
                }
                composer.endReplaceGroup();
                Object cachedDismiss = composer.rememberedValue();
                MutableState dialogState;
                // The dismiss lambda is created once, on the empty slot only, because it depends
                // on nothing but the deleteTarget state object, which itself never changes.
                if (cachedDismiss == empty) {
                    cachedDismiss = new DialogDismissLambda(dialogState = deleteTarget, (byte) 16);
                    composer.updateRememberedValue(cachedDismiss);
                } else {
                    dialogState = deleteTarget;
                }
                // The confirm content gets vm, target and the dialog state. The dismiss content
                // gets only the dialog state. The title content shows dialogTitle. All three are
                // remembered composable lambdas with fixed keys.
                ComposeShims.AlertDialog((Function0) cachedDismiss, (Function2) ComposableLambdaKt.rememberComposableLambda(-289324245, true, new DialogConfirmContent(vm, target, dialogState, (byte) 6), composer, 54),
                        null, (Function2) ComposableLambdaKt.rememberComposableLambda(-133082067, true, new DialogDismissContent(dialogState, (byte) 5), composer, 54), null, DownloadsUiLambdas.j,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(101281200, true, new DialogTitleContent(dialogTitle, (byte) 0), composer, 54), null, 0L, 0L, 0L, 0L,
                        0.0F, null, composer, 1772598, 0, 16276);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
            // On a skip the passed modifier and viewModel are used as they are, so the restart
            // object below stores them unchanged.
            modifierValue = modifier;
            vm = viewModel;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object gets the resolved topBar, onBack, modifier and view model, plus
            // the original changed and defaults bits.
            scope.updateScope(new ScreenRestart(isWide, contentPadding, modifierValue, topBarValue, onBackValue, vm, changed, defaults));
        }
    }

    /**
     * Rebuilds the path from the segments as CollectionsKt.dropLast(segments, 1) selects them. An empty join becomes
     * "home", so the path is never empty.
     */
    public static final void updatePath(List segments, MutableState pathState) {
        // For segments ["home", "grid:s", "card:s7"] the result is "home|grid:s". For ["home"]
        // dropLast leaves nothing, the join is empty, and the path becomes "home".
        String path = CollectionsKt.joinToString(CollectionsKt.dropLast(segments, 1), "|", "", "", -1, "...", null);
        pathState.setValue(path.length() == 0 ? "home" : path);
    }

    /**
     * Appends one segment with a '|' separator, so "home" plus "grid:s" gives "home|grid:s".
     * Duplicates are not checked, so pushing the same segment twice stacks it twice.
     */
    public static final void pushPath(MutableState pathState, String segment) {
        pathState.setValue((String) pathState.getValue() + "|" + segment);
    }

    /**
     * Placeholder shown when there are no downloads. It draws a centered column with a large
     * download icon, a semibold title and a muted explanatory message, all sized by isWide.
     */
    public static final void EmptyState(boolean isWide, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(257026995);
        int dirty = (composer.changed(isWide) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier.Companion modifierBase = Modifier.Companion;
            // paddingSymmetric gets 32 and then 80 when wide or 56 otherwise, around a full-width
            // column whose children are centered horizontally.
            Modifier columnSize = ComposeShims.paddingSymmetric(SizeKt.fillMaxWidth(modifierBase, 1.0F), 32.0F, isWide ? 80.0F : 56.0F);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, columnSize);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHashValue = keyHash;
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
            ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), columnModifier);
            ImageVector icon = DownloadForOfflineKt.getDownloadForOffline(Icons.Filled.INSTANCE);
            long white = ComposeShims.colorWhite();
            long iconTint = ComposeShims.colorCopyAlpha(white, 0.85F);
            // The icon is 72 when wide or 64 otherwise, tinted white at alpha 0.85.
            ComposeShims.Icon(icon, null, ComposeShims.size(modifierBase, isWide ? 72.0F : 64.0F), iconTint, composer, 3120);
            SpacerKt.Spacer(ComposeShims.height(modifierBase, 16.0F), composer, 6);
            // The title is white semibold at 22 sp when wide or 20 sp otherwise, aligned with
            // TextAlign(3).
            ComposeShims.Text(StringResources_androidKt.stringResource(R.string.dl_empty_title, composer, 0), null, white,
                    TextUnitKt.getSp(isWide ? 22 : 20), null, FontWeight.Companion.getSemiBold(), null, 0L, null, ComposeShims.TextAlign(3), 0L, 0, false, 0, 0, null, null, 261034,
                    composer, 1573248, 0);
            SpacerKt.Spacer(ComposeShims.height(modifierBase, 8.0F), composer, 6);
            String message = StringResources_androidKt.stringResource(R.string.dl_empty, composer, 0);
            long messageColor = ThemeColors.textMuted;
            long messageSize = TextUnitKt.getSp(14);
            // The message uses ThemeColors.textMuted at 14 sp, with its width limited through
            // widthIn(420), and the same alignment as the title.
            ComposeShims.Text(message, ComposeShims.widthIn(modifierBase, 420.0F), messageColor, messageSize, null, null, null, 0L, null,
                    ComposeShims.TextAlign(3), 0L, 0, false, 0, 0, null, null, 261096, composer, 24624, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BooleanRestart(isWide, changed, (byte) 2));
        }
    }

    /**
     * One episode row: a 16:9 thumbnail with optional play badge and progress bar, a text column
     * with label, size and status, then optional retry and always-present delete buttons. The row
     * click goes through EntityActionLambda kind 3 with callbacks and entity.
     */
    public static final void EpisodeRow(boolean isWide, DownloadEntity entity, float progress, DownloadEntity showEntity,
            DownloadCallbacks callbacks, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(-1165449009);
        // Slots: isWide in bits 1–3, entity in 4–6, progress in 7–9, showEntity in 10–12,
        // callbacks in 13–15. All five are compared on every call, whatever the caller passed.
        int dirty = changed | (composer.changed(isWide) ? 4 : 2) | (composer.changed(entity) ? 32 : 16)
                | (composer.changed(progress) ? 256 : 128) | (composer.changed(showEntity) ? 2048 : 1024)
                | (composer.changed(callbacks) ? 16384 : 8192);
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            boolean done;
            // done is true only for DownloadState.DONE. It controls the play badge, the size line
            // and the row's clickable call.
            if (entity.getParsedState() == DownloadState.DONE) {
                done = true;
            } else {
                done = false;
            }
            Modifier.Companion modifierBase = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifierBase, 1.0F);
            int callbacksBits = 0xe000 & dirty;
            int entityBits = dirty & 0x70;
            // The click lambda is rebuilt only when the callbacks slot reads 16384 or the entity
            // slot reads 32. Changes to isWide, progress or showEntity keep it.
            int clickChanged = (callbacksBits == 16384 ? 1 : 0) | (entityBits == 32 ? 1 : 0);
            Object cachedClick = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (clickChanged != 0 || cachedClick == empty) {
                cachedClick = new EntityActionLambda(callbacks, entity, (byte) 3);
                composer.updateRememberedValue(cachedClick);
            }
            // done is passed as the second argument of ComposeShims.clickable.
            Modifier rowSize = ComposeShims.paddingSymmetric(ComposeShims.clickable(fillWidth, done, (Function0) cachedClick), isWide ? 32.0F : 16.0F, 8.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowSize);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeShims.updaterSet(composer, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeShims.updaterSet(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeShims.updaterSet(composer, setKeyHash, keyHashValue);
            ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeShims.updaterSet(composer, setModifier, rowModifier);
            // The thumbnail is 200 wide when wide or 132 otherwise, at ratio 1.7777778, so its
            // height is 112.5 or 74.25. It is clipped to 6-rounded corners over a solid fill.
            Modifier thumbnailShape = ClipKt.clip(AspectRatioKt.aspectRatio(ComposeShims.width(modifierBase, isWide ? 200.0F : 132.0F), 1.7777778F, false), ComposeShims.roundedCornerShape(6.0F));
            long thumbnailBackground = ColorKt.Color(4280229663L);
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier thumbnailSize = ComposeShims.background(thumbnailShape, thumbnailBackground, rectangle);
            MeasurePolicy thumbnailPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int thumbnailKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap thumbnailLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier thumbnailModifier = ComposedModifierKt.materializeModifier(composer, thumbnailSize);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, setMeasurePolicy, thumbnailPolicy);
            ComposeShims.updaterSet(composer, setLocalMap, thumbnailLocalMap);
            ComposeShims.updaterSet(composer, setKeyHash, thumbnailKeyHash);
            ComposeShims.updaterSet(composer, setModifier, thumbnailModifier);
            // Image source order: the episode's local thumbnail file, the show entity's local
            // backdrop file, the episode's thumbUrl, and finally the show's backdropUrl. When all
            // four are null only the fill shows.
            String image = DownloadsUiHelpers.fileUrlOrDefault(entity.getThumbPath(), null);
            if (image == null) {
                image = DownloadsUiHelpers.fileUrlOrDefault(showEntity.getBackdropPath(), null);
                if (image == null) {
                    image = entity.getThumbUrl();
                    if (image == null) {
                        image = showEntity.getBackdropUrl();
                    }
                }
            }
            int noChange;
            if (image != null) {
                composer.startReplaceGroup(1244627553);
                Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                ContentScale crop = ContentScale.Companion.getCrop();
                // noChange is 0 on both branches. It is used later as the false value in the
                // delete key check.
                noChange = 0;
                ComposeShims.AsyncImage(image, null, fillSize, null, null, null, crop, 0.0F, null, 0, false, composer, 1573296, 0, 1976);
            } else {
                noChange = 0;
                composer.startReplaceGroup(1209167645);
            }
            composer.endReplaceGroup();
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            if (done) {
                composer.startReplaceGroup(1287079152);
                Alignment center = Alignment.Companion.getCenter();
                // The badge is a 36 circle, centered in the thumbnail with align(center), filled
                // with black at alpha 0.5, and holding a 24 white play icon labelled with dl_play.
                Modifier playBadgeSize = ComposeShims.background(ClipKt.clip(ComposeShims.size(boxScope.align(modifierBase, center), 36.0F), RoundedCornerShapeKt.getCircleShape()),
                        ComposeShims.colorCopyAlpha(ComposeShims.colorBlack(), 0.5F), rectangle);
                MeasurePolicy playBadgePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int playBadgeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap playBadgeLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier playBadgeModifier = ComposedModifierKt.materializeModifier(composer, playBadgeSize);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeShims.updaterSet(composer, setMeasurePolicy, playBadgePolicy);
                ComposeShims.updaterSet(composer, setLocalMap, playBadgeLocalMap);
                ComposeShims.updaterSet(composer, setKeyHash, playBadgeKeyHash);
                ComposeShims.updaterSet(composer, setModifier, playBadgeModifier);
                ImageVector playIcon = PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE);
                String playLabel = StringResources_androidKt.stringResource(R.string.dl_play, composer, 0);
                long white = ComposeShims.colorWhite();
                ComposeShims.Icon(playIcon, playLabel, ComposeShims.size(modifierBase, 24.0F), white, composer, 3456);
                composer.endNode();
            } else {
                composer.startReplaceGroup(1209167645);
            }
            composer.endReplaceGroup();
            if (progress > 0.0F) {
                composer.startReplaceGroup(1287089473);
                // dirty >> 6 & 0xe moves the progress slot from bits 7–9 into slot 0 of
                // showProgressBar. For example 256 >> 6 is 4.
                showProgressBar(progress, boxScope.align(modifierBase, Alignment.Companion.getBottomCenter()), composer, dirty >> 6 & 0xe);
            } else {
                composer.startReplaceGroup(1209167645);
            }
            composer.endReplaceGroup();
            composer.endNode();
            SpacerKt.Spacer(ComposeShims.width(modifierBase, 12.0F), composer, 6);
            Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int textColumnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap textColumnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier textColumnModifier = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, setMeasurePolicy, textColumnPolicy);
            ComposeShims.updaterSet(composer, setLocalMap, textColumnLocalMap);
            ComposeShims.updaterSet(composer, setKeyHash, textColumnKeyHash);
            ComposeShims.updaterSet(composer, setModifier, textColumnModifier);
            // For episode 3 titled "Pilot" the label is "E3 · Pilot". A null or blank title leaves
            // just "E3".
            String episodeLabel = "E" + entity.getEpisode();
            String episodeTitle = entity.getEpisodeTitle();
            // The episode label and title are joined with " · ". The title is dropped when it is
            // null or StringsKt.isBlank returns true, leaving only the label.
            ComposeShims.Text(CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{episodeLabel,
                    episodeTitle == null || StringsKt.isBlank(episodeTitle) ? null : episodeTitle}), " \u00b7 ", "", "", -1, "...", null),
                    null, ComposeShims.colorWhite(), TextUnitKt.getSp(isWide ? 17 : 15), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 2, false, 2, 0, null, null, 241578,
                    composer, 1573248, 24960);
            if (done) {
                composer.startReplaceGroup(610322741);
                                // Only finished downloads show their formatted size, in muted 12
                                // sp text.
                                ComposeShims.Text(DownloadUtils.formatSize(entity.getSizeBytes()), null, ThemeColors.textMuted, TextUnitKt.getSp(12), null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, 262122, composer, 24576, 0);
            } else {
                composer.startReplaceGroup(1703781965);
            }
            composer.endReplaceGroup();
            // dirty >> 3 & 0xe moves the entity slot from bits 4–6 into slot 0. For example 32 >>
            // 3 is 4.
            showDownloadStatus(entity, composer, dirty >> 3 & 0xe);
            composer.endNode();
            // The retry button appears only for FAILED entities and calls EntityActionLambda kind
            // 4. It has the same two keys as the row click.
            if (entity.getParsedState() == DownloadState.FAILED) {
                composer.startReplaceGroup(-1365579007);
                int retryChanged = (entityBits == 32 ? 1 : 0) | (callbacksBits == 16384 ? 1 : 0);
                Object cachedRetry = composer.rememberedValue();
                if (retryChanged != 0 || cachedRetry == empty) {
                    cachedRetry = new EntityActionLambda(callbacks, entity, (byte) 4);
                    composer.updateRememberedValue(cachedRetry);
                }
                IconButtonKt.IconButton((Function0) cachedRetry, null, false, null, null, null, DownloadsUiLambdas.n, composer, 1572864, 62);
            } else {
                composer.startReplaceGroup(580181751);
            }
            composer.endReplaceGroup();
            // The delete button is drawn for every state. Its lambda, EntityActionLambda kind 5,
            // is rebuilt on a callbacks or entity change.
            int deleteChanged = (callbacksBits == 16384 ? 1 : 0) | (entityBits == 32 ? 1 : noChange);
            Object cachedDelete = composer.rememberedValue();
            if (deleteChanged != 0 || cachedDelete == empty) {
                cachedDelete = new EntityActionLambda(callbacks, entity, (byte) 5);
                composer.updateRememberedValue(cachedDelete);
            }
            IconButtonKt.IconButton((Function0) cachedDelete, null, false, null, null, null, DownloadsUiLambdas.o, composer, 1572864, 62);
            // Closes the row opened at the top. The thumbnail box and text column were closed
            // earlier.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new EpisodeRowRestart(isWide, entity, progress, showEntity, callbacks, changed));
        }
    }

    /**
     * Full-page grid for one section, showing the movies or the shows. A SectionGridContent built
     * from the items and callbacks fills a LazyVerticalGrid whose column count and spacing depend
     * on isWide.
     */
    public static final void SectionGrid(boolean isWide, PaddingValues contentPadding, String title, List items, Function0 onBack,
            Function1 onOpen, Function1 onAction, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(-1015848322);
        int dirty;
        if ((changed & 6) == 0) {
            // As in DownloadsScreen, each of the seven slots is compared only when the caller left
            // it at 0.
            dirty = (composer.changed(isWide) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(contentPadding) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(title) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(items) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onBack) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onOpen) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onAction) ? 1048576 : 524288;
        }
        boolean noChange = false;
        // 0x92493 covers bit 0 and the 'equal' bit of slots 0–6. 599186 is the all-equal pattern,
        // the only one that skips.
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            GridCells columns;
            // Wide screens use GridCells.Adaptive with a minimum cell size of 148 after the zero check; narrow
            // screens use GridCells.Fixed(3).
            if (isWide) {
                columns = ComposeShims.gridCellsAdaptive(148.0F);
                // The check runs after the cells are made, on the constant 148, so it cannot
                // throw.
                if (Float.compare(148.0F, 0.0F) <= 0) {
                    throw new IllegalArgumentException("Provided min size should be larger than zero.");
                }
            } else {
                columns = new GridCells.Fixed(3);
            }
            // Start and end padding are 32 when wide or 16 otherwise. Top and bottom come from
            // contentPadding, so the grid clears whatever bars the caller reserved.
            float startPadding = isWide ? 32.0F : 16.0F;
            float endPadding = !isWide ? 16.0F : 32.0F;
            float topPadding = ComposeShims.calculateTopPadding(contentPadding);
            float bottomPadding = ComposeShims.calculateBottomPadding(contentPadding);
            PaddingValues padding = ComposeShims.PaddingValues(startPadding, topPadding, endPadding, bottomPadding);
            // Vertical spacing is 8. Horizontal spacing is 12 when wide or 8 otherwise.
            Arrangement.HorizontalOrVertical verticalSpacing = ComposeShims.spacedBy(8.0F);
            float horizontalGap = isWide ? 12.0F : 8.0F;
            Arrangement.HorizontalOrVertical horizontalSpacing = ComposeShims.spacedBy(horizontalGap);
            Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // Content is rebuilt when the isWide, title, onBack, onOpen or onAction slot reads
            // changed, or changedInstance(items) is true. contentPadding is not a key because it is only used in
            // the padding outside the lambda.
            boolean contentChanged = (dirty & 0xe) == 4 | (dirty & 0x380) == 256 | (0xe000 & dirty) == 16384
                    | composer.changedInstance(items) | (0x70000 & dirty) == 131072
                    | ((dirty & 0x380000) == 1048576 ? true : noChange);
            Object cachedContent = composer.rememberedValue();
            if (contentChanged || cachedContent == Composer.Companion.getEmpty()) {
                SectionGridContent gridContent = new SectionGridContent(items, isWide, title, onBack, onOpen, onAction,
                        (byte) 2);
                composer.updateRememberedValue(gridContent);
                cachedContent = gridContent;
            }
            // The padding, spacing and column choice are passed outside the remembered content,
            // which is why contentPadding can stay out of the key check.
            LazyGridDslKt.LazyVerticalGrid(columns, fillSize, null, padding, false, horizontalSpacing, verticalSpacing, null, false, null,
                    (Function1) cachedContent, composer, 1572912, 0, 916);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SectionGridRestart(isWide, contentPadding, title, items, onBack, onOpen, onAction, changed));
        }
    }

    /**
     * Home page of the library: a LazyColumn whose items come from ContentSectionsLambda. That
     * lambda receives the sections, the loading flag and the open, open-all and action callbacks.
     * Eight slots are tracked, one per argument.
     */
    public static final void HomeContent(boolean isWide, PaddingValues contentPadding, SectionsState sections, boolean loading,
            Function0 onBack, Function1 onOpen, Function1 onOpenAll, Function1 onAction, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(-641153489);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(isWide) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(contentPadding) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(sections) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(loading) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onBack) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onOpen) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onOpenAll) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(onAction) ? 8388608 : 4194304;
        }
        boolean noChange = false;
        // 0x492493 covers bit 0 and the 'equal' bit of slots 0–7. 4793490 is the all-equal
        // pattern.
        if (composer.shouldExecute((dirty & 0x492493) != 4793490, dirty & 1)) {
            Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // contentPadding is not a key because it is passed straight to LazyColumn and not captured.
            boolean contentChanged = (dirty & 0xe) == 4 | (0xe000 & dirty) == 16384 | (dirty & 0x1c00) == 2048
                    | composer.changedInstance(sections) | (0x380000 & dirty) == 1048576 | (0x70000 & dirty) == 131072
                    | ((0x1c00000 & dirty) == 8388608 ? true : noChange);
            Object cachedContent = composer.rememberedValue();
            if (contentChanged || cachedContent == Composer.Companion.getEmpty()) {
                // The item content captures loading, sections, isWide, onBack, onOpenAll, onOpen
                // and onAction. Any of them changing rebuilds it, so the list never draws with
                // stale callbacks.
                ContentSectionsLambda listContent = new ContentSectionsLambda(loading, sections, isWide, onBack, onOpenAll, onOpen,
                        onAction);
                composer.updateRememberedValue(listContent);
                cachedContent = listContent;
            }
            // dirty << 3 & 0x380 moves the contentPadding slot from bits 4–6 into bits 7–9,
            // LazyColumn's third slot. For example 32 << 3 is 256. The 6 fills the modifier slot.
            LazyDslKt.LazyColumn(fillSize, null, contentPadding, false, null, null, null, false, null, (Function1) cachedContent, composer,
                    dirty << 3 & 0x380 | 6, 506);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new HomeContentRestart(isWide, contentPadding, sections, loading, onBack, onOpen, onOpenAll, onAction,
                    changed));
        }
    }

    /**
     * Movie detail page for the CollectionsKt.first entity of the item, with its resume value limited to the
     * 2%–95% window.
     */
    public static final void MovieDetail(boolean isWide, PaddingValues contentPadding, DownloadSectionItem item, Map progressMap,
            DownloadCallbacks callbacks, Function0 onBack, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(-1348201708);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(isWide) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(contentPadding) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(item) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(progressMap) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(callbacks) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onBack) ? 131072 : 65536;
        }
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            // CollectionsKt.first throws on an empty list, so item.entities must hold at least one
            // entity. The progress lookup uses that entity's id.
            DownloadEntity entity = (DownloadEntity) CollectionsKt.first(item.entities);
            Float stored = (Float) progressMap.get(entity.getId());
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
            Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // Bottom padding is contentPadding.calculateBottomPadding() plus 24; for example 16 gives 40.
            PaddingValues padding = ComposeShims.PaddingValues(0.0F, ComposeShims.calculateTopPadding(contentPadding), 0.0F, ComposeShims.calculateBottomPadding(contentPadding) + 24.0F);
            // resume is computed here and not passed in, so it is a key through changed(resume).
            boolean contentChanged = (dirty & 0xe) == 4 | composer.changedInstance(item) | composer.changed(entity)
                    | (0x70000 & dirty) == 131072 | composer.changed(resume) | (dirty & 0xe000) == 16384;
            Object cachedContent = composer.rememberedValue();
            if (contentChanged || cachedContent == Composer.Companion.getEmpty()) {
                MovieDetailContent detailContent = new MovieDetailContent(entity, isWide, item, onBack, resume, callbacks);
                composer.updateRememberedValue(detailContent);
                cachedContent = detailContent;
            }
            // The changed value 6 fills the modifier slot. The padding has no slot bits, so
            // LazyColumn compares it itself.
            LazyDslKt.LazyColumn(fillSize, null, padding, false, null, null, null, false, null, (Function1) cachedContent, composer, 6, 506);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DetailRestart(isWide, contentPadding, item, progressMap, callbacks, onBack, changed, (byte) 0));
        }
    }

    /**
     * A page title row. It puts a back IconButton before the title when onBack is non-null, or a
     * 12-wide spacer otherwise. The parameter order differs from the other composables, with
     * changed coming first.
     */
    public static final void SectionTitle(int changed, Composer composerArg, Function0 onBack, String title, boolean isWide) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(63417967);
        // Slots: isWide in bits 1–3, title in 4–6, onBack in 7–9. The 0x93 mask checks bit 0 and
        // those three slots' 'equal' bits.
        int dirty = changed | (composer.changed(isWide) ? 4 : 2) | (composer.changed(title) ? 32 : 16) | (composer.changedInstance(onBack) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier.Companion modifierBase = Modifier.Companion;
            // The row spans the full width. paddingDp gets 20 when wide or 4 otherwise, followed
            // by 4, 16 and 8.
            Modifier rowSize = ComposeShims.paddingDp(SizeKt.fillMaxWidth(modifierBase, 1.0F), isWide ? 20.0F : 4.0F, 4.0F, 16.0F, 8.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowSize);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHashValue = keyHash;
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
            ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), rowModifier);
            if (onBack != null) {
                composer.startReplaceGroup(1898915165);
                // dirty >> 6 & 0xe moves the onBack slot into slot 0 for the button's onClick. For
                // example 256 >> 6 is 4.
                IconButtonKt.IconButton(onBack, null, false, null, null, null, DownloadsUiLambdas.l, composer, dirty >> 6 & 0xe | 0x180000, 62);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1308187304);
                SpacerKt.Spacer(ComposeShims.width(modifierBase, 12.0F), composer, 6);
                composer.endReplaceGroup();
            }
            // The title is bold white at 28 sp when wide or 24 sp otherwise. dirty >> 3 & 0xe
            // passes its slot as slot 0, so 32 becomes 4.
            ComposeShims.Text(title, null, ComposeShims.colorWhite(), TextUnitKt.getSp(isWide ? 28 : 24), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    null, 241578, composer, dirty >> 3 & 0xe | 0x180180, 24960);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SectionTitleRestart(isWide, title, onBack, changed));
        }
    }

    /**
     * Grid cell: turns the section item into a ContentItem for ContentPosterCard, then overlays a
     * compact StateBadge at the top end. width and height are forwarded to the poster card
     * unchanged.
     */
    public static final void GridCard(DownloadSectionItem item, float width, float height, Function0 onClick, Function0 onAction,
            Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(887513275);
        // width and height are not compared, so their bits 4–9 come only from the caller's
        // changed. item uses slot 0, onClick slot 3 (2048) and onAction slot 4 (16384).
        int dirty = changed | (composer.changedInstance(item) ? 4 : 2) | (composer.changedInstance(onClick) ? 2048 : 1024)
                | (composer.changedInstance(onAction) ? 16384 : 8192);
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifierBase = Modifier.Companion;
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, modifierBase);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHashValue = keyHash;
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
            ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), boxModifier);
            String id;
            ContentItem content;
            // The type is "series" for ids starting with "s" and "movie" otherwise. Watch progress
            // becomes a truncated whole percent, so 0.456 gives 45.
            content = new ContentItem(id = item.id, StringsKt.startsWith(id, "s", false) ? "series" : "movie", item.title, item.poster,
                    null, null, item.overview, null, CollectionsKt.emptyList(), null, null, null, (int) (item.watchProgress * 100.0F), null, null,
                    0, 0, 0, PosterShape.POSTER);
            int stableFlags = ContentItem.$stable;
            int shifted = dirty >> 6;
            // The poster card always gets ContentItem.$stable as its changed value, not bits taken
            // from dirty.
            DownloadsUiPartsKt.ContentPosterCard(content, width, height, onClick, composer, stableFlags);
            Alignment topEnd = Alignment.Companion.getTopEnd();
            // The badge's changed keeps the item slot and fixes the compact slot at 0x30. It moves
            // onAction from bits 13–15 into bits 7–9, StateBadge's onClick slot. For example 16384
            // >> 6 is 256.
            StateBadge(item, true, onAction, ComposeShims.paddingAll(BoxScopeInstance.INSTANCE.align(modifierBase, topEnd), 4.0F), composer,
                    dirty & 0xe | 0x30 | shifted & 0x380);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SizedContentLambda(item, width, height, onClick, onAction, changed));
        }
    }

    /**
     * Primary play control: a full-width 50-high white button with a black play icon and label.
     * The label is dl_resume when progress is above 0 and dl_play otherwise, and a progress bar
     * sits under the button when there is progress to show.
     */
    public static final void PlayButton(float progress, Modifier modifier, Function0 onClick, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(-1734718904);
        int dirty = (composer.changed(progress) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeShims.updaterSet(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeShims.updaterSet(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeShims.updaterSet(composer, setKeyHash, keyHashValue);
            ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeShims.updaterSet(composer, setModifier, columnModifier);
            Modifier.Companion modifierBase = Modifier.Companion;
            // The order clip, background, then clickable makes the 8-rounded shape bound both the
            // white fill and the touch ripple.
            Modifier buttonSize = ComposeShims.clickable(ComposeShims.background(ClipKt.clip(ComposeShims.height(SizeKt.fillMaxWidth(modifierBase, 1.0F), 50.0F), ComposeShims.roundedCornerShape(8.0F)), ComposeShims.colorWhite(), RectangleShapeKt.getRectangleShape()), onClick);
            MeasurePolicy buttonPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterVertically(), composer, 54);
            int buttonKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap buttonLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier buttonModifier = ComposedModifierKt.materializeModifier(composer, buttonSize);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, setMeasurePolicy, buttonPolicy);
            ComposeShims.updaterSet(composer, setLocalMap, buttonLocalMap);
            ComposeShims.updaterSet(composer, setKeyHash, buttonKeyHash);
            ComposeShims.updaterSet(composer, setModifier, buttonModifier);
            ImageVector playIcon = PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE);
            long black = ComposeShims.colorBlack();
            ComposeShims.Icon(playIcon, null, ComposeShims.size(modifierBase, 28.0F), black, composer, 3504);
            SpacerKt.Spacer(ComposeShims.width(modifierBase, 6.0F), composer, 6);
            ComposeShims.Text(StringResources_androidKt.stringResource(progress > 0.0F ? R.string.dl_resume : R.string.dl_play, composer, 0), null, black, TextUnitKt.getSp(17), null,
                    FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262058, composer, 1597824, 0);
            composer.endNode();
            if (progress > 0.0F) {
                composer.startReplaceGroup(892449028);
                SpacerKt.Spacer(ComposeShims.height(modifierBase, 6.0F), composer, 6);
                // dirty & 0xe passes the progress slot straight through, since progress is slot 0
                // in both functions.
                showProgressBar(progress, ClipKt.clip(modifierBase, ComposeShims.roundedCornerShape(2.0F)), composer, dirty & 0xe);
            } else {
                composer.startReplaceGroup(862351748);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PlayButtonRestart(progress, modifier, onClick, changed));
        }
    }

    /**
     * Secondary button: a 46-high row clipped to 8-rounded corners over white at alpha 0.14,
     * clickable with onClick and padded horizontally by 16. Inside are a 22 icon, an 8 gap and a
     * 15 sp semibold label, all white.
     */
    public static final void ActionButton(ImageVector icon, String label, Modifier modifier, Function0 onClick, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(226607969);
        // Slots: icon in bits 1–3, label in 4–6, modifier in 7–9, onClick in 10–12. The 0x493 mask
        // leaves the label slot out of the skip test.
        int dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changed(label) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128)
                | (composer.changedInstance(onClick) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Modifier clipped = ClipKt.clip(ComposeShims.height(modifier, 46.0F), ComposeShims.roundedCornerShape(8.0F));
            long white = ComposeShims.colorWhite();
            Modifier buttonSize = ComposeShims.paddingSymmetric(ComposeShims.clickable(ComposeShims.background(clipped, ComposeShims.colorCopyAlpha(white, 0.14F), RectangleShapeKt.getRectangleShape()), onClick),
                    16.0F, 0.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterVertically(), composer, 54);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, buttonSize);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHashValue = keyHash;
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
            ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), rowModifier);
            Modifier.Companion modifierBase = Modifier.Companion;
            ComposeShims.Icon(icon, null, ComposeShims.size(modifierBase, 22.0F), white, composer, dirty & 0xe | 0xdb0);
            SpacerKt.Spacer(ComposeShims.width(modifierBase, 8.0F), composer, 6);
            ComposeShims.Text(label, null, white, TextUnitKt.getSp(15), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262058,
                    composer, dirty >> 3 & 0xe | 0x186180, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ButtonRestart(icon, label, modifier, onClick, changed, (byte) 2));
        }
    }

    /**
     * One home-page section: a clickable header with title and chevron that calls onSeeAll,
     * followed by a horizontal LazyRow of RowItemsContent. Six slots are tracked, one per
     * argument.
     */
    public static final void SectionRow(boolean isWide, String title, ArrayList items, Function0 onSeeAll, Function1 onOpen,
            Function1 onAction, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(-798263470);
        int dirty = changed | (composer.changed(isWide) ? 4 : 2) | (composer.changed(title) ? 32 : 16) | (composer.changedInstance(items) ? 256 : 128)
                | (composer.changedInstance(onSeeAll) ? 2048 : 1024) | (composer.changedInstance(onOpen) ? 16384 : 8192)
                | (composer.changedInstance(onAction) ? 131072 : 65536);
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            float horizontalPadding = isWide ? 32.0F : 16.0F;
            Modifier.Companion modifierBase = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifierBase, 1.0F);
            float iconSize = 20.0F;
            // The column gets bottom padding only, 24 when wide or 20 otherwise, to space it from
            // the next section.
            Modifier columnSize = ComposeShims.paddingDp(fillWidth, 0.0F, 0.0F, 0.0F, isWide ? 24.0F : 20.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, columnSize);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeShims.updaterSet(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeShims.updaterSet(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeShims.updaterSet(composer, setKeyHash, keyHashValue);
            ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeShims.updaterSet(composer, setModifier, columnModifier);
            // The header is inset by horizontalPadding minus 8, then padded inside the click area
            // by 8 and 4. The text still starts at horizontalPadding (wide: 24 + 8 = 32) while the
            // ripple reaches 8 further out.
            Modifier headerSize = ComposeShims.paddingSymmetric(ComposeShims.clickable(ClipKt.clip(ComposeShims.paddingDp(modifierBase, horizontalPadding - 8.0F, 0.0F, 16.0F, 0.0F),
                    ComposeShims.roundedCornerShape(8.0F)), onSeeAll), 8.0F, 4.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ComposedModifierKt.materializeModifier(composer, headerSize);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, setMeasurePolicy, headerPolicy);
            ComposeShims.updaterSet(composer, setLocalMap, headerLocalMap);
            ComposeShims.updaterSet(composer, setKeyHash, headerKeyHash);
            ComposeShims.updaterSet(composer, setModifier, headerModifier);
            ComposeShims.Text(title, null, ComposeShims.colorWhite(), isWide ? TextUnitKt.getSp(22) : TextUnitKt.getSp(16), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, 262058, composer, dirty >> 3 & 0xe | 0x180180, 0);
            ImageVector chevron = KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE);
            long mutedColor = ThemeColors.textMuted;
            // The chevron is ThemeColors.textMuted, 26 when wide and 20 otherwise.
            ComposeShims.Icon(chevron, null, ComposeShims.size(modifierBase, isWide ? 26.0F : iconSize), mutedColor, composer, 48);
            composer.endNode();
            SpacerKt.Spacer(ComposeShims.height(modifierBase, isWide ? 6.0F : 8.0F), composer, 6);
            // The row's content padding matches the header's horizontal padding, so the first card
            // lines up with the title text.
            PaddingValues rowPadding = ComposeShims.PaddingValues(horizontalPadding, 0.0F);
            Arrangement.HorizontalOrVertical spacing = ComposeShims.spacedBy(8.0F);
            // Row content is rebuilt when changedInstance(items) is true or the isWide, onOpen or onAction slot
            // reads changed.
            boolean contentChanged = composer.changedInstance(items) | (dirty & 0xe) == 4 | (0xe000 & dirty) == 16384
                    | (dirty & 0x70000) == 131072;
            Object cachedContent = composer.rememberedValue();
            if (contentChanged || cachedContent == Composer.Companion.getEmpty()) {
                RowItemsContent rowContent = new RowItemsContent(items, isWide, onOpen, onAction, (byte) 1);
                composer.updateRememberedValue(rowContent);
                cachedContent = rowContent;
            }
            // The 8 spacing goes between cards. The LazyRow gets no modifier, so it takes its
            // default size.
            LazyDslKt.LazyRow(null, null, rowPadding, false, spacing, null, null, false, null, (Function1) cachedContent, composer, 24576, 491);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SectionRowRestart(isWide, title, items, onSeeAll, onOpen, onAction, changed));
        }
    }

    /**
     * Series detail page. It groups the show's episodes by season into a sorted map, then lets
     * DownloadHeaderBuilder fill a LazyColumn with the header, the seasons and the episode rows.
     * Slots and the restart object follow MovieDetail, using kind 1 instead of 0.
     */
    public static final void SeriesDetail(boolean isWide, PaddingValues contentPadding, DownloadSectionItem item, Map progressMap,
            DownloadCallbacks callbacks, Function0 onBack, Composer composerArg, int changed) {
        List entities = item.entities;
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(-290812931);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(isWide) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(contentPadding) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(item) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(progressMap) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(callbacks) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onBack) ? 131072 : 65536;
        }
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            // first throws on an empty list, so the item must hold at least one episode. That
            // episode feeds the page header.
            DownloadEntity first = (DownloadEntity) CollectionsKt.first(entities);
            // Episodes are grouped by season in encounter order. TreeMap then sorts the groups
            // ascending by season number. Seasons 2, 1, 2 give {1: [a], 2: [b, c]}, with episodes
            // keeping their order from item.entities. TreeMap uses natural ordering, so every
            // season must be non-null.
            LinkedHashMap bySeason = new LinkedHashMap<>();
            Iterator iterator = entities.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                Integer season = ((DownloadEntity) element).getSeason();
                Object group = bySeason.get(season);
                if (group == null) {
                    ArrayList newGroup = new ArrayList<>();
                    bySeason.put(season, newGroup);
                    group = newGroup;
                }
                ((List) group).add(element);
            }
            TreeMap seasons = new TreeMap<>(bySeason);
            float horizontalPadding;
            if (isWide) {
                horizontalPadding = 32.0F;
            } else {
                horizontalPadding = 16.0F;
            }
            Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // Bottom padding is the caller's bottom plus 24, so for example 16 becomes 40.
            // Horizontal padding is applied to the items instead.
            PaddingValues padding = ComposeShims.PaddingValues(0.0F, ComposeShims.calculateTopPadding(contentPadding), 0.0F, ComposeShims.calculateBottomPadding(contentPadding) + 24.0F);
            // The content is keyed on the derived first entity, the season map instance,
            // horizontalPadding and progressMap, as well as the isWide, onBack and callbacks
            // slots. seasons is a new TreeMap on every run, so changedInstance(seasons) is always
            // true.
            boolean contentChanged = (dirty & 0xe) == 4 | composer.changedInstance(item) | composer.changed(first) | (0x70000 & dirty) == 131072
                    | composer.changed(horizontalPadding) | composer.changedInstance(seasons) | composer.changedInstance(progressMap)
                    | (dirty & 0xe000) == 16384;
            Object cachedContent = composer.rememberedValue();
            if (contentChanged || cachedContent == Composer.Companion.getEmpty()) {
                DownloadHeaderBuilder detailContent = new DownloadHeaderBuilder(first, seasons, isWide, item, onBack,
                        horizontalPadding, progressMap, callbacks);
                composer.updateRememberedValue(detailContent);
                cachedContent = detailContent;
            }
            LazyDslKt.LazyColumn(fillSize, null, padding, false, null, null, null, false, null, (Function1) cachedContent, composer, 6, 506);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DetailRestart(isWide, contentPadding, item, progressMap, callbacks, onBack, changed, (byte) 1));
        }
    }

    /**
     * Badge for an item's aggregate state. Ordinal 0 draws nothing, 1 a progress ring with a
     * percentage, 2 a done icon, and 3 a clickable retry chip; any other ordinal throws through
     * NoWhenBranchMatchedException.
     */
    public static final void StateBadge(DownloadSectionItem item, boolean compact, Function0 onClick, Modifier modifier,
            Composer composerArg, int changed) {
        // Node setters, shape and arrangement are fetched before the restart group opens, so they
        // are shared by every branch below.
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Shape rectangle = RectangleShapeKt.getRectangleShape();
        Arrangement.Horizontal arrangementStart = Arrangement.INSTANCE.getStart();
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(987692999);
        int dirty0 = (composer.changedInstance(item) ? 4 : 2) | changed;
        // compact is not compared, so callers fix its slot at 0x30. onClick is compared only when
        // the caller left its slot at 0, while modifier is compared every time. The 0x493 mask
        // tests bit 0 plus slots 0, 2 and 3.
        int dirty = ((changed & 0x180) == 0 ? dirty0 | (composer.changedInstance(onClick) ? 256 : 128) : dirty0)
                | (composer.changed(modifier) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // Compact badges use 9 sp text and 4 padding. Full badges use 12 sp text and 6
            // padding.
            long fontSize = TextUnitKt.getSp(compact ? 9 : 12);
            float horizontalPadding;
            if (compact) {
                horizontalPadding = 4.0F;
            } else {
                horizontalPadding = 6.0F;
            }
            int ordinal = item.state.ordinal();
            if (ordinal != 0) {
                Modifier.Companion modifierBase = Modifier.Companion;
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        composer.startReplaceGroup(-14763699);
                        // The retry chip is clipped to 4-rounded corners, filled, and made
                        // clickable with onClick, so tapping the badge reaches the caller's
                        // onAction.
                        Modifier retrySize = ComposeShims.paddingSymmetric(ComposeShims.clickable(ComposeShims.background(ClipKt.clip(modifier, ComposeShims.roundedCornerShape(4.0F)), ColorKt.Color(3870759964L), rectangle), onClick), horizontalPadding, 2.0F);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangementStart, centerVertically, composer, 48);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, retrySize);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeShims.updaterSet(composer, setMeasurePolicy, rowPolicy);
                        ComposeShims.updaterSet(composer, setLocalMap, localMap);
                        ComposeShims.updaterSet(composer, setKeyHash, keyHash);
                        ComposeShims.updaterSet(composer, setModifier, rowModifier);
                        ImageVector retryIcon = RefreshKt.getRefresh(Icons.Filled.INSTANCE);
                        long white = ComposeShims.colorWhite();
                        ComposeShims.Icon(retryIcon, null, ComposeShims.size(modifierBase, compact ? 10.0F : 14.0F), white, composer, 3120);
                        // Only the full-size chip puts a 3-wide gap between the 14 icon and the
                        // label. The compact chip keeps the 10 icon directly next to its text.
                        if (!compact) {
                            composer.startReplaceGroup(184121376);
                            SpacerKt.Spacer(ComposeShims.width(modifierBase, 3.0F), composer, 6);
                        } else {
                            composer.startReplaceGroup(1389017246);
                        }
                        composer.endReplaceGroup();
                        ComposeShims.Text(StringResources_androidKt.stringResource(R.string.dl_retry, composer, 0), null, white, fontSize, null, FontWeight.Companion.getBold(), null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, 262058, composer, 1573248, 0);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-14772215);
                        // Ordinal 2 draws a box padded on all sides and holding the filled Pause
                        // icon in amber, 11 when compact or 15 otherwise, with no text and no
                        // click handling.
                        Modifier doneSize = ComposeShims.paddingAll(ComposeShims.background(ClipKt.clip(modifier, ComposeShims.roundedCornerShape(4.0F)), ColorKt.Color(3422552064L), rectangle),
                                horizontalPadding);
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, doneSize);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeShims.updaterSet(composer, setMeasurePolicy, boxPolicy);
                        ComposeShims.updaterSet(composer, setLocalMap, localMap);
                        ComposeShims.updaterSet(composer, setKeyHash, keyHash);
                        ComposeShims.updaterSet(composer, setModifier, boxModifier);
                        ImageVector doneIcon = PauseKt.getPause(Icons.Filled.INSTANCE);
                        long amber = ColorKt.Color(4294947584L);
                        ComposeShims.Icon(doneIcon, null, ComposeShims.size(modifierBase, compact ? 11.0F : 15.0F), amber, composer, 3120);
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(-14791723);
                    Modifier progressSize = ComposeShims.paddingSymmetric(ComposeShims.background(ClipKt.clip(modifier, ComposeShims.roundedCornerShape(4.0F)), ColorKt.Color(3422552064L), rectangle),
                            horizontalPadding, 2.0F);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangementStart, centerVertically, composer, 48);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, progressSize);
                    ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeShims.updaterSet(composer, setMeasurePolicy, rowPolicy);
                    ComposeShims.updaterSet(composer, setLocalMap, localMap);
                    ComposeShims.updaterSet(composer, setKeyHash, keyHash);
                    ComposeShims.updaterSet(composer, setModifier, rowModifier);
                    long white = ComposeShims.colorWhite();
                    long trackColor = ComposeShims.colorCopyAlpha(white, 0.25F);
                    // The ring is 9 when compact or 12 otherwise, with stroke width 1.5 in white
                    // over a 0.25-alpha white track.
                    Modifier indicatorSize = ComposeShims.size(modifierBase, compact ? 9.0F : 12.0F);
                    boolean itemChanged = composer.changedInstance(item);
                    Object cachedProgress = composer.rememberedValue();
                    if (itemChanged || cachedProgress == Composer.Companion.getEmpty()) {
                        // The progress supplier wraps the item and is rebuilt only when the item
                        // instance changes. The ring reads progress through it.
                        cachedProgress = new ProgressSupplier(item, (byte) 20);
                        composer.updateRememberedValue(cachedProgress);
                    }
                    ComposeShims.CircularProgressIndicator((Function0) cachedProgress, indicatorSize, white, 1.5F, trackColor, 0, 0.0F, composer, 28032, 96);
                    SpacerKt.Spacer(ComposeShims.width(modifierBase, 3.0F), composer, 6);
                    // The percent is truncated, so a download progress of 0.734 shows "73%".
                    ComposeShims.Text((int) (item.downloadProgress * 100.0F) + "%", null, white, fontSize, null, FontWeight.Companion.getBold(), null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, 262058, composer, 1573248, 0);
                    composer.endNode();
                    composer.endReplaceGroup();
                }
            } else {
                // Ordinal 0 opens and closes an empty group, so the badge takes no space and the
                // group positions still match the other branches.
                composer.startReplaceGroup(-14793397);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenBodyLambda(item, compact, onClick, modifier, changed));
        }
    }

    /**
     * Status line under an episode's text. It shows a state label colored by state, an error icon
     * for FAILED, and a linear progress bar while RUNNING or QUEUED. DONE returns before anything
     * is drawn.
     */
    public static final void showDownloadStatus(DownloadEntity entity, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(-1859276736);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(entity) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            DownloadState state = entity.getParsedState();
            // DONE closes the restart group itself and returns at once, storing a kind-0 restart
            // object. No spacer, label or bar is emitted.
            if (state == DownloadState.DONE) {
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new StatusRestart(entity, changed, (byte) 0));
                    return;
                }
                return;
            }
            String label;
            switch (state.ordinal()) {
                case 0:
                    label = ComposeShims.stringResourceInGroup(-58542424, R.string.dl_state_queued, composer, 0);
                    break;
                case 1:
                    composer.startReplaceGroup(-58540021);
                    // The downloading label is formatted with the whole percent. For example a
                    // progress of 0.5 gives 50.
                    label = StringResources_androidKt.stringResource(R.string.dl_state_downloading, new Object[]{(int) (entity.getProgress() * 100.0F)}, composer, 0);
                    composer.endReplaceGroup();
                    break;
                case 2:
                    label = ComposeShims.stringResourceInGroup(-58536402, R.string.dl_state_waiting_wifi, composer, 0);
                    break;
                case 3:
                case 4:
                    label = ComposeShims.stringResourceInGroup(-58532879, R.string.dl_state_waiting_network, composer, 0);
                    break;
                case 5:
                    {
                        composer.startReplaceGroup(-1814431176);
                        String reason = entity.getFailReason();
                        // In case 5 the label depends on getFailReason: "NO_SPACE" picks
                        // dl_state_failed_space, "NOT_READY" picks dl_state_not_ready, and any
                        // other value, null included, picks dl_state_failed.
                        label = Intrinsics.areEqual(reason, "NO_SPACE")
                                ? ComposeShims.stringResourceInGroup(-58528210, R.string.dl_state_failed_space, composer, 0)
                                : Intrinsics.areEqual(reason, "NOT_READY")
                                        ? ComposeShims.stringResourceInGroup(-58525397, R.string.dl_state_not_ready, composer, 0)
                                        : ComposeShims.stringResourceInGroup(-58523352, R.string.dl_state_failed, composer, 0);
                        composer.endReplaceGroup();
                        break;
                    }
                case 6:
                    composer.startReplaceGroup(-1814144738);
                    composer.endReplaceGroup();
                    // Case 6 sets an empty label. The row and text are still emitted, only with no
                    // characters.
                    label = "";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            int ordinal = state.ordinal();
            // Ordinals 2, 3 and 4 share one fixed color, ordinal 5 gets another, and every other
            // ordinal uses ThemeColors.textMuted. The error icon below is tinted with the same
            // color.
            long color = ordinal != 2 && ordinal != 3 && ordinal != 4 ? ordinal != 5 ? ThemeColors.textMuted
                    : ColorKt.Color(4294929259L) : ColorKt.Color(4294947584L);
            Modifier.Companion modifierBase = Modifier.Companion;
            SpacerKt.Spacer(ComposeShims.height(modifierBase, 4.0F), composer, 6);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifierBase);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHashValue = keyHash;
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
            ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), rowModifier);
            // Only FAILED gets the 14 error-outline icon and a 4 gap before the label.
            if (state == DownloadState.FAILED) {
                composer.startReplaceGroup(-876252056);
                ComposeShims.Icon(ErrorOutlineKt.getErrorOutline(Icons.Filled.INSTANCE), null, ComposeShims.size(modifierBase, 14.0F), color, composer, 432);
                SpacerKt.Spacer(ComposeShims.width(modifierBase, 4.0F), composer, 6);
            } else {
                composer.startReplaceGroup(-908447106);
            }
            composer.endReplaceGroup();
            ComposeShims.Text(label, null, color, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composer,
                    24576, 0);
            composer.endNode();
            // The bar, 3 high and full width, appears only for RUNNING and QUEUED. It reads
            // progress from EntityProgressSupplier, which is rebuilt when the entity slot reads
            // changed.
            if (state != DownloadState.RUNNING && state != DownloadState.QUEUED) {
                composer.startReplaceGroup(-1845957246);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1813480716);
                SpacerKt.Spacer(ComposeShims.height(modifierBase, 4.0F), composer, 6);
                long trackColor = ComposeShims.colorCopyAlpha(ComposeShims.colorWhite(), 0.15F);
                Modifier barSize = ComposeShims.height(SizeKt.fillMaxWidth(modifierBase, 1.0F), 3.0F);
                int entityChanged = (dirty & 0xe) == 4 ? 1 : 0;
                Object cachedProgress = composer.rememberedValue();
                if (entityChanged != 0 || cachedProgress == Composer.Companion.getEmpty()) {
                    cachedProgress = new EntityProgressSupplier(entity, (byte) 1);
                    composer.updateRememberedValue(cachedProgress);
                }
                ComposeShims.LinearProgressIndicator((Function0) cachedProgress, barSize, ACCENT_COLOR, trackColor, 0, 0.0F, null, composer, 3504, 112);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StatusRestart(entity, changed, (byte) 1));
        }
    }

    /**
     * Home-row poster card. It draws the poster image, or the title centered when there is no
     * poster, then a watch-progress bar along the bottom and a full-size StateBadge at the top
     * end. Clicking anywhere on the card calls onClick.
     */
    public static final void PosterCard(DownloadSectionItem item, Modifier modifier, Function0 onClick, Function0 onAction,
            Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(-751555514);
        int dirty = changed | (composer.changedInstance(item) ? 4 : 2) | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changedInstance(onAction) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // The modifier is clipped to 8-rounded corners, filled, then made clickable. The
            // caller's modifier sets the size.
            Modifier cardSize = ComposeShims.clickable(ComposeShims.background(ClipKt.clip(modifier, ComposeShims.roundedCornerShape(8.0F)), ColorKt.Color(4280229663L), RectangleShapeKt.getRectangleShape()),
                    onClick);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, cardSize);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHashValue = keyHash;
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
            ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), boxModifier);
            String poster = item.poster;
            float watchProgress = item.watchProgress;
            Modifier.Companion modifierBase = Modifier.Companion;
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            if (poster != null) {
                composer.startReplaceGroup(-1960964204);
                // The title doubles as the image's content description.
                ComposeShims.AsyncImage(item.poster, item.title, SizeKt.fillMaxSize(Modifier.Companion, 1.0F), null, null, null, ContentScale.Companion.getCrop(), 0.0F, null, 0, false, composer, 1573248, 0, 1976);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1960851767);
                String title = item.title;
                long white = ComposeShims.colorWhite();
                long titleSize = TextUnitKt.getSp(14);
                // Without a poster the title is drawn as white 14 sp text, centered in the card
                // with 8 padding.
                ComposeShims.Text(title, ComposeShims.paddingAll(boxScope.align(modifierBase, Alignment.Companion.getCenter()), 8.0F), white, titleSize, null, null, null, 0L, null,
                        ComposeShims.TextAlign(3), 0L, 0, false, 0, 0, null, null, 261096, composer, 24960, 0);
                composer.endReplaceGroup();
            }
            if (watchProgress > 0.0F) {
                composer.startReplaceGroup(-201795254);
                // The progress bar sits at the bottom center of the card. It gets changed 0, so it
                // compares its own arguments.
                showProgressBar(watchProgress, boxScope.align(modifierBase, Alignment.Companion.getBottomCenter()), composer, 0);
            } else {
                composer.startReplaceGroup(-1982387498);
            }
            composer.endReplaceGroup();
            // The badge keeps the item slot and fixes compact at 0x30. It moves onAction from bits
            // 10–12 into bits 7–9, the badge's onClick slot. For example 2048 >> 3 is 256.
            StateBadge(item, false, onAction, ComposeShims.paddingAll(boxScope.align(modifierBase, Alignment.Companion.getTopEnd()), 6.0F), composer,
                    dirty & 0xe | 0x30 | dirty >> 3 & 0x380);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ButtonRestart(item, modifier, onClick, onAction, changed));
        }
    }

    /**
     * Thin progress bar, 3 high, that fills the modifier's width in the accent color over a
     * 0.3-alpha white track. Each slot is compared only when the caller left it at 0.
     */
    public static final void showProgressBar(float progress, Modifier modifier, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(2137792476);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(progress) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        int noChange = 0;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            long trackColor = ComposeShims.colorCopyAlpha(ComposeShims.colorWhite(), 0.3F);
            Modifier barSize = ComposeShims.height(SizeKt.fillMaxWidth(modifier, 1.0F), 3.0F);
            int progressChanged = (dirty & 0xe) == 4 ? 1 : noChange;
            Object cachedProgress = composer.rememberedValue();
            if (progressChanged != 0 || cachedProgress == Composer.Companion.getEmpty()) {
                // The indicator reads progress through a remembered lambda. It is rebuilt only
                // when the progress slot reads changed (4), so the captured value follows the
                // caller's changed bits.
                cachedProgress = (Function0) () -> Float.valueOf(progress);
                composer.updateRememberedValue(cachedProgress);
            }
            ComposeShims.LinearProgressIndicator((Function0) cachedProgress, barSize, ACCENT_COLOR, trackColor, 0, 0.0F, null, composer, 3456, 112);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeRenderBlock(progress, modifier, changed));
        }
    }
}
