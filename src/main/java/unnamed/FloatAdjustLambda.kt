/*
 * Wraps a float adjustment as a suspend function. Kind 0 finds a suspend function through the
 * target's config, passes the incoming number as the low half of a 64-bit packed value with 0.0f
 * as the high half, and returns the float read back from the low half of the result.
 */
package unnamed

import kotlinx.coroutines.withContext

class FloatAdjustLambda private constructor(
    private val kind: Byte,
    private val source: Any,
    private val value: Float, // used by kind 1
) : suspend (Any?) -> Any? {

    constructor(target: iz0) : this(0, target, 0.0f)

    override suspend fun invoke(arg: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val target = source as iz0
                val delta = (arg as Number).toFloat()
                val config = target.a.d
                val scrollBy = config.l.g(e17.e)
                    as (suspend (Any?) -> Any?)?
                    ?: throw j56.d("Required value was null.")
                val axisRange = target.a.d.d(o17.w) as dx6
                // Offset packs x into the high 32 bits and y into the low 32 bits
                val high = java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32
                // The mask keeps the delta's sign bit inside the low 32 bits, so a negative delta
                // does not fill the high half with ones.
                val low = (java.lang.Float.floatToRawIntBits(delta).toLong()
                    and 0xffffffffL)
                val consumed = scrollBy(ai5(high or low)) as ai5
                // Only the low 32 bits are decoded, so the return value is the second packed
                // float.
                return java.lang.Float.intBitsToFloat((consumed.a and 0xffffffffL).toInt())
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
