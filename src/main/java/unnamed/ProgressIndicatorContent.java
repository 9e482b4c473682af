/*
 * Draws a horizontal seek bar inside a BoxWithConstraints scope: a dim full-width track, a solid
 * track covering the played fraction, and a round handle placed at the current position. The
 * fraction is the player position, or overrideValue when hasTarget is set, divided by the
 * duration. sizeState is shared with a remembered focus callback. While it holds true, the handle
 * animates from 12 to 18 dp and draws fully opaque.
 */
package unnamed;

import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.ranges.RangesKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

public final class ProgressIndicatorContent implements Function3 {

    public final boolean hasTarget;
    public final long overrideValue;
    public final PlayerUiState range;
    public final MutableState sizeState;

    public ProgressIndicatorContent(boolean hasTarget, long overrideValue, PlayerUiState range, MutableState sizeState) {
        this.hasTarget = hasTarget;
        this.overrideValue = overrideValue;
        this.range = range;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int changedFlags = (Integer) changed;
        // When bits 1 and 2 are both zero, the scope's change state is unknown, so the composer is
        // asked: 4 marks the scope as changed and 2 as unchanged.
        if ((changedFlags & 6) == 0) {
            changedFlags |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Masking with 0x13 keeps bits 0, 1 and 4. The body is skipped only when the result is 18
        // (scope unchanged with bit 16 set), and bit 0 is passed along as the forced-run hint.
        if (composerImpl.shouldExecute((changedFlags & 0x13) != 18, changedFlags & 1)) {
            // hasTarget swaps overrideValue in for the player's position. For a position of 30000
            // and a duration of 120000 the fraction is 0.25.
            long progress_1 = this.hasTarget ? this.overrideValue : this.range.getPositionMs();
            long progress_2 = this.range.getDurationMs();

            float progress;
            // A zero or negative duration yields 0 instead of being divided by. coerceIn keeps
            // positions past either end within 0 to 1.
            if (progress_2 > 0L) {
                progress = RangesKt.coerceIn((float) progress_1 / progress_2, 0.0F, 1.0F);
            } else {
                progress = 0.0F;
            }

            // Handle diameter in dp, animated over 100 ms with fast-out-slow-in easing whenever
            // sizeState flips.
            State mutableStateHolder = ComposeShims.animateDpAsState(
                    ((Boolean) this.sizeState.getValue()).booleanValue() ? 18.0F : 12.0F,
                    AnimationSpecKt.tween(100, 0, EasingKt.getFastOutSlowInEasing()), "handle_size", composerImpl, 384);

            BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) scope;
            // Subtracting half the diameter centres the handle on the played point. With maxWidth
            // 400, progress 0.25 and a 12 dp handle, the offset is 100 - 6 = 94.
            float handleStart = ComposeShims.maxWidth(boxScope) * progress - ComposeShims.dpValue(mutableStateHolder.getValue()) / 2.0F;
            float currentOffset = handleStart;
            float zero = 0.0F;
            float constrainedOffset = currentOffset;
            // keep the handle from moving past the start of the track
            if (currentOffset < zero) {
                // At progress 0 the raw offset is minus half the handle, so it is pinned to 0.
                constrainedOffset = zero;
            }

            // full-width background track
            Modifier modifierCompanion = Modifier.Companion;
            Modifier modifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            Modifier modifier2 = ComposeShims.height(modifier, 4.0F);
            Modifier track = boxScope.align(modifier2, Alignment.Companion.getCenter());

            long baseColor = ComposeShims.colorWhite();
            float AMBIENT_OPACITY = 0.3F;
            BoxKt.Box(ComposeShims.background(ClipKt.clip(track, RoundedCornerShapeKt.getCircleShape()),
                    ComposeShims.colorCopyAlpha(baseColor, AMBIENT_OPACITY), RectangleShapeKt.getRectangleShape()), composerImpl, 0);
            // The played track is drawn only for a positive fraction. The two branches use
            // distinct group keys so their composition slots stay apart, and endReplaceGroup
            // closes whichever group was opened.
            if (progress > 0.0F) {
                composerImpl.startReplaceGroup(1516113130);

                // played part of the track
                Modifier width = SizeKt.fillMaxWidth(modifierCompanion, progress);

                Modifier progressTrack = boxScope.align(ComposeShims.height(width, 4.0F), Alignment.Companion.getCenterStart());

                BoxKt.Box(ComposeShims.background(ClipKt.clip(progressTrack, RoundedCornerShapeKt.getCircleShape()),
                        baseColor, RectangleShapeKt.getRectangleShape()), composerImpl, 0);
            } else {
                composerImpl.startReplaceGroup(1428929164);
            }
            composerImpl.endReplaceGroup();

            // handle
            Modifier positioned = boxScope.align(ComposeShims.offset(
                    ComposeShims.size(modifierCompanion, ComposeShims.dpValue(mutableStateHolder.getValue())),
                    constrainedOffset, 0.0F), Alignment.Companion.getCenterStart());
            // Built only on first composition and reused afterwards. It receives the handle's
            // focus changes.
            Object remembered = composerImpl.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new HandleDragLambda(this.sizeState, (byte) 0);
                composerImpl.updateRememberedValue(remembered);
            }
            Modifier handleModifier = ClipKt.clip(FocusChangedModifierKt.onFocusChanged(positioned, (Function1) remembered),
                    RoundedCornerShapeKt.getCircleShape());
            // The handle draws at 85% opacity unless sizeState is true.
            float dragContribution = !((Boolean) this.sizeState.getValue()).booleanValue() ? 0.85F : 1.0F;
            BoxKt.Box(ComposeShims.background(handleModifier, ComposeShims.colorCopyAlpha(baseColor, dragContribution),
                    RectangleShapeKt.getRectangleShape()), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
