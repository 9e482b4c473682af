/*
 * Builds the IPTV settings interface as Compose composables written directly against the composer.
 * It draws a clickable summary card that opens a full-width dialog, a settings screen that lists
 * the saved playlists with refresh, rename, guide, remove and send actions, an add-playlist form
 * built from text fields and chips, and a mapping from error codes to localized messages. Data
 * arrives from three view models whose flows are collected as state. Local choices, such as which
 * playlist is being renamed, live in remembered mutable states that remembered action objects read
 * and write, so a click changes a state and the next pass redraws. Each composable wraps its body
 * in a restart group, may skip the body when its changed flags report nothing new, and registers a
 * lambda that reruns it with the same arguments.
 */
package unnamed;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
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
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Parcel;
import android.text.InputFilter;
import android.text.Layout;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.Log;
import com.norteren.doevstream.R;
import com.norteren.doevstream.feature.iptv.data.PlaylistEntity;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.ComposedModifierKt;

/**
 * The app's IPTV playlist form and settings composables (and their error texts), moved out of the ComposeUiHelpers
 * grab-bag (whose other bodies are library copies).
 */
public final class IptvSettingsUi {
    private IptvSettingsUi() {
    }

    /**
     * Resolves a string resource for an error code, so it must run inside composition, where
     * stringResource reads resources through the current composer. A Java switch on a null String
     * throws NullPointerException, so both callers in this file test for null first and pass only
     * a non-null code.
     */
    public static final String errorMessageFor(String str, Composer composer) {
        int i;
        // Several codes share one message: "format" and "empty" map to the same string, and so do
        // "no-epg" and "epg". Any unknown code, including new ones, falls back to the network
        // error message.
        switch (str) {
            case "format":
                i = R.string.iptv_error_empty;
                break;
            case "no-epg":
                i = R.string.iptv_error_epg;
                break;
            case "server":
                i = R.string.iptv_error_server;
                break;
            case "epg":
                i = R.string.iptv_error_epg;
                break;
            case "empty":
                i = R.string.iptv_error_empty;
                break;
            case "login":
                i = R.string.iptv_error_login;
                break;
            default:
                i = R.string.iptv_error_network;
                break;
        }
        return StringResources_androidKt.stringResource(i, composer, 0);
    }

    /**
     * Draws the add-playlist card: an M3U/Xtream type toggle, the fields for the chosen type, the
     * guide and user-agent fields, and an action row. Every field value lives in this composable's
     * own remembered states, so values exist only while the form stays in composition. Save hands
     * onSave and those states to a SavePlaylistAction. refreshing swaps the Save and Cancel chips
     * for a progress row.
     */
    public static final void PlaylistFormScreen(boolean refreshing, Function0 onCancel, Function1 onSave, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1157165192);
        // Worked example: when refreshing is unchanged and the same onCancel and onSave instances
        // arrive again, flags is 2 + 16 + 128 = 146 and the body may be skipped. When only
        // refreshing flipped, flags is 4 + 16 + 128 = 148 and the body runs.
        int flags = changed | (composerImpl.changed(refreshing) ? 4 : 2) | (composerImpl.changedInstance(onCancel) ? 32 : 16)
                | (composerImpl.changedInstance(onSave) ? 256 : 128);
        // flags packs one 3-bit slot per parameter: bits 1–3 for refreshing, 4–6 for onCancel, 7–9
        // for onSave. Bit 0 forces a run. In each slot 2/16/128 mean unchanged and 4/32/256 mean
        // changed. The body is skipped only when bit 0 is clear and every slot reads unchanged: 2
        // + 16 + 128 = 146.
        if (composerImpl.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            // Each rememberedValue() call reads the next remembered slot. The eight states below
            // must therefore be read in this order on every pass. Inserting, removing or
            // conditionally skipping one shifts every later slot onto the wrong value.
            Object xtreamValue = composerImpl.rememberedValue();
            // The composer returns this shared sentinel for a slot that has never been written.
            // Each "== empty" test below therefore means this slot is being filled for the first
            // time, either on first composition or after its group was recreated.
            Object empty = Composer.Companion.getEmpty();
            if (xtreamValue == empty) {
                xtreamValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(xtreamValue);
            }
            // false, the initial value, means M3U, because the M3U chip is marked selected with
            // the negation of this flag.
            MutableState isXtream = (MutableState) xtreamValue;
            // Seven text states follow, one per field, and each starts as an empty string. The
            // Xtream credentials and the M3U URL are all kept at once, even though only one set of
            // fields is drawn at a time.
            Object nameValue = composerImpl.rememberedValue();
            if (nameValue == empty) {
                nameValue = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(nameValue);
            }
            MutableState nameState = (MutableState) nameValue;
            Object urlValue = composerImpl.rememberedValue();
            if (urlValue == empty) {
                urlValue = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(urlValue);
            }
            MutableState urlState = (MutableState) urlValue;
            Object serverValue = composerImpl.rememberedValue();
            if (serverValue == empty) {
                serverValue = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(serverValue);
            }
            MutableState serverState = (MutableState) serverValue;
            Object usernameValue = composerImpl.rememberedValue();
            if (usernameValue == empty) {
                usernameValue = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(usernameValue);
            }
            MutableState usernameState = (MutableState) usernameValue;
            Object passwordValue = composerImpl.rememberedValue();
            if (passwordValue == empty) {
                passwordValue = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(passwordValue);
            }
            MutableState passwordState = (MutableState) passwordValue;
            Object epgValue = composerImpl.rememberedValue();
            if (epgValue == empty) {
                epgValue = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(epgValue);
            }
            MutableState epgState = (MutableState) epgValue;
            Object userAgentValue = composerImpl.rememberedValue();
            if (userAgentValue == empty) {
                userAgentValue = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(userAgentValue);
            }
            MutableState userAgentState = (MutableState) userAgentValue;
            Object showPasswordValue = composerImpl.rememberedValue();
            if (showPasswordValue == empty) {
                showPasswordValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(showPasswordValue);
            }
            // Starts false, so the password field is masked until the show-password chip changes
            // this state (maskPassword is its negation).
            MutableState showPassword = (MutableState) showPasswordValue;
            Modifier modifierCompanion = Modifier.Companion;
            // The card fills the width and is clipped to a 14-unit rounded shape before its
            // background is drawn, so the background follows the corners. It then gets 16 units of
            // inner padding. Modifiers apply in chain order, so putting the background before the
            // clip would paint square corners.
            Modifier cardModifier = ComposeShims.paddingAll(ComposeShims.background(ClipKt.clip(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), ComposeShims.roundedCornerShape(14.0f)), ComposeShims.colorArgb(536870911L), RectangleShapeKt.getRectangleShape()), 16.0f);
            // Children of the card column are spaced 10 units apart and aligned to the start.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeShims.spacedBy(10.0f), Alignment.Companion.getStart(), composerImpl, 6);
            // The key hash is read before the node starts, so the node is tagged with the
            // composition position at which it is emitted.
            int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, cardModifier);
            // Opens a layout node by hand. startReusableNode comes first, then createNode on first
            // insertion or useNode to reuse the existing node, then the updater calls, and finally
            // endNode. Each startReusableNode here must be paired with exactly one endNode in
            // nesting order, or later children attach to the wrong parent.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.getInserting();
            // The constructor and the four setter functions are fetched once and reused for every
            // node this method opens.
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // The updater calls push the measure policy, the composition locals, the key hash and
            // the materialized modifier onto the node that was just started or reused.
            ComposeShims.updaterSet(composerImpl, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeShims.updaterSet(composerImpl, setLocals, columnLocals);
            // Boxed because the updater takes the key hash as an object value.
            Integer columnKeyHashValue = columnKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeShims.updaterSet(composerImpl, setKeyHash, columnKeyHashValue);
            ComposeShims.updaterReconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeShims.updaterSet(composerImpl, setModifier, columnModifier);
            // Type row: two chips 8 units apart and top-aligned, with no modifier beyond the
            // companion.
            MeasurePolicy typeRowPolicy = RowKt.rowMeasurePolicy(ComposeShims.spacedBy(8.0f), Alignment.Companion.getTop(), composerImpl, 6);
            int typeRowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap typeRowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier typeRowModifier = ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeShims.updaterSet(composerImpl, setMeasurePolicy, typeRowPolicy);
            ComposeShims.updaterSet(composerImpl, setLocals, typeRowLocals);
            ComposeShims.updaterSet(composerImpl, setKeyHash, typeRowKeyHash);
            ComposeShims.updaterSet(composerImpl, setModifier, typeRowModifier);
            String m3uLabel = StringResources_androidKt.stringResource(R.string.iptv_type_m3u, composerImpl, 0);
            // Both chips are driven by one boolean, so exactly one of them is drawn as selected on
            // any pass.
            boolean m3uSelected = !(Boolean) isXtream.getValue();
            Object selectM3u = composerImpl.rememberedValue();
            if (selectM3u == empty) {
                // The chip action is built only while its slot is empty, so the same instance
                // reaches ChipButton on every pass. It captures the isXtream state object rather
                // than its current value.
                selectM3u = new StateActionRunner(isXtream, (byte) 7);
                composerImpl.updateRememberedValue(selectM3u);
            }
            // 24576 is 0x6000, which fills ChipButton's onClick slot (bits 13–15) with a ready
            // verdict, the same slot the onCancel forwarding below targets. The callback is a
            // remembered constant, so a fresh comparison would add nothing.
            ChipButton(24576, 12, composerImpl, (Function0) selectM3u, null, m3uLabel, m3uSelected, false);
            String xtreamLabel = StringResources_androidKt.stringResource(R.string.iptv_type_xtream, composerImpl, 0);
            boolean xtreamSelected = (Boolean) isXtream.getValue();
            Object selectXtream = composerImpl.rememberedValue();
            if (selectXtream == empty) {
                selectXtream = new StateActionRunner(isXtream, (byte) 8);
                composerImpl.updateRememberedValue(selectXtream);
            }
            ChipButton(24576, 12, composerImpl, (Function0) selectXtream, null, xtreamLabel, xtreamSelected, false);
            // Closes the type row. The text fields that follow become children of the card column.
            composerImpl.endNode();
            String nameLabel = StringResources_androidKt.stringResource(R.string.iptv_field_name, composerImpl, 0);
            String nameText = (String) nameState.getValue();
            Object onNameChange = composerImpl.rememberedValue();
            if (onNameChange == empty) {
                onNameChange = new FieldLambda(nameState, (byte) 22);
                composerImpl.updateRememberedValue(onNameChange);
            }
            // defaults 12 sets both bit 4 and bit 8, so FormTextField replaces the 0 keyboard type
            // with 1 and forces password to false. changed 24576 pre-fills its onValueChange slot,
            // so FormTextField skips its own changedInstance check on this remembered callback.
            FormTextField(nameLabel, nameText, 0, false, (Function1) onNameChange, composerImpl, 24576, 12);
            // The Xtream and URL branches sit in separate replace groups with distinct keys.
            // Toggling the type therefore discards one branch's remembered callbacks instead of
            // reusing its slots for the other. The field states themselves were remembered above,
            // so typed values survive the toggle.
            if ((Boolean) isXtream.getValue()) {
                composerImpl.startReplaceGroup(900282824);
                // Xtream branch: server, username and password fields, plus a chip that toggles
                // password visibility.
                String serverLabel = StringResources_androidKt.stringResource(R.string.iptv_field_server, composerImpl, 0);
                String serverText = (String) serverState.getValue();
                Object onServerChange = composerImpl.rememberedValue();
                if (onServerChange == empty) {
                    onServerChange = new FieldLambda(serverState, (byte) 23);
                    composerImpl.updateRememberedValue(onServerChange);
                }
                // changed 24960 is 0x6180. Besides the onValueChange slot, 0x180 fills the
                // keyboardType slot, so FormTextField does not compare the constant 5. defaults 8
                // keeps keyboard type 5 but resets password to false.
                FormTextField(serverLabel, serverText, 5, false, (Function1) onServerChange, composerImpl, 24960, 8);
                String usernameLabel = StringResources_androidKt.stringResource(R.string.iptv_field_username, composerImpl, 0);
                String usernameText = (String) usernameState.getValue();
                Object onUsernameChange = composerImpl.rememberedValue();
                if (onUsernameChange == empty) {
                    onUsernameChange = new FieldLambda(usernameState, (byte) 24);
                    composerImpl.updateRememberedValue(onUsernameChange);
                }
                FormTextField(usernameLabel, usernameText, 0, false, (Function1) onUsernameChange, composerImpl, 24576, 12);
                String passwordLabel = StringResources_androidKt.stringResource(R.string.iptv_field_password, composerImpl, 0);
                String passwordText = (String) passwordState.getValue();
                boolean maskPassword = !(Boolean) showPassword.getValue();
                Object onPasswordChange = composerImpl.rememberedValue();
                if (onPasswordChange == empty) {
                    onPasswordChange = new FieldLambda(passwordState, (byte) 25);
                    composerImpl.updateRememberedValue(onPasswordChange);
                }
                // defaults 0 applies neither default, so keyboard type 7 is used and maskPassword
                // decides whether the text is drawn as bullets. changed 24960 again pre-fills the
                // keyboardType and callback slots.
                FormTextField(passwordLabel, passwordText, 7, maskPassword, (Function1) onPasswordChange, composerImpl, 24960, 0);
                String showPasswordLabel = StringResources_androidKt.stringResource(R.string.iptv_show_password, composerImpl, 0);
                Object toggleShowPassword = composerImpl.rememberedValue();
                if (toggleShowPassword == empty) {
                    toggleShowPassword = new StateActionRunner(showPassword, (byte) 9);
                    composerImpl.updateRememberedValue(toggleShowPassword);
                }
                // selected is passed as false whatever showPassword holds, so this chip's selected
                // look never follows the password state.
                ChipButton(24576, 14, composerImpl, (Function0) toggleShowPassword, null, showPasswordLabel, false, false);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(900687994);
                // M3U branch: a single URL field, entered with keyboard type 5 and the same flags
                // as the server field.
                String urlLabel = StringResources_androidKt.stringResource(R.string.iptv_field_url, composerImpl, 0);
                String urlText = (String) urlState.getValue();
                Object onUrlChange = composerImpl.rememberedValue();
                if (onUrlChange == empty) {
                    onUrlChange = new FieldLambda(urlState, (byte) 26);
                    composerImpl.updateRememberedValue(onUrlChange);
                }
                FormTextField(urlLabel, urlText, 5, false, (Function1) onUrlChange, composerImpl, 24960, 8);
                composerImpl.endReplaceGroup();
            }
            // The guide and user-agent fields are drawn in both modes, so they sit outside the two
            // type-specific replace groups.
            String epgLabel = StringResources_androidKt.stringResource(R.string.iptv_field_epg, composerImpl, 0);
            String epgText = (String) epgState.getValue();
            Object onEpgChange = composerImpl.rememberedValue();
            if (onEpgChange == empty) {
                onEpgChange = new FieldLambda(epgState, (byte) 27);
                composerImpl.updateRememberedValue(onEpgChange);
            }
            FormTextField(epgLabel, epgText, 5, false, (Function1) onEpgChange, composerImpl, 24960, 8);
            String userAgentLabel = StringResources_androidKt.stringResource(R.string.iptv_field_ua, composerImpl, 0);
            String userAgentText = (String) userAgentState.getValue();
            Object onUserAgentChange = composerImpl.rememberedValue();
            if (onUserAgentChange == empty) {
                onUserAgentChange = new FieldLambda(userAgentState, (byte) 28);
                composerImpl.updateRememberedValue(onUserAgentChange);
            }
            // Uses the same flags as the name field, so it ends up with keyboard type 1 and no
            // masking.
            FormTextField(userAgentLabel, userAgentText, 0, false, (Function1) onUserAgentChange, composerImpl, 24576, 12);
            // The action row centers its children vertically with 8-unit gaps. It holds either the
            // progress indicator with its text, or the Save and Cancel chips.
            MeasurePolicy actionRowPolicy = RowKt.rowMeasurePolicy(ComposeShims.spacedBy(8.0f), Alignment.Companion.getCenterVertically(), composerImpl, 54);
            int actionRowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap actionRowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier actionRowModifier = ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeShims.updaterSet(composerImpl, setMeasurePolicy, actionRowPolicy);
            ComposeShims.updaterSet(composerImpl, setLocals, actionRowLocals);
            ComposeShims.updaterSet(composerImpl, setKeyHash, actionRowKeyHash);
            ComposeShims.updaterSet(composerImpl, setModifier, actionRowModifier);
            // While refreshing, the progress row replaces both Save and Cancel, so the form cannot
            // be resubmitted or closed mid-save. Each branch opens its own replace group, which
            // keeps their remembered slots apart.
            if (refreshing) {
                composerImpl.startReplaceGroup(-1709896969);
                long accent = LiveColors.accent;
                // A 24-unit progress indicator in the accent color, followed by the refreshing
                // text in the secondary color.
                ComposeShims.CircularProgressIndicator(ComposeShims.size(modifierCompanion, 24.0f), accent, 0.0f, 0L, 0, 0.0f, composerImpl, 6, 60);
                ComposeShims.Text(StringResources_androidKt.stringResource(R.string.iptv_refreshing, composerImpl, 0), null, LiveColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, 262138, composerImpl, 0, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1709674606);
                // Save is enabled only when the current mode's required fields are filled. Xtream
                // needs server, username and password to be non-blank. M3U needs the trimmed URL
                // to start with "http". Name, guide and user agent never block saving.
                boolean canSave = ((Boolean) isXtream.getValue()).booleanValue()
                        ? !StringsKt.isBlank((String) serverState.getValue()) && !StringsKt.isBlank((String) usernameState.getValue())
                        && !StringsKt.isBlank((String) passwordState.getValue())
                        : StringsKt.startsWith(StringsKt.trim((CharSequence) (String) urlState.getValue()).toString(), "http", false);
                // Worked example for canSave: in M3U mode, a value with leading spaces followed by
                // "https…" trims to text starting with "http", so Save is enabled. "ftp…", an
                // empty value or an upper-case "HTTP…" fails, because ignoreCase is false. In
                // Xtream mode, a single blank value among server, username and password disables
                // Save.
                String saveLabel = StringResources_androidKt.stringResource(R.string.iptv_save, composerImpl, 0);
                // Compares onSave's slot (bits 7–9, mask 0x380) against 256, the changed value.
                // This rebuilds the save action when a new onSave arrives, so the chip never calls
                // a stale callback.
                int saveChanged = (flags & 0x380) == 256 ? 1 : 0;
                Object saveAction = composerImpl.rememberedValue();
                if (saveChanged != 0 || saveAction == empty) {
                    // The action receives onSave, the type flag and the seven text states. It is
                    // rebuilt only when onSave changes, and the captured states are the same
                    // objects on every pass.
                    SavePlaylistAction action = new SavePlaylistAction(onSave, isXtream, nameState, serverState, usernameState, passwordState, epgState, userAgentState, urlState);
                    composerImpl.updateRememberedValue(action);
                    saveAction = action;
                }
                // changed 48 and selected true. enabled receives canSave, so the Save chip's
                // enabled flag follows the field check above.
                ChipButton(48, 8, composerImpl, (Function0) saveAction, null, saveLabel, true, canSave);
                // Moves onCancel's slot into ChipButton's onClick slot: the mask 0x70 shifted left
                // by 9 is 0xE000. This lets the caller's change verdict pass through without a
                // second changed() check.
                ChipButton(0xe000 & flags << 9, 14, composerImpl, onCancel, null, StringResources_androidKt.stringResource(R.string.iptv_cancel, composerImpl, 0), false, false);
                composerImpl.endReplaceGroup();
            }
            // The first endNode closes the action row and the second closes the card column,
            // matching the two nodes still open at this point.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            // On a skipped pass, the composer keeps everything emitted last time and jumps to the
            // end of this group. None of the remembered states above are read.
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is nothing to restart. The registered
        // FormRestart reruns the form with the caller's original changed value rather than the
        // computed flags, so a rerun performs its change checks again.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FormRestart(refreshing, onCancel, onSave, changed, (byte) 4));
        }
    }

    /**
     * Forwards every argument unchanged to ChipButtons.ChipButton in the same order, so the
     * changed and defaults values the callers here compute reach that method as they are.
     */
    public static final void ChipButton(int changed, int defaults, Composer composer, Function0 onClick, Modifier modifier, String label, boolean selected, boolean enabled) {
        // The chip lives in ChipButtons (the VPN panel uses it too).
        ChipButtons.ChipButton(changed, defaults, composer, onClick, modifier, label, selected, enabled);
    }

    /**
     * Draws one outlined text field with a label, optional bullet masking, a Next keyboard action
     * and a preview key handler, the last two both built around the focus manager. The field is
     * controlled: value comes from the caller, so typing shows only if onValueChange updates the
     * caller's state.
     */
    public static final void FormTextField(String label, String value, int keyboardType, boolean password, Function1 onValueChange, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(823823806);
        int flags;
        // Each slot is compared only when the caller left it zero, so a caller that already knows
        // the verdict can fill the slot and save the comparison. With changed 24960 and defaults
        // 8, as the server field passes, only label and value are compared here.
        if ((changed & 6) == 0) {
            flags = (composerImpl.changed(label) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composerImpl.changed(value) ? 32 : 16;
        }
        // defaults bit 4 resets keyboardType to 1 and bit 8 resets password to false. Callers
        // passing 8 keep their keyboard type but lose the password flag.
        int keyboardDefault = defaults & 4;
        if (keyboardDefault != 0) {
            // A defaulted parameter gets 0x180, both bits of its slot. That includes the unchanged
            // bit 128 that the skip mask tests, so a defaulted keyboard type never forces a run by
            // itself.
            flags |= 0x180;
        } else if ((changed & 0x180) == 0) {
            flags |= composerImpl.changed(keyboardType) ? 256 : 128;
        }
        int passwordDefault = defaults & 8;
        if (passwordDefault != 0) {
            flags |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            flags |= composerImpl.changed(password) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            flags |= composerImpl.changedInstance(onValueChange) ? 16384 : 8192;
        }
        // Same slot layout as ChipButton, for label, value, keyboardType, password and
        // onValueChange. 9362 means all five are unchanged.
        if (composerImpl.shouldExecute((flags & 0x2493) != 9362, flags & 1)) {
            // The defaults are applied only inside the executing branch. On a skipped pass the
            // parameters keep the caller's values, and the restart lambda receives them together
            // with the same defaults bits.
            if (keyboardDefault != 0) {
                keyboardType = 1;
            }
            if (passwordDefault != 0) {
                password = false;
            }
            // The focus manager is read from the composition local during composition. The Next
            // action and the key handler below are both built around it.
            FocusManager focusController = (FocusManager) composerImpl.consume(CompositionLocalsKt.getLocalFocusManager());
            // U+2022 is the bullet character used for each masked character. With password false,
            // the text is drawn exactly as typed.
            VisualTransformation transform = password ? new PasswordVisualTransformation('\u2022') : VisualTransformation.Companion.getNone();
            // copyWithFalseFlag keeps capitalization, autoCorrect, keyboardType and imeAction, and
            // replaces only the fifth option with FALSE.
            KeyboardOptions keyboardOptions = FieldModifiers.copyWithFalseFlag(ComposeShims.KeyboardOptions(keyboardType, 6));
            // The remembered focus actions capture focusController. They are rebuilt whenever its
            // instance changes, so they never move focus through a controller that is no longer
            // current.
            boolean focusChanged = composerImpl.changedInstance(focusController);
            Object nextValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (focusChanged || nextValue == empty) {
                nextValue = new FocusAction(focusController, (byte) 10);
                composerImpl.updateRememberedValue(nextValue);
            }
            Function1 onNext = (Function1) nextValue;
            // The Next keyboard action calls onNext, the remembered FocusAction, so pressing Next
            // on the soft keyboard goes through the same focus manager read above.
            KeyboardActions actions = ComposeShims.keyboardActionsNext(onNext);
            long white = ComposeShims.colorWhite();
            TextFieldColors colors = ComposeShims.outlinedTextFieldColors(white, white, ComposeShims.colorTransparent(), ComposeShims.colorTransparent(), white, white, ComposeShims.colorArgb(1728053247L), white, LiveColors.textSecondary, composerImpl, 0);
            // The width fill is applied after FieldModifiers.applyDefaultClip, so the field
            // stretches across its parent column.
            Modifier fieldModifier = SizeKt.fillMaxWidth(FieldModifiers.applyDefaultClip(Modifier.Companion), 1.0f);
            // This second changedInstance on the same controller is needed: each change check
            // reads and writes its own slot, so the key handler needs its own check to be rebuilt
            // in step with focusController.
            boolean focusChanged2 = composerImpl.changedInstance(focusController);
            Object keyValue = composerImpl.rememberedValue();
            if (focusChanged2 || keyValue == empty) {
                keyValue = new FieldKeyAction(focusController, (byte) 13);
                composerImpl.updateRememberedValue(keyValue);
            }
            // onPreviewKeyEvent runs the remembered key action before the text field itself
            // handles a key. The label is wrapped in a composable lambda remembered under a fixed
            // key, whose block is a new LabelContent holding the current label on each pass.
            OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, KeyInputModifierKt.onPreviewKeyEvent(fieldModifier, (Function1) keyValue), false, false, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1500352612, true, new LabelContent(label, (byte) 1), composerImpl, 54), null,
                    null, null, null, null, null, false, transform, keyboardOptions, actions, true, 0, 0, null, null, colors, composerImpl, 0, 0, 0,
                    3948472);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart lambda gets the caller's changed and defaults, plus keyboardType and
        // password as they stand after any defaults were applied on this pass.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FieldRestart(label, value, keyboardType, password, onValueChange, changed, defaults));
        }
    }

    /**
     * Draws the full IPTV settings page. The three view models are defaulted parameters: when the
     * caller has not resolved them, each is obtained through a Hilt factory built from the current
     * ViewModelStoreOwner. Playlists, refreshing ids, errors and the saving flag come from the
     * first view model, handoff state from the second and sync status from the third. Dialog and
     * form visibility are kept in local remembered states.
     */
    public static final void IptvSettingsScreen(Function0 onClose, AuthRepositoryHolder viewModel, PlaylistViewModel handoffViewModel, SettingsViewModel syncViewModel, Composer composer, int changed) {
        // These layout values and node setters are fetched once and reused for every node this
        // page emits.
        Alignment.Horizontal alignStart = Alignment.Companion.getStart();
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Alignment.Vertical alignCenter = Alignment.Companion.getCenterVertically();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1917440590);
        // 0x2480 sets the unchanged bit in the slots at bits 7, 10 and 13. Those slots belong to
        // parameters this method resolves itself, so they never trigger a run.
        int flags = changed | (composerImpl.changedInstance(onClose) ? 4 : 2) | (composerImpl.changed(false) ? 32 : 16) | 0x2480;
        AuthRepositoryHolder iptv;
        PlaylistViewModel handoff;
        SettingsViewModel sync;
        // The body runs when bit 0 forces it or when a slot that is not pre-filled reports a
        // change. Because 0x2480 is pre-set, only onClose's slot and the second slot can report
        // one.
        if (composerImpl.shouldExecute((flags & 0x2493) != 9362, flags & 1)) {
            // startDefaults opens the group in which defaulted parameters are resolved.
            // endDefaults closes it once both branches have produced the three view models.
            composerImpl.startDefaults();
            int defaultFlags;
            // Bit 0 of changed with a non-skipping composer means the caller already resolved the
            // defaulted parameters. They are reused as passed instead of being fetched again.
            if ((changed & 1) != 0 && !composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                handoff = handoffViewModel;
                // Clears bits 7–15, the slots of the defaulted view-model parameters. Only
                // onClose's slot survives for forwarding.
                defaultFlags = flags & ~0xff80;
                iptv = viewModel;
                sync = syncViewModel;
            } else {
                // Each view model needs a store owner from the composition. When none is present
                // the assertion fails and the method returns before any node is started, so no
                // group is left half open.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
                if (owner == null) {
                    Intrinsics.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // The factory from createHiltViewModelFactory and the default creation extras let
                // viewModel construct the injected view model on first use. Later calls with the
                // same owner and class return the instance already stored in that owner's
                // ViewModelStore.
                ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 0);
                CreationExtras extras = ComposeShims.defaultCreationExtras(owner);
                iptv = (AuthRepositoryHolder) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(AuthRepositoryHolder.class), owner, null, factory, extras, composerImpl, 0, 0);
                // The owner is looked up again before each of the three view models, and each
                // lookup has its own null check.
                ViewModelStoreOwner owner1 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
                if (owner1 == null) {
                    Intrinsics.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelProvider.Factory factory1 = HiltViewModelKt.createHiltViewModelFactory(owner1, composerImpl, 0);
                CreationExtras extras1 = ComposeShims.defaultCreationExtras(owner1);
                handoff = (PlaylistViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(PlaylistViewModel.class), owner1, null, factory1, extras1, composerImpl, 0, 0);
                ViewModelStoreOwner owner2 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
                if (owner2 == null) {
                    Intrinsics.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelProvider.Factory factory2 = HiltViewModelKt.createHiltViewModelFactory(owner2, composerImpl, 0);
                CreationExtras extras2 = ComposeShims.defaultCreationExtras(owner2);
                sync = (SettingsViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), owner2, null, factory2, extras2, composerImpl, 0, 0);
                // Both branches clear the same bits, so defaultFlags differs from flags only in
                // bits 7–15.
                defaultFlags = flags & ~0xff80;
            }
            composerImpl.endDefaults();
            // syncActive is true only when the sync source's current value is a SyncSynced. Every
            // other value, including the initial one, counts as not active.
            boolean syncActive = SnapshotStateKt.collectAsState(sync.getSource(), EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0).getValue() instanceof SyncSynced;
            // Collecting during composition subscribes while this screen is composed. Each new
            // emission updates the State and recomposes the code that reads it.
            State handoffState = SnapshotStateKt.collectAsState(handoff.state, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            // The order of these remembered states is fixed. Every rememberedValue() must run on
            // every pass in the same sequence, which is why conditional UI below is wrapped in
            // replace groups.
            Object pendingValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (pendingValue == empty) {
                // pendingHandoff starts null. The handoff confirm, send and sync-result actions
                // all receive this same state object.
                pendingValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(pendingValue);
            }
            MutableState pendingHandoff = (MutableState) pendingValue;
            boolean handoffChanged = composerImpl.changedInstance(handoff);
            Object startValue = composerImpl.rememberedValue();
            if (handoffChanged || startValue == empty) {
                startValue = new HandoffAction(handoff, (byte) 1);
                composerImpl.updateRememberedValue(startValue);
            }
            Function1 onStart = (Function1) startValue;
            Unit unit = Unit.INSTANCE;
            // Keyed on Unit, the effect runs onStart once when the screen enters composition and
            // runs its dispose result when the screen leaves. A rebuilt onStart after the handoff
            // instance changes is not rerun, because the key never changes.
            EffectsKt.DisposableEffect(unit, onStart, composerImpl, 6);
            // Four flows from the same view model: the playlist list, the set of ids being
            // refreshed, the current error code (null when there is none) and the saving flag.
            State playlists = SnapshotStateKt.collectAsState(iptv.playlists, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            State refreshingIds = SnapshotStateKt.collectAsState(iptv.refreshingIds, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            State errorState = SnapshotStateKt.collectAsState(iptv.error, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            State savingState = SnapshotStateKt.collectAsState(iptv.saving, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            Object noticeValue = composerImpl.rememberedValue();
            if (noticeValue == empty) {
                // The notice flag is read from prefs only on first composition. Later changes to
                // "notice_seen" are not picked up until this state is forgotten.
                noticeValue = SnapshotStateKt.mutableStateOf(!iptv.prefs.getBoolean("notice_seen", false), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(noticeValue);
            }
            MutableState showNotice = (MutableState) noticeValue;
            Object formOpenValue = composerImpl.rememberedValue();
            if (formOpenValue == empty) {
                // formOpen starts false, so the Add chip is shown first and the form appears only
                // after the open action runs.
                formOpenValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(formOpenValue);
            }
            MutableState formOpen = (MutableState) formOpenValue;
            // renaming, removing and guidesOpenId all start null, meaning no rename dialog, no
            // remove dialog and no open guide editor. The first two hold a playlist entity and the
            // third a playlist id.
            Object renamingValue = composerImpl.rememberedValue();
            if (renamingValue == empty) {
                renamingValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(renamingValue);
            }
            MutableState renaming = (MutableState) renamingValue;
            Object removingValue = composerImpl.rememberedValue();
            if (removingValue == empty) {
                removingValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(removingValue);
            }
            MutableState removing = (MutableState) removingValue;
            Object guidesOpenValue = composerImpl.rememberedValue();
            if (guidesOpenValue == empty) {
                guidesOpenValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(guidesOpenValue);
            }
            MutableState guidesOpenId = (MutableState) guidesOpenValue;
            Object guideUrlsValue = composerImpl.rememberedValue();
            if (guideUrlsValue == empty) {
                // guideUrls and guideUrlInput are single screen-wide states, shared by whichever
                // card has its guide editor open. GuidesToggle receives both of them together with
                // guidesOpenId.
                guideUrlsValue = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(guideUrlsValue);
            }
            MutableState guideUrls = (MutableState) guideUrlsValue;
            Object guideInputValue = composerImpl.rememberedValue();
            if (guideInputValue == empty) {
                guideInputValue = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(guideInputValue);
            }
            MutableState guideUrlInput = (MutableState) guideInputValue;
            Object focusValue = composerImpl.rememberedValue();
            // A new focus requester is created while the slot is empty. It is used below both by
            // the Add chip's modifier and by the launched focus effect, so both refer to the same
            // requester.
            FocusRequester focusRequester = (FocusRequester) (focusValue == empty ? ComposeShims.storeFocusRequester(composerImpl) : focusValue);
            Modifier modifierCompanion = Modifier.Companion;
            Modifier fullModifier = SizeKt.fillMaxSize(modifierCompanion, 1.0f);
            // A full-screen box with a background color. Its content is one column placed at the
            // top start.
            Modifier backgroundModifier = ComposeShims.background(fullModifier, ComposeShims.colorArgb(4060744206L), RectangleShapeKt.getRectangleShape());
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composerImpl, backgroundModifier);
            // The shim's boolean result chooses between createNode and useNode, the same choice
            // getInserting makes in PlaylistFormScreen.
            boolean insertingBox = ComposeShims.startReusableNode(composerImpl);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (insertingBox) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeShims.updaterSet(composerImpl, setMeasurePolicy, boxPolicy);
            ComposeShims.updaterSet(composerImpl, setLocals, boxLocals);
            ComposeShims.updaterSet(composerImpl, setKeyHash, boxKeyHash);
            ComposeShims.updaterSet(composerImpl, setModifier, boxModifier);
            // The column is capped at 760 units wide and fills the width up to that cap. It
            // scrolls vertically with a scroll state remembered from offset 0, and the 24-unit
            // padding sits inside the scrolled area because it comes after verticalScroll in the
            // chain.
            Modifier scrollModifier = ComposeShims.paddingAll(ComposeShims.verticalScroll(SizeKt.fillMaxWidth(ComposeShims.widthIn(modifierCompanion, 760.0f), 1.0f), ScrollKt.rememberScrollState(0, composerImpl, 0, 1), true), 24.0f);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeShims.spacedBy(12.0f), alignStart, composerImpl, 6);
            int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, scrollModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeShims.updaterSet(composerImpl, setMeasurePolicy, columnPolicy);
            ComposeShims.updaterSet(composerImpl, setLocals, columnLocals);
            ComposeShims.updaterSet(composerImpl, setKeyHash, columnKeyHash);
            ComposeShims.updaterSet(composerImpl, setModifier, columnModifier);
            // Header row, centered vertically, holding the title and the Close chip.
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignCenter, composerImpl, 48);
            int headerKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap headerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier headerModifier = ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeShims.updaterSet(composerImpl, setMeasurePolicy, headerPolicy);
            ComposeShims.updaterSet(composerImpl, setLocals, headerLocals);
            ComposeShims.updaterSet(composerImpl, setKeyHash, headerKeyHash);
            ComposeShims.updaterSet(composerImpl, setModifier, headerModifier);
            String title = StringResources_androidKt.stringResource(R.string.iptv_settings_title, composerImpl, 0);
            long white = ComposeShims.colorWhite();
            long titleSize = TextUnitKt.getSp(26);
            FontWeight bold = FontWeight.Companion.getBold();
            // The title takes all remaining width through weight 1 with fill true, which pushes
            // the Close chip to the row's end.
            ComposeShims.Text(title, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), white, titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262056, composerImpl, 0, 0);
            // Shifts onClose's slot (bits 1–3, mask 0xE) left by 12 into ChipButton's onClick slot
            // (0xE000).
            ChipButton(defaultFlags << 12 & 0xe000, 14, composerImpl, onClose, null, StringResources_androidKt.stringResource(R.string.iptv_close, composerImpl, 0), false, false);
            composerImpl.endNode();
            // Two fixed notes follow in the muted color at 14 sp. The phone hint is wrapped in its
            // own replace group even though it is always shown.
            String deviceOnly = StringResources_androidKt.stringResource(R.string.iptv_device_only, composerImpl, 0);
            long muted = LiveColors.textSecondary;
            ComposeShims.Text(deviceOnly, null, muted, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composerImpl, 0, 0);
            composerImpl.startReplaceGroup(22290326);
            ComposeShims.Text(StringResources_androidKt.stringResource(R.string.iptv_handoff_phone_hint, composerImpl, 0), null, muted, TextUnitKt.getSp(14), null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, 262122, composerImpl, 0, 0);
            composerImpl.endReplaceGroup();
            // The handoff panel is shown for every handoff state other than HandoffIdle. Its four
            // callbacks are remembered inside this branch and rebuilt whenever the handoff view
            // model instance changes.
            if (!Intrinsics.areEqual((HandoffState) handoffState.getValue(), HandoffIdle.INSTANCE)) {
                composerImpl.startReplaceGroup(691190603);
                HandoffState currentHandoff = (HandoffState) handoffState.getValue();
                // The panel is always opened in SEND mode here.
                HandoffMode mode = HandoffMode.SEND;
                boolean changed1 = composerImpl.changedInstance(handoff);
                Object onUpdate = composerImpl.rememberedValue();
                if (changed1 || onUpdate == empty) {
                    onUpdate = new HandoffAction(handoff, (byte) 0);
                    composerImpl.updateRememberedValue(onUpdate);
                }
                Function1 onHandoffUpdate = (Function1) onUpdate;
                boolean changed2 = composerImpl.changedInstance(handoff);
                Object onCancelValue = composerImpl.rememberedValue();
                if (changed2 || onCancelValue == empty) {
                    onCancelValue = new HandoffCommand(handoff, (byte) 0);
                    composerImpl.updateRememberedValue(onCancelValue);
                }
                Function0 onHandoffCancel = (Function0) onCancelValue;
                boolean changed3 = composerImpl.changedInstance(handoff);
                Object onConfirmValue = composerImpl.rememberedValue();
                if (changed3 || onConfirmValue == empty) {
                    onConfirmValue = new HandoffConfirm(pendingHandoff, handoff, (byte) 0);
                    composerImpl.updateRememberedValue(onConfirmValue);
                }
                Function0 onHandoffConfirm = (Function0) onConfirmValue;
                boolean changed4 = composerImpl.changedInstance(handoff);
                Object onDismissValue = composerImpl.rememberedValue();
                if (changed4 || onDismissValue == empty) {
                    onDismissValue = new HandoffCommand(handoff, (byte) 1);
                    composerImpl.updateRememberedValue(onDismissValue);
                }
                // The panel receives the current state and the update, cancel, confirm and dismiss
                // callbacks. Only the confirm action also holds pendingHandoff.
                HandoffPanel.show(currentHandoff, mode, onHandoffUpdate, onHandoffCancel, onHandoffConfirm, (Function0) onDismissValue, null, composerImpl, 0);
            } else {
                // The idle branch opens an empty group under a different key. Switching between
                // idle and non-idle therefore discards the callbacks remembered in the panel
                // branch.
                composerImpl.startReplaceGroup(682813008);
            }
            // A single endReplaceGroup closes whichever group the branch opened, so each branch
            // must open exactly one group.
            composerImpl.endReplaceGroup();
            String errorCode = (String) errorState.getValue();
            // A null error code draws nothing but still opens and closes a group, so both cases
            // leave groups of the same shape.
            if (errorCode == null) {
                composerImpl.startReplaceGroup(691619270);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(691619271);
                // The code is mapped through errorMessageFor and drawn at 15 sp in a fixed error
                // color.
                ComposeShims.Text(errorMessageFor(errorCode, composerImpl), null, ComposeShims.colorArgb(4294937216L), TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, 262122, composerImpl, 0, 0);
                composerImpl.endReplaceGroup();
            }
            // The empty-list hint is hidden while the add form is open, so the form is not shown
            // next to an "empty" message.
            if (((List) playlists.getValue()).isEmpty() && !(Boolean) formOpen.getValue()) {
                composerImpl.startReplaceGroup(22314150);
                ComposeShims.Text(StringResources_androidKt.stringResource(R.string.iptv_empty, composerImpl, 0), null, LiveColors.hintText, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, 262122, composerImpl, 0, 0);
            } else {
                composerImpl.startReplaceGroup(682813008);
            }
            composerImpl.endReplaceGroup();
            // The whole list sits in one replace group, and its items carry no per-item keys, so
            // remembered slots are matched by position. When an earlier playlist disappears, later
            // cards land on earlier slots, and each per-card action's changed(entity) check
            // rebuilds it for the entity now in that position.
            composerImpl.startReplaceGroup(22321125);
            for (PlaylistEntity entity : (List<PlaylistEntity>) playlists.getValue()) {
                Modifier cardClip = ClipKt.clip(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), ComposeShims.roundedCornerShape(14.0f));
                Modifier cardModifier = ComposeShims.paddingAll(ComposeShims.background(cardClip, ComposeShims.colorArgb(536870911L), RectangleShapeKt.getRectangleShape()), 16.0f);
                // Each card is a column with 6-unit gaps. It holds the name, a summary line, an
                // optional error, the action row, the optional guide editor and the Send chip.
                MeasurePolicy cardPolicy = ColumnKt.columnMeasurePolicy(ComposeShims.spacedBy(6.0f), alignStart, composerImpl, 6);
                int cardKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap cardLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier cardNodeModifier = ComposedModifierKt.materializeModifier(composerImpl, cardModifier);
                if (ComposeShims.startReusableNode(composerImpl)) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeShims.updaterSet(composerImpl, setMeasurePolicy, cardPolicy);
                ComposeShims.updaterSet(composerImpl, setLocals, cardLocals);
                ComposeShims.updaterSet(composerImpl, setKeyHash, cardKeyHash);
                ComposeShims.updaterSet(composerImpl, setModifier, cardNodeModifier);
                String playlistName = entity.getName();
                // refreshedAt is passed below to DateUtils.getRelativeTimeSpanString, which reads
                // it as epoch milliseconds and formats it relative to the current time.
                long updatedAt = entity.getRefreshedAt();
                String playlistId = entity.getId();
                ComposeShims.Text(playlistName, null, ComposeShims.colorWhite(), TextUnitKt.getSp(18), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262058, composerImpl, 0, 0);
                // The type label reads Xtream only when kind equals "xtream" exactly. Any other
                // kind, including null, which areEqual handles, shows the M3U label.
                String typeLabel = StringResources_androidKt.stringResource(Intrinsics.areEqual(entity.getKind(), "xtream") ? R.string.iptv_type_xtream : R.string.iptv_type_m3u, composerImpl, 0);
                String updatedLabel;
                // An updatedAt of 0 or less means the playlist has never been refreshed. The empty
                // label it leaves is dropped by the blank filter below.
                if (updatedAt > 0L) {
                    composerImpl.startReplaceGroup(1972840280);
                    // The relative time is formatted into the iptv_updated string as its single
                    // argument.
                    updatedLabel = StringResources_androidKt.stringResource(R.string.iptv_updated, new Object[]{DateUtils.getRelativeTimeSpanString(updatedAt).toString()}, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(1028608650);
                    composerImpl.endReplaceGroup();
                    updatedLabel = "";
                }
                // Summary parts in order: the type, the channel count formatted into its own
                // string, and the update label.
                Iterable parts = CollectionsKt.listOf(new String[]{typeLabel,
                        StringResources_androidKt.stringResource(R.string.iptv_channels_count, new Object[]{entity.getChannelCount()}, composerImpl, 0), updatedLabel});
                // Blank parts are filtered before joining so no stray separator appears. For
                // example, with updatedAt 0 only the type and channel count are joined, with a
                // single " · " between them.
                ArrayList nonBlankParts = new ArrayList<>();
                for (Object part : parts) {
                    if (!StringsKt.isBlank((String) part)) {
                        nonBlankParts.add(part);
                    }
                }
                // A limit of -1 disables truncation, so "..." is never appended, and the empty
                // prefix and postfix add nothing. For example, three non-blank parts A, B and C
                // become "A · B · C".
                String summary = CollectionsKt.joinToString(nonBlankParts, " \u00b7 ", "", "", -1, "...", null);
                long mutedColor = LiveColors.textSecondary;
                ComposeShims.Text(summary, null, mutedColor, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composerImpl, 0, 0);
                String lastError = entity.getLastError();
                // A null lastError draws nothing. A non-null code goes through errorMessageFor, so
                // an unrecognized code shows the network message. Either branch's group is closed
                // by the shared endReplaceGroup after it.
                if (lastError == null) {
                    composerImpl.startReplaceGroup(1028871748);
                } else {
                    composerImpl.startReplaceGroup(1028871749);
                    ComposeShims.Text(errorMessageFor(lastError, composerImpl), null, ComposeShims.colorArgb(4294937216L), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, 262122, composerImpl, 0, 0);
                }
                composerImpl.endReplaceGroup();
                // Action row for one card, with 8-unit gaps and vertically centered children.
                MeasurePolicy actionsPolicy = RowKt.rowMeasurePolicy(ComposeShims.spacedBy(8.0f), alignCenter, composerImpl, 54);
                int actionsKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap actionsLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier actionsModifier = ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
                if (ComposeShims.startReusableNode(composerImpl)) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeShims.updaterSet(composerImpl, setMeasurePolicy, actionsPolicy);
                ComposeShims.updaterSet(composerImpl, setLocals, actionsLocals);
                ComposeShims.updaterSet(composerImpl, setKeyHash, actionsKeyHash);
                ComposeShims.updaterSet(composerImpl, setModifier, actionsModifier);
                // A playlist that is being refreshed shows progress instead of Refresh, Rename,
                // Guides and Remove. Its Send chip is hidden further down by the same set check.
                if (((Set) refreshingIds.getValue()).contains(playlistId)) {
                    composerImpl.startReplaceGroup(1642895028);
                    long accent = LiveColors.accent;
                    ComposeShims.CircularProgressIndicator(ComposeShims.size(modifierCompanion, 24.0f), accent, 0.0f, 0L, 0, 0.0f, composerImpl, 6, 60);
                    ComposeShims.Text(StringResources_androidKt.stringResource(R.string.iptv_refreshing, composerImpl, 0), null, mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, 262138, composerImpl, 0, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(1643151615);
                    String refreshLabel = StringResources_androidKt.stringResource(R.string.iptv_refresh, composerImpl, 0);
                    // The bitwise | makes both checks run on every pass. With ||, a true first
                    // check would skip the second, leave its slot unread and shift every later
                    // slot by one. Each combined check below uses | for the same reason.
                    boolean refreshChanged = composerImpl.changedInstance(iptv) | composerImpl.changed(entity);
                    Object refreshAction = composerImpl.rememberedValue();
                    if (refreshChanged || refreshAction == empty) {
                        // RefreshAction receives the view model and this card's entity.
                        refreshAction = new RefreshAction(iptv, entity, (byte) 0);
                        composerImpl.updateRememberedValue(refreshAction);
                    }
                    // changed 0 passes ChipButton no verdicts for these per-card chips, unlike the
                    // 24576 used for callbacks that are remembered once.
                    ChipButton(0, 14, composerImpl, (Function0) refreshAction, null, refreshLabel, false, false);
                    String renameLabel = StringResources_androidKt.stringResource(R.string.iptv_rename, composerImpl, 0);
                    boolean renameChanged = composerImpl.changed(entity);
                    Object renameAction = composerImpl.rememberedValue();
                    if (renameChanged || renameAction == empty) {
                        // Rename and Remove both use EntitySelect, one around the renaming state
                        // and one around the removing state. Further down, those states open the
                        // matching dialog.
                        renameAction = new EntitySelect(entity, renaming, (byte) 0);
                        composerImpl.updateRememberedValue(renameAction);
                    }
                    ChipButton(0, 14, composerImpl, (Function0) renameAction, null, renameLabel, false, false);
                    String guidesLabel = StringResources_androidKt.stringResource(R.string.iptv_guides, composerImpl, 0);
                    boolean guidesChanged = composerImpl.changed(entity) | composerImpl.changedInstance(iptv);
                    Object guidesAction = composerImpl.rememberedValue();
                    if (guidesChanged || guidesAction == empty) {
                        // GuidesToggle receives the entity, the view model and all three guide
                        // states: the open id, the URL list and the input text.
                        guidesAction = new GuidesToggle(entity, iptv, guidesOpenId, guideUrls, guideUrlInput);
                        composerImpl.updateRememberedValue(guidesAction);
                    }
                    ChipButton(0, 14, composerImpl, (Function0) guidesAction, null, guidesLabel, false, false);
                    String removeLabel = StringResources_androidKt.stringResource(R.string.iptv_remove, composerImpl, 0);
                    boolean removeChanged = composerImpl.changed(entity);
                    Object removeAction = composerImpl.rememberedValue();
                    if (removeChanged || removeAction == empty) {
                        removeAction = new EntitySelect(entity, removing, (byte) 1);
                        composerImpl.updateRememberedValue(removeAction);
                    }
                    ChipButton(0, 14, composerImpl, (Function0) removeAction, null, removeLabel, false, false);
                    composerImpl.endReplaceGroup();
                }
                composerImpl.endNode();
                // guidesOpenId holds at most one id, so only one card expands its guide editor at
                // a time. Opening another card's guides replaces it.
                if (Intrinsics.areEqual((String) guidesOpenId.getValue(), playlistId)) {
                    composerImpl.startReplaceGroup(1029925222);
                    ComposeShims.Text(StringResources_androidKt.stringResource(R.string.iptv_guides_desc, composerImpl, 0), null, mutedColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, 262122, composerImpl, 0, 0);
                    // With no guide URLs, the "none" text appears above the input. The other
                    // branch opens an empty group, so both paths close exactly one group.
                    if (((List) guideUrls.getValue()).isEmpty()) {
                        composerImpl.startReplaceGroup(1972893297);
                        ComposeShims.Text(StringResources_androidKt.stringResource(R.string.iptv_guides_none, composerImpl, 0), null, mutedColor, TextUnitKt.getSp(13), null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, 262122, composerImpl, 0, 0);
                    } else {
                        composerImpl.startReplaceGroup(1018943534);
                    }
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(1972897778);
                    // One row per guide URL, again matched by position. The remove action checks
                    // guideUrl, iptv and entity, so a row that now shows a different URL gets a
                    // new action.
                    for (String guideUrl : (List<String>) guideUrls.getValue()) {
                        MeasurePolicy guidePolicy = RowKt.rowMeasurePolicy(ComposeShims.spacedBy(8.0f), alignCenter, composerImpl, 54);
                        int guideKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap guideLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier guideModifier = ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
                        if (ComposeShims.startReusableNode(composerImpl)) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeShims.updaterSet(composerImpl, setMeasurePolicy, guidePolicy);
                        ComposeShims.updaterSet(composerImpl, setLocals, guideLocals);
                        ComposeShims.updaterSet(composerImpl, setKeyHash, guideKeyHash);
                        ComposeShims.updaterSet(composerImpl, setModifier, guideModifier);
                        // UrlLabels.shorten produces only the displayed text. The remove action
                        // below receives the full guideUrl.
                        String guideLabel = UrlLabels.shorten(guideUrl);
                        long guideColor = ComposeShims.colorWhite();
                        long guideSize = TextUnitKt.getSp(14);
                        ComposeShims.Text(guideLabel, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), guideColor, guideSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                                null, null, 245736, composerImpl, 0, 0);
                        String removeGuideLabel = StringResources_androidKt.stringResource(R.string.iptv_remove, composerImpl, 0);
                        boolean removeGuideChanged = composerImpl.changed(guideUrl) | composerImpl.changedInstance(iptv) | composerImpl.changed(entity);
                        Object removeGuide = composerImpl.rememberedValue();
                        if (removeGuideChanged || removeGuide == empty) {
                            // GuideRemove receives the URL, the view model, the entity and the
                            // shared URL list state.
                            removeGuide = new GuideRemove(guideUrl, iptv, entity, guideUrls, (byte) 3);
                            composerImpl.updateRememberedValue(removeGuide);
                        }
                        ChipButton(0, 14, composerImpl, (Function0) removeGuide, null, removeGuideLabel, false, false);
                        composerImpl.endNode();
                    }
                    composerImpl.endReplaceGroup();
                    String guideUrlLabel = StringResources_androidKt.stringResource(R.string.iptv_guide_url, composerImpl, 0);
                    String guideUrlText = (String) guideUrlInput.getValue();
                    Object onGuideUrlChange = composerImpl.rememberedValue();
                    if (onGuideUrlChange == empty) {
                        onGuideUrlChange = new FieldLambda(guideUrlInput, (byte) 29);
                        composerImpl.updateRememberedValue(onGuideUrlChange);
                    }
                    // Same flags as the server field: keyboard type 5 is kept, password is reset
                    // to false, and the callback slot is pre-filled because the callback is
                    // remembered once.
                    FormTextField(guideUrlLabel, guideUrlText, 5, false, (Function1) onGuideUrlChange, composerImpl, 24960, 8);
                    MeasurePolicy guideActionsPolicy = RowKt.rowMeasurePolicy(ComposeShims.spacedBy(8.0f), Alignment.Companion.getTop(), composerImpl, 6);
                    int guideActionsKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap guideActionsLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier guideActionsModifier = ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
                    if (ComposeShims.startReusableNode(composerImpl)) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeShims.updaterSet(composerImpl, setMeasurePolicy, guideActionsPolicy);
                    ComposeShims.updaterSet(composerImpl, setLocals, guideActionsLocals);
                    ComposeShims.updaterSet(composerImpl, setKeyHash, guideActionsKeyHash);
                    ComposeShims.updaterSet(composerImpl, setModifier, guideActionsModifier);
                    String addGuideLabel = StringResources_androidKt.stringResource(R.string.iptv_guide_add, composerImpl, 0);
                    // Adding a guide is enabled only when the trimmed input starts with "http".
                    // The 48 passed to ChipButton fills the selected slot, so that value is taken
                    // as given.
                    boolean canAddGuide = StringsKt.startsWith(StringsKt.trim((CharSequence) (String) guideUrlInput.getValue()).toString(), "http", false);
                    boolean addGuideChanged = composerImpl.changedInstance(iptv) | composerImpl.changed(entity);
                    Object addGuide = composerImpl.rememberedValue();
                    if (addGuideChanged || addGuide == empty) {
                        // GuideAdd receives the view model, the entity, the URL list and the input
                        // state.
                        addGuide = new GuideAdd(iptv, entity, guideUrls, guideUrlInput, (byte) 1);
                        composerImpl.updateRememberedValue(addGuide);
                    }
                    // enabled receives canAddGuide. As with Save, changed is 48 and selected is
                    // true.
                    ChipButton(48, 8, composerImpl, (Function0) addGuide, null, addGuideLabel, true, canAddGuide);
                    String closeGuidesLabel = StringResources_androidKt.stringResource(R.string.iptv_close, composerImpl, 0);
                    Object closeGuides = composerImpl.rememberedValue();
                    if (closeGuides == empty) {
                        // The guide editor's Close action is built once around guidesOpenId.
                        closeGuides = new StateActionRunner(guidesOpenId, (byte) 10);
                        composerImpl.updateRememberedValue(closeGuides);
                    }
                    ChipButton(24576, 14, composerImpl, (Function0) closeGuides, null, closeGuidesLabel, false, false);
                    // Closes the guide action row. The editor's texts and input were emitted
                    // directly into the card column.
                    composerImpl.endNode();
                } else {
                    composerImpl.startReplaceGroup(1018943534);
                }
                composerImpl.endReplaceGroup();
                // The Send chip sits directly in the card column, outside the action row, and is
                // hidden by the same refreshing-id check that replaces the action chips.
                if (!((Set) refreshingIds.getValue()).contains(playlistId)) {
                    composerImpl.startReplaceGroup(1972934605);
                    String sendLabel = StringResources_androidKt.stringResource(R.string.iptv_handoff_send, composerImpl, 0);
                    boolean sendChanged = composerImpl.changed(entity) | composerImpl.changedInstance(handoff);
                    Object sendAction = composerImpl.rememberedValue();
                    if (sendChanged || sendAction == empty) {
                        // HandoffSend receives the entity, the handoff view model and
                        // pendingHandoff.
                        sendAction = new HandoffSend(entity, handoff, pendingHandoff, (byte) 0);
                        composerImpl.updateRememberedValue(sendAction);
                    }
                    ChipButton(48, 12, composerImpl, (Function0) sendAction, null, sendLabel, true, false);
                } else {
                    composerImpl.startReplaceGroup(1018943534);
                }
                composerImpl.endReplaceGroup();
                // Closes this card's column. Each pass of the loop opens and closes one card node
                // and its nested rows.
                composerImpl.endNode();
            }
            // Closes the list group opened before the loop.
            composerImpl.endReplaceGroup();
            if ((Boolean) formOpen.getValue()) {
                composerImpl.startReplaceGroup(695475950);
                // The view model's saving flag feeds the form's refreshing parameter, so the form
                // shows its progress row while a save is in progress.
                boolean saving = (Boolean) savingState.getValue();
                boolean closeChanged = composerImpl.changedInstance(iptv);
                Object closeForm = composerImpl.rememberedValue();
                if (closeChanged || closeForm == empty) {
                    // Closing and opening the form both use FormToggle with the view model and
                    // formOpen; the two differ only in their tag byte, 0 here and 1 for the Add
                    // chip.
                    closeForm = new FormToggle(iptv, formOpen, (byte) 0);
                    composerImpl.updateRememberedValue(closeForm);
                }
                Function0 onCloseForm = (Function0) closeForm;
                boolean submitChanged = composerImpl.changedInstance(iptv);
                Object submitForm = composerImpl.rememberedValue();
                if (submitChanged || submitForm == empty) {
                    // FormSubmit is the callback the form calls as onSave.
                    submitForm = new FormSubmit(iptv, formOpen, (byte) 27);
                    composerImpl.updateRememberedValue(submitForm);
                }
                // changed 0 adds no verdicts. PlaylistFormScreen always runs its own comparisons
                // for refreshing and both callbacks.
                PlaylistFormScreen(saving, onCloseForm, (Function1) submitForm, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(695642730);
                String addLabel = StringResources_androidKt.stringResource(R.string.iptv_add, composerImpl, 0);
                // The focus requester is attached only to the Add chip, which exists only while
                // the form is closed.
                Modifier addModifier = FocusRequesterModifierKt.focusRequester(modifierCompanion, focusRequester);
                boolean openChanged = composerImpl.changedInstance(iptv);
                Object openForm = composerImpl.rememberedValue();
                if (openChanged || openForm == empty) {
                    openForm = new FormToggle(iptv, formOpen, (byte) 1);
                    composerImpl.updateRememberedValue(openForm);
                }
                // changed 48, defaults 4 and selected true. The modifier carries the focus
                // requester.
                ChipButton(48, 4, composerImpl, (Function0) openForm, addModifier, addLabel, true, false);
                composerImpl.endReplaceGroup();
            }
            // These two sync states are remembered at the body's top level, after the conditional
            // groups, so they keep fixed slots whichever branches ran above.
            Object syncKeyValue = composerImpl.rememberedValue();
            if (syncKeyValue == empty) {
                syncKeyValue = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(syncKeyValue);
            }
            MutableState syncKey = (MutableState) syncKeyValue;
            Object syncMessageValue = composerImpl.rememberedValue();
            if (syncMessageValue == empty) {
                syncMessageValue = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(syncMessageValue);
            }
            MutableState syncMessage = (MutableState) syncMessageValue;
            String syncKeyLabel = StringResources_androidKt.stringResource(R.string.iptv_sync_key_label, composerImpl, 0);
            // TextScale receives three sizes for the sync content: 18, 15 and 13 sp.
            TextScale textSizes = new TextScale(TextUnitKt.getSp(18), TextUnitKt.getSp(15), TextUnitKt.getSp(13));
            Object onSyncKeyChangeValue = composerImpl.rememberedValue();
            if (onSyncKeyChangeValue == empty) {
                onSyncKeyChangeValue = new SyncKeyChange(syncKey, syncMessage, (byte) 3);
                composerImpl.updateRememberedValue(onSyncKeyChangeValue);
            }
            Function1 onSyncKeyChange = (Function1) onSyncKeyChangeValue;
            Object onSyncKeySubmitValue = composerImpl.rememberedValue();
            if (onSyncKeySubmitValue == empty) {
                onSyncKeySubmitValue = new SyncKeySubmit(syncKey, syncMessage, (byte) 0);
                composerImpl.updateRememberedValue(onSyncKeySubmitValue);
            }
            Function0 onSyncKeySubmit = (Function0) onSyncKeySubmitValue;
            // The sync content lambda is remembered under a fixed key. On each pass its block is a
            // new SyncKeyContent holding the shared syncKey and syncMessage states.
            androidx.compose.runtime.internal.ComposableLambda syncContent = ComposableLambdaKt.rememberComposableLambda(-2042610006, true, new SyncKeyContent(syncKey, syncMessage, (byte) 0), composerImpl, 54);
            // The trailing slot is a static lambda taken from IptvSettingsSlots and cast to the
            // composable lambda type.
            androidx.compose.runtime.internal.ComposableLambda trailing = (androidx.compose.runtime.internal.ComposableLambda) (Object) IptvSettingsSlots.TRAILING;
            Object noOpValue = composerImpl.rememberedValue();
            if (noOpValue == empty) {
                // Built once and passed as one of PassphraseSyncContent's callbacks.
                noOpValue = new NoOpAction((byte) 14);
                composerImpl.updateRememberedValue(noOpValue);
            }
            Function0 noOp = (Function0) noOpValue;
            boolean resultChanged = composerImpl.changed(syncKeyLabel) | composerImpl.changedInstance(handoff);
            Object onSyncResult = composerImpl.rememberedValue();
            if (resultChanged || onSyncResult == empty) {
                // SyncResultAction receives the label text, the handoff view model and
                // pendingHandoff.
                onSyncResult = new SyncResultAction(syncKeyLabel, handoff, pendingHandoff, (byte) 0);
                composerImpl.updateRememberedValue(onSyncResult);
            }
            // The sync key callbacks are remembered once and share the syncKey and syncMessage
            // states. The result action is rebuilt when the label text or the handoff instance
            // changes.
            AppUtils.PassphraseSyncContent(sync, textSizes, true, onSyncKeyChange, onSyncKeySubmit, syncContent, trailing, noOp, (Function0) onSyncResult, null, null, null, null, composerImpl, 0, 0, 7680);
            // Closes the scroll column and then the outer box. The effect and the dialogs below
            // are emitted after both nodes are closed.
            composerImpl.endNode();
            composerImpl.endNode();
            Object focusEffect = composerImpl.rememberedValue();
            if (focusEffect == empty) {
                // ScrollFocusEffect receives the shared focus requester. Its null second argument
                // is passed as given.
                focusEffect = new ScrollFocusEffect(focusRequester, null, (byte) 0);
                composerImpl.updateRememberedValue(focusEffect);
            }
            // The focus effect is keyed on Unit, so it runs once when this screen enters
            // composition and not on later passes.
            EffectsKt.LaunchedEffect(unit, (Function2) focusEffect, composerImpl, 6);
            if ((Boolean) showNotice.getValue()) {
                composerImpl.startReplaceGroup(-583971957);
                Object noticeDismiss = composerImpl.rememberedValue();
                if (noticeDismiss == empty) {
                    noticeDismiss = new NoOpAction((byte) 15);
                    composerImpl.updateRememberedValue(noticeDismiss);
                }
                // The dialog's dismiss request goes to a remembered NoOpAction. Its content lambda
                // receives the view model and showNotice.
                AndroidDialog_androidKt.Dialog((Function0) noticeDismiss, null, (Function2) ComposableLambdaKt.rememberComposableLambda(756935644, true, new NoticeContent(iptv, showNotice, (byte) 18), composerImpl, 54), composerImpl, 390, 2);
            } else {
                composerImpl.startReplaceGroup(-598566540);
            }
            composerImpl.endReplaceGroup();
            // The rename dialog is shown whenever renaming holds an entity. A null value opens an
            // empty group under a neighbouring key.
            PlaylistEntity renamingEntity = (PlaylistEntity) renaming.getValue();
            if (renamingEntity == null) {
                composerImpl.startReplaceGroup(-583280844);
            } else {
                composerImpl.startReplaceGroup(-583280843);
                // The rename text state is re-seeded from the entity's current name whenever a
                // different playlist id is being renamed. Edits therefore never leak from one
                // playlist's dialog into another's.
                boolean idChanged = composerImpl.changed(renamingEntity.getId());
                Object renameInputValue = composerImpl.rememberedValue();
                if (idChanged || renameInputValue == empty) {
                    renameInputValue = SnapshotStateKt.mutableStateOf(renamingEntity.getName(), SnapshotStateKt.structuralEqualityPolicy());
                    composerImpl.updateRememberedValue(renameInputValue);
                }
                MutableState renameInput = (MutableState) renameInputValue;
                Object renameDismiss = composerImpl.rememberedValue();
                if (renameDismiss == empty) {
                    // The dismiss action is built once around the renaming state.
                    renameDismiss = new StateActionRunner(renaming, (byte) 2);
                    composerImpl.updateRememberedValue(renameDismiss);
                }
                // ScreenLambda receives the text state, the view model, the entity being renamed
                // and the renaming state.
                AndroidDialog_androidKt.Dialog((Function0) renameDismiss, null, (Function2) ComposableLambdaKt.rememberComposableLambda(262792415, true, new ScreenLambda(renameInput, iptv, renamingEntity, renaming), composerImpl, 54), composerImpl, 390, 2);
            }
            composerImpl.endReplaceGroup();
            // The remove dialog is shown whenever removing holds an entity. Its dismiss action is
            // built once around the removing state.
            PlaylistEntity removingEntity = (PlaylistEntity) removing.getValue();
            if (removingEntity == null) {
                composerImpl.startReplaceGroup(-582562791);
            } else {
                composerImpl.startReplaceGroup(-582562790);
                Object removeDismiss = composerImpl.rememberedValue();
                if (removeDismiss == empty) {
                    removeDismiss = new StateActionRunner(removing, (byte) 3);
                    composerImpl.updateRememberedValue(removeDismiss);
                }
                // The remove confirmation receives syncActive as read at this composition, so it
                // reflects the sync status at the time the dialog is drawn.
                AndroidDialog_androidKt.Dialog((Function0) removeDismiss, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-139016440, true, new RemoveConfirm(syncActive, removingEntity, iptv, removing, (byte) 3), composerImpl, 54), composerImpl, 390, 2);
            }
            composerImpl.endReplaceGroup();
        } else {
            // On a skipped pass, nothing is read or emitted, and the passed view models are kept
            // for the restart lambda.
            composerImpl.skipToGroupEnd();
            iptv = viewModel;
            handoff = handoffViewModel;
            sync = syncViewModel;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives the view models used on this pass and the caller's
            // original changed value.
            scope.updateScope(new ScreenLambda(onClose, iptv, handoff, sync, changed, (byte) 5));
        }
    }

    /**
     * Opens a dialog whose dismiss request calls onDismiss directly. The dialog's content lambda
     * is also given onDismiss.
     */
    public static final void SettingsSheet(Function0 onDismiss, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-168295002);
        // Worked example: SettingsSection passes 48, so flags is 54 and 54 & 0x13 is 18, which
        // makes the first shouldExecute argument false. A caller passing 0 gives flags 6, and 6 &
        // 0x13 is 2, which forces the body to run.
        int flags = changed | 6;
        // OR-ing 6 into changed fills onDismiss's slot, so changed() is never asked for it. The
        // skip test then reduces to bit 0 and that slot.
        if (composerImpl.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            // DialogProperties(true, true, false) dismisses on back press and on clicks outside,
            // and turns off the platform default width, so the content decides how wide the dialog
            // is.
            AndroidDialog_androidKt.Dialog(onDismiss, new DialogProperties(true, true, false), (Function2) ComposableLambdaKt.rememberComposableLambda(56590447, true, new SheetLambda(onDismiss, (byte) 5), composerImpl, 54), composerImpl, 438, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda gets the original changed value, not the flags with 6 OR-ed in.
            scope.updateScope(new SheetLambda(onDismiss, changed, (byte) 6));
        }
    }

    /**
     * Draws a summary card with the settings title and description. Clicking the card opens the
     * sheet, whose visibility is held in this composable's own remembered flag.
     */
    public static final void SettingsSection(Modifier modifier3, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1055232969);
        // Worked example: i2 always has bit 1 set, so i2 & 3 is either 2 or 3. The first
        // shouldExecute argument is therefore true exactly when the caller set bit 0, and with i =
        // 0 it is false.
        int i2 = i | 6;
        Modifier p;
        // OR-ing 6 likewise fills modifier3's slot. The returned restart lambda receives the
        // companion modifier when the body ran and the caller's modifier when it skipped.
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            Object O = composerImpl.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            if (O == emptyMarker) {
                // Starts false, so the sheet is hidden on first composition.
                O = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(O);
            }
            MutableState mutableValue = (MutableState) O;
            Modifier modifierCompanion = Modifier.Companion;
            // The card is clipped to 16-unit rounded corners before its background is drawn, so
            // the fill follows the corners.
            Modifier e = ComposeShims.background(ClipKt.clip(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), ComposeShims.roundedCornerShape(16.0f)), ComposeShims.colorArgb(352321535L), RectangleShapeKt.getRectangleShape());
            Object openAction = composerImpl.rememberedValue();
            if (openAction == emptyMarker) {
                openAction = new StateActionRunner(mutableValue, (byte) 1);
                composerImpl.updateRememberedValue(openAction);
            }
            // clickable comes before the padding in the chain, so the whole card, including its
            // 16-unit padding, responds to clicks.
            Modifier D0 = ComposeShims.paddingAll(ComposeShims.clickable(e, (Function0) openAction), 16.0f);
            MeasurePolicy a = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap l = composerImpl.getCurrentCompositionLocalMap();
            Modifier e2 = ComposedModifierKt.materializeModifier(composerImpl, D0);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl.useNode();
            }
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), a);
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), l);
            Integer keyHashValue = keyHash;
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
            // As in the form card, the reconcile step runs right after the key hash is set and
            // before the modifier.
            ComposeShims.updaterReconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetModifier(), e2);
            String e0 = StringResources_androidKt.stringResource(R.string.iptv_settings_title, composerImpl, 0);
            long j3 = ComposeShims.colorWhite();
            long G = TextUnitKt.getSp(16);
            FontWeight fontWeight = FontWeight.Companion.getMedium();
            p = modifierCompanion;
            ComposeShims.Text(e0, null, j3, G, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262058, composerImpl, 0, 0);
            // A 2-unit spacer separates the title from the description.
            SpacerKt.Spacer(ComposeShims.height(modifierCompanion, 2.0f), composerImpl, 0);
            ComposeShims.Text(StringResources_androidKt.stringResource(R.string.iptv_settings_desc, composerImpl, 0), null, LiveColors.textSecondary, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composerImpl, 0, 0);
            // The card node is closed before the sheet is composed, so the dialog is emitted after
            // the card column rather than inside it.
            composerImpl.endNode();
            // The sheet opens when the card's click action flips this state to true. Its dismiss
            // action flips it back, and each branch has its own replace group.
            if (((Boolean) mutableValue.getValue()).booleanValue()) {
                composerImpl.startReplaceGroup(-466583590);
                Object O2 = composerImpl.rememberedValue();
                if (O2 == emptyMarker) {
                    // The dismiss action is remembered inside the open branch. That group is
                    // dropped when the sheet closes, so a fresh action is built the next time the
                    // sheet opens.
                    O2 = new StateActionRunner(mutableValue, (byte) 4);
                    composerImpl.updateRememberedValue(O2);
                }
                // changed 48 makes SettingsSheet's first shouldExecute argument false and leaves
                // bit 0 clear, so whether its body runs rests on shouldExecute's own skipping
                // check.
                SettingsSheet((Function0) O2, composerImpl, 48);
            } else {
                composerImpl.startReplaceGroup(-1602224725);
            }
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
            // On a skipped pass, the caller's modifier is carried into the restart lambda.
            p = modifier3;
        }
        ScopeUpdateScope t = composerImpl.endRestartGroup();
        if (t != null) {
            t.updateScope(new SectionRestart(p, i, (byte) 1));
        }
    }
}
