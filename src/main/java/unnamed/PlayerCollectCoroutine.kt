package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norteren.doevstream.feature.player.PlayerActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class PlayerCollectCoroutine(private val activity: PlayerActivity, continuation: Continuation<*>?, private val stage: Byte) :
    suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        // Each collect suspends until its flow ends, so every stage needs its own coroutine.
        return when (stage.toInt()) {
            0 -> {
                activity.appPreferences.backgroundPlayFlow.collect(PlayerFlowCollector(activity, 0))
            }
            1 -> {
                activity.viewModel.events.collect(PlayerFlowCollector(activity, 1))
            }
            // Runs the stage 1 collection only while the activity is started
            2 -> activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { PlayerCollectCoroutine(activity, null, 1).invoke(this) }
            else -> {
                // The player's language: the first value of the player state flow, which
                // PlayerActivity waits for before it sets its content.
                activity.createPlayerState().first()
            }
        }
    }
}
