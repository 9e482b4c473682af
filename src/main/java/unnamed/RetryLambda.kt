package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Variant 0 calls owner.reload and the other variants call owner.load.
 */
class RetryLambda(val owner: CategoriesViewModel, completion: Continuation<Any?>?, val variant: Byte) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var started = false

    /**
     * Each call builds a fresh instance with the same owner and variant, so every run has its own
     * started flag.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> {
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

    override operator fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as RetryLambda).invokeSuspend(kotlin.Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            0.toByte() -> {
                // started is true only when resuming after the call below suspended, and then only
                // the result is checked.
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    started = true
                    // On COROUTINE_SUSPENDED control returns to the caller, and the call resumes
                    // here later through invokeSuspend.
                    if (owner.reload(this as Continuation<Any?>) == suspended) {
                        return suspended
                    }
                }
                return kotlin.Unit
            }

            1.toByte() -> {
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    started = true
                    if (owner.load(this as Continuation<Any?>) == suspended) {
                        return suspended
                    }
                }
                return kotlin.Unit
            }

            2.toByte() -> {
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    started = true
                    if (owner.load(this as Continuation<Any?>) == suspended) {
                        return suspended
                    }
                }
                return kotlin.Unit
            }

            else -> {}
        }

        if (started) {
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            started = true
            if (owner.load(this as Continuation<Any?>) == suspended) {
                return suspended
            }
        }
        return kotlin.Unit
    }
}
