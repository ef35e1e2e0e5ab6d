package ru.fp.sdk.corext

import app.lambda.SwitchLambda
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class SendLogCoroutine(
    private val session: EventFilter,
    private val request: LogEntry,
    private val context: EventFilter
) : suspend (CoroutineScope) -> Boolean? {
    public override suspend fun invoke(scope: CoroutineScope): Boolean? {
        // Work below runs while holding this lock, so sends sharing one session run one at a time.
        val semaphore = session.scope;
        val result: Result<Boolean> = try {
            semaphore.withLock {
                val f2 = Recalc(request.text);
                RequestJsonBuilder2.updateState(context.state, SwitchLambda(f2, 20));
                AccessibilityJsonCodec.dispatchMessage(request);
            };
            Result.success(true)
        } catch (cancellationException: CancellationException) {
            throw cancellationException;
        } catch (error: Throwable) {
            Result.failure(error)
        };
        val error = result.exceptionOrNull();
        if (error != null) {
            // Each string keeps one byte, then skips the count listed for that step.
            val tagBytes = byteArrayOf(73, 28, -113, -25, 110, -22, -19, -45, 116, -35, 36, 101, 121, -49, 95, 64,
                110, 53, -80, -70, -83, 116, 106, 103, 72, -110, -52, -38, -127, 101, 93, 75, 108, -115, 0, 112,
                -121, 96, 40, 115, 101, -47, 64, 1, -78, 114, 123, 87, -73, 12);
            // Twelve skips totalling 38 use 12 + 38 = 50 positions, so the loop keeps 12 bytes and
            // ends exactly at the array length.
            val tagSkips = listOf(3, 3, 2, 4, 4, 2, 4, 2, 2, 4, 4, 4);
            val tagChars = ArrayList<Byte>();
            var tagIndex = 0;
            var tagSkipIndex = 0;
            while (tagIndex < 50) {
                tagChars.add(tagBytes[tagIndex]);
                tagIndex += 1;
                if (tagSkipIndex < tagSkips.size) {
                    tagIndex += tagSkips[tagSkipIndex];
                    tagSkipIndex++;
                }
            }
            val tag = String(tagChars.toByteArray(), Charsets.UTF_8);
            val messageBytes = byteArrayOf(69, 25, -66, 114, 41, 35, -50, -43, 114, -25, -112, 93, -110, 111, -35,
                -16, 113, 114, -120, 69, 32, 68, 18, -59, 119, -3, 112, -74, 104, 39, -32, -92, 105, 68, 29, 1, 108,
                75, -63, -9, 101, -72, 17, 32, -60, 13, 32, 102, 112, -73, 31, -84, 114, -48, -115, 15, 111, 119,
                -126, -123, 99, -19, -5, -69, 69, 101, 25, 91, 98, 115, 114, -117, -79, 115, -2, 15, -110, 53, 105,
                16, -77, 33, -51, 110, -88, 110, 103, -9, 44, 23, 32, 105, 110, 116, 101, 110, 116);
            // Twenty-two skips totalling 68 use 90 positions; each of the remaining 7 of 97 bytes
            // is then kept, giving 29 bytes.
            val messageSkips = listOf(2, 4, 4, 3, 2, 3, 3, 3, 3, 3, 2, 4, 3, 3, 3, 4, 3, 3, 4, 4, 2, 3);
            val messageChars = ArrayList<Byte>();
            var messageIndex = 0;
            var messageSkipIndex = 0;
            while (messageIndex < 97) {
                messageChars.add(messageBytes[messageIndex]);
                messageIndex += 1;
                if (messageSkipIndex < messageSkips.size) {
                    messageIndex += messageSkips[messageSkipIndex];
                    messageSkipIndex++;
                }
            }
            SdkLogger.log(8, tag, String(messageChars.toByteArray(), Charsets.UTF_8), error);
        }
        // True after a completed dispatch, null after a logged failure; never false.
        return result.getOrNull();
    }
}
