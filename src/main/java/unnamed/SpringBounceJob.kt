/*
 * Kind 0 snaps scale to 0.8, then springs it to 1 with damping ratio 0.28 and stiffness 400; any
 * other kind snaps offset to -4, then springs it to 0 with damping ratio 0.22 and stiffness 1500.
 */
package unnamed

import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope

class SpringBounceJob(
    val animations: RpcClient,
    val kind: Byte
) {
    suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                animations.scale.snapTo(
                    0.8f
                )
                animations.scale.animateTo(1f, spring(0.28f, 400f))
            }

            else -> {
                animations.offset.snapTo(
                    -4f
                )
                animations.offset.animateTo(0f, spring(0.22f, 1500f))
            }
        }
    }
}
