/*
 * Runs a validate-then-update step under the mutex held by cardsState. The validator checks
 * deps.value against the selection currently in token.state. When it accepts, token.state is
 * updated with a SwitchLambda built from args.value, and handleAccount is then called with args.
 * The call returns the validator's decision, or null after logging any failure other than
 * cancellation. Callers must run it inside a coroutine, since it suspends while waiting for the
 * lock.
 */
package ru.fp.sdk.corext

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import app.lambda.SwitchLambda

class TokenRefreshCoroutine(
    private val cardsState: EventFilter,
    private val args: AccountKey,
    private val deps: AccountKey,
    private val token: EventFilter
) {

    // Under the lock, updates the state only when the validator accepts the key; a failure is logged and gives null.
    suspend operator fun invoke(scope: CoroutineScope): Boolean? {
        // withLock releases the mutex even when the body throws. The error is then captured in a
        // Result so that it can be logged outside the lock.
        val failure = try {
            val outcome = cardsState.mutex.withLock {
                val decision = cardsState.validator.isValid(deps.value, token.state.value.selection)
                // The check, the update and handleAccount all happen while the lock is held.
                // Another caller using the same mutex therefore cannot change the selection
                // between validation and update.
                if (decision) {
                    Level2.update(token.state, SwitchLambda(args.value, 21))
                    CoroutineUtils.handleAccount(args)
                }
                decision
            }
            Result.success(outcome)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            Result.failure(error)
        }
        // Only a failure reaches this point. The error is passed to Log2.e together with two
        // decoded texts.
        failure.exceptionOrNull()?.let { err ->
            Log2.e(8, decodeBytes(byteArrayOf(73, 28, -113, -25, 110, -22, -19, -45, 116, -35, 36, 101, 121, -49, 95, 64, 110, 53, -80, -70, -83, 116, 106, 103, 72, -110, -52, -38, -127, 101, 93, 75, 108, -115, 0, 112, -121, 96, 40, 115, 101, -47, 64, 1, -78, 114, 123, 87, -73, 12), listOf(3, 3, 2, 4, 4, 2, 4, 2, 2, 4, 4, 4)), decodeBytes(byteArrayOf(69, 25, -66, 114, 41, 35, -50, -43, 114, -25, -112, 93, -110, 111, -35, -16, 113, 114, -120, 69, 32, 68, 18, -59, 119, -3, 112, -74, 104, 39, -32, -92, 105, 68, 29, 1, 108, 75, -63, -9, 101, -72, 17, 32, -60, 13, 32, 102, 112, -73, 31, -84, 114, -48, -115, 15, 111, 119, -126, -123, 99, -19, -5, -69, 69, 101, 25, 91, 98, 115, 114, -117, -79, 115, -2, 15, -110, 53, 105, 16, -77, 33, -51, 110, -88, 110, 103, -9, 44, 23, 32, 105, 110, 116, 101, 110, 116), listOf(2, 4, 4, 3, 2, 3, 3, 3, 3, 3, 2, 4, 3, 3, 3, 4, 3, 3, 4, 4, 2, 3)), err)
        }
        // The result has three cases: true means validated and updated, false means rejected with
        // no change, and null means an error occurred.
        return failure.getOrNull()
    }

    // Takes a byte, then skips ahead by the next entry of the skip list, and reads the taken bytes as UTF-8.
    private fun decodeBytes(bytes: ByteArray, skips: List<Int>): String {
        val picked = ArrayList<Byte>()
        var index = 0
        var skipIndex = 0
        // Same skip decoding as in FileIntReaderCoroutine. For bytes a,b,c and skips [1], a and c
        // are taken.
        while (index < bytes.size) {
            picked.add(bytes[index])
            index++
            if (skipIndex < skips.size) {
                index += skips[skipIndex]
                skipIndex++
            }
        }
        return String(picked.toByteArray(), Charsets.UTF_8)
    }
}
