/*
 * Draws a rounded, clickable text chip that Compose can skip or rerun. ChipButton folds each
 * argument's change state into one flags word, fills in defaulted arguments, and draws the label
 * over a fill and border that follow focus, selection and enablement. When its group ends, it
 * registers a ChipRestart holding the same arguments, so Compose can call ChipButton again on its
 * own.
 */
package unnamed;

import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The settings panels' rounded chip button (moved out of IptvSettingsUi, whose ChipButton hands
 * on here): the IPTV settings' and the VPN panel's actions.
 */
public final class ChipButtons {
    /** The focused chip's ring: the app's accent, the brand red. */
    private static final long ACCENT = ComposeShims.colorArgb(0xFFE50914L);

    /**
     * Each argument has a two-bit slot in changed: label 0x6, selected 0x30, enabled 0x180,
     * modifier 0xC00 and onClick 0x6000. Bit 1 forces a run. A slot the caller already set is
     * kept. An empty slot is filled by comparing the argument with the last composition: the
     * higher bit means different, the lower means same. Bits 2, 4 and 8 of defaults mark selected,
     * enabled and modifier as defaulted.
     */
    public static final void ChipButton(int changed, int defaults, Composer composer, Function0 onClick, Modifier modifier, String label, boolean selected, boolean enabled) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1081811236);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composerImpl.changed(label) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        int selectedDefault = defaults & 2;
        if (selectedDefault != 0) {
            // A defaulted argument gets both bits of its slot, so the skip test below counts it as
            // unchanged.
            flags |= 0x30;
        } else if ((changed & 0x30) == 0) {
            flags |= composerImpl.changed(selected) ? 32 : 16;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            flags |= 0x180;
        } else if ((changed & 0x180) == 0) {
            flags |= composerImpl.changed(enabled) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            flags |= 0xc00;
            actualModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            actualModifier = modifier;
            flags |= composerImpl.changed(modifier) ? 2048 : 1024;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 0x6000) == 0) {
            flags |= composerImpl.changedInstance(onClick) ? 16384 : 8192;
        }
        boolean isEnabled = true;
        // Mask 0x2493 keeps the force bit and the low bit of every slot. The result equals 0x2492
        // only when no run is forced and all five arguments are unchanged or defaulted; only then
        // may the body be skipped. Example: a changed label sets its slot to 4, the masked value
        // becomes 0x2490, and the chip draws.
        if (composerImpl.shouldExecute((flags & 0x2493) != 9362, flags & 1)) {
            if (selectedDefault != 0) {
                selected = false;
            }
            if (enabledDefault == 0) {
                isEnabled = enabled;
            }
            Modifier companion = Modifier.Companion;
            if (modifierDefault != 0) {
                actualModifier = companion;
            }
            // On first composition the remembered slot is empty and the source comes from
            // ComposeShims.storeInteractionSource; later compositions read back what the slot
            // holds.
            Object sourceValue = composerImpl.rememberedValue();
            MutableInteractionSource source = (MutableInteractionSource) (sourceValue == Composer.Companion.getEmpty() ? ComposeShims.storeInteractionSource(composerImpl) : sourceValue);
            // The clickable below gets this same source, which is how focus changes reach this
            // state and recompose the chip.
            State highlighted = FocusInteractionKt.collectIsFocusedAsState(source, composerImpl, 6);
            // Disabled wins over everything else; otherwise the text is black when focused or
            // selected and white when neither.
            long textColor = !isEnabled ? ComposeShims.colorArgb(2164260863L)
                    : !((Boolean) highlighted.getValue()).booleanValue() && !selected ? ComposeShims.colorWhite() : ComposeShims.colorBlack();
            long textSize = TextUnitKt.getSp(15);
            FontWeight fontWeight = FontWeight.Companion.getMedium();
            // Modifiers apply in this order: a 20dp rounded clip, the fill (white when focused,
            // the selected fill only when also enabled, else the idle fill), a 2dp ACCENT ring
            // only while focused, then the clickable. The 18dp by 10dp padding comes last, so it
            // lies inside the filled, clickable area.
            ComposeShims.Text(label, ComposeShims.paddingSymmetric(ComposeShims.clickable(ComposeShims.background(ClipKt.clip(actualModifier, ComposeShims.roundedCornerShape(20.0f)),
                    ((Boolean) highlighted.getValue()).booleanValue() ? ComposeShims.colorWhite() : selected && isEnabled ? ComposeShims.colorArgb(4293322470L) : ComposeShims.colorArgb(654311423L),
                    RectangleShapeKt.getRectangleShape()).then(((Boolean) highlighted.getValue()).booleanValue() ? ComposeShims.border(companion, 2.0f, ACCENT, ComposeShims.roundedCornerShape(20.0f)) : companion), source,
                    null, isEnabled, onClick), 18.0f, 10.0f), textColor, textSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, 262056, composerImpl, 0, 0);
        } else {
            // On a skip nothing is drawn, and enabled keeps the passed value for the restart
            // block.
            composerImpl.skipToGroupEnd();
            isEnabled = enabled;
        }
        // A scope comes back only when Compose may need to rerun this group. The block registered
        // here carries the resolved values together with the original changed and defaults words.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChipRestart(label, selected, isEnabled, actualModifier, onClick, changed, defaults, (byte) 0));
        }
    }
}

/** ChipButton's restart block: the same call again with the flags refreshed. */
final class ChipRestart implements Function2 {
    private final String label;
    private final boolean selected, enabled;
    private final Modifier modifier;
    private final Function0 onClick;
    private final int changed, defaults;

    ChipRestart(String label, boolean selected, boolean enabled, Modifier modifier, Function0 onClick, int changed, int defaults, byte kind) {
        this.label = label;
        this.selected = selected;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Bit 1 is added to the saved changed word before updateChangedFlags, so the rerun draws
        // instead of skipping.
        ChipButtons.ChipButton(RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults, (Composer) composer, onClick, modifier, label, selected, enabled);
        return Unit.INSTANCE;
    }
}
