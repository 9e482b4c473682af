package com.norteren.doevstream.tablet.ui.theme

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/** The app's dark background (doev_background). */
private val TvBackground = Color(0xFF0B0B0F)

private val TvColorScheme = darkColorScheme(
    primary = TvColors.brandRed,
    onPrimary = Color.White,
    background = TvBackground,
    onBackground = TvColors.textPrimary,
    surface = TvBackground,
    onSurface = TvColors.textPrimary,
)

/**
 * Theme of the TV/tablet UI: a dark Material scheme with the brand red, and white content colour
 * around [content].
 */
@Composable
fun TvTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = TvColorScheme) {
        CompositionLocalProvider(LocalContentColor provides TvColors.textPrimary, content = content)
    }
}
