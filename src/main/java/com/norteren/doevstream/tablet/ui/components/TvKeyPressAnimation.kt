package com.norteren.doevstream.tablet.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Scale a key dips to when pressed, before it springs back. */
private const val PRESSED_SCALE = 0.9f

/**
 * Scale of an on-screen key: grown to its focus scale while focused, with a short dip on each
 * press.
 */
class TvKeyPressAnimation(private val scope: CoroutineScope, private val focusScale: State<Float>) {
    private val press = Animatable(1f)

    /** Plays the press dip. */
    fun triggerPress() {
        scope.launch {
            press.snapTo(PRESSED_SCALE)
            press.animateTo(1f, tween(durationMillis = 150))
        }
    }

    /** Scales [layer] by the focus scale and the press dip. */
    fun applyTo(layer: GraphicsLayerScope) {
        val scale = focusScale.value * press.value
        layer.scaleX = scale
        layer.scaleY = scale
    }
}

/** The key's press animation; [focusScale] applies while [focused]. */
@Composable
fun rememberTvKeyPressAnimation(focusScale: Float, focused: Boolean): TvKeyPressAnimation {
    val scope = rememberCoroutineScope()
    val scale = animateFloatAsState(if (focused) focusScale else 1f, label = "keyFocusScale")
    return remember(scope) { TvKeyPressAnimation(scope, scale) }
}
