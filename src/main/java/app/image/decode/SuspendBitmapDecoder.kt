/*
 * Decodes a bitmap from an ImageDecoder source in a suspend call, with a semaphore bounding how
 * many decodes run at once. A BitmapHeaderListener created per call shapes the decode, and its
 * BooleanRef becomes isSampled.
 */
package app.image.decode

import android.graphics.ImageDecoder
import imagecore.BitmapWrapper
import imaging.DecodeOptions
import kotlin.jvm.internal.Ref
import ru.evtatia.sdk.auth.qrAuth.failure.presentation.b_2
import semaphore.Semaphore2

class SuspendBitmapDecoder(
    val source: ImageDecoder.Source,
    val closeable: AutoCloseable?,
    val request: DecodeOptions,
    val semaphore: Semaphore2,
) : SuspendDecoder2 {

    override suspend fun decode(): DecodeResult {
        // The permit is taken outside the try, so the outer finally releases it only after a
        // successful acquire, on both success and failure.
        semaphore.acquire()
        try {
            var exception: Throwable? = null
            try {
                val isSampled = Ref.BooleanRef()
                val bitmap = ImageDecoder.decodeBitmap(source, BitmapHeaderListener(this@SuspendBitmapDecoder, isSampled))
                return DecodeResult(bitmap = BitmapWrapper(bitmap), isSampled = isSampled.element)
            } catch (e: Throwable) {
                // The error is kept so that the inner finally can hand it, together with the
                // closeable, to b_2.e before rethrowing.
                exception = e
                throw e
            } finally {
                b_2.e(closeable, exception)
            }
        } finally {
            semaphore.release()
        }
    }
}
