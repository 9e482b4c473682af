/*
 * Loads the hero image through Coil at 100 by 100, finds its dominant color with Palette, and
 * hands that color to updateAmbientColor on the main dispatcher. A failed or non-bitmap result
 * returns early and leaves the state unchanged. An image with no dominant swatch falls back to a
 * fixed color.
 */
package com.norteren.doevstream.tablet.ui.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.palette.graphics.Palette
import coil3.BitmapImage
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadHeroAmbientColor(
    context: Context,
    heroImageUrl: String,
    ambientColor: MutableState<ComposeColor>
) {
    val imageLoader = ImageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(heroImageUrl)
        .size(100, 100)
        .build()
    // Palette needs software pixels, so hardware bitmaps are copied first.
    val bitmap = ((imageLoader.execute(request) as? SuccessResult)
        ?.image as? BitmapImage)
        ?.bitmap
        ?.let { if (it.config == Bitmap.Config.HARDWARE) it.copy(Bitmap.Config.ARGB_8888, false) else it }
        ?: return

    val palette = Palette.from(bitmap).generate()
    val dominant = palette.dominantSwatch?.rgb
        ?: Color.parseColor("#151B54")

    // Only the state write moves to Main; the load and the Palette work above run on the caller's
    // dispatcher.
    withContext(Dispatchers.Main) {
        updateAmbientColor(dominant = dominant, ambientColor = ambientColor)
    }
}
