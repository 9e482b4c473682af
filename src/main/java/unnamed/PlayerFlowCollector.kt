package unnamed

import com.norteren.doevstream.feature.player.PlayerActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The player activity's collectors: kind 0 takes the background-play setting (unset counts as
 * off) into the activity's flag, kind 1 closes the player with its result when the view model
 * asks for it.
 */
class PlayerFlowCollector(private val activity: PlayerActivity, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> activity.backgroundPlayback.value = value == true
            else -> activity.finishWithResult()
        }
    }
}
