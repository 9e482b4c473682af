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

/**
 * Draws a seek bar: a dim full-width track, the played portion and a draggable round handle.
 */
public final class ProgressIndicatorContent implements Function3 {

    public final boolean hasTarget;
    public final long overrideValue;
    public final PlayerStateCopier range;
    public final MutableState sizeState;

    public ProgressIndicatorContent(boolean hasTarget, long overrideValue, PlayerStateCopier range, MutableState sizeState) {
        this.hasTarget = hasTarget;
        this.overrideValue = overrideValue;
        this.range = range;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int changedFlags = (Integer) changed;
        // When the scope bits are unset, records whether scope changed, 4 if it changed and 2 if
        // not.
        if ((changedFlags & 6) == 0) {
            changedFlags |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
            // overrideValue replaces the player position whenever hasTarget is set.
            long progress_1 = this.hasTarget ? this.overrideValue : this.range.position;
            long progress_2 = this.range.duration;

            float progress;
            // Zero or negative duration gives 0 instead of an infinite or NaN ratio; position
            // 30000 of 120000 gives 0.25.
            if (progress_2 > 0L) {
                progress = RangesKt.coerceIn((float) progress_1 / progress_2, 0.0F, 1.0F);
            } else {
                progress = 0.0F;
            }

            // Handle size animates between 12 and 18, and is 18 while sizeState is true.
            MutableState mutableStateHolder = AnimationUtils.animateDp(
                    ((Boolean) this.sizeState.getValue()).booleanValue() ? 18.0F : 12.0F,
                    AnimationSpecKt.tween(100, 0, EasingKt.getFastOutSlowInEasing()), "handle_size", composerImpl, 384, 8);

            BoxScopeImpl boxScope = (BoxScopeImpl) scope;
            // Centres the handle on the progress point: width 400, progress 0.25 and handle 12
            // give 94.
            float handleStart = boxScope.maxWidth() * progress - ((Dp) mutableStateHolder.getValue()).value / 2.0F;
            Dp currentOffset = new Dp(handleStart);
            Dp zero = new Dp(0.0F);
            Dp constrainedOffset = currentOffset;
            // keep the handle from moving past the start of the track
            if (currentOffset.compareTo(zero) < 0) {
                constrainedOffset = zero;
            }

            // full-width background track
            Modifier modifierCompanion = Modifier.Companion;
            Modifier modifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            Modifier modifier2 = Padding.padding(modifier, 2.0F);
            Modifier track = boxScope.align(modifier2, Alignments.CENTER);

            long baseColor = Color2.BASE;
            float AMBIENT_OPACITY = 0.3F;
            BoxComposables.Box(Backgrounds.background(ClipModifiers.clip(track, CircleShapes.INSTANCE),
                    ComposeShims.colorCopyAlpha(baseColor, AMBIENT_OPACITY), ObjectUtils.DEFAULT_SHAPE), composerImpl, 0);
            // Distinct group keys for the two branches let the composer tell them apart; endGroup
            // closes either one.
            if (progress > 0.0F) {
                composerImpl.startReplaceableGroup(1516113130);

                // played part of the track
                Modifier width = SizeKt.fillMaxWidth(modifierCompanion, progress);

                Modifier progressTrack = boxScope.align(Padding.padding(width, 2.0F), Alignments.CENTER);

                BoxComposables.Box(Backgrounds.background(ClipModifiers.clip(progressTrack, CircleShapes.INSTANCE),
                        baseColor, ObjectUtils.DEFAULT_SHAPE), composerImpl, 0);
            } else {
                composerImpl.startReplaceableGroup(1428929164);
            }
            composerImpl.endReplaceGroup();

            // handle
            Modifier positioned = boxScope.align(ObjectUtils.offset(
                    ComposeShims.width(modifierCompanion, ((Dp) mutableStateHolder.getValue()).value),
                    constrainedOffset.value, 0.0F, 2), Alignments.CENTER);
            // Remembered with no key, so the drag lambda is built once and keeps the first
            // sizeState it saw.
            Object remembered = composerImpl.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new HandleDragLambda(this.sizeState, (byte) 0);
                composerImpl.updateRememberedValue(remembered);
            }
            Modifier handleModifier = ClipModifiers.clip(AwaitFetch.draggable(positioned, (Function1) remembered),
                    CircleShapes.INSTANCE);
            // The handle is slightly translucent at normal size and fully opaque while enlarged.
            float dragContribution = !((Boolean) this.sizeState.getValue()).booleanValue() ? 0.85F : 1.0F;
            BoxComposables.Box(Backgrounds.background(handleModifier, ComposeShims.colorCopyAlpha(baseColor, dragContribution),
                    ObjectUtils.DEFAULT_SHAPE), composerImpl, 0);
        } else {
            composerImpl.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
