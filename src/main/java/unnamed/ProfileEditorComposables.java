/*
 * Builds the profile editor for one profile id. It finds the profile in the selector view model's
 * state and keeps the name, kids flag, avatar and language in rememberSaveable state seeded by
 * ProfileFieldDefaults. It gets ProfilePinViewModel from a Hilt factory to learn whether a kids
 * PIN exists, then works out whether saving is allowed. All of this state goes to
 * ProfileEditorContent inside LocaleScope.provide. The form and dialogs write back into the same
 * MutableState objects, which recomposes this group and recomputes the save check.
 * ScreenRestarters reruns the group when it is invalidated.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorUiState;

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
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import com.norteren.doevstream.tablet.ui.profile.KidsPinState;
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * Holds a single static entry point and no fields. Between calls, all editor state lives in the
 * Composer's remembered slots.
 */
public final class ProfileEditorComposables {

    /**
     * changed carries the caller's Compose change bits for the three parameters. A null profileId
     * matches no profile, so every field starts from its default.
     */
    public static final void renderSearchResult(String profileId, ProfileSelectorViewModel viewModel, Function0 onDone,
            Composer scope, int changed) {
        // Throws NullPointerException for a null view model or callback. profileId may be null.
        viewModel.getClass();
        onDone.getClass();
        ComposerImpl composer = (ComposerImpl) scope;
        // The group key has to stay fixed so that the remembered slots below are found again on
        // the next composition.
        composer.startRestartGroup(-1151875675);
        // Each parameter gets its own bit pair: 4, 32 and 256 mean changed, and 2, 16 and 128 mean
        // the same. With all three unchanged and no caller bits, dirty is 146, and 146 & 0x93
        // equals 146, so parametersChanged is false.
        int dirty = changed | (composer.changed(profileId) ? 4 : 2) | (composer.changedInstance(viewModel) ? 32 : 16)
                | (composer.changedInstance(onDone) ? 256 : 128);
        // dirty & 1 carries the bit that ScreenRestarters ORs into changed. When shouldExecute
        // returns false, the else branch skips to the group end and keeps every slot as it was.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // collectAsState subscribes to the view model's state. Each new value recomposes this
            // group and reruns the profile lookup, the effect key and the save check.
            State uiState = SnapshotStateKt.collectAsState(viewModel.getState(), null, composer, 0, 1);
            Iterator iterator = ((ProfileSelectorUiState) uiState.getValue()).getProfiles().iterator();
            Object match;
            // A linear search for the first profile whose id equals profileId. An empty list or no
            // match leaves profile null.
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!Intrinsics.areEqual(((Profile) match).id, profileId));
            Profile profile = (Profile) match;
            Object[] nameKeys = {profile != null ? profile.name : null};
            // The initializer object is rebuilt only when the profile instance changes, so
            // rememberSaveable seeds from the current profile.
            boolean profileChanged = composer.changedInstance(profile);
            Object nameInit = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // getEmpty marks a slot that has never been written, which is the case on first
            // composition.
            if (profileChanged || nameInit == empty) {
                nameInit = new ProfileFieldDefaults(profile, (byte) 0);
                composer.updateRememberedValue(nameInit);
            }
            // Each saved field is keyed on the profile's stored value. When that value changes,
            // the edit is reset to the new value.
            MutableState nameState = (MutableState) RememberSaveableKt.rememberSaveable(nameKeys, (Function0) nameInit, composer, 0);
            Object[] restrictedKeys = {profile != null ? Boolean.valueOf(profile.isKids) : null};
            boolean profileChangedForRestricted = composer.changedInstance(profile);
            Object restrictedInit = composer.rememberedValue();
            if (profileChangedForRestricted || restrictedInit == empty) {
                restrictedInit = new ProfileFieldDefaults(profile, (byte) 1);
                composer.updateRememberedValue(restrictedInit);
            }
            MutableState restrictedState = (MutableState) RememberSaveableKt.rememberSaveable(restrictedKeys,
                    (Function0) restrictedInit, composer, 0);
            // The six Boolean flags below use plain remember rather than rememberSaveable. They
            // start false in each new composition and are not restored after the activity is
            // recreated.
            Object submittedValue = composer.rememberedValue();
            if (submittedValue == empty) {
                submittedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(submittedValue);
            }
            // The delete confirm button in ProfileEditorContent sets this to true. Once it is
            // true, canSave is false for as long as the view model reports loading.
            MutableState submitted = (MutableState) submittedValue;
            Object dialogValue = composer.rememberedValue();
            if (dialogValue == empty) {
                dialogValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(dialogValue);
            }
            MutableState dialogVisible = (MutableState) dialogValue;
            Object statusValue = composer.rememberedValue();
            if (statusValue == empty) {
                statusValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(statusValue);
            }
            MutableState statusHandled = (MutableState) statusValue;
            String statusMessage = ((ProfileSelectorUiState) uiState.getValue()).getError();
            // The effect object is rebuilt when the State object itself changes, so it reads the
            // State that this call collected.
            boolean uiStateChanged = composer.changed(uiState);
            Object statusEffect = composer.rememberedValue();
            if (uiStateChanged || statusEffect == empty) {
                statusEffect = new ProfileStatusEffect(uiState, statusHandled, null, (byte) 0);
                composer.updateRememberedValue(statusEffect);
            }
            // The effect is keyed on the error text. Each new error, or its clearing, restarts
            // ProfileStatusEffect, which sets statusHandled to whether an error is present. The
            // delete dialog shows the error only while that flag is set.
            EffectsKt.LaunchedEffect(statusMessage, (Function2) statusEffect, composer, 0);
            Object[] avatarKeys = {profile != null ? profile.avatarImageUrl : null};
            boolean profileChangedForAvatar = composer.changedInstance(profile);
            Object avatarInit = composer.rememberedValue();
            if (profileChangedForAvatar || avatarInit == empty) {
                avatarInit = new ProfileFieldDefaults(profile, (byte) 2);
                composer.updateRememberedValue(avatarInit);
            }
            MutableState avatarState = (MutableState) RememberSaveableKt.rememberSaveable(avatarKeys, (Function0) avatarInit,
                    composer, 0);
            Object[] languageKeys = {profile != null ? profile.languageCode : null};
            boolean profileChangedForLanguage = composer.changedInstance(profile);
            Object languageInit = composer.rememberedValue();
            if (profileChangedForLanguage || languageInit == empty) {
                languageInit = new ProfileFieldDefaults(profile, (byte) 3);
                composer.updateRememberedValue(languageInit);
            }
            MutableState languageState = (MutableState) RememberSaveableKt.rememberSaveable(languageKeys,
                    (Function0) languageInit, composer, 0);
            Object pickerValue = composer.rememberedValue();
            if (pickerValue == empty) {
                pickerValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(pickerValue);
            }
            MutableState pickerVisible = (MutableState) pickerValue;
            // With no owner in the composition, an IllegalStateException is thrown before any view
            // model is requested.
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
            if (owner == null) {
                Intrinsics.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // The Hilt factory and the owner's default creation extras build ProfilePinViewModel
            // in the owner's store. With a null key, later compositions under the same owner get
            // the same instance back.
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
            CreationExtras extras = ComposeShims.defaultCreationExtras(owner);
            ProfilePinViewModel pinViewModel = (ProfilePinViewModel) ViewModelKt.viewModel(
                    Reflection.getOrCreateKotlinClass(ProfilePinViewModel.class), owner, null, factory, extras, composer, 0, 0);
            // The PIN state is collected the same way as uiState, so a change in the stored PIN
            // recomposes the editor and updates hasPin.
            State pinState = SnapshotStateKt.collectAsState(pinViewModel.state, null, composer, 0, 1);
            KidsPinState pinValue = (KidsPinState) pinState.getValue();
            KidsPinState.Known pinHolder;
            // Only the Known state carries a hash; every other state counts as having no PIN.
            if (pinValue instanceof KidsPinState.Known) {
                pinHolder = (KidsPinState.Known) pinValue;
            } else {
                pinHolder = null;
            }
            String pin;
            boolean hasPin;
            // A null or blank hash also gives false, so a kids profile cannot pass canSave without
            // a known non-blank hash. Example: Known with a hash of three spaces gives hasPin
            // false.
            if (pinHolder != null && (pin = pinHolder.getHash()) != null && !StringsKt.isBlank(pin)) {
                hasPin = true;
            } else {
                hasPin = false;
            }
            // The age-limit state is recreated whenever the profile's stored age limit changes,
            // which discards any unsaved choice.
            boolean ageLimitChanged = composer.changed(profile != null ? profile.ageRating : null);
            Object ageLimitValue = composer.rememberedValue();
            if (ageLimitChanged || ageLimitValue == empty) {
                // The state may hold null. For a kids profile, canSave then stays false until
                // KidsAgeInput stores an age.
                ageLimitValue = SnapshotStateKt.mutableStateOf(profile != null ? profile.ageRating : null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(ageLimitValue);
            }
            MutableState ageLimitState = (MutableState) ageLimitValue;
            Object pinDialogValue = composer.rememberedValue();
            if (pinDialogValue == empty) {
                pinDialogValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(pinDialogValue);
            }
            MutableState pinDialogVisible = (MutableState) pinDialogValue;
            Object confirmValue = composer.rememberedValue();
            if (confirmValue == empty) {
                confirmValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(confirmValue);
            }
            MutableState confirmVisible = (MutableState) confirmValue;
            Iterator languageIterator = LanguageRegistry.languages.iterator();
            Object languageMatch;
            // A linear search over LanguageRegistry.languages. String.equals is case-sensitive, so
            // a code "EN" does not match an entry "en".
            do {
                if (!languageIterator.hasNext()) {
                    languageMatch = null;
                    break;
                }
                languageMatch = languageIterator.next();
            } while (!((WelcomeLanguage) languageMatch).code.equals((String) languageState.getValue()));
            WelcomeLanguage language = (WelcomeLanguage) languageMatch;
            // A language code not in LanguageRegistry.languages is shown as English.
            String languageName = language != null ? language.name : "English";
            String originalName;
            // Missing profile values compare as: name "", not restricted, no avatar, language
            // "en".
            if (profile == null || (originalName = profile.name) == null) {
                originalName = "";
            }
            boolean originalRestricted = profile != null ? profile.isKids : false;
            String originalAvatar = profile != null ? profile.avatarImageUrl : null;
            String originalLanguage;
            if (profile == null || (originalLanguage = profile.languageCode) == null) {
                originalLanguage = "en";
            }
            // Saving needs a non-blank name, an actual change, a PIN and age limit for restricted profiles,
            // and no save already in progress.
            boolean canSave;
            // The name is compared after trimming, so adding or removing surrounding spaces alone
            // does not count as a change.
            if (!StringsKt.isBlank((String) nameState.getValue())
                    && ((!Intrinsics.areEqual(StringsKt.trim((String) nameState.getValue()).toString(), originalName)
                            || ((Boolean) restrictedState.getValue()).booleanValue() != originalRestricted
                            || !Intrinsics.areEqual((String) avatarState.getValue(), originalAvatar)
                            || !Intrinsics.areEqual((String) languageState.getValue(), originalLanguage)
                            || !Intrinsics.areEqual((Integer) ageLimitState.getValue(),
                                    profile != null ? profile.ageRating : null))
                            && (!(Boolean) restrictedState.getValue()
                                    || hasPin && (Integer) ageLimitState.getValue() != null)
                            && (!(Boolean) submitted.getValue() || !((ProfileSelectorUiState) uiState.getValue()).isLoading()))) {
                // Example: the stored name is "Ana" and the profile is not kids. Typing " Ana "
                // trims to "Ana", so with nothing else changed canSave is false. Turning kids on
                // without a PIN also keeps it false. With a PIN and age 12 chosen, it becomes true
                // until submitted is set and loading starts.
                canSave = true;
            } else {
                canSave = false;
            }
            // The chosen language is provided to the editor content, so it renders in that
            // language before saving.
            LocaleScope.provide((String) languageState.getValue(),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(718169259, true,
                            new ProfileEditorContent(viewModel, hasPin, pinViewModel, ageLimitState, dialogVisible,
                                    statusHandled, profileId, onDone, uiState, profile, nameState, avatarState,
                                    restrictedState, languageState, canSave, pickerVisible, languageName, pinState,
                                    pinDialogVisible, confirmVisible, submitted),
                            composer, 54),
                    composer, 48);
        } else {
            // Skipping leaves the earlier output and every remembered slot in place.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no state read in the group can invalidate it.
        // Otherwise, the scope receives the lambda that reruns the group.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The captured arguments and the first call's changed bits are replayed, so a rerun
            // sees the same profileId, view model and callback.
            restartScope.updateScope(new ScreenRestarters(profileId, viewModel, onDone, changed, (byte) 7));
        }
    }
}
