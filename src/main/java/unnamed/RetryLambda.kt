/*
 * A suspend lambda bound to a CategoriesViewModel: variant 0 calls reload, and every other variant
 * calls load. invoke makes a fresh instance through create with a null completion and runs it with
 * a Unit result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RetryLambda(val owner: CategoriesViewModel, completion: Continuation<Any?>?, val variant: Byte) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call builds a fresh instance with the same owner and variant.
     */
    fun create(value: Any?, completion: Continuation<*>?): RetryLambda {
        // Variants other than 0 to 2 become 3, which also runs load.
        when (variant) {
            0.toByte() -> {
                return RetryLambda(owner, completion as Continuation<Any?>?, 0.toByte())
            }

            1.toByte() -> {
                return RetryLambda(owner, completion as Continuation<Any?>?, 1)
            }

            2.toByte() -> {
                return RetryLambda(owner, completion as Continuation<Any?>?, 2)
            }

            else -> {}
        }
        return RetryLambda(owner, completion as Continuation<Any?>?, 3.toByte())
    }

    override suspend operator fun invoke(p1: CoroutineScope) {
        create(p1, null).invokeSuspend(kotlin.Unit)
    }

    suspend fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0.toByte() -> {
                owner.reload()
                return kotlin.Unit
            }

            1.toByte() -> {
                owner.load()
                return kotlin.Unit
            }

            2.toByte() -> {
                owner.load()
                return kotlin.Unit
            }

            else -> {}
        }

        owner.load()
        return kotlin.Unit
    }
}
