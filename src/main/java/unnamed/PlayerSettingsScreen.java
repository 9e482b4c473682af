/*
 * Each invoke call is one pass of a Compose body that takes the Composer and the changed-flag int.
 * When Compose reports nothing to redraw, the pass ends at skipToGroupEnd; otherwise it emits a
 * fixed run of rows separated by dividers. Row values are read from the PlayerSettingsState held
 * in settingsState. Each row's callback is a FunctionReference to a BackfillDependencies setter,
 * kept in the composer's remembered slots and rebuilt only when the view model instance changes.
 * Remembered slots and groups are matched by call position, so each section must make its rows and
 * remember steps in the same order on every pass.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import com.norteren.doevstream.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import androidx.compose.runtime.Composer;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.ComposerImpl;

/**
 * Renders one group of player settings rows as a composable body. The section byte picks the
 * group: 0 the two audio language rows, 1 app language and the tab and content switches, 2
 * playback rows, 3 subtitle rows, and any other value the video rows. Every row reads its value
 * from settingsState and writes back through a BackfillDependencies setter.
 */
public final class PlayerSettingsScreen implements Function2 {
    /**
     * Fixed for the life of the instance. The values 0 to 3 select named cases, and every other
     * byte value, negatives included, falls to the default branch.
     */
    public final byte section;
    /**
     * Every setter reference built in invoke is bound to this object. changedInstance compares it
     * with the instance seen on the previous pass to decide whether those references must be
     * rebuilt.
     */
    public final BackfillDependencies viewModel;
    /**
     * Each getValue call made while composing counts as a state read, so a new PlayerSettingsState
     * value makes Compose run this body again. The body calls getValue again for each field
     * instead of caching one snapshot.
     */
    public final State settingsState;

    /**
     * The parameter order (view model, state, section byte) differs from the field order, so
     * callers must pass the byte last.
     */
    public PlayerSettingsScreen(BackfillDependencies settingsViewModel, State stateFlow, byte section) {
        this.section = section;
        this.viewModel = settingsViewModel;
        this.settingsState = stateFlow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Shared holder for the label found by one lookup in cases 0, 1 and 3. It is declared
        // inside invoke and starts as null on every call, so a label matched on one pass never
        // carries into the next.
        String string = null;
        State settingsState = this.settingsState;
        Unit unit = Unit.INSTANCE;
        final BackfillDependencies settingsViewModel = this.viewModel;
        switch (this.section) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Under the Compose convention the low two bits equal to 2 mean the parameters are
                // known to be unchanged, and any other value means they must be composed. Bit 0 is
                // the force flag. shouldExecute decides from these two values, and a false result
                // sends control to skipToGroupEnd at the end of the case.
                boolean mustCompose = (intValue & 3) != 2;
                int i = 1 & intValue;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(mustCompose, i)) {
                    final String stringResource = StringResources_androidKt.stringResource(R.string.settings_audio_preferred, composerImpl, 0);
                    // Linear search for the first option Pair whose first element equals the
                    // stored preferred audio code. The break leaves next null when the iterator
                    // runs out, so a code matching no option gives a null pair, not an exception.
                    Iterator it = SettingsScreens.buildSubtitleLanguageOptions(composerImpl).iterator();
                    Object next;
                    do {
                        if (!it.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it.next();
                    } while (!Intrinsics.areEqual(((Pair) next).getFirst(), ((PlayerSettingsState) settingsState.getValue()).audioPreferredLanguage));
                    Pair episodeKey = (Pair) next;
                    String str = episodeKey != null ? (String) episodeKey.getSecond() : null;
                    // With no match the row shows the lang_none string, so a stored code that is
                    // missing from the options list is displayed as "none" rather than as the raw
                    // code.
                    if (str == null) {
                        str = ComposeShims.stringResourceInGroup(1764811274, R.string.lang_none, composerImpl, 0);
                    } else {
                        // This branch opens and closes an empty group under its own key. Each
                        // branch therefore leaves a distinct group in the slot table, and a switch
                        // between branches replaces that group instead of shifting the slots of
                        // later rows.
                        composerImpl.startReplaceableGroup(1764808453);
                        composerImpl.endReplaceGroup();
                    }
                    // The options are built a second time instead of reusing the list that was
                    // just searched, so expandableList receives a fresh ArrayList from a separate
                    // call.
                    final ArrayList arrayList = SettingsScreens.buildSubtitleLanguageOptions(composerImpl);
                    // Remember step: the stored reference is reused unless the view model instance
                    // changed or the slot is still empty (Composer.Companion.getEmpty(), true on
                    // the first pass). Passing the same callback object on later passes avoids
                    // handing the row a new lambda each time.
                    boolean changedInstance = composerImpl.changedInstance(settingsViewModel);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        // Binds setAudioPreferredLanguage to the view model as a one-argument
                        // function. The descriptor records its JVM signature: a String in and a
                        // kotlinx Job out. The trailing byte differs for each reference built in
                        // this class and runs from 2 to 25.
                        FunctionReference functionReference = new FunctionReference(1, settingsViewModel, BackfillDependencies.class, "setAudioPreferredLanguage", "setAudioPreferredLanguage(Ljava/lang/String;)Lkotlinx/coroutines/Job;", 8, (byte) 16);
                        composerImpl.updateRememberedValue(functionReference);
                        rememberedValue = functionReference;
                    }
                    // The cast to Function1 assumes this slot holds the reference stored just
                    // above. That holds only while the remember steps keep the same order on every
                    // pass.
                    SettingsScreens.expandableList(stringResource, str, arrayList, (Function1) rememberedValue, composerImpl, 0);
                    SettingsScreens.divider(composerImpl, 0);
                    // The secondary audio row repeats the search and the lang_none fallback, but
                    // on audioSecondaryLanguage. Its group keys differ from the preferred row's
                    // keys so the two rows' branches never share a group.
                    final String stringResource2 = StringResources_androidKt.stringResource(R.string.settings_audio_secondary, composerImpl, 0);
                    Iterator it2 = SettingsScreens.buildSubtitleLanguageOptions(composerImpl).iterator();
                    Object next2;
                    do {
                        if (!it2.hasNext()) {
                            next2 = null;
                            break;
                        }
                        next2 = it2.next();
                    } while (!Intrinsics.areEqual(((Pair) next2).getFirst(), ((PlayerSettingsState) settingsState.getValue()).audioSecondaryLanguage));
                    Pair episodeKey2 = (Pair) next2;
                    if (episodeKey2 != null) {
                        string = (String) episodeKey2.getSecond();
                    }
                    if (string == null) {
                        string = ComposeShims.stringResourceInGroup(1764825898, R.string.lang_none, composerImpl, 0);
                    } else {
                        composerImpl.startReplaceableGroup(1764823077);
                        composerImpl.endReplaceGroup();
                    }
                    String str2 = string;
                    final ArrayList arrayList2 = SettingsScreens.buildSubtitleLanguageOptions(composerImpl);
                    boolean changedInstance2 = composerImpl.changedInstance(settingsViewModel);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Bound to setAudioSecondaryLanguage with trailing byte 17. It uses the
                        // slot that follows the preferred row's slot, because remembered values
                        // are handed out in call order.
                        FunctionReference functionReference2 = new FunctionReference(1, settingsViewModel, BackfillDependencies.class, "setAudioSecondaryLanguage", "setAudioSecondaryLanguage(Ljava/lang/String;)Lkotlinx/coroutines/Job;", 8, (byte) 17);
                        composerImpl.updateRememberedValue(functionReference2);
                        rememberedValue2 = functionReference2;
                    }
                    SettingsScreens.expandableList(stringResource2, str2, arrayList2, (Function1) rememberedValue2, composerImpl, 0);
                    return unit;
                }
                // Skip path: nothing changed and the force bit is clear, so the rows emitted on
                // the previous pass stay as they are and no settings state is read.
                composerImpl.skipToGroupEnd();
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                boolean mustCompose2 = (intValue2 & 3) != 2;
                int i2 = intValue2 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(mustCompose2, i2)) {
                    final String stringResource3 = StringResources_androidKt.stringResource(R.string.settings_app_language, composerImpl2, 0);
                    // App language options come from buildLanguageOptions. The search works like
                    // the audio rows, but its result goes into the shared string holder.
                    Iterator it3 = SettingsScreens.buildLanguageOptions(composerImpl2).iterator();
                    Object next3;
                    do {
                        if (!it3.hasNext()) {
                            next3 = null;
                            break;
                        }
                        next3 = it3.next();
                    } while (!Intrinsics.areEqual(((Pair) next3).getFirst(), ((PlayerSettingsState) settingsState.getValue()).appLanguage));
                    Pair episodeKey3 = (Pair) next3;
                    if (episodeKey3 != null) {
                        string = (String) episodeKey3.getSecond();
                    }
                    // An unmatched app language code shows lang_system_default, not lang_none. A
                    // code absent from the list is therefore displayed as the system default
                    // choice.
                    if (string == null) {
                        string = ComposeShims.stringResourceInGroup(1507106097, R.string.lang_system_default, composerImpl2, 0);
                    } else {
                        composerImpl2.startReplaceableGroup(1507103679);
                        composerImpl2.endReplaceGroup();
                    }
                    String str3 = string;
                    final ArrayList arrayList3 = SettingsScreens.buildLanguageOptions(composerImpl2);
                    boolean changedInstance3 = composerImpl2.changedInstance(settingsViewModel);
                    Object rememberedValue3 = composerImpl2.rememberedValue();
                    if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        FunctionReference functionReference3 = new FunctionReference(1, settingsViewModel, BackfillDependencies.class, "setAppLanguage", "setAppLanguage(Ljava/lang/String;Z)Lkotlinx/coroutines/Job;", 8, (byte) 5);
                        composerImpl2.updateRememberedValue(functionReference3);
                        rememberedValue3 = functionReference3;
                    }
                    SettingsScreens.expandableList(stringResource3, str3, arrayList3, (Function1) rememberedValue3, composerImpl2, 0);
                    SettingsScreens.divider(composerImpl2, 0);
                    // The live TV tab switch reads showLiveTvTab as a plain boolean at this point.
                    // Its callback is the remembered reference to setShowLiveTvTab, trailing byte
                    // 6.
                    final String stringResource4 = StringResources_androidKt.stringResource(R.string.settings_show_live_tv_tab, composerImpl2, 0);
                    boolean z = ((PlayerSettingsState) settingsState.getValue()).showLiveTvTab;
                    boolean changedInstance4 = composerImpl2.changedInstance(settingsViewModel);
                    Object rememberedValue4 = composerImpl2.rememberedValue();
                    if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        FunctionReference functionReference4 = new FunctionReference(1, settingsViewModel, BackfillDependencies.class, "setShowLiveTvTab", "setShowLiveTvTab(Z)Lkotlinx/coroutines/Job;", 8, (byte) 6);
                        composerImpl2.updateRememberedValue(functionReference4);
                        rememberedValue4 = functionReference4;
                    }
                    // The null fills switchRow's fourth parameter. The trailing 8 sets bit 3 in
                    // the Compose default mask, marking that parameter as defaulted, so the row
                    // uses its own default instead of the null. The background play row differs,
                    // passing a description with a mask of 0.
                    SettingsScreens.switchRow(stringResource4, z, (Function1) rememberedValue4, null, composerImpl2, 0, 8);
                    // A keyed group wraps the adult content divider and switch. It is opened and
                    // closed in straight-line code, so every path through this case leaves it
                    // balanced. A return or throw added before endReplaceGroup would leave the
                    // group open.
                    composerImpl2.startReplaceableGroup(-523664752);
                    SettingsScreens.divider(composerImpl2, 0);
                    final String stringResource5 = StringResources_androidKt.stringResource(R.string.settings_show_adult_content, composerImpl2, 0);
                    boolean z2 = ((PlayerSettingsState) settingsState.getValue()).showAdultContent;
                    boolean changedInstance5 = composerImpl2.changedInstance(settingsViewModel);
                    Object rememberedValue5 = composerImpl2.rememberedValue();
                    if (changedInstance5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                        FunctionReference functionReference5 = new FunctionReference(1, settingsViewModel, BackfillDependencies.class, "setShowAdultContent", "setShowAdultContent(Z)Lkotlinx/coroutines/Job;", 8, (byte) 7);
                        composerImpl2.updateRememberedValue(functionReference5);
                        rememberedValue5 = functionReference5;
                    }
                    // Same switch pattern as the live TV row, bound to setShowAdultContent with
                    // trailing byte 7.
                    SettingsScreens.switchRow(stringResource5, z2, (Function1) rememberedValue5, null, composerImpl2, 0, 8);
                    composerImpl2.endReplaceGroup();
                    return unit;
                }
                // Skip path for the app section: both the keyed group and every remember slot are
                // left untouched.
                composerImpl2.skipToGroupEnd();
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                boolean mustCompose3 = (intValue3 & 3) != 2;
                int i3 = intValue3 & 1;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.shouldExecute(mustCompose3, i3)) {
                    final String stringResource6 = StringResources_androidKt.stringResource(R.string.settings_preferred_quality, composerImpl3, 0);
                    // Preferred quality is shown read-only. labeledItem gets the stored string and
                    // no callback. Its null third argument is marked defaulted by the trailing 4,
                    // which is bit 2 of the default mask.
                    final String str4 = ((PlayerSettingsState) settingsState.getValue()).preferredQuality;
                    SettingsScreens.labeledItem(stringResource6, str4, null, composerImpl3, 0, 4);
                    SettingsScreens.divider(composerImpl3, 0);
                    // The autoplay next, autoplay previews and prefer-language-streams rows all
                    // follow one sequence. Each reads its boolean from the current state, fetches
                    // or builds its remembered setter reference (bytes 8, 9 and 10), then draws a
                    // switchRow with no description.
                    final String stringResource7 = StringResources_androidKt.stringResource(R.string.settings_autoplay_next, composerImpl3, 0);
                    boolean z3 = ((PlayerSettingsState) settingsState.getValue()).autoplayNext;
                    boolean changedInstance6 = composerImpl3.changedInstance(settingsViewModel);
                    Object rememberedValue6 = composerImpl3.rememberedValue();
                    if (changedInstance6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                        FunctionReference functionReference6 = new FunctionReference(1, settingsViewModel, BackfillDependencies.class, "setAutoplayNext", "setAutoplayNext(Z)Lkotlinx/coroutines/Job;", 8, (byte) 8);
                        composerImpl3.updateRememberedValue(functionReference6);
                        rememberedValue6 = functionReference6;
                    }
                    SettingsScreens.switchRow(stringResource7, z3, (Function1) rememberedValue6, null, composerImpl3, 0, 8);
                    SettingsScreens.divider(composerImpl3, 0);
                    final String stringResource8 = StringResources_androidKt.stringResource(R.string.settings_autoplay_previews, composerImpl3, 0);
                    boolean z4 = ((PlayerSettingsState) settingsState.getValue()).autoplayPreviews;
                    boolean changedInstance7 = composerImpl3.changedInstance(settingsViewModel);
                    Object rememberedValue7 = composerImpl3.rememberedValue();
                    if (changedInstance7 || rememberedValue7 == Composer.Companion.getEmpty()) {
                        FunctionReference functionReference7 = new FunctionReference(1, settingsViewModel, BackfillDependencies.class, "setAutoplayPreviews", "setAutoplayPreviews(Z)Lkotlinx/coroutines/Job;", 8, (byte) 9);
                        composerImpl3.updateRememberedValue(functionReference7);
                        rememberedValue7 = functionReference7;
                    }
                    SettingsScreens.switchRow(stringResource8, z4, (Function1) rememberedValue7, null, composerImpl3, 0, 8);
                    SettingsScreens.divider(composerImpl3, 0);
                    final String stringResource9 = StringResources_androidKt.stringResource(R.string.settings_prefer_language_streams, composerImpl3, 0);
                    boolean z5 = ((PlayerSettingsState) settingsState.getValue()).preferLanguageStreams;
                    boolean changedInstance8 = composerImpl3.changedInstance(settingsViewModel);
                    Object rememberedValue8 = composerImpl3.rememberedValue();
                    if (changedInstance8 || rememberedValue8 == Composer.Companion.getEmpty()) {
                        FunctionReference functionReference8 = new FunctionReference(1, settingsViewModel, BackfillDependencies.class, "setPreferLanguageStreams", "setPreferLanguageStreams(Z)Lkotlinx/coroutines/Job;", 8, (byte) 10);
                        composerImpl3.updateRememberedValue(functionReference8);
                        rememberedValue8 = functionReference8;
                    }
                    SettingsScreens.switchRow(stringResource9, z5, (Function1) rememberedValue8, null, composerImpl3, 0, 8);
                    SettingsScreens.divider(composerImpl3, 0);
                    // Background play is the only switch in this class with a second line of text.
                    // Both strings are resolved before the state read, and the description later
                    // goes into switchRow's fourth parameter.
                    final String stringResource10 = StringResources_androidKt.stringResource(R.string.settings_background_play, composerImpl3, 0);
                    final String stringResource11 = StringResources_androidKt.stringResource(R.string.settings_background_play_desc, composerImpl3, 0);
                    boolean z6 = ((PlayerSettingsState) settingsState.getValue()).backgroundPlay;
                    boolean changedInstance9 = composerImpl3.changedInstance(settingsViewModel);
                    Object rememberedValue9 = composerImpl3.rememberedValue();
                    if (changedInstance9 || rememberedValue9 == Composer.Companion.getEmpty()) {
                        FunctionReference functionReference9 = new FunctionReference(1, settingsViewModel, BackfillDependencies.class, "setBackgroundPlay", "setBackgroundPlay(Z)Lkotlinx/coroutines/Job;", 8, (byte) 11);
                        composerImpl3.updateRememberedValue(functionReference9);
                        rememberedValue9 = functionReference9;
                    }
                    // A default mask of 0 means no parameter is defaulted, so switchRow uses the
                    // supplied description instead of its own default.
                    SettingsScreens.switchRow(stringResource10, z6, (Function1) rememberedValue9, stringResource11, composerImpl3, 0, 0);
                    SettingsScreens.divider(composerImpl3, 0);
                    final String stringResource12 = StringResources_androidKt.stringResource(R.string.settings_default_player, composerImpl3, 0);
                    String stringResource13;
                    // Only the exact code "exoplayer" gets the literal "ExoPlayer" label. Any
                    // other stored value, "external" or an unrecognised code alike, shows the
                    // player_external string.
                    if (Intrinsics.areEqual(((PlayerSettingsState) settingsState.getValue()).defaultPlayer, "exoplayer")) {
                        composerImpl3.startReplaceableGroup(752606347);
                        composerImpl3.endReplaceGroup();
                        stringResource13 = "ExoPlayer";
                    } else {
                        // The external label is resolved through stringResourceInGroup with its
                        // own key. The "exoplayer" branch's empty group keeps the two branches in
                        // separate groups.
                        stringResource13 = ComposeShims.stringResourceInGroup(419104753, R.string.player_external, composerImpl3, 0);
                    }
                    // A two-entry list pairs each stored code with its label. The external label
                    // is resolved again here on every pass, whichever branch chose the current
                    // label above.
                    List listOf = CollectionsKt.listOf(new Pair("exoplayer", "ExoPlayer"), new Pair("external", StringResources_androidKt.stringResource(R.string.player_external, composerImpl3, 0)));
                    boolean changedInstance10 = composerImpl3.changedInstance(settingsViewModel);
                    Object rememberedValue10 = composerImpl3.rememberedValue();
                    if (changedInstance10 || rememberedValue10 == Composer.Companion.getEmpty()) {
                        FunctionReference functionReference10 = new FunctionReference(1, settingsViewModel, BackfillDependencies.class, "setDefaultPlayer", "setDefaultPlayer(Ljava/lang/String;)Lkotlinx/coroutines/Job;", 8, (byte) 12);
                        composerImpl3.updateRememberedValue(functionReference10);
                        rememberedValue10 = functionReference10;
                    }
                    SettingsScreens.expandableList(stringResource12, stringResource13, listOf, (Function1) rememberedValue10, composerImpl3, 0);
                    SettingsScreens.divider(composerImpl3, 0);
                    final String stringResource14 = StringResources_androidKt.stringResource(R.string.settings_seek_step, composerImpl3, 0);
                    final int i4 = ((PlayerSettingsState) settingsState.getValue()).seekStepSeconds;
                    // The row gets both the raw seconds and a text form made by appending "s": a
                    // stored 10 becomes "10s". The constants 3, 30 and 1 below are fixed for this
                    // row.
                    final String str5 = ((PlayerSettingsState) settingsState.getValue()).seekStepSeconds + "s";
                    boolean changedInstance11 = composerImpl3.changedInstance(settingsViewModel);
                    Object rememberedValue11 = composerImpl3.rememberedValue();
                    if (changedInstance11 || rememberedValue11 == Composer.Companion.getEmpty()) {
                        FunctionReference functionReference11 = new FunctionReference(1, settingsViewModel, BackfillDependencies.class, "setSeekStepSeconds", "setSeekStepSeconds(I)Lkotlinx/coroutines/Job;", 8, (byte) 13);
                        composerImpl3.updateRememberedValue(functionReference11);
                        rememberedValue11 = functionReference11;
                    }
                    // Every counterRow call in this class passes the same final flag value 224256
                    // along with the composer.
                    SettingsScreens.counterRow(stringResource14, i4, str5, 3, 30, 1, (Function1) rememberedValue11, composerImpl3, 224256);
                    SettingsScreens.divider(composerImpl3, 0);
                    final String stringResource15 = StringResources_androidKt.stringResource(R.string.settings_next_popup, composerImpl3, 0);
                    final int i5 = ((PlayerSettingsState) settingsState.getValue()).nextPopupSeconds;
                    String stringResource16;
                    // A stored 0 shows the settings_off string instead of "0s". Any other value,
                    // such as 45, shows "45s", and each branch has its own group key as in the
                    // language rows.
                    if (((PlayerSettingsState) settingsState.getValue()).nextPopupSeconds == 0) {
                        stringResource16 = ComposeShims.stringResourceInGroup(419134892, R.string.settings_off, composerImpl3, 0);
                    } else {
                        composerImpl3.startReplaceableGroup(419136259);
                        composerImpl3.endReplaceGroup();
                        stringResource16 = ((PlayerSettingsState) settingsState.getValue()).nextPopupSeconds + "s";
                    }
                    boolean changedInstance12 = composerImpl3.changedInstance(settingsViewModel);
                    Object rememberedValue12 = composerImpl3.rememberedValue();
                    if (changedInstance12 || rememberedValue12 == Composer.Companion.getEmpty()) {
                        FunctionReference functionReference12 = new FunctionReference(1, settingsViewModel, BackfillDependencies.class, "setNextPopupSeconds", "setNextPopupSeconds(I)Lkotlinx/coroutines/Job;", 8, (byte) 14);
                        composerImpl3.updateRememberedValue(functionReference12);
                        rememberedValue12 = functionReference12;
                    }
                    // This counter's constants start at 0, the one value that the label logic
                    // above turns into the off text. The other constants here are 180 and 5.
                    SettingsScreens.counterRow(stringResource15, i5, stringResource16, 0, 180, 5, (Function1) rememberedValue12, composerImpl3, 224256);
                    SettingsScreens.divider(composerImpl3, 0);
                    final String stringResource17 = StringResources_androidKt.stringResource(R.string.settings_autoplay_countdown, composerImpl3, 0);
                    final int i6 = ((PlayerSettingsState) settingsState.getValue()).autoplayCountdownSeconds;
                    // Countdown text is built the same way as the seek step: a stored 5 becomes
                    // "5s". The constants for this row are 2, 60 and 1.
                    final String str6 = ((PlayerSettingsState) settingsState.getValue()).autoplayCountdownSeconds + "s";
                    boolean changedInstance13 = composerImpl3.changedInstance(settingsViewModel);
                    Object rememberedValue13 = composerImpl3.rememberedValue();
                    if (changedInstance13 || rememberedValue13 == Composer.Companion.getEmpty()) {
                        FunctionReference functionReference13 = new FunctionReference(1, settingsViewModel, BackfillDependencies.class, "setAutoplayCountdownSeconds", "setAutoplayCountdownSeconds(I)Lkotlinx/coroutines/Job;", 8, (byte) 15);
                        composerImpl3.updateRememberedValue(functionReference13);
                        rememberedValue13 = functionReference13;
                    }
                    SettingsScreens.counterRow(stringResource17, i6, str6, 2, 60, 1, (Function1) rememberedValue13, composerImpl3, 224256);
                    return unit;
                }
                // Skip path for the playback section, which holds the most rows and remember slots
                // of any case.
                composerImpl3.skipToGroupEnd();
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                boolean mustCompose4 = (intValue4 & 3) != 2;
                int i7 = 1 & intValue4;
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                if (composerImpl4.shouldExecute(mustCompose4, i7)) {
                    final String stringResource18 = StringResources_androidKt.stringResource(R.string.settings_default_language, composerImpl4, 0);
                    // The primary subtitle search walks buildAudioLanguageOptions for the first
                    // pair whose key equals subtitleLanguage. The builder is called again later to
                    // supply the list shown in the row.
                    Iterator it4 = SettingsScreens.buildAudioLanguageOptions(composerImpl4).iterator();
                    Object next4;
                    do {
                        if (!it4.hasNext()) {
                            next4 = null;
                            break;
                        }
                        next4 = it4.next();
                    } while (!Intrinsics.areEqual(((Pair) next4).getFirst(), ((PlayerSettingsState) settingsState.getValue()).subtitleLanguage));
                    Pair episodeKey4 = (Pair) next4;
                    String str7 = episodeKey4 != null ? (String) episodeKey4.getSecond() : null;
                    // Unlike the audio rows, an unmatched subtitle code is shown as the code
                    // itself, upper-cased with Locale.ROOT: "pt" becomes "PT". Locale.ROOT keeps
                    // the result the same whatever the device locale. This fallback calls no
                    // composable, so neither branch opens a group.
                    if (str7 == null) {
                        str7 = ((PlayerSettingsState) settingsState.getValue()).subtitleLanguage.toUpperCase(Locale.ROOT);
                    }
                    String str8 = str7;
                    final ArrayList arrayList4 = SettingsScreens.buildAudioLanguageOptions(composerImpl4);
                    boolean changedInstance14 = composerImpl4.changedInstance(settingsViewModel);
                    Object rememberedValue14 = composerImpl4.rememberedValue();
                    if (changedInstance14 || rememberedValue14 == Composer.Companion.getEmpty()) {
                        FunctionReference functionReference14 = new FunctionReference(1, settingsViewModel, BackfillDependencies.class, "setSubtitleLanguage", "setSubtitleLanguage(Ljava/lang/String;)Lkotlinx/coroutines/Job;", 8, (byte) 20);
                        composerImpl4.updateRememberedValue(functionReference14);
                        rememberedValue14 = functionReference14;
                    }
                    SettingsScreens.expandableList(stringResource18, str8, arrayList4, (Function1) rememberedValue14, composerImpl4, 0);
                    SettingsScreens.divider(composerImpl4, 0);
                    final String stringResource19 = StringResources_androidKt.stringResource(R.string.settings_subtitle_secondary, composerImpl4, 0);
                    // The secondary subtitle search uses the same list builder and loop as the
                    // primary row, matching on subtitleSecondaryLanguage instead.
                    Iterator it5 = SettingsScreens.buildAudioLanguageOptions(composerImpl4).iterator();
                    Object next5;
                    do {
                        if (!it5.hasNext()) {
                            next5 = null;
                            break;
                        }
                        next5 = it5.next();
                    } while (!Intrinsics.areEqual(((Pair) next5).getFirst(), ((PlayerSettingsState) settingsState.getValue()).subtitleSecondaryLanguage));
                    Pair episodeKey5 = (Pair) next5;
                    if (episodeKey5 != null) {
                        string = (String) episodeKey5.getSecond();
                    }
                    // Fallback for the secondary subtitle upper-cases the stored code. If the
                    // result is blank, the row shows lang_none instead. The stringResource call
                    // sits inside group 1938796365 because it runs only on this branch, and the
                    // else branch opens an empty group under a different key.
                    if (string == null) {
                        composerImpl4.startReplaceableGroup(1938796365);
                        String upperCase = ((PlayerSettingsState) settingsState.getValue()).subtitleSecondaryLanguage.toUpperCase(Locale.ROOT);
                        string = StringsKt.isBlank(upperCase) ? StringResources_androidKt.stringResource(R.string.lang_none, composerImpl4, 0) : upperCase;
                        composerImpl4.endReplaceGroup();
                    } else {
                        composerImpl4.startReplaceableGroup(-1184389286);
                        composerImpl4.endReplaceGroup();
                    }
                    String str9 = string;
                    final ArrayList arrayList5 = SettingsScreens.buildAudioLanguageOptions(composerImpl4);
                    boolean changedInstance15 = composerImpl4.changedInstance(settingsViewModel);
                    Object rememberedValue15 = composerImpl4.rememberedValue();
                    if (changedInstance15 || rememberedValue15 == Composer.Companion.getEmpty()) {
                        FunctionReference functionReference15 = new FunctionReference(1, settingsViewModel, BackfillDependencies.class, "setSubtitleSecondaryLanguage", "setSubtitleSecondaryLanguage(Ljava/lang/String;)Lkotlinx/coroutines/Job;", 8, (byte) 21);
                        composerImpl4.updateRememberedValue(functionReference15);
                        rememberedValue15 = functionReference15;
                    }
                    SettingsScreens.expandableList(stringResource19, str9, arrayList5, (Function1) rememberedValue15, composerImpl4, 0);
                    SettingsScreens.divider(composerImpl4, 0);
                    final String stringResource20 = StringResources_androidKt.stringResource(R.string.settings_subtitle_size, composerImpl4, 0);
                    // Text size appears as a percentage: a stored 100 becomes "100%". The
                    // constants 50, 200 and 10 go to counterRow along with it.
                    final int i8 = ((PlayerSettingsState) settingsState.getValue()).subtitleTextSizePercent;
                    final String str10 = ((PlayerSettingsState) settingsState.getValue()).subtitleTextSizePercent + "%";
                    boolean changedInstance16 = composerImpl4.changedInstance(settingsViewModel);
                    Object rememberedValue16 = composerImpl4.rememberedValue();
                    if (changedInstance16 || rememberedValue16 == Composer.Companion.getEmpty()) {
                        FunctionReference functionReference16 = new FunctionReference(1, settingsViewModel, BackfillDependencies.class, "setSubtitleTextSizePercent", "setSubtitleTextSizePercent(I)Lkotlinx/coroutines/Job;", 8, (byte) 22);
                        composerImpl4.updateRememberedValue(functionReference16);
                        rememberedValue16 = functionReference16;
                    }
                    SettingsScreens.counterRow(stringResource20, i8, str10, 50, 200, 10, (Function1) rememberedValue16, composerImpl4, 224256);
                    SettingsScreens.divider(composerImpl4, 0);
                    final String stringResource21 = StringResources_androidKt.stringResource(R.string.settings_subtitle_offset, composerImpl4, 0);
                    // The vertical offset is formatted the same way, with "%" appended, and uses
                    // the constants 0, 40 and 5. A stored 0 shows "0%", not the off text used by
                    // the next-popup row.
                    final int i9 = ((PlayerSettingsState) settingsState.getValue()).subtitleVerticalOffsetPercent;
                    final String str11 = ((PlayerSettingsState) settingsState.getValue()).subtitleVerticalOffsetPercent + "%";
                    boolean changedInstance17 = composerImpl4.changedInstance(settingsViewModel);
                    Object rememberedValue17 = composerImpl4.rememberedValue();
                    if (changedInstance17 || rememberedValue17 == Composer.Companion.getEmpty()) {
                        FunctionReference functionReference17 = new FunctionReference(1, settingsViewModel, BackfillDependencies.class, "setSubtitleVerticalOffsetPercent", "setSubtitleVerticalOffsetPercent(I)Lkotlinx/coroutines/Job;", 8, (byte) 23);
                        composerImpl4.updateRememberedValue(functionReference17);
                        rememberedValue17 = functionReference17;
                    }
                    SettingsScreens.counterRow(stringResource21, i9, str11, 0, 40, 5, (Function1) rememberedValue17, composerImpl4, 224256);
                    SettingsScreens.divider(composerImpl4, 0);
                    final String stringResource22 = StringResources_androidKt.stringResource(R.string.settings_subtitle_bold, composerImpl4, 0);
                    // The bold toggle follows the switch pattern with no description, bound to
                    // setSubtitleBold with trailing byte 24.
                    boolean z7 = ((PlayerSettingsState) settingsState.getValue()).subtitleBold;
                    boolean changedInstance18 = composerImpl4.changedInstance(settingsViewModel);
                    Object rememberedValue18 = composerImpl4.rememberedValue();
                    if (changedInstance18 || rememberedValue18 == Composer.Companion.getEmpty()) {
                        FunctionReference functionReference18 = new FunctionReference(1, settingsViewModel, BackfillDependencies.class, "setSubtitleBold", "setSubtitleBold(Z)Lkotlinx/coroutines/Job;", 8, (byte) 24);
                        composerImpl4.updateRememberedValue(functionReference18);
                        rememberedValue18 = functionReference18;
                    }
                    SettingsScreens.switchRow(stringResource22, z7, (Function1) rememberedValue18, null, composerImpl4, 0, 8);
                    SettingsScreens.divider(composerImpl4, 0);
                    final String stringResource23 = StringResources_androidKt.stringResource(R.string.settings_subtitle_text_color, composerImpl4, 0);
                    // The text color is read as an int and passed on unchanged. colorOption takes
                    // the setter before the current value, the reverse of switchRow and
                    // counterRow.
                    final int i10 = ((PlayerSettingsState) settingsState.getValue()).subtitleTextColor;
                    boolean changedInstance19 = composerImpl4.changedInstance(settingsViewModel);
                    Object rememberedValue19 = composerImpl4.rememberedValue();
                    if (changedInstance19 || rememberedValue19 == Composer.Companion.getEmpty()) {
                        FunctionReference functionReference19 = new FunctionReference(1, settingsViewModel, BackfillDependencies.class, "setSubtitleTextColor", "setSubtitleTextColor(I)Lkotlinx/coroutines/Job;", 8, (byte) 25);
                        composerImpl4.updateRememberedValue(functionReference19);
                        rememberedValue19 = functionReference19;
                    }
                    SettingsScreens.colorOption(stringResource23, (Function1) rememberedValue19, i10, composerImpl4, 0);
                    SettingsScreens.divider(composerImpl4, 0);
                    final String stringResource24 = StringResources_androidKt.stringResource(R.string.settings_subtitle_bg_color, composerImpl4, 0);
                    final int i11 = ((PlayerSettingsState) settingsState.getValue()).subtitleBackgroundColor;
                    boolean changedInstance20 = composerImpl4.changedInstance(settingsViewModel);
                    Object rememberedValue20 = composerImpl4.rememberedValue();
                    if (changedInstance20 || rememberedValue20 == Composer.Companion.getEmpty()) {
                        // The trailing bytes for the background color (18) and outline color (19)
                        // do not follow row order. A byte cannot be derived from a row's place in
                        // the list.
                        FunctionReference functionReference20 = new FunctionReference(1, settingsViewModel, BackfillDependencies.class, "setSubtitleBackgroundColor", "setSubtitleBackgroundColor(I)Lkotlinx/coroutines/Job;", 8, (byte) 18);
                        composerImpl4.updateRememberedValue(functionReference20);
                        rememberedValue20 = functionReference20;
                    }
                    // The same colorOption call shape as the text color row, with the setter
                    // second and the int color third.
                    SettingsScreens.colorOption(stringResource24, (Function1) rememberedValue20, i11, composerImpl4, 0);
                    SettingsScreens.divider(composerImpl4, 0);
                    final String stringResource25 = StringResources_androidKt.stringResource(R.string.settings_subtitle_outline_color, composerImpl4, 0);
                    final int i12 = ((PlayerSettingsState) settingsState.getValue()).subtitleOutlineColor;
                    boolean changedInstance21 = composerImpl4.changedInstance(settingsViewModel);
                    Object rememberedValue21 = composerImpl4.rememberedValue();
                    if (changedInstance21 || rememberedValue21 == Composer.Companion.getEmpty()) {
                        FunctionReference functionReference21 = new FunctionReference(1, settingsViewModel, BackfillDependencies.class, "setSubtitleOutlineColor", "setSubtitleOutlineColor(I)Lkotlinx/coroutines/Job;", 8, (byte) 19);
                        composerImpl4.updateRememberedValue(functionReference21);
                        rememberedValue21 = functionReference21;
                    }
                    SettingsScreens.colorOption(stringResource25, (Function1) rememberedValue21, i12, composerImpl4, 0);
                    return unit;
                }
                composerImpl4.skipToGroupEnd();
                return unit;
            // Any section byte outside 0 to 3 lands here. The skip check and remember steps mirror
            // the other cases.
            default:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                boolean mustCompose5 = (intValue5 & 3) != 2;
                int i13 = intValue5 & 1;
                ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                if (composerImpl5.shouldExecute(mustCompose5, i13)) {
                    final String stringResource26 = StringResources_androidKt.stringResource(R.string.settings_tunneled_playback, composerImpl5, 0);
                    // The tunneling and frame-rate-matching rows are plain switches bound to
                    // setTunnelingEnabled and setFrameRateMatching, trailing bytes 2 and 3.
                    boolean z8 = ((PlayerSettingsState) settingsState.getValue()).tunnelingEnabled;
                    boolean changedInstance22 = composerImpl5.changedInstance(settingsViewModel);
                    Object rememberedValue22 = composerImpl5.rememberedValue();
                    if (changedInstance22 || rememberedValue22 == Composer.Companion.getEmpty()) {
                        FunctionReference functionReference22 = new FunctionReference(1, settingsViewModel, BackfillDependencies.class, "setTunnelingEnabled", "setTunnelingEnabled(Z)Lkotlinx/coroutines/Job;", 8, (byte) 2);
                        composerImpl5.updateRememberedValue(functionReference22);
                        rememberedValue22 = functionReference22;
                    }
                    SettingsScreens.switchRow(stringResource26, z8, (Function1) rememberedValue22, null, composerImpl5, 0, 8);
                    SettingsScreens.divider(composerImpl5, 0);
                    final String stringResource27 = StringResources_androidKt.stringResource(R.string.settings_match_frame_rate, composerImpl5, 0);
                    boolean z9 = ((PlayerSettingsState) settingsState.getValue()).frameRateMatching;
                    boolean changedInstance23 = composerImpl5.changedInstance(settingsViewModel);
                    Object rememberedValue23 = composerImpl5.rememberedValue();
                    if (changedInstance23 || rememberedValue23 == Composer.Companion.getEmpty()) {
                        FunctionReference functionReference23 = new FunctionReference(1, settingsViewModel, BackfillDependencies.class, "setFrameRateMatching", "setFrameRateMatching(Z)Lkotlinx/coroutines/Job;", 8, (byte) 3);
                        composerImpl5.updateRememberedValue(functionReference23);
                        rememberedValue23 = functionReference23;
                    }
                    SettingsScreens.switchRow(stringResource27, z9, (Function1) rememberedValue23, null, composerImpl5, 0, 8);
                    SettingsScreens.divider(composerImpl5, 0);
                    final String stringResource28 = StringResources_androidKt.stringResource(R.string.settings_video_decoder, composerImpl5, 0);
                    // Only "hardware" selects the hardware label. Every other stored mode, an
                    // unrecognised one included, shows the software label, and each branch
                    // resolves its string under its own group key.
                    String stringResource29 = Intrinsics.areEqual(((PlayerSettingsState) settingsState.getValue()).videoDecoderMode, "hardware") ? ComposeShims.stringResourceInGroup(161369423, R.string.decoder_hardware, composerImpl5, 0) : ComposeShims.stringResourceInGroup(161370991, R.string.decoder_software, composerImpl5, 0);
                    // Both decoder labels are resolved again to build the code-to-label option
                    // pairs. This runs on every pass, whichever label was picked as the current
                    // value.
                    List listOf2 = CollectionsKt.listOf(new Pair("hardware", StringResources_androidKt.stringResource(R.string.decoder_hardware, composerImpl5, 0)), new Pair("software", StringResources_androidKt.stringResource(R.string.decoder_software, composerImpl5, 0)));
                    boolean changedInstance24 = composerImpl5.changedInstance(settingsViewModel);
                    Object rememberedValue24 = composerImpl5.rememberedValue();
                    if (changedInstance24 || rememberedValue24 == Composer.Companion.getEmpty()) {
                        FunctionReference functionReference24 = new FunctionReference(1, settingsViewModel, BackfillDependencies.class, "setVideoDecoderMode", "setVideoDecoderMode(Ljava/lang/String;)Lkotlinx/coroutines/Job;", 8, (byte) 4);
                        composerImpl5.updateRememberedValue(functionReference24);
                        rememberedValue24 = functionReference24;
                    }
                    SettingsScreens.expandableList(stringResource28, stringResource29, listOf2, (Function1) rememberedValue24, composerImpl5, 0);
                    return unit;
                }
                // Skip path for the video section.
                composerImpl5.skipToGroupEnd();
                return unit;
        }
    }
}
