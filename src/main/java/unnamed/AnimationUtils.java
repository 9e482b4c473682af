/*
 * Turns a target value into animated UI state. animateDp and animateFloat fill in defaults from
 * the bit mask in their last argument, wrap the value, pick a converter and pass it on to
 * animateValue. animateValue keeps all its state in remembered composer slots that it reads in a
 * fixed order. It runs a side-effect callback built from a pipeline and the target. It also
 * launches a runner built from that pipeline, the animatable and the spec state. It returns the
 * remembered holder's value, or the animatable's own state while that value is null.
 */
package unnamed;

import java.util.Map;

public abstract class AnimationUtils {

    /**
     * Shared spring spec. animateFloat compares the passed spec to it by identity to decide
     * whether to swap in a remembered spring with a 0.01 visibility threshold.
     */
    public static final SpringMotionSpec defaultSpec = ComposableLambdas.springSpec(0.0f, 0.0f, null, 7);

    static {
        Map converters = ConverterRegistry.entries;
        ComposableLambdas.springSpec(0.0f, 0.0f, new DpValue(0.4f), 3);
        Float.floatToRawIntBits(1.0f);
        Float.floatToRawIntBits(1.0f);
        Float.floatToRawIntBits(1.0f);
        Float.floatToRawIntBits(1.0f);
    }

    /**
     * Bit 4 of i2 means no label was passed, so the label becomes "DpAnimation". The caller bits
     * in i are moved to where animateValue expects them: (i << 3) & 896 keeps shifted bits 7 to 9,
     * and (i << 6) & 0xe000 keeps shifted bits 13 to 15. For example, i = 16 gives 128 | 0 = 128.
     */
    public static final MutableStateHolder animateDp(float f, FiniteMotionSpec spec, String str, UiComposer composer, int i, int i2) {
        if ((i2 & 4) != 0) {
            str = "DpAnimation";
        }
        TwoWayConverter2 twoWayConverter2 = ComposableLambdas.dpConverter;
        DpValue dpValue = new DpValue(f);
        int i3 = (i << 3) & 896;
        // Passing 8 as the last argument sets the bit that makes animateValue force the threshold
        // f to null.
        return animateValue(dpValue, twoWayConverter2, spec, null, str, composer, i3 | ((i << 6) & 0xe000), 8);
    }

    /**
     * Bit 2 of i2 means no spec was passed, so defaultSpec is used. Bit 8 means no label, giving
     * "FloatAnimation".
     */
    public static final MutableStateHolder animateFloat(float f, FiniteMotionSpec spec, String str, UiComposer composer, int i, int i2) {
        SpringMotionSpec springSpec = defaultSpec;
        if ((i2 & 2) != 0) {
            spec = springSpec;
        }
        if ((i2 & 8) != 0) {
            str = "FloatAnimation";
        }
        FiniteMotionSpec resolvedSpec = spec;
        // The identity check matches only when the default spec is in use. The 0.01-threshold
        // spring is then remembered inside its own group and rebuilt only when changedFloat
        // reports a change or the slot is still empty.
        if (spec == springSpec) {
            UiComposerImpl composerImpl = (UiComposerImpl) composer;
            composerImpl.startGroup(1144115775);
            boolean thresholdChanged = composerImpl.changedFloat(0.01f);
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker emptyMarker = Composers.EMPTY;
            if (thresholdChanged || remembered == emptyMarker) {
                remembered = ComposableLambdas.springSpec(0.0f, 0.0f, Float.valueOf(0.01f), 3);
                composerImpl.updateRememberedValue(remembered);
            }
            SpringMotionSpec springSpec2 = (SpringMotionSpec) remembered;
            composerImpl.endGroup(false);
            resolvedSpec = springSpec2;
        } else {
            UiComposerImpl composerImpl2 = (UiComposerImpl) composer;
            // Starts and ends an empty group under a different key, so each branch occupies a
            // group of its own.
            composerImpl2.startGroup(1144225701);
            composerImpl2.endGroup(false);
        }
        TwoWayConverter2 twoWayConverter2 = ComposableLambdas.floatConverter;
        Float boxedValue = Float.valueOf(f);
        // Only the shifted bits 13 to 15 of i are kept. The final 0 leaves the threshold argument
        // as passed, which here is null.
        int i3 = (i << 3) & 0xe000;
        return animateValue(boxedValue, twoWayConverter2, resolvedSpec, null, str, composer, i3 | 0, 0);
    }

    /**
     * Reads remembered slots in this order: holder state, animatable, listener state, spec state,
     * pipeline, dispatch callback, runner. The composer hands back slots by position, so
     * reordering or skipping a read would shift every later slot.
     */
    public static final MutableStateHolder animateValue(Object obj, TwoWayConverter2 converter, MotionSpec spec, Float f, String str, UiComposer composer, int i, int i2) {
        UiComposerImpl composerImpl;
        byte b = 0;
        if ((i2 & 8) != 0) {
            f = null;
        }
        UiComposerImpl composerImpl2 = (UiComposerImpl) composer;
        Object stateSlot = composerImpl2.rememberedValue();
        EmptyMarker emptyMarker = Composers.EMPTY;
        if (stateSlot == emptyMarker) {
            stateSlot = ContinuationUtils.mutableValueOf(null);
            composerImpl2.updateRememberedValue(stateSlot);
        }
        MutableStateHolder mutableStateHolder = (MutableValue) stateSlot;
        Object animatableSlot = composerImpl2.rememberedValue();
        // The animatable is built once from the first target and converter. Later calls reuse it.
        if (animatableSlot == emptyMarker) {
            animatableSlot = new AnimatableState(obj, converter, f);
            composerImpl2.updateRememberedValue(animatableSlot);
        }
        AnimatableState animatableState = (AnimatableState) animatableSlot;
        MutableValue listenerState = ContinuationUtils.rememberUpdated(null, composerImpl2);
        // When a threshold is given and the spec is a spring with a different threshold, a copy
        // with the same damping ratio and stiffness but threshold f replaces it. An equal
        // threshold keeps the caller's instance.
        if (f != null && (spec instanceof SpringMotionSpec)) {
            SpringMotionSpec springSpec = (SpringMotionSpec) spec;
            if (!ObjectUtils.areEqual(springSpec.visibilityThreshold, f)) {
                spec = new SpringMotionSpec(springSpec.dampingRatio, springSpec.stiffness, f);
            }
        }
        MutableValue specState = ContinuationUtils.rememberUpdated(spec, composerImpl2);
        Object pipelineSlot = composerImpl2.rememberedValue();
        if (pipelineSlot == emptyMarker) {
            pipelineSlot = ObjectUtils.newPipeline(-1, 6, null);
            composerImpl2.updateRememberedValue(pipelineSlot);
        }
        Pipeline pipeline = (Pipeline) pipelineSlot;
        // The non-short-circuit | makes both comparisons run on every call. The dispatch callback
        // is rebuilt when the pipeline or the target instance changes.
        boolean targetChanged = composerImpl2.changedInstance(pipeline) | composerImpl2.changedInstance(obj);
        Object dispatchSlot = composerImpl2.rememberedValue();
        if (targetChanged || dispatchSlot == emptyMarker) {
            dispatchSlot = new DispatchAction(pipeline, obj, b);
            composerImpl2.updateRememberedValue(dispatchSlot);
        }
        AuthClients.runSideEffect((Callback) dispatchSlot, composerImpl2);
        // The runner is rebuilt and relaunched when the pipeline, the animatable or either
        // remembered state changes. Otherwise the remembered runner is passed again with the same
        // pipeline key.
        boolean runnerChanged = composerImpl2.changedInstance(pipeline) | composerImpl2.changedInstance(animatableState) | composerImpl2.changed(specState) | composerImpl2.changed(listenerState);
        Object runnerSlot = composerImpl2.rememberedValue();
        if (runnerChanged || runnerSlot == emptyMarker) {
            composerImpl = composerImpl2;
            runnerSlot = new AnimationRunner(pipeline, animatableState, specState, listenerState, null, b);
            composerImpl.updateRememberedValue(runnerSlot);
        } else {
            composerImpl = composerImpl2;
        }
        AuthClients.launchEffect(composerImpl, (SuspendFunction2) runnerSlot, pipeline);
        MutableStateHolder animationState = (MutableStateHolder) mutableStateHolder.getValue();
        // While the holder in the first slot still contains null, the animatable's own state is
        // returned.
        MutableStateHolder result = animationState == null ? animatableState.animationState : animationState;
        return result;
    }
}
