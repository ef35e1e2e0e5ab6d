/*
 * Validates a URL under a shared mutex and, on a match, pushes the target's value into state and
 * dispatches it; any error except cancellation is logged and becomes null. Texts are built at
 * runtime by picking bytes from a table, skipping a listed run after each pick, and decoding the
 * picked bytes as UTF-8.
 */
package ru.fp.sdk.corext

import android.util.Patterns
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock

/**
 * Checks the value of [source] against [Patterns.WEB_URL] while holding the mutex of
 * [settings]. An invalid URL is reported through the config of [settings]; a valid one
 * updates the state of [scope] with the value of [target] and dispatches [target].
 */
class UrlValidationJob(
    private val settings: EventFilter,
    private val target: TokenHolder,
    private val source: TokenHolder,
    private val scope: EventFilter
) {
    /**
     * Returns whether the URL matched, or null when the check failed with an error;
     * such an error is logged.
     */
    suspend fun validate(): Boolean? {
        val result: Result<Boolean> = try {
            // The lock spans the check, the state update and the dispatch, so validations sharing
            // this mutex run one at a time.
            Result.success(settings.mutex.withLock {
                val config = settings.config
                val url = source.value
                val bytes = byteArrayOf(
                    116, -33, -94, -28, 97, 65, 0, 68, -24, 114, -96, -23, 103, -75, 102,
                    95, -58, 101, -77, -79, 82, 116, -44, 97, 114, -81, 85, -48, 15, -120, -36, 114,
                    29, 84, -3, 108, 94, -22, 32, -14, 100, -59, 116, 105, -110, -69, 115, 119, 66,
                    32, -123, 103, 110, -119, -62, 111, 21, 11, -96, 116, -91, -111, -19, 32, -121,
                    -121, 118, -77, -37, -120, 84, 97, 14, -107, 17, -18, 108, 127, 87, -32, 105,
                    26, -109, -23, 100, -17, -36, -42
                )
                // Each pick moves the index one past the taken byte plus the next skip, so picks
                // fall at 0, then 4, then 9; the 22 skips sum to 66, so 22 of the 88 bytes are
                // taken.
                val skips = listOf(3, 4, 2, 4, 3, 4, 4, 3, 2, 4, 2, 2, 2, 2, 3, 3, 2, 4, 4, 3, 3, 3)
                val collected = ArrayList<Byte>()
                var index = 0
                var skipIndex = 0
                while (index < 88) {
                    collected.add(bytes[index])
                    index++
                    if (skipIndex < skips.size) {
                        index += skips[skipIndex]
                        skipIndex++
                    }
                }
                val message = String(collected.toByteArray(), Charsets.UTF_8)
                // matches() needs the whole string to be a URL, not merely to contain one.
                val matches = Patterns.WEB_URL.matcher(url).matches()
                if (!matches) {
                    // The text is built on every call but is handed to the config only when the
                    // match fails.
                    config.report(message)
                }
                if (!matches) {
                    return@withLock false
                }

                val store = target.value
                // update swaps in the reduced state atomically, rerunning the reducer if another
                // writer changes the state first.
                scope.state.update { it.reduceWithAction(UrlAction.UpdateValue(store)) }
                dispatchMessage(target)
                true
            })
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working instead of turning it into a null
            // result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.exceptionOrNull()?.let { logFailure(it) }
        // So null means an error occurred, while false means the URL did not match.
        return result.getOrNull()
    }

    /**
     * Builds a tag and a message the same way validate builds its text, then logs both with the
     * error.
     */
    private fun logFailure(e: Throwable) {
        val tagBytes = byteArrayOf(
            73, 28, -113, -25, 110, -22, -19, -45, 116, -35, 36, 101, 121, -49, 95, 64, 110, 53, -80, -70,
            -83, 116, 106, 103, 72, -110, -52, -38, -127, 101, 93, 75, 108, -115, 0, 112, -121, 96, 40, 115,
            101, -47, 64, 1, -78, 114, 123, 87, -73, 12
        )
        // The 12 skips sum to 38 over 50 bytes, so the index reaches 50 just as they run out and
        // 12 bytes form the tag.
        val tagSkips = listOf(3, 3, 2, 4, 4, 2, 4, 2, 2, 4, 4, 4)
        val tagCollected = ArrayList<Byte>()
        var tagIndex = 0
        var tagSkipIndex = 0
        while (tagIndex < 50) {
            tagCollected.add(tagBytes[tagIndex])
            tagIndex++
            if (tagSkipIndex < tagSkips.size) {
                tagIndex += tagSkips[tagSkipIndex]
                tagSkipIndex++
            }
        }
        val tag = String(tagCollected.toByteArray(), Charsets.UTF_8)

        val messageBytes = byteArrayOf(
            69, 25, -66, 114, 41, 35, -50, -43, 114, -25, -112, 93, -110, 111, -35, -16, 113, 114, -120,
            69, 32, 68, 18, -59, 119, -3, 112, -74, 104, 39, -32, -92, 105, 68, 29, 1, 108, 75, -63, -9, 101,
            -72, 17, 32, -60, 13, 32, 102, 112, -73, 31, -84, 114, -48, -115, 15, 111, 119, -126, -123, 99, -19,
            -5, -69, 69, 101, 25, 91, 98, 115, 114, -117, -79, 115, -2, 15, -110, 53, 105, 16, -77, 33, -51,
            110, -88, 110, 103, -9, 44, 23, 32, 105, 110, 116, 101, 110, 116
        )
        // The 22 skips sum to 68 and leave the index at 90, so bytes 90 through 96 are then taken
        // one by one, 29 in all.
        val messageSkips = listOf(2, 4, 4, 3, 2, 3, 3, 3, 3, 3, 2, 4, 3, 3, 3, 4, 3, 3, 4, 4, 2, 3)
        val messageCollected = ArrayList<Byte>()
        var messageIndex = 0
        var messageSkipIndex = 0
        while (messageIndex < 97) {
            messageCollected.add(messageBytes[messageIndex])
            messageIndex++
            if (messageSkipIndex < messageSkips.size) {
                messageIndex += messageSkips[messageSkipIndex]
                messageSkipIndex++
            }
        }

        Log.e(
            8,
            tag,
            String(messageCollected.toByteArray(), Charsets.UTF_8),
            e
        )
    }
}
