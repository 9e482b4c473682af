package unnamed

import android.util.Log
import com.norteren.doevstream.core.database.entity.WatchHistoryEntity

// The Continue Watching rebuild of HomeViewModel (rebuildFromState moved here from
// RebuildCoroutine.kt, whose other bodies stay out of the build).

/** The inputs of one Continue Watching build. */
data class HomeState(
    val history: List<WatchHistoryEntity>,
    val profileId: String?,
    val traktConnected: Boolean,
    val watched: Map<String, Set<Pair<Int, Int>>>,
    val hidden: Set<String>,
    val excluded: Set<String>,
    val language: String,
)

/** [HomeState] with the history reduced to its watch keys, to tell whether a rebuild is needed. */
data class RebuildInputs(
    val watchKeys: List<String>,
    val profileId: String?,
    val traktConnected: Boolean,
    val watched: Map<String, Set<Pair<Int, Int>>>,
    val hidden: Set<String>,
    val excluded: Set<String>,
    val language: String,
)

/**
 * A null state means rebuilds are paused; returning here leaves homeState untouched, so the next
 * non-null state is still compared against the last completed build.
 */
suspend fun HomeViewModel.rebuildFromState(state: HomeState?) {
    if (state == null) {
        Log.d("CW_REBUILD", LogRedactor.redact("paused while the player is open"))
        return
    }
    // Skip the rebuild when the inputs match the last completed build.
    val new = RebuildInputs(
        HomeViewModel.buildWatchKeys(state.history), state.profileId, state.traktConnected,
        state.watched, state.hidden, state.excluded, state.language
    )
    // homeState is written only after a build finishes, so a rebuild that was cancelled or threw
    // is retried when the same inputs arrive again.
    if (new == homeState) {
        Log.d("CW_REBUILD", LogRedactor.redact("inputs unchanged since the last build: skipped"))
        return
    }

    // Diff the previous state against the new one and log which inputs changed.
    val prev = homeState2
    if (prev == null) {
        Log.d("CW_REBUILD", LogRedactor.redact("initial build"))
    } else {
        val diffs = buildList {
            // History is compared through its watch keys, so history edits that leave the keys
            // unchanged are not listed as a trigger.
            if (HomeViewModel.buildWatchKeys(prev.history) != HomeViewModel.buildWatchKeys(state.history)) add("history")
            if (prev.profileId != state.profileId) add("profileId")
            if (prev.traktConnected != state.traktConnected) add("traktConnected")
            if (prev.watched != state.watched) add("watched")
            if (prev.hidden != state.hidden) add("hidden")
            if (prev.excluded != state.excluded) add("excluded")
            if (prev.language != state.language) add("language")
        }.joinToString(",")
        // The list is empty when homeState2 already holds these same values, for example after an
        // earlier build of this state did not complete.
        Log.d("CW_REBUILD", LogRedactor.redact("restart triggered by: ${diffs.ifEmpty { "<unknown>" }}"))
    }
    // Recorded before assembling, so homeState2 tracks the last started build, not the last
    // finished one.
    homeState2 = state

    val t0 = System.currentTimeMillis()
    Log.d(
        "CW_REBUILD",
        LogRedactor.redact("start (history=${state.history.size} watched=${state.watched.size})")
    )
    val items = assembleRows(
        state.history, state.profileId, state.traktConnected,
        state.watched, state.hidden, state.excluded
    )
    Log.d(
        "CW_REBUILD",
        LogRedactor.redact("complete in ${System.currentTimeMillis() - t0}ms, ${items.size} items")
    )
    homeStateFlow.value = items
    homeState = new
}

