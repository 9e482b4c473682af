/*
 * Packs many small, fixed composable bodies into one Function2 that takes a Composer and an
 * Integer flags value, and picks the body by the classId given at construction. Most cases share
 * one pattern: derive a change test from the flags, ask ComposerImpl.shouldExecute, then either
 * emit a single Text, Icon or message or call skipToGroupEnd. Texts come from string resources
 * looked up through the same composer. Icons are the auto-mirrored back arrow or the filled
 * settings icon. A few cases hand their arguments to bodies held elsewhere, and several emit
 * nothing, but each returns a value straight away.
 */
package unnamed;

import com.norteren.doevstream.R;
import com.norteren.doevstream.tablet.ComposableSingletonsKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SwitchComposable implements Function2 {
    /**
     * Set once in the constructor and never changed. Any value without its own case, such as 29
     * and above or a negative byte, falls through to the empty default body.
     */
    public final byte classId;

    public SwitchComposable(byte b) {
        this.classId = b;
    }

    // classId selects which of the small composable bodies below is run
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In every case except 20 and 22, obj is cast to Composer, so any other type throws
        // ClassCastException. The pattern cases also cast it to ComposerImpl, and they and cases
        // 14 and 15 cast obj2 to Integer.
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Low two flag bits equal to 2 make changed false; any other value, such as 0, 1
                // or 3, makes it true. Bit 0 goes beside it to shouldExecute, and when that
                // returns false nothing is emitted and skipToGroupEnd runs instead.
                boolean changed = (intValue & 3) != 2;
                // Keeps only bit 0: flags 5 give i = 1, and flags 2 give i = 0.
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    // Bold title text for the profile delete confirmation, coloured with
                    // ComposeShims.colorUnspecified().
                    ComposeShims.Text(StringResources_androidKt.stringResource(R.string.profile_delete_confirm_title, composerImpl, 0), null, ComposeShims.colorUnspecified(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262074, composerImpl, 0, 0);
                } else {
                    // Skipping moves the composer past this group and keeps what it emitted last
                    // time in place of a new emission.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    // Same bold title shape as case 0, showing the profile edit title.
                    ComposeShims.Text(StringResources_androidKt.stringResource(R.string.profile_edit_title, composerImpl, 0), null, ComposeShims.colorUnspecified(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262074, composerImpl, 0, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    // Back arrow with a null content description and an unsized
                    // Modifier.Companion. It differs from case 7 only by leaving out the
                    // description.
                    ComposeShims.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), null, Modifier.Companion, ComposeShims.colorUnspecified(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    // Plain text with every optional argument left at its default, showing the
                    // profile name hint. Cases 8, 12, 13, 17, 18 and 19 repeat this shape with
                    // other strings.
                    ComposeShims.Text(StringResources_androidKt.stringResource(R.string.profile_name_hint, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262142, composerImpl, 0, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    // Back arrow described by common_back and sized to 24 dp. Cases 5 and 23 are
                    // exact copies, so changing one does not change the others.
                    ComposeShims.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.common_back, composerImpl, 0), ComposeShims.size(Modifier.Companion, 24.0f), ComposeShims.colorUnspecified(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    ComposeShims.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.common_back, composerImpl, 0), ComposeShims.size(Modifier.Companion, 24.0f), ComposeShims.colorUnspecified(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6:
                // The raw flags are handed on as they are. No change test or skip happens in this
                // class for cases 6, 14 and 15.
                // FlavorDownloads.OfflineRoot's icon, whose Kotlin lambda Java can't name: the
                // tablet icon at 38 dp without a description.
                ImageKt.Image(PainterResources_androidKt.painterResource(com.norteren.doevstream.tablet.R.drawable.tablet_ds_icon, (Composer) obj, 0), null, ComposeShims.size(Modifier.Companion, 38.0f), null, null, 0.0f, null, (Composer) obj, 48, 120);
                return Unit.INSTANCE;
            case 7: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    // Back arrow described by common_back at its default size. Cases 11 and 16
                    // repeat it exactly.
                    ComposeShims.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.common_back, composerImpl, 0), Modifier.Companion, ComposeShims.colorUnspecified(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    ComposeShims.Text(StringResources_androidKt.stringResource(R.string.common_password, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262142, composerImpl, 0, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    // Same arrow as case 7, but its spoken label is the legal_close string instead
                    // of common_back.
                    ComposeShims.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.legal_close, composerImpl, 0), Modifier.Companion, ComposeShims.colorUnspecified(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    // Failure message for a live stream, drawn through MessageText.show instead of
                    // the Text shim the other text cases use.
                    MessageText.show(StringResources_androidKt.stringResource(R.string.live_stream_failed, composerImpl, 0), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    ComposeShims.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.common_back, composerImpl, 0), Modifier.Companion, ComposeShims.colorUnspecified(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    // Cases 12 and 19 render the same hint_email text under separate selectors, so
                    // either can be edited without touching the other.
                    ComposeShims.Text(StringResources_androidKt.stringResource(R.string.hint_email, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262142, composerImpl, 0, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    ComposeShims.Text(StringResources_androidKt.stringResource(R.string.hint_password_dots, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262142, composerImpl, 0, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14:
                // The result of the singleton lambda is returned as it is, not replaced by
                // Unit.INSTANCE.
                return ComposableSingletonsKt.getLambda_754575297().invoke((Composer) obj, (Integer) obj2);
            case 15:
                // Same forwarding as case 14, to a different singleton lambda.
                return ComposableSingletonsKt.getLambda_1207296005().invoke((Composer) obj, (Integer) obj2);
            case 16: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    ComposeShims.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.common_back, composerImpl, 0), Modifier.Companion, ComposeShims.colorUnspecified(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    // Cases 17 and 18 show code_label and code_hint as two separate bodies.
                    ComposeShims.Text(StringResources_androidKt.stringResource(R.string.code_label, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262142, composerImpl, 0, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    ComposeShims.Text(StringResources_androidKt.stringResource(R.string.code_hint, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262142, composerImpl, 0, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    ComposeShims.Text(StringResources_androidKt.stringResource(R.string.hint_email, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262142, composerImpl, 0, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20:
                // The search field's placeholder lives in SearchFieldSlots.
                return SearchFieldSlots.placeholder.invoke(obj, obj2);
            case 21: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    // Filled settings icon at 20 dp with no content description. It is the only
                    // Icon case that does not draw the back arrow.
                    ComposeShims.Icon(SettingsKt.getSettings(Icons.Filled.INSTANCE), null, ComposeShims.size(Modifier.Companion, 20.0f), ComposeShims.colorUnspecified(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22:
                // The search field's clear icon lives in SearchFieldSlots.
                return SearchFieldSlots.clearIcon.invoke(obj, obj2);
            case 23: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    ComposeShims.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.common_back, composerImpl, 0), ComposeShims.size(Modifier.Companion, 24.0f), ComposeShims.colorUnspecified(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Empty body: nothing is emitted even when shouldExecute returns true, and only
                // the skip path calls skipToGroupEnd. Cases 27, 28 and the default behave the same
                // way.
                if (!composerImpl.shouldExecute(changed, i)) {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    // Bold confirmation title for clearing history, the same shape as cases 0 and
                    // 1.
                    ComposeShims.Text(StringResources_androidKt.stringResource(R.string.settings_clear_history_confirm_title, composerImpl, 0), null, ComposeShims.colorUnspecified(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262074, composerImpl, 0, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    // Confirmation body text, not bold. Its colour is the unspecified colour
                    // passed through colorCopyAlpha with alpha 0.7.
                    ComposeShims.Text(StringResources_androidKt.stringResource(R.string.settings_clear_history_confirm_body, composerImpl, 0), null, ComposeShims.colorCopyAlpha(ComposeShims.colorUnspecified(), 0.7f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262138, composerImpl, 0, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Empty body, like case 24.
                if (!composerImpl.shouldExecute(changed, i)) {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(changed, i)) {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for any classId outside 0 to 28 and behaves like case 24.
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(changed, i)) {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
