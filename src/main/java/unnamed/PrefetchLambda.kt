/*
 * Wraps an AnimateToTargetCoroutine built from the captured input, extra, source, scope and scale
 * as a one-argument suspend lambda. invoke copies the captured values into a fresh instance
 * through create, whose invokeSuspend passes the coroutine to AwaitFetch.runInScope and yields
 * Unit once it finishes.
 */
package unnamed

import kotlin.coroutines.Continuation

class PrefetchLambda(
    val input: Any?,
    val extra: Any?,
    val source: AnimationSource,
    val scope: AnimationScope,
    val scale: Float,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
    var started = false

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return PrefetchLambda(input, extra, source, scope, scale, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(completion: Continuation<Any?>): Any? {
        return (create(completion) as PrefetchLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (started) {
            if (!started) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val coroutine = AnimateToTargetCoroutine(input, extra, source, scope, scale, null)
            // Set before running the coroutine, so a resume after suspension only rethrows a
            // failure and returns Unit.
            started = true
            val outcome = AwaitFetch.runInScope(coroutine, this)
            if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
