/*
 * Stores a dominant ARGB color integer in the given state as a Compose color at half opacity.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.updateAmbientColor(
    dominant: Int,
    ambientColor: MutableState<Color>
) {
    val lightColor = Color(dominant).copy(alpha = 0.5f)
    ambientColor.value = lightColor
}
