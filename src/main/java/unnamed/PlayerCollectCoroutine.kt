package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norteren.doevstream.feature.player.PlayerActivity
import kotlinx.coroutines.flow.collect

class PlayerCollectCoroutine(private val activity: PlayerActivity, private val stage: Byte) {
    suspend operator fun invoke() {
        // Each collect suspends until its flow ends, so every stage needs its own coroutine.
        when (stage.toInt()) {
            0 -> {
                activity.appPreferences.playbackSettings.collect(PlayerFlowCollector(activity, 0))
            }
            1 -> {
                activity.viewModel.events.collect(PlayerFlowCollector(activity, 1))
            }
            // Runs the stage 1 collection only while the activity is started
            2 -> activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { PlayerCollectCoroutine(activity, 1).invoke() }
            else -> {
                // Collecting with no collector keeps the player state flow running only for its
                // side effects.
                activity.createPlayerState().collect()
            }
        }
    }
}
