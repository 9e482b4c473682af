/*
 * Decodes an image source into a bitmap painter while holding a permit from the rate limiter. The
 * permit is released in finally even when decoding throws, and refCount, when present, is closed
 * after decoding.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.ImageDecoder

class BitmapImageDecoder(val source: ImageDecoder.Source, val refCount: AutoCloseable?, val resources: DecodeOptions, val loader: RateLimiter) : ImageFetcher {
    override suspend fun fetch(): ImageResult {
        val limiter = loader
        limiter.acquire()
        try {
            return refCount.use {
                val sampled = BooleanRef()
                val bitmap: Bitmap = ImageDecoder.decodeBitmap(source, DecodeHeaderListener(this, sampled))
                ImageResult(BitmapPainter(bitmap), sampled.value)
            }
        } finally {
            limiter.release()
        }
    }
}
