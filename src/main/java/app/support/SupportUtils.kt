/*
 * Gathers stateless helpers: mapThrowable turns network failures into TwoFaException subtypes,
 * interpolateCurve looks up a piecewise-linear curve that treats negative input as the mirror of
 * positive, and deleteSpansInSelection removes whole RemovableSpan runs beside a collapsed cursor.
 * The instance side logs through Android Log and, as an ObjectFactory, produces SHA-256 digest
 * wrappers. No function shares state with another.
 */
package app.support

import android.text.Editable
import android.text.Selection
import android.util.Log
import app.log.TextLogger
import cachekey.KeyUpdater
import memory.cache.DigestWrapper
import pool.ObjectFactory
import ru.evtatia.sdk.two_fa.exception.TwoFaException
import ru.evtatia.sdk.two_fa.exception.g_2
import ru.evtatia.sdk.two_fa.exception.h_2
import ru.evtatia.sdk.two_fa.exception.UnknownTwoFaException
import spans.RemovableSpan
import java.io.InterruptedIOException
import java.lang.reflect.UndeclaredThrowableException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

class SupportUtils : TextLogger, ObjectFactory, KeyUpdater {
    companion object {
        @JvmStatic
        fun mapThrowable(throwable: Throwable): TwoFaException {
            // SocketTimeoutException is itself an InterruptedIOException, so this branch must stay
            // ahead of the next one or timeouts would become h_2 instead of g_2.
            return when (throwable) {
                is SocketTimeoutException, is SocketException, is UnknownHostException -> {
                    g_2(throwable.message)
                }

                is InterruptedIOException -> {
                    h_2(throwable.message)
                }

                is UndeclaredThrowableException -> {
                    // Unwraps the cause carried by an UndeclaredThrowableException and maps that
                    // instead, recursing through nested wrappers.
                    mapThrowable(throwable.undeclaredThrowable)
                }

                else -> {
                    UnknownTwoFaException(throwable.message)
                }
            }
        }

        @JvmStatic
        fun interpolateCurve(input: Float, frames: FloatArray, values: FloatArray): Float {
            val `val` = Math.abs(input)
            val sign = Math.signum(input)

            return run {
                val index = Arrays.binarySearch(frames, `val`)
                if (index >= 0) {
                    sign * values[index]
                } else {
                    // A missing key makes binarySearch return -(insertionPoint) - 1, so this is
                    // the index of the last frame below val. Example: frames [1, 2], values [10,
                    // 30], input -1.5 give index -2, insertion 0, fraction 0.5, value 20 and
                    // result -20.
                    val insertion = -(index + 1) - 1
                    if (insertion >= frames.size - 1) {
                        // Past the last frame the curve continues on the line through the origin
                        // and the last point; input still carries its sign, so input 4 gives 30 /
                        // 2 * 4 = 60. A last frame of 0 returns 0 before any division.
                        val out = values[frames.size - 1]

                        if (frames[frames.size - 1] == 0.0f) {
                            0.0f
                        } else {
                            out / frames[frames.size - 1] * input
                        }
                    } else {
                        val prevStep: Float
                        val prevVal: Float
                        val nextStep: Float
                        val nextVal: Float
                        if (insertion == -1) {
                            nextStep = frames[0]
                            nextVal = values[0]
                            prevStep = 0.0f
                            prevVal = 0.0f
                        } else {
                            prevStep = frames[insertion]
                            nextStep = frames[insertion + 1]
                            prevVal = values[insertion]
                            nextVal = values[insertion + 1]
                        }

                        // The fraction is clamped to [0, 1] and is 0 when both frames are equal,
                        // so repeated frames give the earlier value without dividing by zero.
                        sign * (prevVal + (Math.max(
                            0.0f,
                            Math.min(
                                1.0f,
                                if (nextStep == prevStep) 0.0f else (`val` - prevStep) / (nextStep - prevStep)
                            )
                        ) * (nextVal - prevVal)))
                    }
                }
            }
        }

        /**
         * Deletes text around a collapsed cursor, widened to cover every RemovableSpan it touches,
         * and returns whether a deletion happened. Null text, negative counts, no selection or a
         * ranged selection return false with no change.
         */
        @JvmStatic
        fun deleteSpansInSelection(
            connection: EmailEnterContent,
            editable: Editable?,
            leftDecrement: Int,
            rightDecrement: Int,
            fromIME: Boolean
        ): Boolean {
            if (editable == null || leftDecrement < 0 || rightDecrement < 0) {
                return false
            }

            var start = Selection.getSelectionStart(editable)
            var end = Selection.getSelectionEnd(editable)

            if (start == -1 || end == -1 || start != end) {
                return false
            }

            // IME requests count code points, so a surrogate pair moves the bound two chars for
            // one unit; other requests count raw chars and are only clamped to the text.
            if (fromIME) {
                // Step back by code points; a broken surrogate pair gives -1
                var leftCharactersCount = Math.max(leftDecrement, 0)
                val currentLength = editable.length
                var insidePair = false
                if (start < 0 || currentLength < start || leftCharactersCount < 0) {
                    start = -1
                } else {
                    while (leftCharactersCount != 0) {
                        start--
                        if (start < 0) {
                            start = if (insidePair) -1 else 0
                            break
                        }
                        val c = editable[start]
                        if (insidePair) {
                            if (!Character.isHighSurrogate(c)) {
                                start = -1
                                break
                            }
                            leftCharactersCount--
                            insidePair = false
                        } else if (!Character.isSurrogate(c)) {
                            leftCharactersCount--
                        } else if (Character.isHighSurrogate(c)) {
                            start = -1
                            break
                        } else {
                            // Example: "a" plus one emoji (high surrogate at 1, low at 2), cursor
                            // at 3, leftDecrement 1: the low half is read here, then the high half
                            // at 1 ends the count, leaving start 1.
                            insidePair = true
                        }
                    }
                }

                // Step forward by code points; a broken surrogate pair gives -1
                var rightCharactersCount = Math.max(rightDecrement, 0)
                val currentLength1 = editable.length
                insidePair = false
                if (end < 0 || currentLength1 < end || rightCharactersCount < 0) {
                    end = -1
                } else {
                    while (rightCharactersCount != 0) {
                        if (end >= currentLength1) {
                            // Running off the end stops at the length, unless a high surrogate was
                            // just passed without its low half.
                            if (insidePair) {
                                end = -1
                            }
                            break
                        }
                        val c = editable[end]
                        if (insidePair) {
                            if (!Character.isLowSurrogate(c)) {
                                end = -1
                                break
                            }
                            rightCharactersCount--
                            end++
                            insidePair = false
                        } else if (!Character.isSurrogate(c)) {
                            rightCharactersCount--
                            end++
                        } else if (Character.isLowSurrogate(c)) {
                            end = -1
                            break
                        } else {
                            end++
                            insidePair = true
                        }
                    }
                }

                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                start = Math.max(start - leftDecrement, 0)
                end = Math.min(end + rightDecrement, editable.length)
            }


            // With no overlapping RemovableSpan nothing is deleted, even when the computed range
            // is not empty.
            val spans = editable.getSpans(start, end, RemovableSpan::class.java)
            if (spans == null || spans.isEmpty()) {
                return false
            }

            for (span in spans) {
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)

                // The range grows to the union of itself and every found span, so a span reaching
                // far past the cursor is deleted in full.
                start = Math.min(spanStart, start)
                end = Math.max(spanEnd, end)
            }

            start = Math.max(start, 0)
            end = Math.min(end, editable.length)

            connection.beginBatchEdit()
            editable.delete(start, end)
            connection.endBatchEdit()
            return true
        }
    }

    override fun log(text: String) {
        Log.e("MVIKotlin", text)
    }

    /**
     * Each call builds a new SHA-256 MessageDigest inside a new DigestWrapper;
     * NoSuchAlgorithmException is rethrown unchecked as RuntimeException.
     */
    override fun create(): Any {
        try {
            return DigestWrapper(MessageDigest.getInstance("SHA-256"))
        } catch (throwable: NoSuchAlgorithmException) {
            throw RuntimeException(throwable)
        }
    }

    override fun update(bytes: ByteArray, value: Any?, digest: MessageDigest) {
    }
}
