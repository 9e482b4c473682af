/*
 * Builds the phone settings screen as one scrolling column. It holds collapsible sections
 * (account, playback, audio, subtitles, advanced, interface, storage, about, and devices while the
 * account has any), a support card, and the slots the caller passes in. settingsScreen resolves
 * defaults and the view model, collects the model's flows into State objects, and keeps a
 * remembered open flag per section and dialog. It runs effects that load the account, follow
 * account deletion and toast cleared history. rememberFlag creates each flag on first composition
 * and returns the same one afterwards.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.collections.CollectionsKt;
import android.content.Context;

import com.norteren.doevstream.R;

import java.text.DateFormat;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.text.StringsKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import com.norteren.doevstream.tablet.ui.auth.AccountDeleteState;
import com.norteren.doevstream.tablet.ui.theme.TvGlassKt;
import dev.chrisbanes.haze.HazeKt;
import dev.chrisbanes.haze.HazeState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;


/**
 * The phone settings screen, moved out of SettingsScreens (its rows and cards) so that those build while this
 * body still lacks the classes named in excluded-sources.txt.
 */
public abstract class SettingsScreenRoot extends SettingsScreens {
   /**
    * Composes the screen. defaults has one bit per omitted argument: 4 section states, 8 footer,
    * 0x10 version, 0x20 update info, 0x40 about click, 0x100 support link. Omitted arguments are
    * filled in below. The viewModel argument is used only when default resolution is skipped;
    * otherwise the model comes from Hilt. changed carries the caller's per-argument change bits,
    * three bits per argument starting at bit 1.
    */
   public static final void settingsScreen(BackfillDependencies viewModel, Function2 extraSettings, Function3 sectionStates, Function2 footerContent, String versionText, String updateInfo, Function0 onAboutClick, String supportLink, Composer composer, int changed,
           int defaults) {
      ComposerImpl impl = (ComposerImpl) composer;
      // The restart group lets this function be rerun alone when a State it read changes. It is
      // closed at endRestartGroup, where the restart lambda is registered.
      impl.startRestartGroup(1484596570);
      // The view model's slot gets 2, the same value an unchanged argument gets below (for example
      // changed ? 256 : 128 for the section states), so it never counts as changed.
      int dirty = changed | 2;
      int statesDefault = defaults & 4;
      Function3 states;
      if (statesDefault != 0) {
         dirty = changed | 0x182;
         states = sectionStates;
      } else {
         states = sectionStates;
         if ((changed & 0x180) == 0) {
            // Argument change checks follow. Each uses the caller's bits when they are non-zero,
            // and otherwise asks the composer whether the argument differs from the last
            // composition.
            dirty |= impl.changedInstance(sectionStates) ? 256 : 128;
         }
      }

      int footerDefault = defaults & 8;
      Function2 footer;
      if (footerDefault != 0) {
         dirty |= 0xc00;
         footer = footerContent;
      } else {
         footer = footerContent;
         if ((changed & 0xc00) == 0) {
            dirty |= impl.changedInstance(footerContent) ? 2048 : 1024;
         }
      }

      int versionDefault = defaults & 0x10;
      String version;
      if (versionDefault != 0) {
         dirty |= 0x6000;
         version = versionText;
      } else {
         version = versionText;
         if ((changed & 0x6000) == 0) {
            dirty |= impl.changed(versionText) ? 16384 : 8192;
         }
      }

      int infoDefault = defaults & 0x20;
      int fullDirty;
      String info;
      if (infoDefault != 0) {
         fullDirty = dirty | 0x30000;
         info = updateInfo;
      } else {
         info = updateInfo;
         fullDirty = dirty | (impl.changed(updateInfo) ? 131072 : 65536);
      }

      int clickDefault = defaults & 0x40;
      if (clickDefault != 0) {
         fullDirty |= 0x180000;
      } else if ((0x180000 & changed) == 0) {
         fullDirty |= impl.changedInstance(onAboutClick) ? 1048576 : 524288;
      }

      if ((defaults & 0x80) != 0) {
         fullDirty |= 0xc00000;
      } else if ((changed & 0xc00000) == 0) {
         fullDirty |= impl.changed(false) ? 8388608 : 4194304;
      }

      int linkDefault = defaults & 0x100;
      String link;
      if (linkDefault != 0) {
         fullDirty |= 0x6000000;
         link = supportLink;
      } else {
         link = supportLink;
         if ((changed & 0x6000000) == 0) {
            fullDirty |= impl.changed(supportLink) ? 67108864 : 33554432;
         }
      }

      String versionOut;
      String infoOut;
      Function0 clickOut;
      BackfillDependencies model;
      // The body runs when the collected bits differ from that fixed pattern, or when bit 0 forces
      // it; otherwise the else branch below skips to the group end.
      if (impl.shouldExecute((fullDirty & 0x2492493) != 38347922, fullDirty & 1)) {
         impl.startDefaults();
         Object empty = Composer.Companion.getEmpty();
         Function0 onClick;
         int finalDirty;
         // With bit 0 of changed set and the composer reporting the defaults still valid, defaults
         // are not recomputed. Every argument is then used as passed, including the given
         // viewModel.
         if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
            impl.skipToGroupEnd();
            onClick = onAboutClick;
            // Clearing the view model's bits leaves only the other arguments' change bits, which
            // are passed to the slots further down.
            finalDirty = fullDirty & ~0xe;
            model = viewModel;
         } else {
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(impl, 6);
            // Composing without a ViewModelStoreOwner in scope throws here, before any UI is
            // emitted.
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, impl, 0);
            CreationExtras extras = ComposeShims.defaultCreationExtras(owner);
            model = (BackfillDependencies) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(BackfillDependencies.class), owner, null, factory, extras, impl, 0, 0);
            finalDirty = fullDirty & ~0xe;
            if (statesDefault != 0) {
               states = SettingsLambdas.noSectionStates;
            }

            if (footerDefault != 0) {
               footer = SettingsLambdas.noFooter;
            }

            // link is blanked first and restored only when a support link was given. An omitted
            // link therefore stays empty, and SupportAction returns early on a blank link.
            link = "";
            if (versionDefault != 0) {
               version = "";
            }

            // An omitted update info becomes null; a given one is kept as it is.
            info = infoDefault != 0 ? null : updateInfo;
            if (clickDefault != 0) {
               // The default about click is a do-nothing EmptyCallback. It is remembered once so
               // that the same instance is reused on every recomposition.
               Object remembered = impl.rememberedValue();
               if (remembered == empty) {
                  remembered = new EmptyCallback((byte) 6);
                  impl.updateRememberedValue(remembered);
               }

               onClick = (Function0) remembered;
            } else {
               onClick = onAboutClick;
            }

            if (linkDefault == 0) {
               link = supportLink;
            }
         }

         impl.endDefaults();
         // Each of the model's flows is collected into a State. Reading these values in this body
         // makes any new emission recompose the parts that read them.
         State settingsState = SnapshotStateKt.collectAsState(model.getSettings(), EmptyCoroutineContext.INSTANCE, impl, 0, 1);
         State accountInfo = SnapshotStateKt.collectAsState(model.getAuthState(), EmptyCoroutineContext.INSTANCE, impl, 0, 1);
         State serverInfo = SnapshotStateKt.collectAsState(model.getUsername(), EmptyCoroutineContext.INSTANCE, impl, 0, 1);
         State sessionInfo = SnapshotStateKt.collectAsState(model.getUserEmail(), EmptyCoroutineContext.INSTANCE, impl, 0, 1);
         State accountStatus = SnapshotStateKt.collectAsState(model.getSyncState(), EmptyCoroutineContext.INSTANCE, impl, 0, 1);
         State devices = SnapshotStateKt.collectAsState(model.getDevices(), EmptyCoroutineContext.INSTANCE, impl, 0, 1);
         boolean modelChanged = impl.changedInstance(model);
         Object loadTask = impl.rememberedValue();
         // The load task is rebuilt only for a new model instance. The effect below is keyed on
         // Unit, so it starts once when the screen enters composition, and a rebuilt task does not
         // restart it.
         if (modelChanged || loadTask == empty) {
            loadTask = new LoadTask((byte) 6, null, model);
            impl.updateRememberedValue(loadTask);
         }

         EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) loadTask, impl, 6);
         State pendingEvent = SnapshotStateKt.collectAsState(model.getDeleteState(), EmptyCoroutineContext.INSTANCE, impl, 0, 1);
         HazeState backdrop = (HazeState) impl.consume(TvGlassKt.getLocalHazeState());
         // Flags are remembered by position, so they must keep this order in every composition. Of
         // the sections, only account starts open.
         MutableState showEventDialog = rememberFlag(impl, empty, Boolean.FALSE);
         MutableState accountExpanded = rememberFlag(impl, empty, Boolean.TRUE);
         MutableState playbackExpanded = rememberFlag(impl, empty, Boolean.FALSE);
         MutableState audioExpanded = rememberFlag(impl, empty, Boolean.FALSE);
         MutableState subtitlesExpanded = rememberFlag(impl, empty, Boolean.FALSE);
         MutableState advancedExpanded = rememberFlag(impl, empty, Boolean.FALSE);
         MutableState interfaceExpanded = rememberFlag(impl, empty, Boolean.FALSE);
         MutableState storageExpanded = rememberFlag(impl, empty, Boolean.FALSE);
         MutableState aboutExpanded = rememberFlag(impl, empty, Boolean.FALSE);
         MutableState devicesExpanded = rememberFlag(impl, empty, Boolean.FALSE);
         AccountDeleteState event = (AccountDeleteState) pendingEvent.getValue();
         // The deletion effect is keyed on the delete state's value, so each new value restarts
         // it. Task kind 9 closes the dialog and resets the model's delete state once that value
         // is AccountDeleteState.Success.
         boolean eventChanged = impl.changed(pendingEvent) | impl.changedInstance(model);
         Object eventTask = impl.rememberedValue();
         if (eventChanged || eventTask == empty) {
            eventTask = new EffectTask(model, pendingEvent, showEventDialog, null, (byte) 9);
            impl.updateRememberedValue(eventTask);
         }

         EffectsKt.LaunchedEffect(event, (Function2) eventTask, impl, 0);
         // The delete-account dialog is composed only while its flag is true. The other branch
         // opens an empty group under a different key, and endReplaceGroup below closes whichever
         // group was opened.
         if ((Boolean) showEventDialog.getValue()) {
            impl.startReplaceGroup(-1954368765);
            long containerColor = ColorKt.Color(4280032284L);
            // The confirm callback is rebuilt when the delete state or the model changes, so it
            // always holds the current pair.
            boolean confirmChanged = impl.changed(pendingEvent) | impl.changedInstance(model);
            Object confirm = impl.rememberedValue();
            if (confirmChanged || confirm == empty) {
               confirm = new MultiActionAppLambda(model, pendingEvent, showEventDialog, (byte) 20);
               impl.updateRememberedValue(confirm);
            }

            Function0 onConfirm = (Function0) confirm;
            ComposableLambda confirmButton = ComposableLambdaKt.rememberComposableLambda(-864146201, true, new ActionContent(model, pendingEvent, (byte) 1), impl, 54);
            ComposableLambda dismissButton = ComposableLambdaKt.rememberComposableLambda(-525643031, true, new ContentLambda3(model, showEventDialog, pendingEvent, (byte) 22), impl, 54);
            Function2 title = SettingsLambdas.eventDialogTitle;
            ComposeShims.AlertDialog(onConfirm, (Function2) confirmButton, null, (Function2) dismissButton, null, title, (Function2) ComposableLambdaKt.rememberComposableLambda(-17888276, true, new SettingsDialogContent(pendingEvent, (byte) 14), impl, 54), null, containerColor, 0L, 0L, 0L, 0.0F, null,
                    impl, 102435888, 0, 16020);
         } else {
            impl.startReplaceGroup(-1962580696);
         }

         impl.endReplaceGroup();
         Modifier fillMax = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
         Modifier root = Modifier.Companion;
         // The haze source is attached only when a HazeState is provided; the same backdrop goes
         // to every section card. Padding applied before verticalScroll stays fixed around the
         // scroll area, and padding applied after it scrolls with the content.
         Modifier screenModifier = ComposeShims.paddingSymmetric(ScrollKt.verticalScroll(ComposeShims.paddingDp(WindowInsetsPadding_androidKt.systemBarsPadding(fillMax.then(backdrop != null ? HazeKt.haze(root, backdrop) : root)), 0.0F, 64.0F, 0.0F, 0.0F),
                 ScrollKt.rememberScrollState(0, impl, 0, 1), true, null, false), 16.0F, 12.0F);
         // The column is emitted as a layout node directly. While inserting, a new node is
         // created; otherwise the existing node is reused. Then its measure policy, composition
         // locals, key hash and modifier are set. Everything composed until endNode becomes a
         // child of this column.
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), impl, 0);
         int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(impl, screenModifier);
         impl.startReusableNode();
         if (impl.getInserting()) {
            impl.createNode(ComposeUiNode.Companion.getConstructor());
         } else {
            impl.useNode();
         }

         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
         Integer keyHashValue = keyHash;
         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
         ComposeShims.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetModifier(), materialized);
         String accountTitle = StringResources_androidKt.stringResource(R.string.settings_account, impl, 0);
         boolean accountOpen = (Boolean) accountExpanded.getValue();
         Object toggleAccount = impl.rememberedValue();
         // Each section follows the same steps: title, toggle, header row, then AnimatedVisibility
         // while its flag is true. The toggle is remembered once with no key, because the flag
         // object it writes is itself remembered and never replaced.
         if (toggleAccount == empty) {
            toggleAccount = new SectionToggle(accountExpanded, (byte) 22);
            impl.updateRememberedValue(toggleAccount);
         }

         // For the account header, SectionToggle kind 22 takes the else branch and flips the flag.
         settingRow(3456, impl, (Function0) toggleAccount, accountTitle, "account", accountOpen);
         ComposeShims.AnimatedVisibility((Boolean) accountExpanded.getValue(),
                 (Function3) ComposableLambdaKt.rememberComposableLambda(1379742796, true, new AccountSection(backdrop, model, sessionInfo, showEventDialog, accountInfo, serverInfo, accountStatus), impl, 54), impl, 48);
         String playbackTitle = ComposeShims.spacedString(24.0F, R.string.settings_section_playback, impl, 0);
         boolean playbackOpen = (Boolean) playbackExpanded.getValue();
         Object togglePlayback = impl.rememberedValue();
         if (togglePlayback == empty) {
            togglePlayback = new SectionToggle(playbackExpanded, (byte) 23);
            impl.updateRememberedValue(togglePlayback);
         }

         settingRow(3456, impl, (Function0) togglePlayback, playbackTitle, "playback", playbackOpen);
         boolean playbackVisible = (Boolean) playbackExpanded.getValue();
         // SectionContent's kind does not follow screen order: playback uses 1, audio 0, subtitles
         // 2, advanced 3 and interface 4.
         ComposableLambda playbackContent = ComposableLambdaKt.rememberComposableLambda(-832120395, true, new SectionContent(backdrop, model, settingsState, (byte) 1), impl, 54);
         ComposeShims.AnimatedVisibility(playbackVisible, (Function3) playbackContent, impl, 48);
         String audioTitle = ComposeShims.spacedString(24.0F, R.string.settings_section_audio, impl, 0);
         boolean audioOpen = (Boolean) audioExpanded.getValue();
         Object toggleAudio = impl.rememberedValue();
         if (toggleAudio == empty) {
            toggleAudio = new SectionToggle(audioExpanded, (byte) 25);
            impl.updateRememberedValue(toggleAudio);
         }

         settingRow(3456, impl, (Function0) toggleAudio, audioTitle, "audio", audioOpen);
         boolean audioVisible = (Boolean) audioExpanded.getValue();
         ComposableLambda audioContent = ComposableLambdaKt.rememberComposableLambda(-173737516, true, new SectionContent(backdrop, model, settingsState, (byte) 0), impl, 54);
         ComposeShims.AnimatedVisibility(audioVisible, (Function3) audioContent, impl, 48);
         String subtitlesTitle = ComposeShims.spacedString(24.0F, R.string.settings_section_subtitles, impl, 0);
         boolean subtitlesOpen = (Boolean) subtitlesExpanded.getValue();
         Object toggleSubtitles = impl.rememberedValue();
         if (toggleSubtitles == empty) {
            toggleSubtitles = new SectionToggle(subtitlesExpanded, (byte) 24);
            impl.updateRememberedValue(toggleSubtitles);
         }

         settingRow(3456, impl, (Function0) toggleSubtitles, subtitlesTitle, "subtitles", subtitlesOpen);
         boolean subtitlesVisible = (Boolean) subtitlesExpanded.getValue();
         ComposableLambda subtitlesContent = ComposableLambdaKt.rememberComposableLambda(484645363, true, new SectionContent(backdrop, model, settingsState, (byte) 2), impl, 54);
         ComposeShims.AnimatedVisibility(subtitlesVisible, (Function3) subtitlesContent, impl, 48);
         String advancedTitle = ComposeShims.spacedString(24.0F, R.string.settings_section_advanced, impl, 0);
         boolean advancedOpen = (Boolean) advancedExpanded.getValue();
         Object toggleAdvanced = impl.rememberedValue();
         if (toggleAdvanced == empty) {
            toggleAdvanced = new SectionToggle(advancedExpanded, (byte) 28);
            impl.updateRememberedValue(toggleAdvanced);
         }

         settingRow(3456, impl, (Function0) toggleAdvanced, advancedTitle, "advanced", advancedOpen);
         boolean advancedVisible = (Boolean) advancedExpanded.getValue();
         ComposableLambda advancedContent = ComposableLambdaKt.rememberComposableLambda(1143028242, true, new SectionContent(backdrop, model, settingsState, (byte) 3), impl, 54);
         ComposeShims.AnimatedVisibility(advancedVisible, (Function3) advancedContent, impl, 48);
         String interfaceTitle = ComposeShims.spacedString(24.0F, R.string.settings_section_interface, impl, 0);
         boolean interfaceOpen = (Boolean) interfaceExpanded.getValue();
         Object toggleInterface = impl.rememberedValue();
         if (toggleInterface == empty) {
            // The interface and storage headers use ExpandCollapse rather than SectionToggle.
            toggleInterface = new ExpandCollapse(interfaceExpanded, (byte) 5);
            impl.updateRememberedValue(toggleInterface);
         }

         settingRow(3456, impl, (Function0) toggleInterface, interfaceTitle, "interface", interfaceOpen);
         boolean interfaceVisible = (Boolean) interfaceExpanded.getValue();
         ComposableLambda interfaceContent = ComposableLambdaKt.rememberComposableLambda(1801411121, true, new SectionContent(backdrop, model, settingsState, (byte) 4), impl, 54);
         Pair[] sectionFlags = new Pair[9];
         ComposeShims.AnimatedVisibility(interfaceVisible, (Function3) interfaceContent, impl, 48);
         int shiftedDirty = finalDirty >> 3;
         // extraSettings is composed between the interface and storage sections, with fixed change
         // flags of 6.
         extraSettings.invoke(impl, 6);
         // The map is built after extraSettings, from the flags as read at this point. It reports
         // all nine sections to the sectionStates slot, including storage, about and devices,
         // which are drawn later.
         sectionFlags[0] = new Pair("account", (Boolean) accountExpanded.getValue());
         sectionFlags[1] = new Pair("playback", (Boolean) playbackExpanded.getValue());
         sectionFlags[2] = new Pair("audio", (Boolean) audioExpanded.getValue());
         sectionFlags[3] = new Pair("subtitles", (Boolean) subtitlesExpanded.getValue());
         sectionFlags[4] = new Pair("advanced", (Boolean) advancedExpanded.getValue());
         sectionFlags[5] = new Pair("interface", (Boolean) interfaceExpanded.getValue());
         sectionFlags[6] = new Pair("storage", (Boolean) storageExpanded.getValue());
         sectionFlags[7] = new Pair("about", (Boolean) aboutExpanded.getValue());
         sectionFlags[8] = new Pair("devices", (Boolean) devicesExpanded.getValue());
         states.invoke(MapsKt.mapOf(sectionFlags), impl, shiftedDirty & 0x70);
         String storageTitle = ComposeShims.spacedString(24.0F, R.string.settings_section_storage, impl, 0);
         boolean storageOpen = (Boolean) storageExpanded.getValue();
         Object toggleStorage = impl.rememberedValue();
         if (toggleStorage == empty) {
            toggleStorage = new ExpandCollapse(storageExpanded, (byte) 8);
            impl.updateRememberedValue(toggleStorage);
         }

         settingRow(3456, impl, (Function0) toggleStorage, storageTitle, "storage", storageOpen);
         // The clear-history flag is remembered after the storage header. The same flag object
         // goes to the dialog below and to the storage card (SectionListContent kind 0).
         MutableState showClearDialog = rememberFlag(impl, empty, Boolean.FALSE);
         State clearedCount = SnapshotStateKt.collectAsState(model.getHistoryCleared(), EmptyCoroutineContext.INSTANCE, impl, 0, 1);
         String clearedMessage = StringResources_androidKt.stringResource(R.string.settings_history_cleared, impl, 0);
         ProvidableCompositionLocal contextKey = AndroidCompositionLocals_androidKt.getLocalContext();
         Context context = (Context) impl.consume(contextKey);
         Integer clearedValue = ((Number) clearedCount.getValue()).intValue();
         boolean toastChanged = impl.changed(clearedCount) | impl.changedInstance(context) | impl.changed(clearedMessage);
         Object toastTask = impl.rememberedValue();
         // The toast effect is keyed on the cleared count, so each new count restarts it.
         // EffectTask kind 10 shows the toast only when the count is above 0; an initial 0 shows
         // nothing.
         if (toastChanged || toastTask == empty) {
            toastTask = new EffectTask(context, clearedMessage, clearedCount, null, (byte) 10);
            impl.updateRememberedValue(toastTask);
         }

         EffectsKt.LaunchedEffect(clearedValue, (Function2) toastTask, impl, 0);
         if ((Boolean) showClearDialog.getValue()) {
            impl.startReplaceGroup(-1179435553);
            // Same container color as the delete-account dialog.
            long containerColor = ColorKt.Color(4280032284L);
            Object dismiss = impl.rememberedValue();
            if (dismiss == empty) {
               // ExpandCollapse kind 9 is the clear-history dialog's dismiss callback. The confirm
               // button is ActionContent kind 0, given the model and the same flag.
               dismiss = new ExpandCollapse(showClearDialog, (byte) 9);
               impl.updateRememberedValue(dismiss);
            }

            ComposeShims.AlertDialog((Function0) dismiss, (Function2) ComposableLambdaKt.rememberComposableLambda(-189259983, true, new ActionContent(model, showClearDialog, (byte) 0), impl, 54), null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(221489203, true, new SettingsDialogContent(showClearDialog, (byte) 13), impl, 54), null, SettingsLambdas.historyDialogTitle, SettingsLambdas.historyDialogText, null, containerColor, 0L, 0L, 0L, 0.0F, null, impl,
                    102435894, 0, 16020);
         } else {
            impl.startReplaceGroup(-1212134818);
         }

         impl.endReplaceGroup();
         ComposeShims.AnimatedVisibility((Boolean) storageExpanded.getValue(), (Function3) ComposableLambdaKt.rememberComposableLambda(-1835173296, true, new SectionListContent(backdrop, showClearDialog, (byte) 0), impl, 54),
                 impl, 48);
         SpacerKt.Spacer(ComposeShims.height(root, 24.0F), impl, 6);
         Context supportContext = (Context) impl.consume(contextKey);
         MutableState showSupportDialog = rememberFlag(impl, empty, Boolean.FALSE);
         // SupportAction is rebuilt when the context instance changes, or when the support link
         // argument carries the bit that changed(supportLink) sets above for a change. It captures
         // link as resolved above.
         boolean supportChanged = impl.changedInstance(supportContext) | (finalDirty & 0xe000000) == 67108864;
         Object openSupport = impl.rememberedValue();
         if (supportChanged || openSupport == empty) {
            openSupport = new SupportAction(supportContext, link, (byte) 1);
            impl.updateRememberedValue(openSupport);
         }

         Function0 onSupport = (Function0) openSupport;
         boolean supportDialogOpen = (Boolean) showSupportDialog.getValue();
         // Both support dialogs are given ContactMethod.Phone.
         ContactMethod phone = ContactMethod.Phone;
         if (supportDialogOpen) {
            impl.startReplaceGroup(-869253180);
            Object closeSupport = impl.rememberedValue();
            if (closeSupport == empty) {
               // SectionToggle kind 18 writes false, closing the contact dialog. The support card
               // below gets the same flag and onSupport.
               closeSupport = new SectionToggle(showSupportDialog, (byte) 18);
               impl.updateRememberedValue(closeSupport);
            }

            SupportDialogs.contactDialog(phone, (Function0) closeSupport, onSupport, impl, 54);
         } else {
            impl.startReplaceGroup(-1212134818);
         }

         impl.endReplaceGroup();
         String supportTitle = StringResources_androidKt.stringResource(R.string.support_section, impl, 0).toUpperCase(Locale.ROOT);
         sectionTitle(supportTitle, impl, 0);
         sectionCard(backdrop, ComposableLambdaKt.rememberComposableLambda(-422775210, true, new ContentLambda3(onSupport, supportContext, showSupportDialog, (byte) 21), impl, 54), impl, 48);
         SpacerKt.Spacer(ComposeShims.height(root, 24.0F), impl, 6);
         Object selectedRemembered = impl.rememberedValue();
         if (selectedRemembered == empty) {
            // Holds the support item whose detail dialog is shown, or null for none. It is passed
            // to AboutContent, and SectionToggle kind 19 writes null back to close the dialog.
            selectedRemembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            impl.updateRememberedValue(selectedRemembered);
         }

         MutableState selectedSupportItem = (MutableState) selectedRemembered;
         SupportItem supportItem = (SupportItem) selectedSupportItem.getValue();
         if (supportItem == null) {
            impl.startReplaceGroup(-1176013278);
         } else {
            // The null and non-null branches use keys that differ by one, so they form separate
            // groups.
            impl.startReplaceGroup(-1176013277);
            Object closeItem = impl.rememberedValue();
            if (closeItem == empty) {
               closeItem = new SectionToggle(selectedSupportItem, (byte) 19);
               impl.updateRememberedValue(closeItem);
            }

            SupportDialogs.detailDialog(supportItem, phone, (Function0) closeItem, impl, 432);
         }

         impl.endReplaceGroup();
         String aboutTitle = StringResources_androidKt.stringResource(R.string.settings_section_about, impl, 0);
         boolean aboutOpen = (Boolean) aboutExpanded.getValue();
         Object toggleAbout = impl.rememberedValue();
         if (toggleAbout == empty) {
            toggleAbout = new SectionToggle(aboutExpanded, (byte) 20);
            impl.updateRememberedValue(toggleAbout);
         }

         settingRow(3456, impl, (Function0) toggleAbout, aboutTitle, "about", aboutOpen);
         // These carry the resolved version, update info and about click to the restart lambda.
         // The skip branch fills them with the arguments instead.
         versionOut = version;
         infoOut = info;
         clickOut = onClick;
         ComposeShims.AnimatedVisibility((Boolean) aboutExpanded.getValue(),
                 (Function3) ComposableLambdaKt.rememberComposableLambda(-1176790417, true, new AboutContent(backdrop, versionOut, infoOut, clickOut, selectedSupportItem), impl, 54), impl, 48);
         // With an empty devices list, no spacer, header or card is drawn for devices. The devices
         // flag is remembered above, outside this branch, so its open state survives the list
         // emptying and filling again.
         if (!((List) devices.getValue()).isEmpty()) {
            impl.startReplaceGroup(-1173816803); SpacerKt.Spacer(ComposeShims.height(root, 24.0F), impl, 6);
            String devicesTitle = StringResources_androidKt.stringResource(R.string.settings_section_devices, impl, 0);
            boolean devicesOpen = (Boolean) devicesExpanded.getValue();
            Object toggleDevices = impl.rememberedValue();
            if (toggleDevices == empty) {
               toggleDevices = new SectionToggle(devicesExpanded, (byte) 21);
               impl.updateRememberedValue(toggleDevices);
            }

            settingRow(3456, impl, (Function0) toggleDevices, devicesTitle, "devices", devicesOpen);
            ComposeShims.AnimatedVisibility((Boolean) devicesExpanded.getValue(),
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-687463591, true, new SectionListContent(backdrop, devices, (byte) 1), impl, 54), impl, 48);
         } else {
            impl.startReplaceGroup(-1212134818);
         }

         impl.endReplaceGroup();
         // Shifting by 9 and masking with 0xe moves the footer argument's change bits into the
         // slot's first-argument position. The footer is composed after devices and before the 100
         // dp bottom spacer.
         footer.invoke(impl, finalDirty >> 9 & 0xe);
         SpacerKt.Spacer(ComposeShims.height(root, 100.0F), impl, 6);
         impl.endNode();
      } else {
         // Skipped: nothing is emitted, and the restart lambda gets the arguments as given, since
         // defaults were not resolved this time.
         impl.skipToGroupEnd();
         model = viewModel;
         clickOut = onAboutClick;
         versionOut = version;
         infoOut = updateInfo;
         link = supportLink;
      }

      ScopeUpdateScope scope = impl.endRestartGroup();
      // A non-null scope means this call can recompose on its own. SettingsScreenRestart keeps the
      // values resolved here and the original changed and defaults bits to call it again.
      if (scope != null) {
         scope.updateScope(new SettingsScreenRestart(model, extraSettings, states, footer, versionOut, infoOut, clickOut, link, changed, defaults));
      }

   }

   // Remembers a boolean state holder, creating it with the given initial value on first composition.
   private static MutableState rememberFlag(ComposerImpl impl, Object empty, Boolean initial) {
      // This reads the next remembered slot, so each call must come at the same point in every
      // composition. A call made in only some compositions would shift every later remembered
      // value.
      Object remembered = impl.rememberedValue();
      if (remembered == empty) {
         remembered = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
         impl.updateRememberedValue(remembered);
      }

      return (MutableState) remembered;
   }

}
