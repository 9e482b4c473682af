package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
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


/**
 * The phone settings screen, moved out of SettingsScreens (its rows and cards) so that those build while this
 * body still lacks the classes named in excluded-sources.txt.
 */
public abstract class SettingsScreenRoot extends SettingsScreens {
   public static final void settingsScreen(BackfillDependencies viewModel, Function2 extraSettings, TriCallback sectionStates, Function2 footerContent, String versionText, String updateInfo, Function0 onAboutClick, String supportLink, Composer composer, int changed,
           int defaults) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(1484596570);
      // viewModel's slot is forced to read unchanged (2). extraSettings' slot is never compared,
      // so only the caller's changed value covers it.
      int dirty = changed | 2;
      int statesDefault = defaults & 4;
      TriCallback states;
      if (statesDefault != 0) {
         // 0x182 keeps the forced slot-0 bit and marks the omitted sectionStates slot as static
         // (0x180).
         dirty = changed | 0x182;
         states = sectionStates;
      } else {
         states = sectionStates;
         if ((changed & 0x180) == 0) {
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
      // The mask 0x2492493 keeps bit 0 and the low bit of slots 0 to 8, and 38347922 is 0x2492492.
      // The body is therefore skipped only when every slot reads unchanged or static and no forced
      // run is asked for.
      if (impl.shouldExecute(fullDirty & 1, (fullDirty & 0x2492493) != 38347922)) {
         impl.startDefaults();
         Object empty = Composer.Companion.getEmpty();
         Function0 onClick;
         int finalDirty;
         // A forced recomposition with valid defaults skips the defaults group and uses the
         // arguments as passed. Clearing 0xe drops viewModel's slot on both paths.
         if ((changed & 1) != 0 && !impl.defaultsInvalid()) {
            impl.skipToGroupEnd();
            onClick = onAboutClick;
            finalDirty = fullDirty & ~0xe;
            model = viewModel;
         } else {
            StoreOwner owner = StoreOwners.current(impl);
            if (owner == null) {
               Errors.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return;
            }

            ViewModelFactory factory = ComposeSupport.rememberFactory(StoreOwnerSupport.factorySource(owner), impl);
            Extras extras = StoreOwnerSupport.extras(owner);
            model = (BackfillDependencies) ViewModelResolver.resolve(Reflections.factory.kotlinClass(BackfillDependencies.class), owner, null, factory, extras, impl);
            finalDirty = fullDirty & ~0xe;
            // Every argument whose bit is set in defaults is replaced here. sectionStates becomes
            // no section states, footer becomes no footer, version becomes empty, update info
            // becomes null, and the about callback becomes a do-nothing callback remembered once.
            if (statesDefault != 0) {
               states = SettingsLambdas.noSectionStates;
            }

            if (footerDefault != 0) {
               footer = SettingsLambdas.noFooter;
            }

            // The link starts empty and takes supportLink only when that argument was given
            // (defaults bit 0x100 clear).
            link = "";
            if (versionDefault != 0) {
               version = "";
            }

            info = infoDefault != 0 ? null : updateInfo;
            if (clickDefault != 0) {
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
         MutableState settingsState = ComposeResources.collectAsState(model.settings, impl);
         MutableState accountInfo = ComposeResources.collectAsState(model.accountInfo, impl);
         MutableState serverInfo = ComposeResources.collectAsState(model.serverInfo, impl);
         MutableState sessionInfo = ComposeResources.collectAsState(model.sessionInfo, impl);
         MutableState accountStatus = ComposeResources.collectAsState(model.accountStatus, impl);
         MutableState devices = ComposeResources.collectAsState(model.devices, impl);
         boolean modelChanged = impl.changedInstance(model);
         Object loadTask = impl.rememberedValue();
         if (modelChanged || loadTask == empty) {
            // The task is rebuilt only for a new model instance. The launch is keyed on the
            // constant unit value, so that key never changes.
            loadTask = new LoadTask((byte) 6, null, model);
            impl.updateRememberedValue(loadTask);
         }

         Effects.launched(impl, (Function2) loadTask, Units.unit);
         MutableState pendingEvent = ComposeResources.collectAsState(model.pendingEvent, impl);
         BackdropState backdrop = (BackdropState) impl.consume(BackdropSupport.localBackdrop);
         // Each rememberedValue call reads the next stored slot. These holders must therefore be
         // created in the same order on every composition. Only the account section starts
         // expanded.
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
         SettingsEvent event = (SettingsEvent) pendingEvent.getValue();
         // The event task is rebuilt when the pending-event state or the model instance changes.
         // The launch below takes the event value itself as its key.
         boolean eventChanged = impl.changed(pendingEvent) | impl.changedInstance(model);
         Object eventTask = impl.rememberedValue();
         if (eventChanged || eventTask == empty) {
            eventTask = new EffectTask(model, pendingEvent, showEventDialog, null, (byte) 9);
            impl.updateRememberedValue(eventTask);
         }

         Effects.launched(impl, (Function2) eventTask, event);
         // The event dialog appears only while showEventDialog is set. Its confirm and dismiss
         // content capture the model and the pending event.
         if ((Boolean) showEventDialog.getValue()) {
            impl.startReplaceGroup(-1954368765);
            long containerColor = ModifierUtils.color(4280032284L);
            boolean confirmChanged = impl.changed(pendingEvent) | impl.changedInstance(model);
            Object confirm = impl.rememberedValue();
            if (confirmChanged || confirm == empty) {
               confirm = new DialogConfirm(model, pendingEvent, showEventDialog, (byte) 20);
               impl.updateRememberedValue(confirm);
            }

            Function0 onConfirm = (Function0) confirm;
            ComposableLambda confirmButton = ComposableLambdaKt.rememberComposableLambda(-864146201, true, new ActionContent(model, pendingEvent, (byte) 1), impl, 54);
            ComposableLambda dismissButton = ComposableLambdaKt.rememberComposableLambda(-525643031, true, new ContentLambda3(model, showEventDialog, pendingEvent, (byte) 22), impl, 54);
            ComposableLambda title = SettingsLambdas.eventDialogTitle;
            Dialogs.alertDialog(onConfirm, confirmButton, null, dismissButton, title, ComposableLambdaKt.rememberComposableLambda(-17888276, true, new ScreenContentLambda2(pendingEvent, (byte) 14), impl, 54), null, containerColor, 0L, 0L, 0L, null,
                    impl, 102435888, 16020);
         } else {
            impl.startReplaceGroup(-1962580696);
         }

         impl.endReplaceGroup();
         Modifier fillMax = Sizing.fillMaxSize;
         Modifier root = Modifier.Companion;
         // The screen leaves 64 at the top under the system bars, then scrolls vertically inside
         // 16 horizontal and 12 vertical padding.
         Modifier screenModifier = LayoutKit.paddingXY(Scrolling.verticalScroll(LayoutKit.paddingSidesDefault(ModifierUtils.systemBarsPadding(fillMax.then(backdrop != null ? StateKit.backdropSource(root, backdrop) : root)), 0.0F, 64.0F, 0.0F, 0.0F, 13),
                 Scrolling.rememberScrollState(impl), true), 16.0F, 12.0F);
         ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(LayoutKit.arrangeTop, ComposeKeys.alignStart, impl, 0);
         int keyHash = Long.hashCode(impl.compositionKey);
         LocalValues locals = impl.currentLocals();
         Modifier materialized = ModifierUtils.materialize(impl, screenModifier);
         impl.startNode();
         if (impl.getInserting()) {
            impl.createNode(NodeFactory.create);
         } else {
            impl.useNode();
         }

         ComposeSupport.set(impl, ComposeKeys.setMeasurePolicy, columnPolicy);
         ComposeSupport.set(impl, ComposeKeys.setLocals, locals);
         Integer keyHashValue = keyHash;
         ComposeSupport.set(impl, ComposeKeys.setKeyHash, keyHashValue);
         ComposeSupport.updateKeyHash(impl);
         ComposeSupport.set(impl, ComposeKeys.setModifier, materialized);
         String accountTitle = ComposeResources.string(impl, R.string.settings_account);
         boolean accountOpen = (Boolean) accountExpanded.getValue();
         Object toggleAccount = impl.rememberedValue();
         if (toggleAccount == empty) {
            toggleAccount = new SectionToggle(accountExpanded, (byte) 22);
            impl.updateRememberedValue(toggleAccount);
         }

         // 3456 is 0xD80. It sets slots 2 and 3 to 3 (binary 011), so settingRow treats the
         // callback and the tag as unchanging. That holds because the toggle callbacks are
         // remembered once. A caller that builds a new callback on every composition cannot pass
         // this value.
         settingRow(3456, impl, (Function0) toggleAccount, accountTitle, "account", accountOpen);
         Interactions.animatedVisibility((Boolean) accountExpanded.getValue(), null, null, null, null,
                 ComposableLambdaKt.rememberComposableLambda(1379742796, true, new AccountSection(backdrop, model, sessionInfo, showEventDialog, accountInfo, serverInfo, accountStatus), impl, 54), impl, 1572870);
         String playbackTitle = ComposeHelpers.spacedString(24.0F, R.string.settings_section_playback, impl, impl, root);
         boolean playbackOpen = (Boolean) playbackExpanded.getValue();
         Object togglePlayback = impl.rememberedValue();
         if (togglePlayback == empty) {
            togglePlayback = new SectionToggle(playbackExpanded, (byte) 23);
            impl.updateRememberedValue(togglePlayback);
         }

         settingRow(3456, impl, (Function0) togglePlayback, playbackTitle, "playback", playbackOpen);
         boolean playbackVisible = (Boolean) playbackExpanded.getValue();
         ComposableLambda playbackContent = ComposableLambdaKt.rememberComposableLambda(-832120395, true, new SectionContent(backdrop, model, settingsState, (byte) 1), impl, 54);
         Interactions.animatedVisibility(playbackVisible, null, null, null, null, playbackContent, impl, 1572870);
         String audioTitle = ComposeHelpers.spacedString(24.0F, R.string.settings_section_audio, impl, impl, root);
         boolean audioOpen = (Boolean) audioExpanded.getValue();
         Object toggleAudio = impl.rememberedValue();
         if (toggleAudio == empty) {
            toggleAudio = new SectionToggle(audioExpanded, (byte) 25);
            impl.updateRememberedValue(toggleAudio);
         }

         settingRow(3456, impl, (Function0) toggleAudio, audioTitle, "audio", audioOpen);
         boolean audioVisible = (Boolean) audioExpanded.getValue();
         ComposableLambda audioContent = ComposableLambdaKt.rememberComposableLambda(-173737516, true, new SectionContent(backdrop, model, settingsState, (byte) 0), impl, 54);
         Interactions.animatedVisibility(audioVisible, null, null, null, null, audioContent, impl, 1572870);
         String subtitlesTitle = ComposeHelpers.spacedString(24.0F, R.string.settings_section_subtitles, impl, impl, root);
         boolean subtitlesOpen = (Boolean) subtitlesExpanded.getValue();
         Object toggleSubtitles = impl.rememberedValue();
         if (toggleSubtitles == empty) {
            toggleSubtitles = new SectionToggle(subtitlesExpanded, (byte) 24);
            impl.updateRememberedValue(toggleSubtitles);
         }

         settingRow(3456, impl, (Function0) toggleSubtitles, subtitlesTitle, "subtitles", subtitlesOpen);
         boolean subtitlesVisible = (Boolean) subtitlesExpanded.getValue();
         ComposableLambda subtitlesContent = ComposableLambdaKt.rememberComposableLambda(484645363, true, new SectionContent(backdrop, model, settingsState, (byte) 2), impl, 54);
         Interactions.animatedVisibility(subtitlesVisible, null, null, null, null, subtitlesContent, impl, 1572870);
         String advancedTitle = ComposeHelpers.spacedString(24.0F, R.string.settings_section_advanced, impl, impl, root);
         boolean advancedOpen = (Boolean) advancedExpanded.getValue();
         Object toggleAdvanced = impl.rememberedValue();
         if (toggleAdvanced == empty) {
            toggleAdvanced = new SectionToggle(advancedExpanded, (byte) 28);
            impl.updateRememberedValue(toggleAdvanced);
         }

         settingRow(3456, impl, (Function0) toggleAdvanced, advancedTitle, "advanced", advancedOpen);
         boolean advancedVisible = (Boolean) advancedExpanded.getValue();
         ComposableLambda advancedContent = ComposableLambdaKt.rememberComposableLambda(1143028242, true, new SectionContent(backdrop, model, settingsState, (byte) 3), impl, 54);
         Interactions.animatedVisibility(advancedVisible, null, null, null, null, advancedContent, impl, 1572870);
         String interfaceTitle = ComposeHelpers.spacedString(24.0F, R.string.settings_section_interface, impl, impl, root);
         boolean interfaceOpen = (Boolean) interfaceExpanded.getValue();
         Object toggleInterface = impl.rememberedValue();
         if (toggleInterface == empty) {
            toggleInterface = new ExpandCollapse(interfaceExpanded, (byte) 5);
            impl.updateRememberedValue(toggleInterface);
         }

         settingRow(3456, impl, (Function0) toggleInterface, interfaceTitle, "interface", interfaceOpen);
         boolean interfaceVisible = (Boolean) interfaceExpanded.getValue();
         ComposableLambda interfaceContent = ComposableLambdaKt.rememberComposableLambda(1801411121, true, new SectionContent(backdrop, model, settingsState, (byte) 4), impl, 54);
         // There are nine entries, one for each section. Each key is the same string passed as
         // that section's row tag.
         EpisodeKey[] sectionFlags = new EpisodeKey[9];
         Interactions.animatedVisibility(interfaceVisible, null, null, null, null, interfaceContent, impl, 1572870);
         int shiftedDirty = finalDirty >> 3;
         // extraSettings renders between the interface and storage sections. states runs right
         // after it and receives every section's expansion flag, including storage, about and
         // devices, whose rows come later.
         extraSettings.invoke(impl, 6);
         sectionFlags[0] = new EpisodeKey("account", (Boolean) accountExpanded.getValue());
         sectionFlags[1] = new EpisodeKey("playback", (Boolean) playbackExpanded.getValue());
         sectionFlags[2] = new EpisodeKey("audio", (Boolean) audioExpanded.getValue());
         sectionFlags[3] = new EpisodeKey("subtitles", (Boolean) subtitlesExpanded.getValue());
         sectionFlags[4] = new EpisodeKey("advanced", (Boolean) advancedExpanded.getValue());
         sectionFlags[5] = new EpisodeKey("interface", (Boolean) interfaceExpanded.getValue());
         sectionFlags[6] = new EpisodeKey("storage", (Boolean) storageExpanded.getValue());
         sectionFlags[7] = new EpisodeKey("about", (Boolean) aboutExpanded.getValue());
         sectionFlags[8] = new EpisodeKey("devices", (Boolean) devicesExpanded.getValue());
         // finalDirty >> 3 & 0x70 moves sectionStates' slot (bits 7 to 9) into the callback's slot
         // 1, after the map argument. A changed sectionStates contributes 256, which becomes 32.
         states.invoke(Maps.mapOf(sectionFlags), impl, shiftedDirty & 0x70);
         String storageTitle = ComposeHelpers.spacedString(24.0F, R.string.settings_section_storage, impl, impl, root);
         boolean storageOpen = (Boolean) storageExpanded.getValue();
         Object toggleStorage = impl.rememberedValue();
         if (toggleStorage == empty) {
            toggleStorage = new ExpandCollapse(storageExpanded, (byte) 8);
            impl.updateRememberedValue(toggleStorage);
         }

         settingRow(3456, impl, (Function0) toggleStorage, storageTitle, "storage", storageOpen);
         MutableState showClearDialog = rememberFlag(impl, empty, Boolean.FALSE);
         StateValue clearedCount = ComposeResources.collectAsState(model.historyCleared, impl);
         String clearedMessage = ComposeResources.string(impl, R.string.settings_history_cleared);
         LocalKey contextKey = CompositionLocals.localContext;
         Context context = (Context) impl.consume(contextKey);
         Integer clearedValue = ((Number) clearedCount.getValue()).intValue();
         // The toast task is rebuilt when the cleared-count state, the context or the message
         // changes. The launch below takes the count value as its key.
         boolean toastChanged = impl.changed(clearedCount) | impl.changedInstance(context) | impl.changed(clearedMessage);
         Object toastTask = impl.rememberedValue();
         if (toastChanged || toastTask == empty) {
            toastTask = new EffectTask(context, clearedMessage, clearedCount, null, (byte) 10);
            impl.updateRememberedValue(toastTask);
         }

         Effects.launched(impl, (Function2) toastTask, clearedValue);
         if ((Boolean) showClearDialog.getValue()) {
            impl.startReplaceGroup(-1179435553);
            long containerColor = ModifierUtils.color(4280032284L);
            Object dismiss = impl.rememberedValue();
            if (dismiss == empty) {
               dismiss = new ExpandCollapse(showClearDialog, (byte) 9);
               impl.updateRememberedValue(dismiss);
            }

            Dialogs.alertDialog((Function0) dismiss, ComposableLambdaKt.rememberComposableLambda(-189259983, true, new ActionContent(model, showClearDialog, (byte) 0), impl, 54), null,
                    ComposableLambdaKt.rememberComposableLambda(221489203, true, new ScreenContentLambda2(showClearDialog, (byte) 13), impl, 54), SettingsLambdas.historyDialogTitle, SettingsLambdas.historyDialogText, null, containerColor, 0L, 0L, 0L, null, impl,
                    102435894, 16020);
         } else {
            impl.startReplaceGroup(-1212134818);
         }

         impl.endReplaceGroup();
         Interactions.animatedVisibility((Boolean) storageExpanded.getValue(), null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-1835173296, true, new SectionListContent(backdrop, showClearDialog, (byte) 0), impl, 54),
                 impl, 1572870);
         Spacers.spacer(impl, Sizing.height(root, 24.0F));
         Context supportContext = (Context) impl.consume(contextKey);
         MutableState showSupportDialog = rememberFlag(impl, empty, Boolean.FALSE);
         // This is true only when supportLink's slot (bits 25 to 27) holds the changed code: 2 <<
         // 25 is 67108864. A new link or a new context therefore rebuilds the support action, and
         // anything else reuses the remembered one.
         boolean supportChanged = impl.changedInstance(supportContext) | (finalDirty & 0xe000000) == 67108864;
         Object openSupport = impl.rememberedValue();
         if (supportChanged || openSupport == empty) {
            openSupport = new SupportAction(supportContext, link, (byte) 1);
            impl.updateRememberedValue(openSupport);
         }

         Function0 onSupport = (Function0) openSupport;
         boolean supportDialogOpen = (Boolean) showSupportDialog.getValue();
         ContactMethod phone = ContactMethod.Phone;
         if (supportDialogOpen) {
            impl.startReplaceGroup(-869253180);
            Object closeSupport = impl.rememberedValue();
            if (closeSupport == empty) {
               closeSupport = new SectionToggle(showSupportDialog, (byte) 18);
               impl.updateRememberedValue(closeSupport);
            }

            SupportDialogs.contactDialog(phone, (Function0) closeSupport, onSupport, impl, 54);
         } else {
            impl.startReplaceGroup(-1212134818);
         }

         impl.endReplaceGroup();
         // Locale.ROOT keeps upper-casing independent of the device locale, so a Turkish locale,
         // for instance, does not turn i into a dotted capital I.
         String supportTitle = ComposeResources.string(impl, R.string.support_section).toUpperCase(Locale.ROOT);
         sectionTitle(supportTitle, impl, 0);
         sectionCard(backdrop, ComposableLambdaKt.rememberComposableLambda(-422775210, true, new ContentLambda3(onSupport, supportContext, showSupportDialog, (byte) 21), impl, 54), impl, 48);
         Spacers.spacer(impl, Sizing.height(root, 24.0F));
         // This holds the support item whose detail dialog is open, and null means no dialog.
         // AboutContent receives the same holder.
         Object selectedRemembered = impl.rememberedValue();
         if (selectedRemembered == empty) {
            selectedRemembered = StateKit.mutableStateOf(null);
            impl.updateRememberedValue(selectedRemembered);
         }

         MutableState selectedSupportItem = (MutableState) selectedRemembered;
         SupportItem supportItem = (SupportItem) selectedSupportItem.getValue();
         if (supportItem == null) {
            impl.startReplaceGroup(-1176013278);
         } else {
            impl.startReplaceGroup(-1176013277);
            Object closeItem = impl.rememberedValue();
            if (closeItem == empty) {
               closeItem = new SectionToggle(selectedSupportItem, (byte) 19);
               impl.updateRememberedValue(closeItem);
            }

            SupportDialogs.detailDialog(supportItem, phone, (Function0) closeItem, impl, 432);
         }

         impl.endReplaceGroup();
         String aboutTitle = ComposeResources.string(impl, R.string.settings_section_about);
         boolean aboutOpen = (Boolean) aboutExpanded.getValue();
         Object toggleAbout = impl.rememberedValue();
         if (toggleAbout == empty) {
            toggleAbout = new SectionToggle(aboutExpanded, (byte) 20);
            impl.updateRememberedValue(toggleAbout);
         }

         settingRow(3456, impl, (Function0) toggleAbout, aboutTitle, "about", aboutOpen);
         versionOut = version;
         infoOut = info;
         clickOut = onClick;
         Interactions.animatedVisibility((Boolean) aboutExpanded.getValue(), null, null, null, null,
                 ComposableLambdaKt.rememberComposableLambda(-1176790417, true, new AboutContent(backdrop, versionOut, infoOut, clickOut, selectedSupportItem), impl, 54), impl, 1572870);
         // The whole devices section, header included, is left out while the device list is empty.
         // The devices state must hold a non-null List for this check.
         if (!((List) devices.getValue()).isEmpty()) {
            ComposeHelpers.spacedGroup(24.0F, -1173816803, impl, impl, root);
            String devicesTitle = ComposeResources.string(impl, R.string.settings_section_devices);
            boolean devicesOpen = (Boolean) devicesExpanded.getValue();
            Object toggleDevices = impl.rememberedValue();
            if (toggleDevices == empty) {
               toggleDevices = new SectionToggle(devicesExpanded, (byte) 21);
               impl.updateRememberedValue(toggleDevices);
            }

            settingRow(3456, impl, (Function0) toggleDevices, devicesTitle, "devices", devicesOpen);
            Interactions.animatedVisibility((Boolean) devicesExpanded.getValue(), null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-687463591, true, new SectionListContent(backdrop, devices, (byte) 1), impl, 54), impl, 1572870);
         } else {
            impl.startReplaceGroup(-1212134818);
         }

         impl.endReplaceGroup();
         // finalDirty >> 9 & 0xe passes footerContent's slot (bits 10 to 12) as the footer's slot
         // 0. A changed footer contributes 2048, which becomes 4.
         footer.invoke(impl, finalDirty >> 9 & 0xe);
         // This leaves 100 of empty space after the footer at the end of the scrolling column.
         Spacers.spacer(impl, Sizing.height(root, 100.0F));
         impl.endGroup(true);
      } else {
         // When skipped, the restart block below receives the arguments as passed, with no
         // defaults substituted.
         impl.skipToGroupEnd();
         model = viewModel;
         clickOut = onAboutClick;
         versionOut = version;
         infoOut = updateInfo;
         link = supportLink;
      }

      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         // A restart re-enters with the resolved model, states, footer, version, info, click and
         // link, together with the caller's original changed and defaults bits.
         scope.block = new SettingsScreenContent(model, extraSettings, states, footer, versionOut, infoOut, clickOut, link, changed, defaults);
      }

   }

   // Remembers a boolean state holder, creating it with the given initial value on first composition.
   private static MutableState rememberFlag(ComposerImpl impl, ConstantObject empty, Boolean initial) {
      Object remembered = impl.rememberedValue();
      if (remembered == empty) {
         remembered = StateKit.mutableStateOf(initial);
         impl.updateRememberedValue(remembered);
      }

      return (MutableState) remembered;
   }

}
