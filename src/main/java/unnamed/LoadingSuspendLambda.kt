/*
 * A suspend lambda bound to an IptvChannelViewModel whose work depends on variant. Variants 0, 1
 * and 2 collect the repository state, the selected category state and the recent-channels state,
 * each with a collector tied to the owner. Variant 3, or any other value, syncs the channel marks
 * and then releases the player. invoke runs a fresh copy made by create.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref.BooleanRef

class LoadingSuspendLambda(val variant: Byte, completion: Continuation<Any?>?, val owner: IptvChannelViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * Keeps variants 0 to 2 and maps any other value to 3; value is ignored.
     */
    fun create(value: Any?, completion: Continuation<*>?): LoadingSuspendLambda {
        when (variant) {
            0.toByte() -> return LoadingSuspendLambda(0.toByte(), completion as Continuation<Any?>?, owner)

            1.toByte() -> return LoadingSuspendLambda(1, completion as Continuation<Any?>?, owner)

            2.toByte() -> return LoadingSuspendLambda(2, completion as Continuation<Any?>?, owner)

            else -> {}
        }
        return LoadingSuspendLambda(3.toByte(), completion as Continuation<Any?>?, owner)
    }

    // Variants 0 to 2 collect state flows and do not finish.
    override suspend operator fun invoke(p1: CoroutineScope) {
        // A null completion is passed, so each call runs on a new instance.
        create(p1, null).invokeSuspend(kotlin.Unit)
    }

    suspend fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0.toByte() -> {
                val repository = owner.repository
                val collector = ViewModelCollector(owner, 0.toByte())
                repository.state.collect(collector)
                // The collect above never returns normally.
                return null
            }

            1.toByte() -> {
                val category = owner.selectedCategory
                val collector = ViewModelCollector(owner, 1.toByte())
                category.state.collect(collector)
                return null
            }

            2.toByte() -> {
                val recent = owner.recentChannels
                val value = recent.state.value
                val channels = value as List<*>
                val epg = owner.epg
                // The recent channels are passed on only when the epg exists, is not empty and has
                // programmes. For example, a null epg gives null.
                val list = (if (epg == null || epg.isEmpty || epg.programmes.isEmpty()) null else value) as List<*>?
                val flag = BooleanRef()
                flag.element = true
                val collector = FlowLambda(flag, list, owner, 2)
                recent.state.collect(collector)
                return null
            }

            else -> {}
        }

        val marks = owner.channelMarks
        marks.sync()
        // The player is released only after sync has finished.
        owner.playerController.release()
        return kotlin.Unit
    }
}
