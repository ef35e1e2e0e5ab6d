/*
 * Mirrors a bitmap for Glide, left-to-right or top-to-bottom, depending on the DashboardFragment
 * value passed in. The disk cache key is built from that value's name, so the two directions keep
 * separate cached results. transform builds a negative-scale matrix and copies the source through
 * it while holding a per-instance mutex.
 */
package app.launcher

import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FlipTransformation(private val mode: DashboardFragment) : BitmapTransformation() {

    private val cacheKey: ByteArray = "ru.cyleno.vaglauncher.utils.FlipTransformation(${mode.name})"
        .toByteArray(Charsets.UTF_8)

    private val mutex = Mutex()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKey)
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val matrix = Matrix().apply {
            when (mode) {
                DashboardFragment.HORIZONTAL -> postScale(-1f, 1f)
                DashboardFragment.VERTICAL -> setScale(1f, -1f)
            }
        }
        // runBlocking waits for the lock on Glide's calling thread, so transforms on one instance
        // create their bitmaps one at a time. The pool is not used, and a new bitmap is returned
        // on each call.
        return runBlocking(EmptyCoroutineContext) {
            mutex.withLock {
                Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.height, matrix, true)
            }
        }
    }
}
