/*
 * Renders a small download button for one stream result in a Compose UI. The button shows an icon
 * and a label for whether that title's episode is downloaded, downloading, waiting for Wi-Fi,
 * paused or not started. The one composable gets a WatchHistory view model through Hilt, collects
 * its availability, downloads and file-size flows, and launches effects keyed on the content id
 * and URL. It then emits a Row holding a sized Box with the icon, followed by a Text label.
 * DownloadSwitchMaps folds DownloadState values into the groups that both switches use, and two
 * static fields cache the icon vectors built on first use.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.Modifier;
import android.app.PictureInPictureUiState;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.text.TextPaint;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.norteren.doevstream.R;
import com.norteren.doevstream.core.network.model.StreamObject;
import com.norteren.doevstream.core.network.model.StreamTitleContext;
import com.norteren.doevstream.feature.downloads.data.DownloadEntity;

import java.io.IOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Spliterators;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PauseKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * Holds the download item composable and the two icon vectors it builds once and then reuses for
 * the rest of the process.
 */
public final class DownloadSearchComposables {
    // Filled.DownloadDone and Filled.Download, built on first use.
    private static ImageVector downloadDoneIcon;
    private static ImageVector downloadIcon;

    /**
     * Follows Compose's restartable-function convention: changed carries a few bits per parameter
     * describing what the caller already knows about it, and defaults bit 8 marks compact as
     * omitted. Each exit closes the restart group and registers a DownloadItemRestarter with the
     * same arguments, so the runtime can call the item again when state it read changes.
     */
    public static final void renderDownloadItem(StreamObject object, StreamTitleContext context, Modifier modifier,
            boolean compact, WatchHistory viewModel, Composer scope, int changed, int defaults) {
        ComposerImpl composer = (ComposerImpl) scope;
        composer.startRestartGroup(-1154288285);
        int dirty;
        // When the caller has not reported whether object changed, compare it with the stored
        // instance: 4 marks it changed, 2 unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(object) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same check for context, using 32 for changed and 16 for unchanged.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(context) ? 32 : 16;
        }
        // The modifier's bits are set without any comparison. If compact was omitted its bits are
        // set as well (0xd80); otherwise compact is compared, giving 2048 when it changed and 1024
        // when it did not.
        int dirtyAll = dirty | 0x180;
        int compactDefault = defaults & 8;
        if (compactDefault != 0) {
            dirtyAll = dirty | 0xd80;
        } else if ((changed & 0xc00) == 0) {
            dirtyAll |= composer.changed(compact) ? 2048 : 1024;
        }
        // The view model is never compared; its bits become 0x2000 whenever the caller left them
        // clear.
        if ((changed & 0x6000) == 0) {
            dirtyAll |= 0x2000;
        }
        WatchHistory currentViewModel;
        Modifier currentModifier;
        // The body runs unless the masked bits show every tracked parameter as unchanged; in that
        // case the else branch skips to the group end and keeps the passed values.
        if (composer.shouldExecute((dirtyAll & 0x2493) != 9362, dirtyAll & 1)) {
            composer.startDefaults();
            Modifier emptyModifier = Modifier.Companion;
            // With bit 0 of changed set and valid stored defaults, the defaults group is skipped
            // and the passed modifier and view model are used as they are.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                currentViewModel = viewModel;
                currentModifier = modifier;
            } else {
                if (compactDefault != 0) {
                    compact = false;
                }
                // Without a ViewModelStoreOwner in the composition, throwIllegalState throws, so
                // the return after it is never reached.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                if (owner == null) {
                    Intrinsics.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // The view model comes from the owner's store through the Hilt factory, so
                // recompositions under the same owner get the same WatchHistory instance.
                ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
                CreationExtras extras = ComposeShims.defaultCreationExtras(owner);
                currentViewModel = (WatchHistory) ViewModelKt.viewModel(
                        Reflection.getOrCreateKotlinClass(WatchHistory.class), owner, null, factory, extras, composer, 0, 0);
                currentModifier = emptyModifier;
            }
            composer.endDefaults();
            List units = DownloadUtils.TORRENT_PROVIDERS;
            String url = object.getUrl();
            // Only direct http(s) links without an info hash can be downloaded.
            if (object.getInfoHash() != null || url == null
                    || !StringsKt.startsWith(url, "https://", false)
                            && !StringsKt.startsWith(url, "http://", false)) {
                // This exit happens before any node or remembered slot is created, so an
                // undownloadable result renders nothing.
                ScopeUpdateScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateScope(new DownloadItemRestarter(object, context, currentModifier, compact,
                            currentViewModel, changed, defaults, (byte) 0));
                    return;
                }
                return;
            }
            // The Android context is only captured for the click handler built further down.
            Context androidContext = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Reading these State values subscribes the item, so new availability, download or
            // size values recompose it.
            State availability = SnapshotStateKt.collectAsState(currentViewModel.availability, null, composer, 0, 1);
            State downloads = SnapshotStateKt.collectAsState(currentViewModel.downloads, null, composer, 0, 1);
            State fileSizes = SnapshotStateKt.collectAsState(currentViewModel.fileSizes, null, composer, 0, 1);
            String contentId = context.getContentId();
            // Each effect lambda is rebuilt when the view model or context instance changes.
            // LaunchedEffect itself restarts only when its key, the content id, changes.
            boolean contentChanged = composer.changedInstance(currentViewModel) | composer.changedInstance(context);
            Object availabilityEffect = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (contentChanged || availabilityEffect == empty) {
                availabilityEffect = new EffectLambdas(currentViewModel, context, null, (byte) 3);
                composer.updateRememberedValue(availabilityEffect);
            }
            EffectsKt.LaunchedEffect(contentId, (Function2) availabilityEffect, composer, 0);
            // The second effect is keyed on the stream URL, so it restarts only when this result's
            // URL changes.
            String objectUrl = object.getUrl();
            boolean objectChanged = composer.changedInstance(currentViewModel) | composer.changedInstance(object);
            Object sizeEffect = composer.rememberedValue();
            if (objectChanged || sizeEffect == empty) {
                sizeEffect = new EffectLambdas(currentViewModel, object, null, (byte) 4);
                composer.updateRememberedValue(sizeEffect);
            }
            EffectsKt.LaunchedEffect(objectUrl, (Function2) sizeEffect, composer, 0);
            // Only an explicit TRUE for this content id continues; a missing entry or FALSE ends
            // the group with nothing drawn.
            if (!Intrinsics.areEqual(((Map) availability.getValue()).get(context.getContentId()), Boolean.TRUE)) {
                ScopeUpdateScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateScope(new DownloadItemRestarter(object, context, currentModifier, compact,
                            currentViewModel, changed, defaults, (byte) 1));
                    return;
                }
                return;
            }
            // Linear search for the first stored download with the same content id, season and
            // episode; match stays null when none fits.
            Iterator iterator = ((List) downloads.getValue()).iterator();
            Object match;
            DownloadEntity candidate;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
                candidate = (DownloadEntity) match;
            } while (!Intrinsics.areEqual(candidate.getContentId(), context.getContentId())
                    || candidate.getSeason() != context.getSeason() || candidate.getEpisode() != context.getEpisode());
            DownloadEntity entity = (DownloadEntity) match;
            int sameUrl;
            // sameUrl records whether that download came from this exact stream URL, which decides
            // below whether its size and state apply to this result.
            if (entity != null && Intrinsics.areEqual(entity.getSourceUrl(), object.getUrl())) {
                sameUrl = 1;
            } else {
                sameUrl = 0;
            }
            // Size resolution order: a positive fetched size for this URL wins; otherwise the
            // download's own size is used when it is positive and from the same URL. For example,
            // a fetched 0 with a same-URL download of 1500 bytes gives 1500, while the same
            // download from another URL leaves size null.
            Long size = (Long) ((Map) fileSizes.getValue()).get(object.getUrl());
            resolveSize: {
                if (size != null) {
                    if (size.longValue() <= 0L) {
                        size = null;
                    }
                    if (size != null) {
                        break resolveSize;
                    }
                }
                if (entity != null) {
                    DownloadEntity sizedEntity;
                    if (sameUrl != 0 && entity.getSizeBytes() > 0L) {
                        sizedEntity = entity;
                    } else {
                        sizedEntity = null;
                    }
                    if (sizedEntity != null) {
                        size = sizedEntity.getSizeBytes();
                    } else {
                        size = null;
                    }
                } else {
                    size = null;
                }
            }
            // Remembered flag, false at first. It is shared with the click handler and with the
            // icon switch, which shows a spinner instead of the download icon while it is true.
            Object startingValue = composer.rememberedValue();
            if (startingValue == empty) {
                startingValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(startingValue);
            }
            MutableState starting = (MutableState) startingValue;
            // The messages are resolved on every composition and passed to the click handler; the
            // started message is formatted with the title.
            String startedMessage = StringResources_androidKt.stringResource(R.string.dl_started, new Object[]{context.getTitle()},
                    composer, 0);
            String waitingWifiMessage = StringResources_androidKt.stringResource(R.string.dl_waiting_wifi_toast, composer, 0);
            String alreadyMessage = StringResources_androidKt.stringResource(R.string.dl_already, composer, 0);
            String failedMessage = StringResources_androidKt.stringResource(R.string.dl_failed_to_start, composer, 0);
            String notReadyMessage = StringResources_androidKt.stringResource(R.string.dl_not_ready_debrid, composer, 0);
            String noSpaceUnknownMessage = StringResources_androidKt.stringResource(R.string.dl_no_space_unknown, composer, 0);
            String downloadLabel = StringResources_androidKt.stringResource(R.string.dl_download, composer, 0);
            String downloadedLabel = StringResources_androidKt.stringResource(R.string.dl_downloaded, composer, 0);
            String noSpaceMessage = StringResources_androidKt.stringResource(R.string.dl_no_space, composer, 0);
            DownloadState state;
            // A download from the same URL supplies its state in every case. One from a different
            // URL counts only when DONE, so a finished download of another source still marks this
            // result as downloaded.
            if (entity != null) {
                DownloadEntity stateEntity;
                if (sameUrl == 0 && entity.getParsedState() != DownloadState.DONE) {
                    stateEntity = null;
                } else {
                    stateEntity = entity;
                }
                if (stateEntity != null) {
                    state = stateEntity.getParsedState();
                } else {
                    state = null;
                }
            } else {
                state = null;
            }
            // -1 sends a null state to the default branch of the second switch, as the ternary
            // does for the first.
            int noState = -1;
            String label;
            // Each branch opens its own replace group, so moving between branches swaps that part
            // of the slot table instead of misreading the old slots.
            switch (state == null ? -1 : DownloadSwitchMaps.STATE_GROUPS[state.ordinal()]) {
                case 1:
                    composer.startReplaceGroup(-1169419760);
                    composer.endReplaceGroup();
                    label = downloadedLabel;
                    break;
                case 2:
                case 3:
                    composer.startReplaceGroup(-1169417522);
                    composer.endReplaceGroup();
                    // Progress is scaled by 100 and truncated by the int cast, so 0.375 becomes
                    // "37%"; a missing entity counts as 0.
                    label = (int) ((entity != null ? entity.getProgress() : 0.0F) * 100.0F) + "%";
                    break;
                case 4:
                    label = ComposeShims.stringResourceInGroup(-1169414889,
                            R.string.dl_state_waiting_wifi_short, composer, 0);
                    break;
                case 5:
                case 6:
                    label = ComposeShims.stringResourceInGroup(-1169411189, R.string.dl_state_paused, composer,
                            0);
                    break;
                // Reached for a null state and for any state left at 0 in STATE_GROUPS, such as
                // FAILED. When formatting the size gives an empty string, the plain download label
                // is shown instead.
                default:
                    {
                        composer.startReplaceGroup(-1169408198);
                        composer.endReplaceGroup();
                        List sizeUnits = DownloadUtils.TORRENT_PROVIDERS;
                        label = DownloadUtils.formatSize(size != null ? size.longValue() : -1L);
                        if (label.length() == 0) {
                            label = downloadLabel;
                        }
                        break;
                    }
            }
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getCenter();
            // The row is at least 48 wide and clipped to corners of radius 8, with its content
            // centred both ways.
            Modifier clipped = ClipKt.clip(DownloadItemShims.widthInMin(currentModifier, 48.0F),
                    ComposeShims.roundedCornerShape(8.0F));
            // The semantics block is rebuilt only when the state ordinal or one of the labels it
            // uses changes.
            boolean labelChanged = composer.changed(state == null ? -1 : state.ordinal())
                    | composer.changed(downloadedLabel) | composer.changed(downloadLabel) | composer.changed(label);
            Object semantics = composer.rememberedValue();
            String shownLabel;
            if (!labelChanged && semantics != empty) {
                shownLabel = label;
            } else {
                shownLabel = label;
                semantics = new StateDescriptionBlock(state, downloadedLabel, downloadLabel, shownLabel, (byte) 3);
                composer.updateRememberedValue(semantics);
            }
            Modifier described = SemanticsModifierKt.semantics(clipped, false, (Function1) semantics);
            // Tapping works only while no start is in progress and there is no usable download or
            // the last one failed, so a running, paused or finished download cannot be started
            // again from here.
            boolean clickEnabled = !(Boolean) starting.getValue() && (state == null || state == DownloadState.FAILED);
            // The handler captures every message, the starting flag and the context, so it is
            // rebuilt when any of them changes and never works from stale strings.
            boolean clickChanged = composer.changedInstance(currentViewModel) | composer.changedInstance(object)
                    | composer.changedInstance(context) | composer.changed(startedMessage)
                    | composer.changed(waitingWifiMessage) | composer.changed(alreadyMessage)
                    | composer.changed(failedMessage) | composer.changed(notReadyMessage)
                    | composer.changed(noSpaceMessage) | composer.changed(noSpaceUnknownMessage)
                    | composer.changedInstance(androidContext);
            Object onClick = composer.rememberedValue();
            if (clickChanged || onClick == empty) {
                onClick = new DownloadClickHandler(currentViewModel, object, context, starting, startedMessage,
                        waitingWifiMessage, alreadyMessage, failedMessage, notReadyMessage, noSpaceMessage,
                        noSpaceUnknownMessage, androidContext);
                composer.updateRememberedValue(onClick);
            }
            // The padding is applied after clickable, so it lies inside the tappable area.
            Modifier rowModifier = ComposeShims.paddingSymmetric(
                    ComposeShims.clickable(described, clickEnabled, (Function0) onClick), 6.0F, 4.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 54);
            // Emits the Row layout node. The composite key hash, current locals and materialized
            // modifier are read before the node is started, so they belong to this position.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materializedRow = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and only the updaters below touch it.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeShims.updaterSet(composer, setMeasurePolicy, rowPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeShims.updaterSet(composer, setLocals, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeShims.updaterSet(composer, setKeyHash, keyHashValue);
            ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeShims.updaterSet(composer, setModifier, materializedRow);
            Alignment center = Alignment.Companion.getCenter();
            // The Box holding the icon is 22 in compact mode and 26 otherwise; its node is emitted
            // the same way as the row, reusing the same updaters.
            Modifier iconModifier = ComposeShims.size(emptyModifier, compact ? 22.0F : 26.0F);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier materializedBox = ComposedModifierKt.materializeModifier(composer, iconModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, setMeasurePolicy, boxPolicy);
            ComposeShims.updaterSet(composer, setLocals, boxLocals);
            ComposeShims.updaterSet(composer, setKeyHash, boxKeyHash);
            ComposeShims.updaterSet(composer, setModifier, materializedBox);
            // This switch must map states the same way as the label switch so that the icon and
            // the label always agree.
            switch (state != null ? DownloadSwitchMaps.STATE_GROUPS[state.ordinal()] : noState) {
                case 1:
                    {
                        composer.startReplaceGroup(1070127175);
                        // Built only when the static cache is still null, then stored so later
                        // calls skip the path work.
                        ImageVector doneIcon = downloadDoneIcon;
                        if (doneIcon == null) {
                            ImageVector.Builder builder = DownloadItemShims.imageVectorBuilder("Filled.DownloadDone", 24.0F, 24.0F,
                                    24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = DownloadItemShims.defaultFillType();
                            long black;
                            SolidColor fill = DownloadItemShims.solidColor(black = ComposeShims.colorBlack());
                            // The check-mark subpath; all coordinates are in the 24 by 24
                            // viewport.
                            ArrayList checkPath = new ArrayList<>(32);
                            checkPath.add(new PathNode.MoveTo(20.13F, 5.41F));
                            checkPath.add(new PathNode.RelativeLineTo(-1.41F, -1.41F));
                            checkPath.add(new PathNode.RelativeLineTo(-9.19F, 9.19F));
                            checkPath.add(new PathNode.RelativeLineTo(-4.25F, -4.24F));
                            checkPath.add(new PathNode.RelativeLineTo(-1.41F, 1.41F));
                            checkPath.add(new PathNode.RelativeLineTo(5.66F, 5.66F));
                            PathNode.Close close = PathNode.Close.INSTANCE;
                            checkPath.add(close);
                            DownloadItemShims.addPath(builder, checkPath, 0, fill);
                            // Bar subpath: starts at 5,18, runs 14 right and 2 down, then closes,
                            // filling x 5 to 19 and y 18 to 20 under the check.
                            SolidColor barFill = DownloadItemShims.solidColor(black);
                            ArrayList barPath = new ArrayList<>(32);
                            barPath.add(new PathNode.MoveTo(5.0F, 18.0F));
                            barPath.add(new PathNode.RelativeHorizontalTo(14.0F));
                            barPath.add(new PathNode.RelativeVerticalTo(2.0F));
                            barPath.add(new PathNode.RelativeHorizontalTo(-14.0F));
                            barPath.add(close);
                            DownloadItemShims.addPath(builder, barPath, 0, barFill);
                            doneIcon = builder.build();
                            downloadDoneIcon = doneIcon;
                        }
                        ComposeShims.Icon(doneIcon, null, Modifier.Companion, ColorKt.Color(4283215696L), composer, 3120);
                        composer.endReplaceGroup();
                        break;
                    }
                case 2:
                case 3:
                    {
                        composer.startReplaceGroup(-1185664935);
                        long white = ComposeShims.colorWhite();
                        Modifier progressModifier = ComposeShims.size(emptyModifier, 20.0F);
                        // The progress lambda is rebuilt when the entity differs by equality, so
                        // the indicator reads the current entity's progress.
                        boolean entityChanged = composer.changed(entity);
                        Object progress = composer.rememberedValue();
                        if (entityChanged || progress == empty) {
                            progress = new ProgressProvider(entity, (byte) 0);
                            composer.updateRememberedValue(progress);
                        }
                        ComposeShims.CircularProgressIndicator((Function0) progress, progressModifier, white, 2.0F, 0L, 0, 0.0F,
                                composer, 3504, 112);
                        composer.endReplaceGroup();
                        break;
                    }
                case 4:
                case 5:
                case 6:
                    // Waiting for Wi-Fi and both paused groups share the filled pause icon; only
                    // the label tells them apart.
                    composer.startReplaceGroup(1070141314);
                    ComposeShims.Icon(PauseKt.getPause(Icons.Filled.INSTANCE), null, Modifier.Companion, ColorKt.Color(4294947584L), composer,
                            3120);
                    composer.endReplaceGroup();
                    break;
                default:
                    composer.startReplaceGroup(1070144128);
                    // While a start is in progress, an 18-sized indeterminate spinner replaces the
                    // download icon.
                    if ((Boolean) starting.getValue()) {
                        composer.startReplaceGroup(-1185263144);
                        long white = ComposeShims.colorWhite();
                        ComposeShims.CircularProgressIndicator(ComposeShims.size(emptyModifier, 18.0F), white, 2.0F, 0L, 0, 0.0F,
                                composer, 438, 56);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1070148189);
                        ImageVector downloadIcon = DownloadSearchComposables.downloadIcon;
                        if (downloadIcon == null) {
                            ImageVector.Builder builder = DownloadItemShims.imageVectorBuilder("Filled.Download", 24.0F, 24.0F, 24.0F,
                                    24.0F, 0L, 0, false, 96);
                            int fillType = DownloadItemShims.defaultFillType();
                            SolidColor fill = DownloadItemShims.solidColor(ComposeShims.colorBlack());
                            // Download glyph: a bar filling x 5 to 19, y 18 to 20, then an arrow
                            // outlined from 19,9 left to 15,9, up to 15,3, across to 9,3, down to
                            // 9,9, out to 5,9, diagonally to the tip at 12,16 and back to 19,9.
                            PathBuilder path = new PathBuilder();
                            path.moveTo(5.0F, 20.0F);
                            path.horizontalLineToRelative(14.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.horizontalLineTo(5.0F);
                            path.verticalLineTo(20.0F);
                            path.close();
                            path.moveTo(19.0F, 9.0F);
                            path.horizontalLineToRelative(-4.0F);
                            path.verticalLineTo(3.0F);
                            path.horizontalLineTo(9.0F);
                            path.verticalLineToRelative(6.0F);
                            path.horizontalLineTo(5.0F);
                            path.lineToRelative(7.0F, 7.0F);
                            path.lineTo(19.0F, 9.0F);
                            path.close();
                            DownloadItemShims.addPath(builder, path.getNodes(), 0, fill);
                            downloadIcon = builder.build();
                            DownloadSearchComposables.downloadIcon = downloadIcon;
                        }
                        ComposeShims.Icon(downloadIcon, null, Modifier.Companion, ComposeShims.colorWhite(), composer, 3120);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
            }
            // Closes the Box, so the Text that follows becomes the row's second child; the next
            // endNode closes the Row.
            composer.endNode();
            // The label is white at 0.75 alpha, 9 sp in compact mode and 10 sp otherwise.
            ComposeShims.Text(shownLabel, null, ComposeShims.colorCopyAlpha(ComposeShims.colorWhite(), 0.75F),
                    TextUnitKt.getSp(compact ? 9 : 10), null, null, null, 0L, null, ComposeShims.TextAlign(3), 0L, 0, false, 1, 0,
                    null, null, 244714, composer, 384, 24576);
            composer.endNode();
        } else {
            // Skipped compositions keep the values they were given, so the restarter below gets
            // the same arguments.
            composer.skipToGroupEnd();
            currentModifier = modifier;
            currentViewModel = viewModel;
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new DownloadItemRestarter(object, context, currentModifier, compact, currentViewModel,
                    changed, defaults, (byte) 2));
        }
    }

    // Groups download states for the item's label and icon: 1 done, 2-3 in progress, 4 waiting for Wi-Fi, 5-6 paused.
    private static final class DownloadSwitchMaps {
        /**
         * Indexed by DownloadState ordinal; a value of 0 means the state has no group and falls
         * into both switches' default branch.
         */
        static final int[] STATE_GROUPS;

        static {
            // Sized to the enum's current constants, with every slot starting at 0.
            int[] groups = new int[DownloadState.values().length];

            // Each assignment is guarded by its own catch, so a constant missing at run time
            // leaves only its own slot at 0.
            try {
                groups[DownloadState.DONE.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
            }

            try {
                groups[DownloadState.RUNNING.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {
            }

            try {
                groups[DownloadState.QUEUED.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {
            }

            try {
                groups[DownloadState.WAITING_WIFI.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {
            }

            try {
                groups[DownloadState.PAUSED.ordinal()] = 5;
            } catch (NoSuchFieldError ignored) {
            }

            try {
                groups[DownloadState.WAITING_NETWORK.ordinal()] = 6;
            } catch (NoSuchFieldError ignored) {
            }

            // Assigned once in the static initializer, after all six assignments have been tried.
            STATE_GROUPS = groups;
        }
    }
}
