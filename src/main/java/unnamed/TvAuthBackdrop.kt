/*
 * Cycles image URLs as a full-screen cropped backdrop, cross-fading over 800 ms to the next image
 * every eight seconds.
 */
package unnamed

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import kotlinx.coroutines.delay

/** The backdrop behind the welcome screen: the [urls] (TvAuthBackdropViewModel's images) one after another. */
@Composable
fun TvAuthBackdrop(urls: List<String>) {
    // Keyed on urls, so a new list starts again at its first image.
    var index by remember(urls) { mutableIntStateOf(0) }
    LaunchedEffect(urls) {
        // With one URL or none the index never advances; otherwise the loop runs until urls
        // changes or the backdrop leaves composition.
        while (urls.size > 1) {
            delay(8_000L)
            // Wraps around: with three URLs the index runs 0, 1, 2, 0.
            index = (index + 1) % urls.size
        }
    }
    // An empty list gives null, which draws nothing.
    Crossfade(targetState = urls.getOrNull(index), animationSpec = tween(800), label = "authBackdropFade") { url ->
        if (url != null) {
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
