package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Moves animatable to targetValue converted to Float, either with a snap or with a tween of
 * duration 180 and delay 0.
 */
class AnimateFloatCoroutine(
    val immediate: Boolean,
    val animatable: AnimatableState,
    val targetValue: Int,
    completion: TaskContinuation?
) : CoroutineLambda(2, completion), BinaryCallback {

    var label: Byte = 0

    override fun create(value: Any?, completion: TaskContinuation?): TaskContinuation {
        return AnimateFloatCoroutine(immediate, animatable, targetValue, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as TaskContinuation) as AnimateFloatCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Label 0 means a first run. Labels 1 and 2 mark a resume after the snap or after the
        // animation, and any other label fails.
        val state = label.toInt()
        if (state == 0) {
            KtUtils.throwOnFailure(result)
            val suspendedMarker = CoroutineState.COROUTINE_SUSPENDED
            val target = targetValue.toFloat()
            if (immediate) {
                // Jump straight to the target value
                label = 1
                // The label is set before the suspending call, so a resume lands in the else
                // branch and only rethrows a failure.
                if (animatable.snapTo(this, target) == suspendedMarker) return suspendedMarker
            } else {
                // Otherwise animate towards the target
                val spec = FlowCollectHelper.tween(180, 0, null, 6)
                label = 2
                if (AnimatableState.runAnimation(animatable, target, spec, this) == suspendedMarker) return suspendedMarker
            }
        } else {
            if (state != 1 && state != 2) {
                ErrorHelpers.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            KtUtils.throwOnFailure(result)
        }
        return Unit
    }
}
