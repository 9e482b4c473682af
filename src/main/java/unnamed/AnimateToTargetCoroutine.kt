/*
 * Moves controller and flow toward a target. When from and to differ, it calls O0 and seeds flow
 * with from at time zero and the fraction. When they are equal, it clears z and returns early if n
 * already holds from.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnimateToTargetCoroutine(private val from: Any?, private val to: Any?, private val controller: uz6, private val flow: o78, private val fraction: Float) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (from != to) controller.O0()
        else {
            controller.z = null
            if (controller.n.value == from) return
        }
        if (!(from == to)) {
            flow.q(from)
            flow.n(0L)
            controller.m.value = from
            flow.j(fraction)
        }
        controller.T0(fraction)
        // A frame coroutine is launched only when y.j() is true; otherwise x is set to
        // Long.MIN_VALUE.
        if (controller.y.j()) launchUpdate(scope) else controller.x = Long.MIN_VALUE
        controller.W0()
        controller.S0()
    }

    private fun launchUpdate(scope: CoroutineScope) {
        scope.launch { TransitionFrameCoroutine(2, controller).invoke() }
    }
}
