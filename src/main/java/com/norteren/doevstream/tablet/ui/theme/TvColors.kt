package com.norteren.doevstream.tablet.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours the TV screens share: the brand red of focused and destructive actions and three
 * steps of white text on the dark glass.
 */
object TvColors {
    val brandRed = Color(0xFFE50914)
    val textPrimary = Color.White
    val textSecondary = Color.White.copy(alpha = 0.7f)
    val textTertiary = Color.White.copy(alpha = 0.5f)
}
