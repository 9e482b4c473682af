package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State

// Сдвигает значение на один шаг и ограничивает его диапазоном элементов с запасом 0.4 по краям.
class SliderValueStep(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val primaryDefault: Float,
    private val secondaryDefault: Float,
    private val valueState: State<Int>,
) {
    suspend fun run() {
        // With a value of 1.0, defaults of 100 and 200, and 5 items, the result is 0.5 and the
        // range is -0.4 to 4.4.
        animatable.snapTo(
            (animatable.value - (primaryDefault / secondaryDefault)).coerceIn(
                -0.4f,
                valueState.value - 1 + 0.4f,
            )
        )
    }
}
