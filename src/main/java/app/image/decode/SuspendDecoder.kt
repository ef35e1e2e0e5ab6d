/*
 * Runs the kind 0 bitmap decode of DispatchFunction with this decoder as input. The decode is
 * interruptible on cancellation and holds one semaphore permit, released even when decoding
 * throws.
 */
package app.image.decode

import app.image.request.DecodeOptions
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

class SuspendDecoder(
    val source: ImageSource,
    val request: DecodeOptions,
    val dispatcher: Semaphore,
    val policy: ExifOrientationPolicy,
) : Decoder {

    override suspend fun load(): DecodeResult {
        dispatcher.acquire()
        return try {
            runInterruptible(block = DispatchFunction(this, 0)) as DecodeResult
        } finally {
            dispatcher.release()
        }
    }
}
