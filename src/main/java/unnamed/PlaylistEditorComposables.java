/*
 * Renders a key-driven playlist editor. It has a form whose rows switch between a single-URL
 * layout and a server/user/password layout, a list of saved playlists with per-item refresh,
 * rename, remove and guide-URL handling, and helpers that read and write the form state.
 * EditPlaylistScreen resolves three Hilt view models, collects their flows into Compose state and
 * remembers all editor state locally. It then hands that state to one content lambda while
 * providing a VisibilityState through LOCAL_VISIBILITY_STATE, which GuideCard and PlaylistItem
 * read back. Submitting goes through startSyncIfNeeded, which builds a playlist config from the
 * field map and saves it in a coroutine on the repository's view-model scope. putField, getField,
 * advanceField and runSyncOrFallback all work on the field-value MutableState and the
 * FieldKey-to-FocusRequester map that the screen creates.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import java.util.Iterator;
import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;
import android.text.format.DateUtils;

import com.norteren.doevstream.R;
import com.norteren.doevstream.feature.iptv.data.PlaylistEntity;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

/**
 * Holds only static composables and helpers. The members share no mutable static state apart from
 * the composition local declared below; everything else is passed in as arguments or remembered
 * state.
 */
public abstract class PlaylistEditorComposables {
    /**
     * Carries the VisibilityState that EditPlaylistScreen creates through rememberFocusPair down
     * to GuideCard and PlaylistItem, which read it with composer.consume. Because it is a static
     * composition local, providing a different instance recomposes the whole provided subtree
     * rather than only the readers.
     */
    public static final ProvidableCompositionLocal LOCAL_VISIBILITY_STATE;

    static {
        // Default factory used when a reader consumes the local outside any provider, for example
        // a GuideCard placed outside EditPlaylistScreen.
        SimpleLambda defaultValue = new SimpleLambda((byte) 18);
        LOCAL_VISIBILITY_STATE = CompositionLocalKt.staticCompositionLocalOf(defaultValue);
    }

    /**
     * Builds the whole editor. Parameter order matters for the change bits: onBack is slot 0,
     * onSave slot 1, onCancel slot 2, onClose slot 3, focusTarget slot 4, isActive slot 5 and the
     * three view models slots 6 to 8. Each slot occupies three bits of changed and dirty starting
     * at bit 1, and bit 0 is reserved for forced recomposition.
     */
    public static final void EditPlaylistScreen(Function1 onBack, Function1 onSave, Function0 onCancel, Function1 onClose,
            FocusRequester focusTarget, boolean isActive, AuthRepositoryHolder authRepositoryHolder,
            PlaylistViewModel playlistViewModel, SettingsViewModel settingsViewModel, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The key must stay paired with the endRestartGroup call at the end of the method; an
        // early return in between leaves the group open, which is why only the throwing paths
        // return.
        composerImpl.startRestartGroup(141622264);
        // Compose change-tracking bits, one group per parameter
        int dirty;
        // A slot that reads 0 in changed means the caller gave no information, so the value is
        // compared here: 4 is recorded when it differs from the last composition and 2 when it is
        // the same. For slot 1 the same values are shifted left by three, giving 32 and 16.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onSave) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onCancel) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onClose) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(focusTarget) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changed(isActive) ? 131072 : 65536;
        }
        // The three view-model slots are never compared. When the caller left them open they are
        // marked unchanged (0x80000 is the unchanged value in slot 6, 0x400000 in slot 7 and
        // 0x2000000 in slot 8), so they cannot force the body to run.
        if ((0x180000 & changed) == 0) {
            dirty |= 0x80000;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= 0x400000;
        }
        int dirtyAll = (0x6000000 & changed) == 0 ? dirty | 0x2000000 : dirty;
        SettingsViewModel resultSettings;
        PlaylistViewModel resultPlaylist;
        AuthRepositoryHolder resultAuth;
        // The body is skipped only when every masked slot reads unchanged and the force bit is
        // clear; any single changed parameter makes it run.
        if (composerImpl.shouldExecute((dirtyAll & 0x2492493) != 38347922, dirtyAll & 1)) {
            composerImpl.startDefaults();
            AuthRepositoryHolder auth;
            PlaylistViewModel playlistVm;
            SettingsViewModel settingsVm;
            int dirtyDefaults;
            // On a recomposition where defaults are still valid, the caller's view-model arguments
            // are reused and no lookup happens.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                auth = authRepositoryHolder;
                playlistVm = playlistViewModel;
                // Clears bits 19 to 27, the three view-model slots, so later checks on
                // dirtyDefaults never react to those parameters.
                dirtyDefaults = dirtyAll & 0xf007ffff;
                settingsVm = settingsViewModel;
            } else {
                // The view models come from whichever ViewModelStoreOwner is current at this point
                // in the tree. With no owner, throwIllegalState throws, so the return after it
                // only ends the method.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
                if (owner == null) {
                    Intrinsics.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtras extras = ComposeShims.defaultCreationExtras(owner);
                // A Hilt factory is built for each lookup, so each of the three view models is
                // scoped to the same owner and survives recomposition as long as that owner lives.
                ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 0);
                                auth = (AuthRepositoryHolder) androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(AuthRepositoryHolder.class), owner, null, factory, extras, composerImpl, 0, 0);
                ViewModelStoreOwner owner1 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
                if (owner1 == null) {
                    Intrinsics.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtras extras1 = ComposeShims.defaultCreationExtras(owner1);
                ViewModelProvider.Factory factory1 = HiltViewModelKt.createHiltViewModelFactory(owner1, composerImpl, 0);
                playlistVm = (PlaylistViewModel) androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(PlaylistViewModel.class), owner1, null, factory1, extras1, composerImpl, 0, 0);
                ViewModelStoreOwner owner2 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
                if (owner2 == null) {
                    Intrinsics.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtras extras2 = ComposeShims.defaultCreationExtras(owner2);
                ViewModelProvider.Factory factory2 = HiltViewModelKt.createHiltViewModelFactory(owner2, composerImpl, 0);
                settingsVm = (SettingsViewModel) androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), owner2, null, factory2, extras2, composerImpl, 0, 0);
                dirtyDefaults = dirtyAll & 0xf007ffff;
            }
            composerImpl.endDefaults();
            // True only while the latest value of the settings source is a SyncSynced instance;
            // any other value, including the collector's initial value, gives false.
            boolean settingsReady = SnapshotStateKt.collectAsState(settingsVm.getSource(), EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0).getValue() instanceof SyncSynced;
            StateFlow syncStatusFlow = playlistVm.syncStatus;
            // The current StateFlow value is passed as the initial state, so the first frame
            // already shows the real status rather than a placeholder.
            State syncStatus = SnapshotStateKt.collectAsState(syncStatusFlow, syncStatusFlow.getValue(),
                    EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            StateFlow loadingFlow = playlistVm.loadingState;
            State loadingState = SnapshotStateKt.collectAsState(loadingFlow, loadingFlow.getValue(),
                    EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            // The close effect is recreated when the playlist view model instance changes or
            // onClose reads 2048, the "differs" value in slot 3, which is masked by 0x1c00.
            boolean vmChanged = composerImpl.changedInstance(playlistVm);
            int onCloseBits = dirtyDefaults & 0x1c00;
            boolean disposeInvalid = vmChanged | onCloseBits == 2048;
            Object disposeRemembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (disposeInvalid || disposeRemembered == empty) {
                disposeRemembered = new PlaylistDisposeEffect(playlistVm, onClose, (byte) 0);
                composerImpl.updateRememberedValue(disposeRemembered);
            }
            Function1 disposeEffect = (Function1) disposeRemembered;
            Unit unit = Unit.INSTANCE;
            // With Unit as the key the effect starts once when the screen enters composition and
            // is disposed when it leaves; a newer lambda stored by the remember above does not
            // restart it.
            EffectsKt.DisposableEffect(unit, disposeEffect, composerImpl, 0);
            boolean idle;
            // The screen counts as idle only when both the login status and the playlist loading
            // state equal their Idle singletons; any other combination is not idle.
            if (Intrinsics.areEqual((LoginState) syncStatus.getValue(), LoginStateIdle.INSTANCE)
                    && Intrinsics.areEqual((PlaylistState) loadingState.getValue(), PlaylistStateIdle.INSTANCE)) {
                idle = true;
            } else {
                idle = false;
            }
            Boolean idleKey = idle;
            // The effect is keyed on the idle flag, so IdleStateEffect restarts on every
            // idle/non-idle transition, receiving the new flag and the current onClose.
            boolean idleInvalid = onCloseBits == 2048 | composerImpl.changed(idle);
            Object idleRemembered = composerImpl.rememberedValue();
            if (idleInvalid || idleRemembered == empty) {
                idleRemembered = new IdleStateEffect(onClose, idle, null);
                composerImpl.updateRememberedValue(idleRemembered);
            }
            EffectsKt.LaunchedEffect(idleKey, (Function2) idleRemembered, composerImpl, 0);
            // Four repository flows are collected: the playlist list, the set of ids currently
            // refreshing, an error value and a saving flag. The saving flag later gates
            // startSyncIfNeeded.
            State playlists = SnapshotStateKt.collectAsState(auth.playlists, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            State selectedIds = SnapshotStateKt.collectAsState(auth.refreshingIds, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            State syncState = SnapshotStateKt.collectAsState(auth.error, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            State editState = SnapshotStateKt.collectAsState(auth.saving, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            Object noticeRemembered = composerImpl.rememberedValue();
            if (noticeRemembered == empty) {
                // The notice flag is read from preferences only on the first composition; later
                // preference writes do not reach this state unless something sets noticeSeen
                // directly.
                noticeRemembered = SnapshotStateKt.mutableStateOf(auth.prefs.getBoolean("notice_seen", false), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(noticeRemembered);
            }
            MutableState noticeSeen = (MutableState) noticeRemembered;
            Object editingRemembered = composerImpl.rememberedValue();
            if (editingRemembered == empty) {
                // Whether a form is open for editing; starts false, and the editing effect below
                // reacts to every change of this flag.
                editingRemembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(editingRemembered);
            }
            MutableState editing = (MutableState) editingRemembered;
            Object xtreamRemembered = composerImpl.rememberedValue();
            if (xtreamRemembered == empty) {
                // Selects the server/user/password form when true and the single-URL form when
                // false; starts in URL mode.
                xtreamRemembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(xtreamRemembered);
            }
            MutableState xtreamMode = (MutableState) xtreamRemembered;
            Object valuesRemembered = composerImpl.rememberedValue();
            if (valuesRemembered == empty) {
                // All form text keyed by FieldKey. Writers must replace the map through putField
                // rather than mutate it, because the snapshot state only notices a new value.
                valuesRemembered = SnapshotStateKt.mutableStateOf(MapsKt.emptyMap(), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(valuesRemembered);
            }
            MutableState fieldValues = (MutableState) valuesRemembered;
            Object activeRemembered = composerImpl.rememberedValue();
            if (activeRemembered == empty) {
                // activeField, statusMessage, errorText, editingId and menuTarget all start as
                // null, meaning no field, no message, no error, no playlist being edited and no
                // open menu.
                activeRemembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(activeRemembered);
            }
            MutableState activeField = (MutableState) activeRemembered;
            Object statusRemembered = composerImpl.rememberedValue();
            if (statusRemembered == empty) {
                statusRemembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(statusRemembered);
            }
            MutableState statusMessage = (MutableState) statusRemembered;
            Object errorRemembered = composerImpl.rememberedValue();
            if (errorRemembered == empty) {
                errorRemembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(errorRemembered);
            }
            MutableState errorText = (MutableState) errorRemembered;
            Object editingIdRemembered = composerImpl.rememberedValue();
            if (editingIdRemembered == empty) {
                editingIdRemembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(editingIdRemembered);
            }
            MutableState editingId = (MutableState) editingIdRemembered;
            Object guidesRemembered = composerImpl.rememberedValue();
            if (guidesRemembered == empty) {
                // Guide URLs of the playlist being edited; fetchGuideIfNeeded appends to it and
                // saves it under editingId.
                guidesRemembered = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(guidesRemembered);
            }
            MutableState guideUrls = (MutableState) guidesRemembered;
            Object menuRemembered = composerImpl.rememberedValue();
            if (menuRemembered == empty) {
                menuRemembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(menuRemembered);
            }
            MutableState menuTarget = (MutableState) menuRemembered;
            Object fieldFocusRemembered = composerImpl.rememberedValue();
            if (fieldFocusRemembered == empty) {
                EnumEntries entries;
                int capacity;
                // one focus target per field key
                LinkedHashMap focusMap = new LinkedHashMap<>((capacity = MapsKt.mapCapacity(
                        CollectionsKt.collectionSizeOrDefault(entries = FieldKey.getEntries(), 10))) < 16 ? 16 : capacity);
                fieldFocusRemembered = focusMap;
                Iterator iterator = entries.iterator();
                while (iterator.hasNext()) {
                    Object key = iterator.next();
                    focusMap.put(key, new FocusRequester());
                }
                composerImpl.updateRememberedValue(fieldFocusRemembered);
            }
            Map fieldFocus = (Map) fieldFocusRemembered;
            Object contentFocusRemembered = composerImpl.rememberedValue();
            // Two further focus targets, one for the content area and one for the action row, are
            // each obtained once and then reused from the remembered slot.
            FocusRequester contentFocus = (FocusRequester) (contentFocusRemembered == empty
                    ? ComposeShims.storeFocusRequester(composerImpl) : contentFocusRemembered);
            Object actionFocusRemembered = composerImpl.rememberedValue();
            FocusRequester actionFocus = (FocusRequester) (actionFocusRemembered == empty
                    ? ComposeShims.storeFocusRequester(composerImpl) : actionFocusRemembered);
            Boolean editingKey = ((Boolean) editing.getValue()).booleanValue();
            boolean mapChanged = composerImpl.changedInstance(fieldFocus);
            Object editingEffect = composerImpl.rememberedValue();
            if (mapChanged || editingEffect == empty) {
                // Keyed on the editing flag, so EditorEffectLambda restarts whenever editing turns
                // on or off and sees the same field focus map each time.
                editingEffect = new EditorEffectLambda(editing, fieldFocus, null, (byte) 19);
                composerImpl.updateRememberedValue(editingEffect);
            }
            EffectsKt.LaunchedEffect(editingKey, (Function2) editingEffect, composerImpl, 0);
            boolean booleanValue = (Boolean) xtreamMode.getValue();
            FieldKey url = FieldKey.Url;
            FieldKey ua = FieldKey.Ua;
            FieldKey epg = FieldKey.Epg;
            FieldKey pass = FieldKey.Pass;
            FieldKey user = FieldKey.User;
            FieldKey server = FieldKey.Server;
            FieldKey name = FieldKey.Name;
            List rows;
            // Row order drives keyboard traversal in advanceField. Server mode uses Name, Server,
            // User, Pass, Epg, Ua; URL mode uses Name, Url, Epg, Ua. A new list is built on every
            // recomposition.
            if (booleanValue) {
                rows = CollectionsKt.listOf(new FieldKey[]{name, server, user, pass, epg, ua});
            } else {
                rows = CollectionsKt.listOf(new FieldKey[]{name, url, epg, ua});
            }
            boolean canSubmit;
            // In server mode all three of server, user and password must be non-blank; name, Epg
            // and Ua are not checked.
            if ((Boolean) xtreamMode.getValue()) {
                if (!StringsKt.isBlank(getField(fieldValues, server)) && !StringsKt.isBlank(getField(fieldValues, user))
                        && !StringsKt.isBlank(getField(fieldValues, pass))) {
                    canSubmit = true;
                } else {
                    canSubmit = false;
                }
            } else {
                canSubmit = StringsKt.startsWith(StringsKt.trim((CharSequence) getField(fieldValues, url)).toString(), "http", false);
            }
            Object fallbackRemembered = composerImpl.rememberedValue();
            if (fallbackRemembered == empty) {
                // A one-slot array remembered once. runSyncOrFallback always calls slot 0, so code
                // holding the array sees whatever function is stored there.
                fallbackRemembered = new Function0[]{new SimpleLambda((byte) 17)};
                composerImpl.updateRememberedValue(fallbackRemembered);
            }
            Function0[] fallback = (Function0[]) fallbackRemembered;
            // The submit handler is rebuilt when the repository, focus map, fallback array, row
            // list, submit flag or saving state changes. Because rows is a new list on each
            // recomposition, this check usually rebuilds it.
            boolean submitInvalid = composerImpl.changedInstance(auth) | composerImpl.changedInstance(fieldFocus)
                    | composerImpl.changedInstance(fallback) | composerImpl.changedInstance(rows)
                    | composerImpl.changed(canSubmit) | composerImpl.changed(editState);
            Object submitRemembered = composerImpl.rememberedValue();
            if (submitInvalid || submitRemembered == empty) {
                submitRemembered = new FieldSubmitLambda(rows, activeField, fieldValues, auth, editingId, guideUrls,
                        fallback, fieldFocus, statusMessage, canSubmit, editState, xtreamMode, editing);
                composerImpl.updateRememberedValue(submitRemembered);
            }
            resultAuth = auth;
            // rememberUpdatedState returns the same State object on every recomposition and only
            // updates its value, so holders that captured the State always call the newest submit
            // handler.
            State submitAction = SnapshotStateKt.rememberUpdatedState((Function1) submitRemembered, composerImpl, 0);
            boolean fieldFocusChanged = composerImpl.changedInstance(fieldFocus);
            int focusBits = dirtyDefaults & 0xe000;
            // Masked with 0xe000, focusTarget's slot reads 16384 when it differs, which together
            // with a new focus map forces a new escape action.
            boolean escapeInvalid = fieldFocusChanged | focusBits == 16384;
            Object escapeRemembered = composerImpl.rememberedValue();
            if (escapeInvalid || escapeRemembered == empty) {
                escapeRemembered = new FieldEscapeAction(activeField, fieldFocus, focusTarget, editing, (byte) 6);
                composerImpl.updateRememberedValue(escapeRemembered);
            }
            State escapeAction = SnapshotStateKt.rememberUpdatedState((Function0) escapeRemembered, composerImpl, 0);
            // The key-handler holder is rebuilt when onBack reads 4 in slot 0 or onSave reads 32
            // in slot 1. The State wrappers keep the same identity, so their changed checks only
            // react when a new State object is created.
            boolean backInvalid = (dirtyDefaults & 0xe) == 4 | composerImpl.changed(submitAction)
                    | (dirtyDefaults & 0x70) == 32 | composerImpl.changed(escapeAction);
            Object backRemembered = composerImpl.rememberedValue();
            if (backInvalid || backRemembered == empty) {
                MultiLambdaHolder holder = new MultiLambdaHolder(onBack, onSave, submitAction, escapeAction, (byte) 0);
                composerImpl.updateRememberedValue(holder);
                backRemembered = holder;
            }
            // Registered under the Unit key, like the close effect, so it is set up once on entry
            // and cleaned up on exit.
            EffectsKt.DisposableEffect(unit, (Function1) backRemembered, composerImpl, 0);
            Boolean noticeKey = (Boolean) noticeSeen.getValue();
            // Keyed on noticeSeen, so focus is requested on focusTarget the first time and again
            // whenever the notice flag flips.
            int focusParamChanged = focusBits == 16384 ? 1 : 0;
            Object noticeEffect = composerImpl.rememberedValue();
            if (focusParamChanged != 0 || noticeEffect == empty) {
                noticeEffect = new FocusRequestEffect(focusTarget, null, (byte) 2);
                composerImpl.updateRememberedValue(noticeEffect);
            }
            EffectsKt.LaunchedEffect(noticeKey, (Function2) noticeEffect, composerImpl, 0);
            // onCancel's bits sit at 7 to 9 here; shifting right by 6 and masking with 0xe moves
            // them to bits 1 to 3, the first slot of rememberFocusPair. For example, "differs" 256
            // becomes 4.
            Pair focusPair = rememberFocusPair(onCancel, composerImpl, dirtyDefaults >> 6 & 0xe);
            VisibilityState visibilityState = (VisibilityState) focusPair.getFirst();
            Modifier keyModifier = (Modifier) focusPair.getSecond();
            // These ten values form the restart key of the banner effect; the list compares by
            // element equality. Only the sizes of the playlist list and refreshing set are
            // included, so a change in content that keeps the same size does not restart it.
            Object[] keys = new Object[10];
            keys[0] = (Boolean) editing.getValue();
            keys[1] = (String) statusMessage.getValue();
            keys[2] = (String) errorText.getValue();
            keys[3] = (String) editingId.getValue();
            keys[4] = ((List) playlists.getValue()).size();
            keys[5] = ((Set) selectedIds.getValue()).size();
            keys[6] = (LoginState) syncStatus.getValue();
            keys[7] = (PlaylistState) loadingState.getValue();
            keys[8] = (Boolean) noticeSeen.getValue();
            keys[9] = settingsReady;
            List bannerKeys = CollectionsKt.listOf(keys);
            // The focus-choice callback is rebuilt when the field focus map changes or focusTarget
            // reads "differs" (16384).
            boolean bannerInvalid = composerImpl.changedInstance(fieldFocus) | focusBits == 16384;
            Object bannerRemembered = composerImpl.rememberedValue();
            if (bannerInvalid || bannerRemembered == empty) {
                bannerRemembered = new FocusTargetChoice(fieldFocus, focusTarget, editing, (byte) 11);
                composerImpl.updateRememberedValue(bannerRemembered);
            }
            ValidationBanner(visibilityState, bannerKeys, (Function0) bannerRemembered, composerImpl, 0);
            resultPlaylist = playlistVm;
            resultSettings = settingsVm;
            // The content lambda receives every piece of editor state by value or State reference.
            // LOCAL_VISIBILITY_STATE is provided around it so nested GuideCard and PlaylistItem
            // calls find this screen's VisibilityState.
            CompositionLocalKt.CompositionLocalProvider(PlaylistEditorComposables.LOCAL_VISIBILITY_STATE.provides(visibilityState),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(727625528, true, new IptvSettingsScreen(visibilityState, focusTarget, keyModifier, resultAuth, resultPlaylist, loadingState,
                    rows, resultSettings, isActive, fallback, fieldFocus, noticeSeen, syncState, syncStatus, menuTarget,
                    editing, contentFocus, activeField, xtreamMode, canSubmit, editState, fieldValues, actionFocus,
                    playlists, settingsReady, selectedIds, statusMessage, errorText, editingId, guideUrls), composerImpl, 54),
                    composerImpl, 56);
        } else {
            // On a skip, the caller's view models are passed to the restart scope unchanged.
            composerImpl.skipToGroupEnd();
            resultAuth = authRepositoryHolder;
            resultPlaylist = playlistViewModel;
            resultSettings = settingsViewModel;
        }
        // The scope is non-null only when the body read state that can invalidate it. The
        // registered lambda re-invokes this method with the resolved view models and the original
        // changed bits.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new EditPlaylistScreenUpdate(onBack, onSave, onCancel, onClose, focusTarget, isActive,
                    resultAuth, resultPlaylist, resultSettings, changed));
        }
    }

    /**
     * Adds the typed guide URL to the edited playlist and persists the list. Nothing happens
     * unless a playlist is being edited (editingId non-null) and the trimmed guide field starts
     * with lowercase "http".
     */
    public static final void fetchGuideIfNeeded(AuthRepositoryHolder repository, MutableState editingId,
            MutableState fieldValues, MutableState guideUrls) {
        String value = (String) editingId.getValue();
        if (value != null) {
            FieldKey guide = FieldKey.Guide;
            String url = StringsKt.trim((CharSequence) getField(fieldValues, guide)).toString();
            if (StringsKt.startsWith(url, "http", false)) {
                // distinct keeps the first occurrence, so adding a URL already in the list leaves
                // the list as it was. For example, [a, b] plus a stays [a, b], yet the field is
                // still cleared and the list is still saved.
                guideUrls.setValue(CollectionsKt.toList(CollectionsKt.distinct(CollectionsKt.plus((List) guideUrls.getValue(), url))));
                // Clearing uses putField, so the field map is replaced rather than edited.
                putField(fieldValues, guide, "");
                repository.saveGuides(value, (List) guideUrls.getValue());
            }
        }
    }

    /**
     * Moves the editing cursor to the row after current in the given row order. If current is the
     * last row or not in the list, nothing changes. For example, with rows Name, Url, Epg, Ua,
     * current Epg moves to Ua, while current Ua or current Server does nothing.
     */
    public static final void advanceField(List rows, MutableState activeField, Map fieldFocus, FieldKey current) {
        int indexOf = rows.indexOf(current);
        if (indexOf >= 0 && indexOf < rows.size() - 1) {
            indexOf++;
            // The active field is set before focus is requested, so it already points at the next
            // row even when the focus request fails.
            activeField.setValue((FieldKey) rows.get(indexOf));
            try {
                Object target = fieldFocus.get(rows.get(indexOf));
                // Makes a key missing from the focus map throw here and land in the catch, instead
                // of passing null on.
                target.getClass();
                ComposeShims.requestFocus((FocusRequester) target);
            } catch (Throwable e) {
                // a missing or unattached focus target is ignored
            }
        }
    }

    /**
     * Saves the form as a playlist when it is submittable and no save is running. The saving flag
     * is read once, so two calls in the same frame can both pass the check.
     */
    public static final void startSyncIfNeeded(boolean canSubmit, AuthRepositoryHolder repository, State saving,
            MutableState xtreamMode, MutableState fieldValues, MutableState statusMessage, MutableState errorText) {
        if (canSubmit && !(Boolean) saving.getValue()) {
            boolean xtream = (Boolean) xtreamMode.getValue();
            List noGuides = CollectionsKt.emptyList();
            FieldKey ua = FieldKey.Ua;
            FieldKey epg = FieldKey.Epg;
            FieldKey name = FieldKey.Name;
            // The two config types take their arguments in different orders: the server variant
            // ends with epg, ua, guides, while the URL variant takes epg, guides, ua. Swapping
            // them compiles without error because both values are strings and the guide list is
            // typed loosely.
            PlaylistConfig playlist = xtream
                    ? new XtreamPlaylistConfig(getField(fieldValues, name), getField(fieldValues, FieldKey.Server),
                            getField(fieldValues, FieldKey.User), getField(fieldValues, FieldKey.Pass),
                            getField(fieldValues, epg), getField(fieldValues, ua), noGuides)
                    : new M3uPlaylistConfig(getField(fieldValues, name), getField(fieldValues, FieldKey.Url),
                            getField(fieldValues, epg), noGuides, getField(fieldValues, ua));
            // The result callback receives the field map, status message and error text states; it
            // is the only path by which the coroutine reports back to the form.
            SyncSideEffect onResult = new SyncSideEffect(fieldValues, statusMessage, errorText, (byte) 0);
            // The coroutine runs in the repository's view-model scope, so it keeps running after
            // the editor leaves composition and is cancelled only when that view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(repository), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new SavePlaylistCoroutine(repository, playlist, onResult, null));
        }
    }

    /**
     * Replaces the whole field map with a new one holding key=value, so the snapshot state
     * registers a change. An empty map becomes an immutable singleton map; otherwise the current
     * entries are copied into a LinkedHashMap in insertion order. For example, {} then Name=A
     * gives {Name=A}, then Url=u gives {Name=A, Url=u}.
     */
    public static final void putField(MutableState fieldValues, FieldKey key, String value) {
        Map current = (Map) fieldValues.getValue();
        Map updated;
        if (current.isEmpty()) {
            updated = Collections.singletonMap(key, value);
        } else {
            AbstractMap copy = new LinkedHashMap<>(current);
            copy.put(key, value);
            updated = copy;
        }
        fieldValues.setValue(updated);
    }

    /**
     * On the sync-password field this tries to move focus to the confirm field and, if that works,
     * makes it the active field. Every other key, and a failed focus request, runs the function
     * stored in fallback[0] instead.
     */
    public static final void runSyncOrFallback(Function0[] fallback, Map fieldFocus, MutableState activeField,
            FieldKey key) {
        FieldKey confirm = FieldKey.SyncConfirm;
        if (key == FieldKey.SyncPass) {
            Object result;
            try {
                Object target = fieldFocus.get(confirm);
                // A missing confirm entry throws here and is turned into a failure result, which
                // leads to the fallback.
                target.getClass();
                result = ComposeShims.requestFocus((FocusRequester) target);
            } catch (Throwable e) {
                result = new Result.Failure(e);
            }
            // Only a failure result counts as a failed request; any other returned value is taken
            // as success.
            if (!(result instanceof Result.Failure)) {
                activeField.setValue(confirm);
                return;
            }
        }
        fallback[0].invoke();
    }

    /**
     * Returns "" for a key that has no entry, so callers can trim or test blankness without null
     * checks.
     */
    public static final String getField(MutableState fieldValues, FieldKey key) {
        String value = (String) ((Map) fieldValues.getValue()).get(key);
        return value == null ? "" : value;
    }

    /**
     * A small pill-shaped text button. The slots are text 0, modifier 1, selected 2, enabled 3 and
     * onClick 4. In defaults, bit 4 makes selected fall back to false and bit 8 makes enabled fall
     * back to true, whatever values were passed.
     */
    public static final void SectionButton(int changed, int defaults, Composer composer, Function0 onClick,
            Modifier modifier, String text, boolean selected, boolean enabled) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-618577247);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        int selectedDefault = defaults & 4;
        if (selectedDefault != 0) {
            // A defaulted parameter is marked as static (0x180 for selected, 0xc00 for enabled),
            // so it never causes a recomposition.
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(selected) ? 256 : 128;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(enabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 16384 : 8192;
        }
        if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            if (selectedDefault != 0) {
                selected = false;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            Object remembered = composerImpl.rememberedValue();
            // The interaction source is created once and shared by the clickable and the focus
            // collector, which is how keyboard focus changes the colors below.
            MutableInteractionSource interactionSource = (MutableInteractionSource) (remembered == Composer.Companion.getEmpty()
                    ? ComposeShims.storeInteractionSource(composerImpl) : remembered);
            State focused = FocusInteractionKt.collectIsFocusedAsState(interactionSource, composerImpl, 6);
            // A disabled button uses white text at 35% alpha. An enabled, focused button uses
            // black text on the solid white background; otherwise the text is white.
            long textColor = !enabled ? ComposeShims.colorCopyAlpha(ComposeShims.colorWhite(), 0.35F)
                    : ((Boolean) focused.getValue()).booleanValue() ? ComposeShims.colorBlack() : ComposeShims.colorWhite();
            long fontSize = TextUnitKt.getSp(9);
            FontWeight weight = FontWeight.Companion.getMedium();
            Modifier clipped = ClipKt.clip(modifier, ComposeShims.roundedCornerShape(6.0F));
            long background;
            // Background priority: focus gives solid white, then selected and enabled gives white
            // at 20% alpha, else white at 8%. For example, a selected but disabled button shows
            // the 8% background.
            if ((Boolean) focused.getValue()) {
                background = ComposeShims.colorWhite();
            } else {
                long base;
                float alpha;
                if (selected && enabled) {
                    base = ComposeShims.colorWhite();
                    alpha = 0.2F;
                } else {
                    base = ComposeShims.colorWhite();
                    alpha = 0.08F;
                }
                background = ComposeShims.colorCopyAlpha(base, alpha);
            }
            // The clickable receives enabled, so a disabled button ignores clicks and key
            // activation but still draws.
            ComposeShims.Text(text, ComposeShims.paddingSymmetric(ComposeShims.clickable(ComposeShims.background(clipped, background,
                    RectangleShapeKt.getRectangleShape()), interactionSource, null, enabled, onClick), 8.0F, 5.0F),
                    textColor, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, 245672, composerImpl, 0, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SectionButtonUpdate(text, modifier, selected, enabled, onClick, changed, defaults));
        }
    }

    /**
     * A labeled text input row for key navigation. The slots are label 0, value 1, masked 2,
     * highlighted 3, modifier 4, onFocus 5, onValueChange 6, onEscape 7, onSubmit 8 and urlInput
     * 9. Defaults bit 0x200 makes urlInput fall back to false.
     */
    public static final void GuideCard(String label, String value, boolean masked, boolean highlighted,
            Modifier modifier, Function0 onFocus, Function1 onValueChange, Function0 onEscape, Function0 onSubmit,
            boolean urlInput, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-659957404);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(masked) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(highlighted) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onFocus) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onValueChange) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onEscape) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onSubmit) ? 67108864 : 33554432;
        }
        int urlDefault = defaults & 0x200;
        if (urlDefault != 0) {
            // A defaulted urlInput is marked static (0x30000000), so it never triggers a
            // recomposition.
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changed(urlInput) ? 536870912 : 268435456;
        }
        if (composerImpl.shouldExecute((dirty & 0x12492493) != 306783378, dirty & 1)) {
            urlInput = urlDefault != 0 ? false : urlInput;
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            MutableInteractionSource interactionSource = (MutableInteractionSource) (remembered == empty
                    ? ComposeShims.storeInteractionSource(composerImpl) : remembered);
            State focused = FocusInteractionKt.collectIsFocusedAsState(interactionSource, composerImpl, 6);
            Object jobsRemembered = composerImpl.rememberedValue();
            if (jobsRemembered == empty) {
                // A one-slot holder created once and shared by the click action and the input view
                // factory, so both work on the same pending job.
                jobsRemembered = new PendingJob[1];
                composerImpl.updateRememberedValue(jobsRemembered);
            }
            PendingJob[] jobs = (PendingJob[]) jobsRemembered;
            Object focusRemembered = composerImpl.rememberedValue();
            FocusRequester inputFocus = (FocusRequester) (focusRemembered == empty
                    ? ComposeShims.storeFocusRequester(composerImpl) : focusRemembered);
            // Reads the VisibilityState provided by EditPlaylistScreen, or the local's default
            // when used elsewhere.
            VisibilityState visibilityState = (VisibilityState) composerImpl.consume(
                    PlaylistEditorComposables.LOCAL_VISIBILITY_STATE);
            FocusManager focusManager = (FocusManager) composerImpl.consume(CompositionLocalsKt.getLocalFocusManager());
            // The value and the three callbacks are wrapped in State objects that keep their
            // identity. The input view created once can read the latest value and callbacks
            // through them instead of the values captured at creation.
            State valueState = SnapshotStateKt.rememberUpdatedState(value, composerImpl, 0);
            State changeState = SnapshotStateKt.rememberUpdatedState(onValueChange, composerImpl, 0);
            State escapeState = SnapshotStateKt.rememberUpdatedState(onEscape, composerImpl, 0);
            State submitState = SnapshotStateKt.rememberUpdatedState(onSubmit, composerImpl, 0);
            Boolean focusedKey = (Boolean) focused.getValue();
            boolean focusedChanged = composerImpl.changed(focused);
            int focusBits = dirty & 0x70000;
            // The focus effect restarts on every focus change because it is keyed on the focused
            // flag. It is rebuilt when the focused State object changes or onFocus reads 131072,
            // the "differs" value in slot 5.
            boolean focusInvalid = focusedChanged | focusBits == 131072;
            Object focusEffect = composerImpl.rememberedValue();
            if (focusInvalid || focusEffect == empty) {
                focusEffect = new FocusChangeEffect(onFocus, focused, null, (byte) 1);
                composerImpl.updateRememberedValue(focusEffect);
            }
            EffectsKt.LaunchedEffect(focusedKey, (Function2) focusEffect, composerImpl, 0);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier emptyModifier = Modifier.Companion;
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, emptyModifier);
            // Opens the column node that contains the label, a 2dp spacer and the input box. The
            // second endNode at the end closes it.
            composerImpl.startReusableNode();
            State focusedState = focused;
            boolean inserting = composerImpl.getInserting();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeShims.updaterSet(composerImpl, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeShims.updaterSet(composerImpl, setLocals, localMap);
            Integer hash = hashCode;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeShims.updaterSet(composerImpl, setHash, hash);
            ComposeShims.updaterReconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeShims.updaterSet(composerImpl, setModifier, columnModifier);
            long white = ComposeShims.colorWhite();
            ComposeShims.Text(label, null, ComposeShims.colorCopyAlpha(white, 0.7F), TextUnitKt.getSp(8), null, FontWeight.Companion.getMedium(), null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, 262058, composerImpl, 0, 0);
            SpacerKt.Spacer(ComposeShims.height(emptyModifier, 2.0F), composerImpl, 0);
            // The outer key handler sees key events before the caller's modifier and the input
            // box's own handler, and uses the shared VisibilityState and the focus manager.
            boolean keyInvalid = composerImpl.changedInstance(visibilityState) | composerImpl.changedInstance(focusManager);
            Object keyRemembered = composerImpl.rememberedValue();
            if (keyInvalid || keyRemembered == empty) {
                keyRemembered = new KeyHandlerLambda(visibilityState, focusManager, (byte) 24);
                composerImpl.updateRememberedValue(keyRemembered);
            }
            // Chain order: outer key handler, then the caller's modifier, then inputFocus, full
            // width, rounded clip and background. The background is white at 14% when the field is
            // focused or highlighted, otherwise at 8%.
            Modifier fieldModifier = ComposeShims.background(ClipKt.clip(SizeKt.fillMaxWidth(
                    FocusRequesterModifierKt.focusRequester(KeyInputModifierKt.onKeyEvent(emptyModifier, (Function1) keyRemembered)
                    .then(modifier), inputFocus), 1.0F), ComposeShims.roundedCornerShape(6.0F)),
                    ComposeShims.colorCopyAlpha(white, !((Boolean) focusedState.getValue()).booleanValue() && !highlighted
                            ? 0.08F : 0.14F), RectangleShapeKt.getRectangleShape());
            int valueBits = dirty & 0x70;
            // The inner key handler is rebuilt when onSubmit (slot 8), onEscape (slot 7),
            // onValueChange (slot 6) or value (slot 1) reads "differs". Each is tested against its
            // own slot mask, for example 0xe000000 == 67108864 for onSubmit.
            int keysChanged = ((dirty & 0xe000000) == 67108864 ? 1 : 0) | (((dirty & 0x1c00000) == 8388608 ? 1 : 0)
                    | ((dirty & 0x380000) == 1048576 ? 1 : 0) | (valueBits == 32 ? 1 : 0));
            Object fieldKeyRemembered = composerImpl.rememberedValue();
            if (keysChanged != 0 || fieldKeyRemembered == empty) {
                fieldKeyRemembered = new FieldKeyLambda(onValueChange, onEscape, value, onSubmit);
                composerImpl.updateRememberedValue(fieldKeyRemembered);
            }
            Modifier keyed = KeyInputModifierKt.onKeyEvent(fieldModifier, (Function1) fieldKeyRemembered);
            // The click action is rebuilt when onFocus differs or the jobs holder changes
            // identity; the holder is remembered once, so in practice only onFocus matters.
            boolean clickInvalid = focusBits == 131072 | composerImpl.changedInstance(jobs);
            Object clickRemembered = composerImpl.rememberedValue();
            if (clickInvalid || clickRemembered == empty) {
                clickRemembered = new FieldClickAction(onFocus, jobs, (byte) 11);
                composerImpl.updateRememberedValue(clickRemembered);
            }
            // The clickable is always enabled, and its padding of 6dp by 5dp sits inside the
            // rounded background.
            Modifier boxModifier = ComposeShims.paddingSymmetric(ComposeShims.clickable(keyed, interactionSource, null, true, (Function0) clickRemembered), 6.0F, 5.0F);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, boxModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeShims.updaterSet(composerImpl, setMeasurePolicy, boxPolicy);
            ComposeShims.updaterSet(composerImpl, setLocals, boxLocals);
            ComposeShims.updaterSet(composerImpl, setHash, (Integer) boxHash);
            ComposeShims.updaterSet(composerImpl, setModifier, boxMaterialized);
            Modifier fillWidth = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
            // The view factory is rebuilt when masked (slot 2), urlInput (slot 9) or value differ,
            // or when any wrapped State or the jobs holder changes identity.
            boolean contentInvalid = (dirty & 0x380) == 256 | (0x70000000 & dirty) == 536870912 | valueBits == 32
                    | composerImpl.changed(valueState) | composerImpl.changed(escapeState)
                    | composerImpl.changed(changeState) | composerImpl.changed(submitState)
                    | composerImpl.changedInstance(jobs);
            Object contentRemembered = composerImpl.rememberedValue();
            if (contentInvalid || contentRemembered == empty) {
                InputFieldContent content = new InputFieldContent(masked, urlInput, value, inputFocus, valueState,
                        escapeState, changeState, submitState, jobs);
                composerImpl.updateRememberedValue(content);
                contentRemembered = content;
            }
            Function1 decoration = (Function1) contentRemembered;
            int valueChanged = valueBits == 32 ? 1 : 0;
            Object placeholderRemembered = composerImpl.rememberedValue();
            if (valueChanged != 0 || placeholderRemembered == empty) {
                placeholderRemembered = new PlaceholderLambda(value, (byte) 19);
                composerImpl.updateRememberedValue(placeholderRemembered);
            }
            // The first lambda is the factory that builds the Android input view and runs when the
            // view node is created. The third is the update lambda, which carries the current
            // value and is rebuilt whenever value differs.
            AndroidView_androidKt.AndroidView(decoration, fillWidth, (Function1) placeholderRemembered, composerImpl, 48, 0);
            // Closes the input box first, then the column, matching the two startReusableNode
            // calls above.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new GuideCardUpdate(label, value, masked, highlighted, modifier, onFocus, onValueChange,
                    onEscape, onSubmit, urlInput, changed, defaults));
        }
    }

    /**
     * Runs a side effect whenever any element of keys changes. Unlike the other composables, each
     * parameter is always compared here and the caller's bits are not consulted first.
     */
    public static final void ValidationBanner(VisibilityState visibilityState, List keys, Function0 onChange,
            Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(345203070);
        int dirty = (composerImpl.changedInstance(visibilityState) ? 4 : 2) | changed
                | (composerImpl.changedInstance(keys) ? 32 : 16) | (composerImpl.changedInstance(onChange) ? 256 : 128);
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The effect body is rebuilt when the VisibilityState instance changes or onChange
            // reads 256, the "differs" value in slot 2. A rebuilt body only runs at the next key
            // change or restart.
            boolean invalid = composerImpl.changedInstance(visibilityState) | (dirty & 0x380) == 256;
            Object remembered = composerImpl.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new EditorEffectLambda(visibilityState, onChange, null, (byte) 20);
                composerImpl.updateRememberedValue(remembered);
            }
            EffectsKt.LaunchedEffect(keys, (Function2) remembered, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ValidationBannerUpdate(visibilityState, keys, onChange, changed, (byte) 4));
        }
    }

    /**
     * One saved playlist card. Its parameters span three change-bit words: dirty holds the first
     * nine, dirtyActions the next ten and dirtyGuide the remaining ten. The card shows exactly one
     * of five modes: refreshing, renaming, confirming removal, managing guides, or the default
     * action row.
     */
    public static final void PlaylistItem(PlaylistEntity entity, boolean refreshing, Modifier modifier,
            boolean renaming, String nameText, FocusRequester nameFocus, boolean confirmingRemove, boolean synced,
            Function0 onRefresh, Function0 onNameFocus, Function1 onNameChange, Function0 onNameEscape, Function0 onSaveName,
            Function0 onOpen, Function0 onManageGuides, Function0 onConfirmRemove, Function0 onCancelRemove,
            Function0 onRemove, boolean managingGuides, List guides, String guideUrl, FocusRequester guideFocus,
            Function0 onRename, Function0 onGuideFocus, Function1 onGuideChange, Function0 onGuideEscape,
            Function0 onAddGuide, Function1 onRemoveGuide, Function0 onGuidesDone, Composer composer, int changed) {
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1062815468);
        int dirty = changed | (composerImpl.changed(entity) ? 4 : 2) | (composerImpl.changed(refreshing) ? 32 : 16);
        dirty = dirty | (composerImpl.changed(modifier) ? 256 : 128);
        dirty = dirty | (composerImpl.changed(renaming) ? 2048 : 1024);
        dirty = dirty | (composerImpl.changed(nameText) ? 16384 : 8192);
        dirty = dirty | (composerImpl.changed(nameFocus) ? 131072 : 65536);
        dirty = dirty | (composerImpl.changed(confirmingRemove) ? 1048576 : 524288);
        dirty = dirty | (composerImpl.changed(synced) ? 8388608 : 4194304);
        dirty = dirty | (composerImpl.changedInstance(onRefresh) ? 67108864 : 33554432);
        // The constant parts mark slots that are not compared (such as onNameFocus, onNameChange
        // and onNameEscape) as unchanged, so those callbacks alone never trigger recomposition.
        int dirtyActions = 0x180036 | (composerImpl.changedInstance(onSaveName) ? 256 : 128)
                | (composerImpl.changedInstance(onOpen) ? 2048 : 1024)
                | (composerImpl.changedInstance(onManageGuides) ? 16384 : 8192)
                | (composerImpl.changedInstance(onConfirmRemove) ? 131072 : 65536)
                | (composerImpl.changedInstance(onRemove) ? 8388608 : 4194304)
                | (composerImpl.changed(managingGuides) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(guides) ? 536870912 : 268435456);
        int dirtyGuide = 0x6036c00 | (composerImpl.changed(guideUrl) ? 4 : 2) | (composerImpl.changed(guideFocus) ? 32 : 16)
                | (composerImpl.changedInstance(onRename) ? 256 : 128)
                | (composerImpl.changedInstance(onAddGuide) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onRemoveGuide) ? 8388608 : 4194304);
        // The body runs if any of the three words has a slot that is not unchanged.
        if (composerImpl.shouldExecute((dirty & 0x12492493) != 306783378
                || (dirtyActions & 0x12492493) != 306783378 || (dirtyGuide & 0x2492493) != 38347922, dirty & 1)) {
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            FocusRequester actionsFocus = (FocusRequester) (remembered == empty ? ComposeShims.storeFocusRequester(composerImpl) : remembered);
            // The mode is picked by priority: refreshing 1, renaming 2, confirming removal 3,
            // managing guides 4, otherwise 0. For example, refreshing and renaming both true give
            // 1, so the rename form stays hidden until the refresh ends.
            int mode;
            if (refreshing) {
                mode = 1;
            } else if (renaming) {
                mode = 2;
            } else if (confirmingRemove) {
                mode = 3;
            } else if (managingGuides) {
                mode = 4;
            } else {
                mode = 0;
            }
            Object lastModeRemembered = composerImpl.rememberedValue();
            if (lastModeRemembered == empty) {
                // A mutable one-element array remembered once, so the mode effect can keep the
                // previously handled mode across restarts.
                lastModeRemembered = new int[]{0};
                composerImpl.updateRememberedValue(lastModeRemembered);
            }
            int[] lastMode = (int[]) lastModeRemembered;
            VisibilityState visibilityState = (VisibilityState) composerImpl.consume(
                    PlaylistEditorComposables.LOCAL_VISIBILITY_STATE);
            Integer modeKey = mode;
            boolean modeInvalid = composerImpl.changed(mode) | composerImpl.changedInstance(lastMode)
                    | composerImpl.changedInstance(visibilityState);
            Object modeEffect = composerImpl.rememberedValue();
            if (modeInvalid || modeEffect == empty) {
                // Keyed on mode, so ThrottledResetCoroutine restarts on each mode change with the
                // new mode, the shared last-mode holder, the VisibilityState and the action-row
                // focus target.
                modeEffect = new ThrottledResetCoroutine(mode, lastMode, visibilityState, actionsFocus, null);
                composerImpl.updateRememberedValue(modeEffect);
            }
            EffectsKt.LaunchedEffect(modeKey, (Function2) modeEffect, composerImpl, 0);
            Modifier emptyModifier = Modifier.Companion;
            Modifier clipped = ClipKt.clip(SizeKt.fillMaxWidth(emptyModifier, 1.0F), ComposeShims.roundedCornerShape(6.0F));
            long white = ComposeShims.colorWhite();
            // The card fills the width, clips to a 6dp rounded shape, draws white at 8% and pads
            // 6dp; the column spaces children 3dp apart.
            Modifier cardModifier = ComposeShims.paddingAll(ComposeShims.background(clipped, ComposeShims.colorCopyAlpha(white, 0.08F),
                    RectangleShapeKt.getRectangleShape()), 6.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeShims.spacedBy(3.0F),
                    Alignment.Companion.getStart(), composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, cardModifier);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.getInserting();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeShims.updaterSet(composerImpl, setMeasurePolicy, columnPolicy);
            ComposeShims.updaterSet(composerImpl, setLocals, localMap);
            ComposeShims.updaterSet(composerImpl, setHash, (Integer) hashCode);
            ComposeShims.updaterSet(composerImpl, setModifier, materialized);
            ComposeShims.Text(entity.getName(), null, white, TextUnitKt.getSp(10), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 2,
                    false, 1, 0, null, null, 241578, composerImpl, 0, 0);
            // Any kind other than exactly "xtream" gets the M3U label.
            String typeLabel = StringResources_androidKt.stringResource(
                    Intrinsics.areEqual(entity.getKind(), "xtream") ? R.string.iptv_type_xtream : R.string.iptv_type_m3u, composerImpl, 0);
            long updatedAt = entity.getRefreshedAt();
            // A refresh time of 0 or less means never refreshed and becomes "", which the blank
            // filter then drops.
            String updatedLabel = updatedAt > 0L ? DateUtils.getRelativeTimeSpanString(updatedAt).toString() : "";
            Iterable parts = CollectionsKt.listOf(new String[]{typeLabel,
                    StringResources_androidKt.stringResource(R.string.iptv_channels_count, new Object[]{entity.getChannelCount()}, composerImpl, 0),
                    updatedLabel});
            // The summary joins the non-blank parts with " · ". For example, with refreshedAt 0 it
            // shows only the type label and the channel-count label.
            ArrayList nonBlank = new ArrayList<>();
            for (Object part : parts) {
                if (!StringsKt.isBlank((String) part)) {
                    nonBlank.add(part);
                }
            }
            String summary = CollectionsKt.joinToString(nonBlank, " \u00b7 ", "", "", -1, "...", null);
            long textColor = ComposeShims.colorWhite();
            ComposeShims.Text(summary, null, ComposeShims.colorCopyAlpha(textColor, 0.55F), TextUnitKt.getSp(8), null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, 262122, composerImpl, 0, 0);
            String errorCode = entity.getLastError();
            // The two branches use different group keys, so showing or hiding the error line does
            // not disturb the state of the groups that follow.
            if (errorCode == null) {
                composerImpl.startReplaceGroup(1380427803);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1380427804);
                // The stored error code is mapped to a localized message by errorMessage, drawn in
                // a fixed ARGB color.
                ComposeShims.Text(errorMessage(errorCode, composerImpl), null, ComposeShims.colorArgb(4291782265L), TextUnitKt.getSp(8),
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composerImpl, 0, 0);
                composerImpl.endReplaceGroup();
            }
            // While refreshing, only a 9dp spinner and the refreshing label are shown; every
            // action is hidden.
            if (refreshing) {
                composerImpl.startReplaceGroup(1380543682);
                Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeShims.spacedBy(4.0F),
                        centerVertically, composerImpl, 54);
                int rowHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composerImpl, emptyModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                ComposeShims.updaterSet(composerImpl, setMeasurePolicy, rowPolicy);
                ComposeShims.updaterSet(composerImpl, setLocals, rowLocals);
                ComposeShims.updaterSet(composerImpl, setHash, (Integer) rowHash);
                ComposeShims.updaterSet(composerImpl, setModifier, rowModifier);
                ComposeShims.CircularProgressIndicator(ComposeShims.size(emptyModifier, 9.0F), textColor, 1.0F, 0L, 0, 0.0F, composerImpl,
                        438, 56);
                ComposeShims.Text(StringResources_androidKt.stringResource(R.string.iptv_refreshing, composerImpl, 0), null,
                        ComposeShims.colorCopyAlpha(textColor, 0.6F), TextUnitKt.getSp(8), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, 262122, composerImpl, 0, 0);
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            } else {
                Unit unit = Unit.INSTANCE;
                if (renaming) {
                    composerImpl.startReplaceGroup(1380922440);
                    // Rename form in GuideCard's slot layout. The shift of dirty by 9 moves
                    // nameText's bits 13 to 15 into slot 1 (16384 becomes 32), and shifting
                    // dirtyActions left by 18 moves onSaveName's bits 7 to 9 into slot 8 (256
                    // becomes 67108864). Defaults 512 leaves urlInput false.
                    GuideCard(StringResources_androidKt.stringResource(R.string.iptv_field_name, composerImpl, 0), nameText, false, true,
                            FocusRequesterModifierKt.focusRequester(emptyModifier, nameFocus).then(modifier), onNameFocus,
                            onNameChange, onNameEscape, onSaveName, false, composerImpl,
                            dirty >> 9 & 0x70 | 0xdb0d80 | dirtyActions << 18 & 0xe000000, 512);
                    int nameFocusChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
                    Object focusEffect = composerImpl.rememberedValue();
                    if (nameFocusChanged != 0 || focusEffect == empty) {
                        focusEffect = new FocusRequestEffect(nameFocus, null, (byte) 3);
                        composerImpl.updateRememberedValue(focusEffect);
                    }
                    // Keyed on Unit inside this branch, so nameFocus is requested each time the
                    // card enters rename mode and not again while it stays there.
                    EffectsKt.LaunchedEffect(unit, (Function2) focusEffect, composerImpl, 0);
                    // Shifting dirty right by 3 moves modifier into slot 1, and shifting
                    // dirtyActions left by 6 moves onSaveName into the onClick slot. Defaults 8
                    // makes enabled fall back to true, so the save button stays enabled despite
                    // the false passed last.
                    SectionButton(dirty >> 3 & 0x70 | 0x180 | 0xe000 & dirtyActions << 6, 8, composerImpl, onSaveName,
                            modifier, StringResources_androidKt.stringResource(R.string.iptv_save_changes, composerImpl, 0), true, false);
                    composerImpl.endReplaceGroup();
                } else if (confirmingRemove) {
                    composerImpl.startReplaceGroup(1381397484);
                    // The synced variant of the confirmation text is chosen when synced is true;
                    // both are formatted with the playlist name.
                    ComposeShims.Text(StringResources_androidKt.stringResource(synced ? R.string.iptv_remove_confirm_synced
                            : R.string.iptv_remove_confirm, new Object[]{entity.getName()}, composerImpl, 0), null, textColor,
                            TextUnitKt.getSp(9), null, null, null, 0L, null, null, TextUnitKt.getSp(11), 0, false, 0, 0, null,
                            null, 260074, composerImpl, 0, 0);
                    FlowLayoutKt.FlowRow(null, ComposeShims.spacedBy(4.0F),
                            ComposeShims.spacedBy(4.0F), null, 0, 0,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(1048478210, true, new ComposableBlock(modifier, onCancelRemove,
                                    onConfirmRemove, (byte) 3), composerImpl, 54), composerImpl, 1573296, 57);
                    composerImpl.endReplaceGroup();
                } else if (managingGuides) {
                    composerImpl.startReplaceGroup(1382200446);
                    ComposeShims.Text(StringResources_androidKt.stringResource(R.string.iptv_guides_desc, composerImpl, 0), null,
                            ComposeShims.colorCopyAlpha(textColor, 0.6F), TextUnitKt.getSp(8), null, null, null, 0L, null, null,
                            TextUnitKt.getSp(10), 0, false, 0, 0, null, null, 260074, composerImpl, 0, 0);
                    // Both branches open a group with a different key and share the
                    // endReplaceGroup below, so only the "none" text varies.
                    if (guides.isEmpty()) {
                        composerImpl.startReplaceGroup(1014426246);
                        ComposeShims.Text(StringResources_androidKt.stringResource(R.string.iptv_guides_none, composerImpl, 0), null,
                                ComposeShims.colorCopyAlpha(textColor, 0.5F), TextUnitKt.getSp(8), null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, 262122, composerImpl, 0, 0);
                    } else {
                        composerImpl.startReplaceGroup(1360091556);
                    }
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(1014430778);
                    // Rows are emitted by position, not keyed by URL, so removing a guide shifts
                    // later rows into earlier slots; the remove lambda is refreshed through the
                    // guide comparison below.
                    for (String guide : (List<String>) guides) {
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeShims.spacedBy(4.0F),
                                centerVertically, composerImpl, 54);
                        int rowHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composerImpl, emptyModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeShims.updaterSet(composerImpl, setMeasurePolicy, rowPolicy);
                        ComposeShims.updaterSet(composerImpl, setLocals, rowLocals);
                        ComposeShims.updaterSet(composerImpl, setHash, (Integer) rowHash);
                        ComposeShims.updaterSet(composerImpl, setModifier, rowModifier);
                        String host = hostLabel(guide);
                        long rowColor = ComposeShims.colorWhite();
                        long fontSize = TextUnitKt.getSp(8);
                        ComposeShims.Text(host, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), rowColor, fontSize, null, null, null, 0L, null,
                                null, 0L, 2, false, 1, 0, null, null, 241640, composerImpl, 0, 0);
                        String removeLabel = StringResources_androidKt.stringResource(R.string.iptv_remove, composerImpl, 0);
                        // Rebuilt when onRemoveGuide reads "differs" in dirtyGuide's slot 7
                        // (8388608) or this row's guide string changed, so each button removes the
                        // URL it currently shows.
                        boolean removeInvalid = (dirtyGuide & 0x1c00000) == 8388608 | composerImpl.changed(guide);
                        Object removeRemembered = composerImpl.rememberedValue();
                        if (removeInvalid || removeRemembered == empty) {
                            removeRemembered = new RemoveGuideLambda(onRemoveGuide, guide, (byte) 0);
                            composerImpl.updateRememberedValue(removeRemembered);
                        }
                        // Defaults 12 makes selected fall back to false and enabled to true, so
                        // every remove button is enabled.
                        SectionButton(dirty >> 3 & 0x70, 12, composerImpl, (Function0) removeRemembered, modifier,
                                removeLabel, false, false);
                        composerImpl.endNode();
                    }
                    composerImpl.endReplaceGroup();
                    // URL input with urlInput true. Shifting dirtyGuide left by 3 moves guideUrl
                    // from slot 0 to GuideCard's value slot, and shifting it left by 6 moves
                    // onAddGuide's bits 19 to 21 to the onSubmit slot (1048576 becomes 67108864).
                    GuideCard(StringResources_androidKt.stringResource(R.string.iptv_guide_url, composerImpl, 0), guideUrl, false, true,
                            FocusRequesterModifierKt.focusRequester(emptyModifier, guideFocus).then(modifier), onGuideFocus,
                            onGuideChange, onGuideEscape, onAddGuide, true, composerImpl,
                            dirtyGuide << 3 & 0x70 | 0x30db0d80 | dirtyGuide << 6 & 0xe000000, 0);
                    int guideFocusChanged = (dirtyGuide & 0x70) == 32 ? 1 : 0;
                    Object focusEffect = composerImpl.rememberedValue();
                    if (guideFocusChanged != 0 || focusEffect == empty) {
                        focusEffect = new FocusRequestEffect(guideFocus, null, (byte) 5);
                        composerImpl.updateRememberedValue(focusEffect);
                    }
                    // Like the rename branch, this runs once on entering guide management and
                    // focuses the URL input; guideFocus differing (32) only rebuilds the body for
                    // the next entry.
                    EffectsKt.LaunchedEffect(unit, (Function2) focusEffect, composerImpl, 0);
                    FlowLayoutKt.FlowRow(null, ComposeShims.spacedBy(4.0F),
                            ComposeShims.spacedBy(4.0F), null, 0, 0,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(273382659, true, new GuideButtons(modifier, guideUrl, onAddGuide,
                                    onGuidesDone, (byte) 2), composerImpl, 54), composerImpl, 1573296, 57);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(1014469564);
                    // Default mode: the action row receives actionsFocus, which the mode effect
                    // above also gets, together with the open, refresh, rename, guide and remove
                    // callbacks.
                    FlowLayoutKt.FlowRow(null, ComposeShims.spacedBy(4.0F),
                            ComposeShims.spacedBy(4.0F), null, 0, 0,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(376167777, true, new PlaylistActions(actionsFocus, modifier, onOpen,
                                    onRefresh, onRename, onManageGuides, onRemove, (byte) 3), composerImpl, 54),
                            composerImpl, 1573296, 57);
                    composerImpl.endReplaceGroup();
                }
            }
            // Closes the card column opened above; each branch closes its own inner nodes before
            // this.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PlaylistItemUpdate(entity, refreshing, modifier, renaming, nameText, nameFocus,
                    confirmingRemove, synced, onRefresh, onNameFocus, onNameChange, onNameEscape, onSaveName, onOpen,
                    onManageGuides, onConfirmRemove, onCancelRemove, onRemove, managingGuides, guides, guideUrl,
                    guideFocus, onRename, onGuideFocus, onGuideChange, onGuideEscape, onAddGuide, onRemoveGuide,
                    onGuidesDone, changed));
        }
    }

    public static final String hostLabel(String url) {
        Object result;
        try {
            String[] parts = new String[2];
            Uri uri = Uri.parse(url);
            parts[0] = uri.getHost();
            parts[1] = uri.getLastPathSegment();
            result = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(parts), " \u00b7 ", "", "", -1, "...", null);
        } catch (Throwable e) {
            result = new Result.Failure(e);
        }
        // A thrown exception is turned into a failure value, so the label logic has one exit for
        // both failures and blank results.
        boolean failed = result instanceof Result.Failure;
        String label = null;
        String joined = (String) (failed ? null : result);
        if (joined != null) {
            if (!StringsKt.isBlank(joined)) {
                label = joined;
            }
            if (label != null) {
                return label;
            }
        }
        return "?";
    }

    /**
     * Maps a stored error code to a string resource. "format" and "empty" share one message,
     * "no-epg" and "epg" share another, and any unrecognized code, including new ones, falls to
     * the network message. It must be called during composition because it reads resources through
     * the composer.
     */
    public static final String errorMessage(String code, Composer composer) {
        int resId;
        switch (code) {
            case "format":
                resId = R.string.iptv_error_empty;
                break;
            case "no-epg":
                resId = R.string.iptv_error_epg;
                break;
            case "server":
                resId = R.string.iptv_error_server;
                break;
            case "epg":
                resId = R.string.iptv_error_epg;
                break;
            case "empty":
                resId = R.string.iptv_error_empty;
                break;
            case "login":
                resId = R.string.iptv_error_login;
                break;
            default:
                resId = R.string.iptv_error_network;
                break;
        }
        return StringResources_androidKt.stringResource(resId, composer, 0);
    }

    /**
     * Creates the shared VisibilityState and the preview key modifier that EditPlaylistScreen
     * applies. Only changed slot 0, holding onBack, is consulted; the state is created once per
     * composition position.
     */
    public static final Pair rememberFocusPair(Function0 onBack, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object remembered = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (remembered == empty) {
            remembered = new VisibilityState();
            composerImpl.updateRememberedValue(remembered);
        }
        VisibilityState state = (VisibilityState) remembered;
        boolean stateChanged = composerImpl.changedInstance(state);
        // The slot is read as (changed & 0xe) ^ 6. An unknown slot (0) gives 6, which is above 4,
        // so onBack is compared. "Differs" (4) gives 2 but matches the second test. "Same" (2) and
        // "static" (6) give 4 and 0, which skip the rebuild.
        boolean invalid = ((changed & 0xe ^ 6) > 4 && composerImpl.changed(onBack) || (changed & 6) == 4) | stateChanged;
        Object actionRemembered = composerImpl.rememberedValue();
        if (invalid || actionRemembered == empty) {
            actionRemembered = new LeaveEditorAction(state, onBack, (byte) 10);
            composerImpl.updateRememberedValue(actionRemembered);
        }
        Function0 action = (Function0) actionRemembered;
        // The field is assigned on every composition, so the state always holds the latest leave
        // action even when the remembered one was reused.
        state.action = action;
        FocusManager focusManager = (FocusManager) composerImpl.consume(CompositionLocalsKt.getLocalFocusManager());
        boolean managerChanged = composerImpl.changed(focusManager);
        Object modifierRemembered = composerImpl.rememberedValue();
        // The preview handler sees key events before the children's own handlers. It is rebuilt
        // only when the focus manager changes, and it keeps referring to the same state object.
        if (managerChanged || modifierRemembered == empty) {
            KeyEventLambda handler = new KeyEventLambda(state, focusManager, (byte) 5);
            modifierRemembered = KeyInputModifierKt.onPreviewKeyEvent(Modifier.Companion, handler);
            composerImpl.updateRememberedValue(modifierRemembered);
        }
        Modifier modifier = (Modifier) modifierRemembered;
        return new Pair(state, modifier);
    }
}
