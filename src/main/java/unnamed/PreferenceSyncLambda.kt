package unnamed

import kotlin.coroutines.Continuation
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

// Suspend lambda that runs one of the store's preference writes on the store's coroutine
// context; caseIndex selects the write and force is handed on to it.
class PreferenceSyncLambda(
    val store: BackfillDependencies,
    val force: Boolean,
    completion: Continuation<*>?,
    val caseIndex: Byte
) : suspend (CoroutineScope) -> Unit {

    /**
     * Each start gets a new instance carrying the same store, force and caseIndex.
     */
    fun create(value: Any?, completion: Continuation<*>?): PreferenceSyncLambda {
        return PreferenceSyncLambda(store, force, completion, caseIndex)
    }

    override suspend fun invoke(p1: CoroutineScope) {
        create(p1, null).invokeSuspend(Unit)
    }

    suspend fun invokeSuspend(result: Any?): Any? {
        run {
            val preferences = store.preferences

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

            preferences.dataStore.edit(
                block
            )
        }
        return Unit
    }
}
