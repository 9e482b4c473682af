package unnamed

import android.util.Log
import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.animate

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
        buildWatchKeys(state.history), state.profileId, state.traktConnected,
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
            if (buildWatchKeys(prev.history) != buildWatchKeys(state.history)) add("history")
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

suspend fun classifyText(
    textClassifier: TextClassifier,
    constructor: CharSequence,
    timestamp: Long,
    textClassifierHelper: TextClassifierHolder
): Any? {
    textClassifierHelper.classify(constructor, timestamp, textClassifier)
    return Unit
}

suspend fun animateHomeFrame(
    scope: FrameScope,
    animator: FrameAnimator,
    rowIndex: Long,
    onFrame: FrameSource
) {
    val dimension = animator.offsetFor(rowIndex)
    animate(0f, dimension) { value, _ -> onFrame.step(animator, scope, value) }
}
