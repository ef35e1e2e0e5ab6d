/*
 * Formats raw digit input for display by writing the prefix and then placing each digit into the
 * next '0' slot of the mask, copying the mask's literal characters in between. Digits beyond the
 * number of slots are appended unformatted after the masked part. Cursor offset mapping is
 * delegated to DigitOffset, built from the prefix length and the mask.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import app.payment.DigitOffset

internal class PhoneMaskTransformation(
    private val prefix: String,
    private val mask: String
) : VisualTransformation {
    // Every '0' in the mask is a slot for one digit
    private val digitSlots: Int = mask.count { it == '0' }

    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        val limit = digits.length > digitSlots
        val left = if (limit) text.take(digitSlots) as AnnotatedString else text
        val right: CharSequence = if (limit) text.takeLast(digits.length - digitSlots) else ""

        val out = AnnotatedString.Builder()
        out.append(prefix)

        if (left.isNotEmpty()) {
            var maskIndex = 0
            var digitIndex = 0

            // Each pass uses up one slot, so a slot always remains for a remaining digit; with
            // prefix "+7 " and mask "(000) 000", the input "12345" becomes "+7 (123) 45", and
            // literals after the last typed digit are not shown.
            while (digitIndex < left.length && maskIndex < mask.length) {
                if (mask[maskIndex] != '0') {
                    // Copy the literal part of the mask up to the next digit slot
                    val nextSlot = mask.indexOf('0', startIndex = maskIndex)
                    out.append(mask.substring(maskIndex, nextSlot))
                    maskIndex = nextSlot
                }
                out.append(left[digitIndex])
                digitIndex++
                maskIndex++
            }

            if (right is AnnotatedString) out.append(right) else out.append(right)
        }

        return TransformedText(out.toAnnotatedString(), DigitOffset(prefix.length, mask))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneMaskTransformation) return false

        return mask == other.mask && prefix == other.prefix
    }

    /**
     * Hashing only the mask still agrees with equals, since equal instances share a mask.
     */
    override fun hashCode(): Int = mask.hashCode()
}
