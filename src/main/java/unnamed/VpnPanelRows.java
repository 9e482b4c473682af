/*
 * Draws one of two rows of chip buttons inside a flow row, picked by kind, with first, second and
 * third cast differently for each kind. Each branch reads the composer's changed bits and skips
 * the whole group when the composer says nothing needs running. Otherwise it draws two labelled
 * buttons, each with an action kept in the composer's remembered slots. Those slots are read in
 * call order, so adding, removing or reordering a remember step shifts which action each later
 * read gets back.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.res.StringResources_androidKt;
import com.norteren.doevstream.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The VPN panel's button rows (moved out of ComposableBlock kinds 9 and 10, which hand on here):
 * kind 9 the Cancel / Remove pair under a profile's remove question, kind 10 Import file / Paste.
 */
public final class VpnPanelRows implements Function3 {
    /**
     * Selects the branch in invoke; only 9 and 10 are handled.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The kind comes last here but is read first; the three objects stay untyped until invoke
     * casts them for the chosen kind.
     */
    public VpnPanelRows(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
        // Called as a flow row content lambda: firstArg is the row scope, secondArg the composer
        // and thirdArg the changed bits.
        byte kind = this.kind;
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (kind) {
            case 9: {
                final AboutViewModel vpnController = (AboutViewModel)obj3;
                final VpnProfile vpnProfile = (VpnProfile)obj2;
                final MutableState dialogState = (MutableState)obj;
                final FlowRowScope rowBlock = (FlowRowScope)firstArg;
                final Composer composer8 = (Composer)secondArg;
                final int intValue8 = (int)thirdArg;
                // Throws NullPointerException when the row scope is null.
                rowBlock.getClass();
                boolean active8 = true;
                // The group counts as active unless the bits masked with 0x11 equal exactly 0x10,
                // so 0x10 or 0x30 turn it off while 0x11 or 0 keep it on; shouldExecute weighs
                // this together with the low bit.
                if ((intValue8 & 0x11) == 0x10) {
                    active8 = false;
                }
                final int skipBit = 1 & intValue8;
                final ComposerImpl composerImpl8 = (ComposerImpl)composer8;
                if (composerImpl8.shouldExecute(active8, skipBit)) {
                    final String cancelLabel = StringResources_androidKt.stringResource(R.string.vpn_cancel, composerImpl8, 0);
                    Object cancelAction = composerImpl8.rememberedValue();
                    // The Cancel action is built once and keeps the dialogState captured on the
                    // first pass.
                    if (cancelAction == empty) {
                        cancelAction = new VpnAction(dialogState, (byte) 28);
                        composerImpl8.updateRememberedValue(cancelAction);
                    }
                    // Cancel and Paste pass 24576, 14 and false, while Remove and Import pass 48,
                    // 12 and true, so each row pairs one button of each form.
                    ChipButtons.ChipButton(24576, 14, composerImpl8, (Function0)cancelAction, null, cancelLabel, false, false);
                    final String removeLabel = StringResources_androidKt.stringResource(R.string.vpn_remove, composerImpl8, 0);
                    // Remove is rebuilt when the controller or the profile differs. dialogState is
                    // captured only at the moment of rebuild.
                    final boolean changed = composerImpl8.changedInstance(vpnController) | composerImpl8.changed(vpnProfile);
                    Object removeAction = composerImpl8.rememberedValue();
                    if (changed || removeAction == empty) {
                        // The new action replaces the remembered slot, so later recompositions
                        // reuse it until the controller or the profile changes again.
                        removeAction = new ClearActionLambda(vpnController, vpnProfile, dialogState, (byte) 0);
                        composerImpl8.updateRememberedValue(removeAction);
                    }
                    ChipButtons.ChipButton(48, 12, composerImpl8, (Function0)removeAction, null, removeLabel, true, false);
                }
                else {
                    // Skipping keeps the buttons drawn on the previous pass, along with their
                    // remembered actions.
                    composerImpl8.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                final ActivityResultLauncher fileLauncher = (ActivityResultLauncher)obj3;
                final MutableState importState = (MutableState)obj2;
                final MutableState pasteState = (MutableState)obj;
                final FlowRowScope rowBlock = (FlowRowScope)firstArg;
                final Composer composer9 = (Composer)secondArg;
                final int intValue9 = (int)thirdArg;
                boolean active9 = true;
                rowBlock.getClass();
                if ((intValue9 & 0x11) == 0x10) {
                    active9 = false;
                }
                final int skipBit = intValue9 & 0x1;
                final ComposerImpl composerImpl9 = (ComposerImpl)composer9;
                // Same skip rule as kind 9: active unless the masked bits are 0x10.
                if (composerImpl9.shouldExecute(active9, skipBit)) {
                    final String importLabel = StringResources_androidKt.stringResource(R.string.vpn_import_file, composerImpl9, 0);
                    final boolean launcherChanged = composerImpl9.changedInstance(fileLauncher);
                    Object pickAction = composerImpl9.rememberedValue();
                    // Only fileLauncher is checked here. importState is taken from the pass that
                    // built the action.
                    if (launcherChanged || pickAction == empty) {
                        pickAction = new FilePickAction(fileLauncher, importState, (byte) 0);
                        composerImpl9.updateRememberedValue(pickAction);
                    }
                    ChipButtons.ChipButton(48, 12, composerImpl9, (Function0)pickAction, null, importLabel, true, false);
                    final String pasteLabel = StringResources_androidKt.stringResource(R.string.vpn_paste, composerImpl9, 0);
                    Object pasteAction = composerImpl9.rememberedValue();
                    if (pasteAction == empty) {
                        // Remembered once with no change check, so both states stay those of the
                        // first pass for as long as this slot lives.
                        pasteAction = new PasteAction(importState, pasteState, (byte) 14);
                        composerImpl9.updateRememberedValue(pasteAction);
                    }
                    ChipButtons.ChipButton(24576, 14, composerImpl9, (Function0)pasteAction, null, pasteLabel, false, false);
                }
                else {
                    composerImpl9.skipToGroupEnd();
                }
                return unit;
            }
            default:
                // Any other kind is a caller error; kind 3, for example, throws with the message
                // "VpnPanelRows kind 3".
                throw new IllegalArgumentException("VpnPanelRows kind " + kind);
        }
    }
}
