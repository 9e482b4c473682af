/*
 * Animates one of the owner's two animatables to targetValue: kind 0 picks secondAnimatable, any
 * other kind firstAnimatable. If that animatable is null nothing runs, and useImmediateSpec swaps
 * the owner's spec for the immediate default.
 */
package unnamed

internal class FloatAnimationCoroutine(
    private val kind: Byte,
    private val owner: AnimationOwner,
    private val targetValue: Float
) {
    suspend fun run() {
        if (kind.toInt() == 0) {
            val anim = owner.secondAnimatable ?: return
            val spec = if (owner.useImmediateSpec) AnimationDefaults.immediate else owner.animationSpec
            AnimatableState.runAnimation(anim, targetValue, spec)
        } else {
            val anim = owner.firstAnimatable ?: return
            val spec = if (owner.useImmediateSpec) AnimationDefaults.immediate else owner.animationSpec
            AnimatableState.runAnimation(anim, targetValue, spec)
        }
    }
}
