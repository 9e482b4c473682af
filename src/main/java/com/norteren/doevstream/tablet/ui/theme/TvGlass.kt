package com.norteren.doevstream.tablet.ui.theme

import androidx.compose.foundation.background
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect

/**
 * The haze state of the TV backdrop. The navigation host provides it around every route and marks
 * the backdrop as its source; glass surfaces blur what lies under them through it. Null where no
 * host provides one.
 */
val LocalHazeState = compositionLocalOf<HazeState?> { null }

/**
 * Frosted-glass styles of the TV surfaces, from the lightest to the densest tint: the same blur
 * radius, noise and tint steps as the phone's haze styles.
 */
object TvGlassStyles {
    val ultraThin = HazeStyle(tint = HazeTint(Color(0x800A0A0A)), blurRadius = 28.dp, noiseFactor = 0.08f)
    val thin = HazeStyle(tint = HazeTint(Color(0x990A0A0A)), blurRadius = 22.dp, noiseFactor = 0.08f)
    val regular = HazeStyle(tint = HazeTint(Color(0xB30A0A0A)), blurRadius = 18.dp, noiseFactor = 0.06f)
}

/**
 * Glass surface: blurs the backdrop of [state] under this element with [style]. Without a state
 * the surface gets the style's tint as a plain fill in [shape].
 */
fun Modifier.tvGlass(state: HazeState?, style: HazeStyle, shape: Shape): Modifier =
    if (state != null) {
        hazeEffect(state, style)
    } else {
        background(style.tints.firstOrNull()?.color ?: style.backgroundColor, shape)
    }
