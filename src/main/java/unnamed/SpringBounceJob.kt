package unnamed

import kotlinx.coroutines.CoroutineScope

class SpringBounceJob(
    val animations: RpcClient,
    val kind: Byte
) {
    suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                // snapTo first, so each run starts from the same displaced value wherever a
                // previous run stopped.
                animations.scale.snapTo(
                    0.8f
                )
                FloatAnimator.animateTo(
                    animations.scale,
                    1f,
                    AnimationSpecs.spring(
                        0.28f,
                        400f,
                        null,
                        4
                    )
                )
            }

            else -> {
                // This branch moves the offset from -4 back to 0 with a larger second spring
                // argument than the scale bounce.
                animations.offset.snapTo(
                    -4f
                )
                FloatAnimator.animateTo(
                    animations.offset,
                    0f,
                    AnimationSpecs.spring(
                        0.22f,
                        1500f,
                        null,
                        4
                    )
                )
            }
        }
    }
}
