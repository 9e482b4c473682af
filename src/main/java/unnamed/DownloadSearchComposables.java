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

public final class DownloadSearchComposables {

    public static final void renderDownloadItem(StreamObject object, StreamTitleContext context, ModifierChain modifier,
            boolean compact, WatchHistory viewModel, Composer scope, int changed, int defaults) {
        // Bit 0 of changed forces execution. Each parameter then has a two-bit field: object 0x6,
        // context 0x30, modifier 0x180, compact 0xC00, viewModel 0x6000.
        ComposerImpl composer = (ComposerImpl) scope;
        composer.startRestartGroup(-1154288285);
        int dirty;
        // If the caller gave no state for a field, it is filled by comparing with the last value:
        // the higher value means changed, the lower means unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(object) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(context) ? 32 : 16;
        }
        int dirtyAll = dirty | 0x180;
        int compactDefault = defaults & 8;
        // Bit 8 of defaults means compact was not passed. It then falls back to false below.
        if (compactDefault != 0) {
            dirtyAll = dirty | 0xd80;
        } else if ((changed & 0xc00) == 0) {
            dirtyAll |= composer.changed(compact) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirtyAll |= 0x2000;
        }
        WatchHistory currentViewModel;
        ModifierChain currentModifier;
        // Skipped only when no field reports a change and there is no force bit. The previous
        // output is then kept.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            composer.startDefaults();
            Modifier emptyModifier = Modifier.Companion;
            // On a forced recomposition with valid defaults, the previously resolved modifier and
            // view model are reused instead of being recomputed.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                currentViewModel = viewModel;
                currentModifier = modifier;
            } else {
                if (compactDefault != 0) {
                    compact = false;
                }
                // The default view model is resolved through the current ViewModelStoreOwner.
                // Without an owner this is an illegal-state error.
                ViewModelStoreOwner owner = LocalKeys.current(composer);
                if (owner == null) {
                    Failures.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelFactory factory = Invalidator.wrapFactory(ViewModelUtils.defaultFactory(owner), composer);
                ExtrasBundle extras = ViewModelUtils.defaultExtras(owner);
                currentViewModel = (WatchHistory) ViewModelResolver.resolve(
                        Reflection.factory.classOf(WatchHistory.class), owner, null, factory, extras, composer);
                currentModifier = emptyModifier;
            }
            composer.endDefaults();
            List units = StreamInfoUtils.units;
            String url = object.getUrl();
            // Only direct http(s) links without an info hash can be downloaded.
            if (object.getInfoHash() != null || url == null
                    || !StringMatching.startsWith(url, "https://", false)
                            && !StringMatching.startsWith(url, "http://", false)) {
                // Every exit path ends the restart group and installs a restarter with the same
                // arguments, so the item can be recomposed later.
                RecomposeScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.block = new DownloadItemRestarter(object, context, currentModifier, compact,
                            currentViewModel, changed, defaults, (byte) 0);
                    return;
                }
                return;
            }
            Context androidContext = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            StateValue availability = ComposeUtils.collectAsState(currentViewModel.availability, composer);
            StateValue downloads = ComposeUtils.collectAsState(currentViewModel.downloads, composer);
            StateValue fileSizes = ComposeUtils.collectAsState(currentViewModel.fileSizes, composer);
            String contentId = context.getContentId();
            // Remembered slots are read by position. These remember blocks must keep their order,
            // and none may be skipped on a path that reaches them in other compositions.
            boolean contentChanged = composer.changedInstance(currentViewModel) | composer.changedInstance(context);
            Object availabilityEffect = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (contentChanged || availabilityEffect == empty) {
                availabilityEffect = new EffectLambdas(currentViewModel, context, null, (byte) 3);
                composer.updateRememberedValue(availabilityEffect);
            }
            // Keyed on the content id, so the availability check restarts when the title changes.
            Effects.launchedEffect(composer, (Function2Like) availabilityEffect, contentId);
            String objectUrl = object.getUrl();
            boolean objectChanged = composer.changedInstance(currentViewModel) | composer.changedInstance(object);
            Object sizeEffect = composer.rememberedValue();
            if (objectChanged || sizeEffect == empty) {
                sizeEffect = new EffectLambdas(currentViewModel, object, null, (byte) 4);
                composer.updateRememberedValue(sizeEffect);
            }
            // Keyed on the stream URL, so the size lookup restarts for a different stream.
            Effects.launchedEffect(composer, (Function2Like) sizeEffect, objectUrl);
            // Nothing is drawn unless the availability map holds exactly Boolean.TRUE for this
            // content id. A missing entry or false hides the item.
            if (!Intrinsics.areEqual(((Map) availability.getValue()).get(context.getContentId()), Boolean.TRUE)) {
                RecomposeScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.block = new DownloadItemRestarter(object, context, currentModifier, compact,
                            currentViewModel, changed, defaults, (byte) 1);
                    return;
                }
                return;
            }
            Iterator iterator = ((List) downloads.getValue()).iterator();
            Object match;
            DownloadEntity candidate;
            // Finds the first download with the same content id, season and episode, or null if
            // there is none.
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
            // Records whether the existing download is for this exact stream URL rather than for
            // another source of the same episode.
            if (entity != null && Intrinsics.areEqual(entity.url, object.getUrl())) {
                sameUrl = 1;
            } else {
                sameUrl = 0;
            }
            Long size = (Long) ((Map) fileSizes.getValue()).get(object.getUrl());
            // Size order: the fetched size if it is positive; otherwise totalBytes of a same-URL
            // download if positive; otherwise null. A fetched size of 0 or less counts as unknown.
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
                    if (sameUrl != 0 && entity.totalBytes > 0L) {
                        sizedEntity = entity;
                    } else {
                        sizedEntity = null;
                    }
                    if (sizedEntity != null) {
                        size = sizedEntity.totalBytes;
                    } else {
                        size = null;
                    }
                } else {
                    size = null;
                }
            }
            Object startingValue = composer.rememberedValue();
            // The starting flag is remembered with no keys. It stays set across recompositions
            // until the click handler clears it or the item leaves the composition.
            if (startingValue == empty) {
                startingValue = RuntimeUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(startingValue);
            }
            MutableState starting = (MutableState) startingValue;
            String startedMessage = ComposeUtils.stringResource(R.string.dl_started, new Object[]{context.getTitle()},
                    composer);
            String waitingWifiMessage = ComposeUtils.stringResource(composer, R.string.dl_waiting_wifi_toast);
            String alreadyMessage = ComposeUtils.stringResource(composer, R.string.dl_already);
            String failedMessage = ComposeUtils.stringResource(composer, R.string.dl_failed_to_start);
            String notReadyMessage = ComposeUtils.stringResource(composer, R.string.dl_not_ready_debrid);
            String noSpaceUnknownMessage = ComposeUtils.stringResource(composer, R.string.dl_no_space_unknown);
            String downloadLabel = ComposeUtils.stringResource(composer, R.string.dl_download);
            String downloadedLabel = ComposeUtils.stringResource(composer, R.string.dl_downloaded);
            String noSpaceMessage = ComposeUtils.stringResource(composer, R.string.dl_no_space);
            DownloadState state;
            if (entity != null) {
                DownloadEntity stateEntity;
                // A download for a different URL is shown only when it is DONE. In any other state
                // it is ignored, and this stream stays downloadable.
                if (sameUrl == 0 && entity.getState() != DownloadState.DONE) {
                    stateEntity = null;
                } else {
                    stateEntity = entity;
                }
                if (stateEntity != null) {
                    state = stateEntity.getState();
                } else {
                    state = null;
                }
            } else {
                state = null;
            }
            int noState = -1;
            String label;
            // A null state and any state not listed in STATE_GROUPS (stored as 0) go to the
            // default branch.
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
                    // Progress is scaled by 100 and truncated. For example, 0.456 becomes "45%".
                    label = (int) ((entity != null ? entity.getProgress() : 0.0F) * 100.0F) + "%";
                    break;
                case 4:
                    label = ComposeHelpers.replaceGroupString(composer, -1169414889,
                            R.string.dl_state_waiting_wifi_short, composer, false);
                    break;
                case 5:
                case 6:
                    label = ComposeHelpers.replaceGroupString(composer, -1169411189, R.string.dl_state_paused, composer,
                            false);
                    break;
                default:
                    {
                        composer.startReplaceGroup(-1169408198);
                        composer.endReplaceGroup();
                        List sizeUnits = StreamInfoUtils.units;
                        // An unknown size is passed as -1. If the formatted text is empty, the
                        // plain download label is used instead.
                        label = DownloadUtils.formatSize(size != null ? size.longValue() : -1L);
                        if (label.length() == 0) {
                            label = downloadLabel;
                        }
                        break;
                    }
            }
            VerticalAlignment verticalAlignment = UiConstants.CENTER_VERTICALLY;
            RowArrangement arrangement = SharedUtils.CENTER;
            ModifierChain clipped = Clips.clip(Sizes.sizeIn(currentModifier, 48.0F, 0.0F, 2),
                    ShapeFactory.rounded(8.0F));
            // The semantics block is rebuilt when the state or any label it reports changes.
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
            ModifierChain described = SemanticsModifiers.semantics(clipped, false, (Function1) semantics);
            // Clicks are accepted only while no start is in flight and the stream has no state or
            // has FAILED. Done, in-progress, waiting and paused items ignore clicks.
            boolean clickEnabled = !(Boolean) starting.getValue() && (state == null || state == DownloadState.FAILED);
            // The click handler captures every toast text. It is rebuilt whenever one of them, or
            // any captured object, changes, so it never shows stale text.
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
            ModifierChain rowModifier = SharedUtils.padding(
                    KtUtils.clickable(described, clickEnabled, null, null, (Function0) onClick, 14), 6.0F, 4.0F);
            RowPolicy rowPolicy = Rows.measurePolicy(arrangement, verticalAlignment, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentCompositionLocalMap();
            ModifierChain materializedRow = ComposeUi.materialize(composer, rowModifier);
            UiNodes.COMPANION.getClass();
            // A new node is created on first insertion and reused afterwards. The setters then
            // apply measure policy, locals, key hash and modifier, in that order.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeFactory nodeFactory = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
            Invalidator.setNode(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = UiConstants.SET_LOCALS;
            Invalidator.setNode(composer, setLocals, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiConstants.SET_KEY_HASH;
            Invalidator.setNode(composer, setKeyHash, keyHashValue);
            Invalidator.reuseKeyHash(composer);
            NodeSetter setModifier = UiConstants.SET_MODIFIER;
            Invalidator.setNode(composer, setModifier, materializedRow);
            BoxAlignment center = UiConstants.CENTER;
            // The icon box is 22 in compact mode and 26 otherwise.
            ModifierChain iconModifier = Sizes.size(emptyModifier, compact ? 22.0F : 26.0F);
            BoxMeasurePolicy boxPolicy = Boxes.measurePolicy(center, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap boxLocals = composer.currentCompositionLocalMap();
            ModifierChain materializedBox = ComposeUi.materialize(composer, iconModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Invalidator.setNode(composer, setMeasurePolicy, boxPolicy);
            Invalidator.setNode(composer, setLocals, boxLocals);
            ComposeHelpers.updateKeyHash(boxKeyHash, composer, setKeyHash, composer);
            Invalidator.setNode(composer, setModifier, materializedBox);
            // Uses the same state grouping as the label, so the icon and the text always agree.
            switch (state != null ? DownloadSwitchMaps.STATE_GROUPS[state.ordinal()] : noState) {
                case 1:
                    {
                        composer.startReplaceGroup(1070127175);
                        ImageVector doneIcon = IconCache.downloadDone;
                        // Built on first use and stored in a static field. Later compositions
                        // reuse the cached vector.
                        if (doneIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.DownloadDone", 24.0F, 24.0F,
                                    24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                            long black;
                            SolidFill fill = new SolidFill(black = ColorPalette.BLACK);
                            ArrayList checkPath = new ArrayList<>(32);
                            checkPath.add(new MoveTo(20.13F, 5.41F));
                            checkPath.add(new LineToRelative(-1.41F, -1.41F));
                            checkPath.add(new LineToRelative(-9.19F, 9.19F));
                            checkPath.add(new LineToRelative(-4.25F, -4.24F));
                            checkPath.add(new LineToRelative(-1.41F, 1.41F));
                            checkPath.add(new LineToRelative(5.66F, 5.66F));
                            Close close = Close.INSTANCE;
                            checkPath.add(close);
                            ImageVectorBuilder.addPath(builder, checkPath, 0, fill);
                            SolidFill barFill = new SolidFill(black);
                            ArrayList barPath = new ArrayList<>(32);
                            barPath.add(new MoveTo(5.0F, 18.0F));
                            barPath.add(new HorizontalToRelative(14.0F));
                            barPath.add(new VerticalToRelative(2.0F));
                            barPath.add(new HorizontalToRelative(-14.0F));
                            barPath.add(close);
                            ImageVectorBuilder.addPath(builder, barPath, 0, barFill);
                            doneIcon = builder.build();
                            IconCache.downloadDone = doneIcon;
                        }
                        IconComposables.icon(doneIcon, null, null, ComposeUi.color(4283215696L), composer, 3120, 4);
                        composer.endReplaceGroup();
                        break;
                    }
                case 2:
                case 3:
                    {
                        composer.startReplaceGroup(-1185664935);
                        long white = ColorPalette.WHITE;
                        ModifierChain progressModifier = Sizes.size(emptyModifier, 20.0F);
                        boolean entityChanged = composer.changed(entity);
                        Object progress = composer.rememberedValue();
                        if (entityChanged || progress == empty) {
                            progress = new ProgressProvider(entity, (byte) 0);
                            composer.updateRememberedValue(progress);
                        }
                        ProgressIndicators.determinate((Function0) progress, progressModifier, white, 2.0F, 0L, 0, 0.0F,
                                composer, 3504, 112);
                        composer.endReplaceGroup();
                        break;
                    }
                case 4:
                case 5:
                case 6:
                    composer.startReplaceGroup(1070141314);
                    IconComposables.icon(PausedIcons.pause(), null, null, ComposeUi.color(4294947584L), composer, 3120,
                            4);
                    composer.endReplaceGroup();
                    break;
                default:
                    composer.startReplaceGroup(1070144128);
                    // A small spinner replaces the download icon while a start request is in
                    // flight.
                    if ((Boolean) starting.getValue()) {
                        composer.startReplaceGroup(-1185263144);
                        long white = ColorPalette.WHITE;
                        ProgressIndicators.indeterminate(Sizes.size(emptyModifier, 18.0F), white, 2.0F, 0L, 0, 0.0F,
                                composer, 438, 56);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1070148189);
                        ImageVector downloadIcon = MiscUtils.downloadIcon;
                        if (downloadIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Download", 24.0F, 24.0F, 24.0F,
                                    24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                            SolidFill fill = new SolidFill(ColorPalette.BLACK);
                            PathBuilder path = new PathBuilder((byte) 1);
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
                            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                            downloadIcon = builder.build();
                            MiscUtils.downloadIcon = downloadIcon;
                        }
                        IconComposables.icon(downloadIcon, null, null, ColorPalette.WHITE, composer, 3120, 4);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
            }
            // Closes the icon box node; the end(true) after the text closes the row node.
            composer.endNode();
            // Label text is white at 75% alpha, 9 sp in compact mode and 10 sp otherwise.
            TextComposables.text(shownLabel, null, ColorPalette.withAlpha(ColorPalette.WHITE, 0.75F),
                    Units.sp(compact ? 9 : 10), null, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 1, 0,
                    null, null, composer, 384, 24576, 244714);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            currentModifier = modifier;
            currentViewModel = viewModel;
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new DownloadItemRestarter(object, context, currentModifier, compact, currentViewModel,
                    changed, defaults, (byte) 2);
        }
    }

    public static final void renderSearchResult(String profileId, ProfileViewModel viewModel, Function0 onDone,
            Composer scope, int changed) {
        // Throws NullPointerException for a null view model or callback. profileId may be null.
        viewModel.getClass();
        onDone.getClass();
        ComposerImpl composer = (ComposerImpl) scope;
        composer.startRestartGroup(-1151875675);
        int dirty = changed | (composer.changed(profileId) ? 4 : 2) | (composer.changedInstance(viewModel) ? 32 : 16)
                | (composer.changedInstance(onDone) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            MutableState uiState = ComposeUtils.collectAsState(viewModel.uiState, composer);
            Iterator iterator = ((UiState) uiState.getValue()).profiles.iterator();
            Object match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!Intrinsics.areEqual(((AddonSearchState) match).id, profileId));
            AddonSearchState profile = (AddonSearchState) match;
            Object[] nameKeys = {profile != null ? profile.name : null};
            boolean profileChanged = composer.changedInstance(profile);
            Object nameInit = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (profileChanged || nameInit == empty) {
                nameInit = new ProfileFieldDefaults(profile, (byte) 0);
                composer.updateRememberedValue(nameInit);
            }
            // Each saved field is keyed on the profile's stored value. When that value changes,
            // the edit is reset to the new value.
            MutableState nameState = (MutableState) Saveables.rememberSaveable(nameKeys, (Function0) nameInit, composer, 0);
            Object[] restrictedKeys = {profile != null ? Boolean.valueOf(profile.restricted) : null};
            boolean profileChangedForRestricted = composer.changedInstance(profile);
            Object restrictedInit = composer.rememberedValue();
            if (profileChangedForRestricted || restrictedInit == empty) {
                restrictedInit = new ProfileFieldDefaults(profile, (byte) 1);
                composer.updateRememberedValue(restrictedInit);
            }
            MutableState restrictedState = (MutableState) Saveables.rememberSaveable(restrictedKeys,
                    (Function0) restrictedInit, composer, 0);
            Object submittedValue = composer.rememberedValue();
            if (submittedValue == empty) {
                submittedValue = RuntimeUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(submittedValue);
            }
            MutableState submitted = (MutableState) submittedValue;
            Object dialogValue = composer.rememberedValue();
            if (dialogValue == empty) {
                dialogValue = RuntimeUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(dialogValue);
            }
            MutableState dialogVisible = (MutableState) dialogValue;
            Object statusValue = composer.rememberedValue();
            if (statusValue == empty) {
                statusValue = RuntimeUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(statusValue);
            }
            MutableState statusHandled = (MutableState) statusValue;
            String statusMessage = ((UiState) uiState.getValue()).message;
            boolean uiStateChanged = composer.changed(uiState);
            Object statusEffect = composer.rememberedValue();
            if (uiStateChanged || statusEffect == empty) {
                statusEffect = new ProfileStatusEffect(uiState, statusHandled, null, (byte) 0);
                composer.updateRememberedValue(statusEffect);
            }
            Effects.launchedEffect(composer, (Function2Like) statusEffect, statusMessage);
            Object[] avatarKeys = {profile != null ? profile.avatar : null};
            boolean profileChangedForAvatar = composer.changedInstance(profile);
            Object avatarInit = composer.rememberedValue();
            if (profileChangedForAvatar || avatarInit == empty) {
                avatarInit = new ProfileFieldDefaults(profile, (byte) 2);
                composer.updateRememberedValue(avatarInit);
            }
            MutableState avatarState = (MutableState) Saveables.rememberSaveable(avatarKeys, (Function0) avatarInit,
                    composer, 0);
            Object[] languageKeys = {profile != null ? profile.language : null};
            boolean profileChangedForLanguage = composer.changedInstance(profile);
            Object languageInit = composer.rememberedValue();
            if (profileChangedForLanguage || languageInit == empty) {
                languageInit = new ProfileFieldDefaults(profile, (byte) 3);
                composer.updateRememberedValue(languageInit);
            }
            MutableState languageState = (MutableState) Saveables.rememberSaveable(languageKeys,
                    (Function0) languageInit, composer, 0);
            Object pickerValue = composer.rememberedValue();
            if (pickerValue == empty) {
                pickerValue = RuntimeUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(pickerValue);
            }
            MutableState pickerVisible = (MutableState) pickerValue;
            ViewModelStoreOwner owner = LocalKeys.current(composer);
            if (owner == null) {
                Failures.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelFactory factory = Invalidator.wrapFactory(ViewModelUtils.defaultFactory(owner), composer);
            ExtrasBundle extras = ViewModelUtils.defaultExtras(owner);
            ProfilePinViewModel pinViewModel = (ProfilePinViewModel) ViewModelResolver.resolve(
                    Reflection.factory.classOf(ProfilePinViewModel.class), owner, null, factory, extras, composer);
            MutableState pinState = ComposeUtils.collectAsState(pinViewModel.state, composer);
            PinState pinValue = (PinState) pinState.getValue();
            PinStateHolder pinHolder;
            if (pinValue instanceof PinStateHolder) {
                pinHolder = (PinStateHolder) pinValue;
            } else {
                pinHolder = null;
            }
            String pin;
            boolean hasPin;
            if (pinHolder != null && (pin = pinHolder.pin) != null && !StringTrimming.isBlank(pin)) {
                hasPin = true;
            } else {
                hasPin = false;
            }
            // The age-limit state is recreated whenever the profile's stored age limit changes,
            // which discards any unsaved choice.
            boolean ageLimitChanged = composer.changed(profile != null ? profile.ageLimit : null);
            Object ageLimitValue = composer.rememberedValue();
            if (ageLimitChanged || ageLimitValue == empty) {
                ageLimitValue = RuntimeUtils.mutableStateOf(profile != null ? profile.ageLimit : null);
                composer.updateRememberedValue(ageLimitValue);
            }
            MutableState ageLimitState = (MutableState) ageLimitValue;
            Object pinDialogValue = composer.rememberedValue();
            if (pinDialogValue == empty) {
                pinDialogValue = RuntimeUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(pinDialogValue);
            }
            MutableState pinDialogVisible = (MutableState) pinDialogValue;
            Object confirmValue = composer.rememberedValue();
            if (confirmValue == empty) {
                confirmValue = RuntimeUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(confirmValue);
            }
            MutableState confirmVisible = (MutableState) confirmValue;
            Iterator languageIterator = Languages.ALL.iterator();
            Object languageMatch;
            do {
                if (!languageIterator.hasNext()) {
                    languageMatch = null;
                    break;
                }
                languageMatch = languageIterator.next();
            } while (!((Language) languageMatch).code.equals((String) languageState.getValue()));
            Language language = (Language) languageMatch;
            // A language code not in Languages.ALL is shown as English.
            String languageName = language != null ? language.displayName : "English";
            String originalName;
            // Missing profile values compare as: name "", not restricted, no avatar, language
            // "en".
            if (profile == null || (originalName = profile.name) == null) {
                originalName = "";
            }
            boolean originalRestricted = profile != null ? profile.restricted : false;
            String originalAvatar = profile != null ? profile.avatar : null;
            String originalLanguage;
            if (profile == null || (originalLanguage = profile.language) == null) {
                originalLanguage = "en";
            }
            // Saving needs a non-blank name, an actual change, a PIN and age limit for restricted profiles,
            // and no save already in progress.
            boolean canSave;
            // The name is compared after trimming, so adding or removing surrounding spaces alone
            // does not count as a change.
            if (!StringTrimming.isBlank((String) nameState.getValue())
                    && ((!Intrinsics.areEqual(StringTrimming.trim((String) nameState.getValue()).toString(), originalName)
                            || ((Boolean) restrictedState.getValue()).booleanValue() != originalRestricted
                            || !Intrinsics.areEqual((String) avatarState.getValue(), originalAvatar)
                            || !Intrinsics.areEqual((String) languageState.getValue(), originalLanguage)
                            || !Intrinsics.areEqual((Integer) ageLimitState.getValue(),
                                    profile != null ? profile.ageLimit : null))
                            && (!(Boolean) restrictedState.getValue()
                                    || hasPin && (Integer) ageLimitState.getValue() != null)
                            && (!(Boolean) submitted.getValue() || !((UiState) uiState.getValue()).saving))) {
                canSave = true;
            } else {
                canSave = false;
            }
            // The chosen language is provided to the editor content, so it renders in that
            // language before saving.
            LocaleScope.provide((String) languageState.getValue(),
                    CoreSupport.composableLambda(718169259,
                            new ProfileEditorContent(viewModel, hasPin, pinViewModel, ageLimitState, dialogVisible,
                                    statusHandled, profileId, onDone, uiState, profile, nameState, avatarState,
                                    restrictedState, languageState, canSave, pickerVisible, languageName, pinState,
                                    pinDialogVisible, confirmVisible, submitted),
                            composer),
                    composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ScreenRestarters(profileId, viewModel, onDone, changed, (byte) 7));
        }
    }

    // Groups download states for the item's label and icon: 1 done, 2-3 in progress, 4 waiting for Wi-Fi, 5-6 paused.
    private static final class DownloadSwitchMaps {
        static final int[] STATE_GROUPS;

        static {
            // States not assigned below, such as FAILED, stay 0 and fall into the default branch
            // of the switches.
            int[] groups = new int[DownloadState.values().length];

            // Each lookup is guarded, so a constant missing at run time leaves its slot at 0
            // instead of failing class initialization.
            try {
                groups[DownloadState.DONE.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
            }

            try {
                groups[DownloadState.DOWNLOADING.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {
            }

            try {
                groups[DownloadState.PREPARING.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {
            }

            try {
                groups[DownloadState.QUEUED_WIFI.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {
            }

            try {
                groups[DownloadState.PAUSED.ordinal()] = 5;
            } catch (NoSuchFieldError ignored) {
            }

            try {
                groups[DownloadState.CANCELLED.ordinal()] = 6;
            } catch (NoSuchFieldError ignored) {
            }

            STATE_GROUPS = groups;
        }
    }
}
