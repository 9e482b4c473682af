/*
 * Holds composable lambdas kept as singletons for the TV navigation host: a full-screen backdrop
 * and a plain black destination. The backdrop shows the image at the given URL cropped to fill the
 * screen. Its zoom runs linearly from 1.0 to 1.08 over 6 seconds and then reverses. When reduced
 * motion is on it holds a fixed scale, and a null URL gives a near-black fill.
 */
package com.norteren.doevstream.tablet.navigation

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import unnamed.MotionSettings
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.ui.layout.ContentScale
import androidx.navigation.NavBackStackEntry
import coil3.compose.AsyncImage

internal object ComposableSingletonsTvNavHost {
    val lambda128687348: @Composable (String?) -> Unit = { imageUrl ->
        if (imageUrl != null) {
            // Collected as state so that toggling the setting recomposes and switches between the
            // animated and the static scale.
            val reduceMotion by MotionSettings.reduceMotion.collectAsState()
            // Slow zoom in and out on the image unless motion is reduced.
            val scale = if (reduceMotion) null else rememberInfiniteTransition("globalKenBurns").animateFloat(
                initialValue = 1.0f,
                targetValue = 1.08f,
                animationSpec = infiniteRepeatable(tween(6000, easing = LinearEasing), RepeatMode.Reverse),
                label = "globalKbScale",
            )
            AsyncImage(
                imageUrl,
                null,
                Modifier.fillMaxSize().graphicsLayer {
                    // Read inside graphicsLayer so each animation frame only updates the layer
                    // without recomposing. 1.04 is midway between 1.0 and 1.08, so the static
                    // image keeps a similar crop.
                    val targetScale = scale?.value ?: 1.04f
                    scaleX = targetScale
                    scaleY = targetScale
                },
                contentScale = ContentScale.Crop,
            )
        } else {
            Box(Modifier.fillMaxSize().background(Color(0xFF0A0A0A)))
        }
    }

    /**
     * Ignores both the animation scope and the back stack entry and only fills the screen with
     * black.
     */
    val lambda493820106: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ ->
        Box(Modifier.fillMaxSize().background(Color.Black))
    }
}
