/*
 * Moves animatable to targetValue as a Float, snapping when immediate is true and otherwise
 * running a 180 ms tween with no delay. invoke builds a fresh copy holding the same values and
 * runs its body directly, so each call animates once and returns Unit.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AnimateFloatCoroutine(
    val immediate: Boolean,
    val animatable: Animatable<Float, AnimationVector1D>,
    val targetValue: Int,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    fun create(value: Any?, completion: Continuation<Any?>?): AnimateFloatCoroutine {
        return AnimateFloatCoroutine(immediate, animatable, targetValue, completion)
    }

    override suspend fun invoke(p1: CoroutineScope) {
        create(p1, null).invokeSuspend(Unit)
    }

    suspend fun invokeSuspend(result: Any?): Any? {
        run {
            // targetValue is an Int, so the target is always a whole number; for example, 3
            // becomes 3.0f.
            val target = targetValue.toFloat()
            if (immediate) {
                // Jump straight to the target value
                animatable.snapTo(target)
            } else {
                // Otherwise animate towards the target
                val spec = tween<Float>(180, 0)
                animatable.animateTo(target, spec)
            }
        }
        return Unit
    }
}
