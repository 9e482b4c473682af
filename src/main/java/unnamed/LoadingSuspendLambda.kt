package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Variant 0 collects repository state, variant 1 the selected category, variant 2 the recent
 * channels, and variant 3 syncs channelMarks and then releases the player.
 */
class LoadingSuspendLambda(val variant: Byte, completion: Continuation<Any?>?, val owner: IptvChannelViewModel) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var started = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> {
        when (variant) {
            0.toByte() -> return LoadingSuspendLambda(0.toByte(), completion as Continuation<Any?>?, owner)

            1.toByte() -> return LoadingSuspendLambda(1, completion as Continuation<Any?>?, owner)

            2.toByte() -> return LoadingSuspendLambda(2, completion as Continuation<Any?>?, owner)

            else -> {}
        }
        return LoadingSuspendLambda(3.toByte(), completion as Continuation<Any?>?, owner)
    }

    override operator fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            // For variants 0 to 2, invoke returns COROUTINE_SUSPENDED whatever the body returned,
            // because these bodies are not meant to finish.
            0.toByte() -> {
                (create(p1, p2) as LoadingSuspendLambda).invokeSuspend(kotlin.Unit)
                return suspended
            }

            1.toByte() -> {
                (create(p1, p2) as LoadingSuspendLambda).invokeSuspend(kotlin.Unit)
                return suspended
            }

            2.toByte() -> {
                (create(p1, p2) as LoadingSuspendLambda).invokeSuspend(kotlin.Unit)
                return suspended
            }

            else -> {}
        }

        return (create(p1, p2) as LoadingSuspendLambda).invokeSuspend(kotlin.Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            0.toByte() -> {
                if (started) {
                    if (!started) {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val repository = owner.repository
                    val collector = ViewModelCollector(owner, 0.toByte())
                    started = true
                    if (repository.state.collect(collector, this as Continuation<Any?>) == suspended) {
                        return suspended
                    }
                }
                // The collect above is treated as never returning normally, so reaching this point
                // is reported as unreachable.
                ErrorUtils.unreachable()
                return null
            }

            1.toByte() -> {
                if (started) {
                    if (!started) {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val category = owner.selectedCategory
                    val collector = ViewModelCollector(owner, 1.toByte())
                    started = true
                    if (category.state.collect(collector, this as Continuation<Any?>) == suspended) {
                        return suspended
                    }
                }
                ErrorUtils.unreachable()
                return null
            }

            2.toByte() -> {
                val recent = owner.recentChannels
                if (started) {
                    if (!started) {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val value = recent.state.value
                    val channels = value as List<*>
                    val epg = owner.epg
                    // The list is handed on only when an EPG with at least one programme is
                    // loaded, otherwise null.
                    val list = (if (epg == null || epg.isEmpty || epg.programmes.isEmpty()) null else value) as List<*>?
                    val flag = BooleanRef()
                    // flag starts true and is shared with the collector across all emissions.
                    flag.value = true
                    val collector = FlowLambda(flag, list, owner, 2)
                    started = true
                    if (recent.state.collect(collector, this as Continuation<Any?>) == suspended) {
                        return suspended
                    }
                }
                ErrorUtils.unreachable()
                return null
            }

            else -> {}
        }

        if (started) {
            if (!started) {
                ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val marks = owner.channelMarks
            started = true
            if (marks.sync(this as Continuation<Any?>) == suspended) {
                return suspended
            }
        }
        // The player is released only after sync has finished, both on the direct path and after a
        // resume.
        owner.playerController.release()
        return kotlin.Unit
    }
}
