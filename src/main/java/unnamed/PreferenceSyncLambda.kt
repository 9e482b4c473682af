package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Suspend lambda that runs one of the store's preference writes on the store's coroutine
// context; caseIndex selects the write and force is handed on to it.
class PreferenceSyncLambda(
    val store: BackfillDependencies,
    val force: Boolean,
    completion: Continuation<*>?,
    val caseIndex: Byte
) : ho7(2, completion), Function2<t71, Continuation<*>, Any?> {

    var started = false

    /**
     * Each start gets a new instance carrying the same store, force and caseIndex, with started
     * false.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return PreferenceSyncLambda(store, force, completion, caseIndex)
    }

    override fun invoke(p1: t71, p2: Continuation<*>): Any? {
        return (create(p1, p2) as PreferenceSyncLambda).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        if (started) {
            // Resumed after the write suspended: only rethrow its failure.
            px2.V(result)
        } else {
            px2.V(result)
            val preferences = store.preferences
            // Set before the write starts so that a resumption takes the first branch and never
            // starts the write a second time.
            started = true

            // Indices 0 and 1 pick RunCase 0 and 1, 2 to 7 pick FlagWriteCase 0 to 5, and any
            // other index, negative ones too, picks FlagWriteCase 6.
            val block = when (caseIndex.toInt()) {
                0 -> RunCase(preferences, force, null, 0.toByte())
                1 -> RunCase(preferences, force, null, 1.toByte())
                2 -> FlagWriteCase(preferences, force, null, 0.toByte())
                3 -> FlagWriteCase(preferences, force, null, 1.toByte())
                4 -> FlagWriteCase(preferences, force, null, 2.toByte())
                5 -> FlagWriteCase(preferences, force, null, 3.toByte())
                6 -> FlagWriteCase(preferences, force, null, 4.toByte())
                7 -> FlagWriteCase(preferences, force, null, 5.toByte())
                else -> FlagWriteCase(preferences, force, null, 6.toByte())
            }

            val collectResult = dz2.l(
                preferences.dataStore,
                block,
                this
            )

            // On suspension the marker goes back to the caller, which resumes this same instance
            // later with the write's result.
            if (collectResult === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
