package unnamed

import android.animation.ValueAnimator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether motion is reduced: the system's animations are switched off (animator duration scale 0). */
object MotionSettings {
    val reduceMotion: StateFlow<Boolean> = MutableStateFlow(!ValueAnimator.areAnimatorsEnabled())
}
