/*
 * Runs as a suspend lambda over an hy6 scope. It picks one of two hp8 reads of the target by
 * orientation, passes the result through flingBehavior.a on a zd4 wrapper around the scope, and
 * stores the outcome in result.l.
 */
package unnamed

class AnimateSizeCoroutine(
    private val `$this_with`: jy6,
    private val `$result`: bj6,
    private val `$target`: Long
) : suspend (hy6) -> Unit {
    override suspend fun invoke(scope: hy6) {
        val old = `$this_with`
        val orientation = il5.Horizontal
        val reverseScope = zd4(old, scope, 1.toByte())
        val flingBehavior = old.c
        val result = `$result`
        // start is read before the suspending fling call, so the write-back is built from result.l
        // as it was when invoke began.
        val start: Long = result.l
        val target: Long = `$target`

        val velocity: Float = old.e(
            if (old.d == orientation) {
                hp8.d(target)
            } else {
                hp8.e(target)
            }
        )

        val value: Float = old.e(flingBehavior.a(reverseScope, velocity))

        // Write the remaining velocity back along the scroll axis
        result.l = if (old.d == orientation) {
            hp8.b(start, value, 0.0f, 2)
        } else {
            hp8.b(start, 0.0f, value, 1)
        }
    }
}
