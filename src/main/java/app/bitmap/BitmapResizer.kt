/*
 * Returns a new bitmap, scaled with filtering, when called as a suspend function value that takes
 * a coroutine scope.
 */
package app.bitmap

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

class BitmapResizer(private val bitmap: Bitmap) : suspend (CoroutineScope) -> Bitmap {

    // Scales the bitmap to fit a 1200x1600 (3:4) frame, keeping its aspect ratio.
    override suspend fun invoke(scope: CoroutineScope): Bitmap {
        val aspectRatio = bitmap.width.toFloat() / bitmap.height
        var targetWidth = 1200
        var targetHeight = 1600
        // Narrower than 3:4 keeps height 1600, so 600x1600 stays 600x1600; otherwise width stays
        // 1200, so 2000x1000 becomes 1200x600.
        if (0.75f > aspectRatio) {
            targetWidth = (aspectRatio * 1600.0f).toInt()
        } else {
            targetHeight = (1200.0f / aspectRatio).toInt()
        }
        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
    }
}
