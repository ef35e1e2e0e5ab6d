/*
 * Produces a copy of a bitmap transformed by a matrix, with filtering on, while holding the
 * holder's shared mutex.
 */
package app.launcher

import android.graphics.Bitmap
import android.graphics.Matrix

class BitmapTransformTask(
    val holder: MetricsCatalogState,
    val image: Bitmap,
    val matrix: Matrix,
) {

    suspend fun run(): Bitmap {
        // The unlock sits in finally, so a throwing createBitmap never leaves the mutex held.
        holder.mutex.lock()
        val bitmapOut = try {
            Bitmap.createBitmap(image, 0, 0, image.width, image.height, matrix, true)
        } finally {
            holder.mutex.unlock()
        }
        return bitmapOut
    }

}
