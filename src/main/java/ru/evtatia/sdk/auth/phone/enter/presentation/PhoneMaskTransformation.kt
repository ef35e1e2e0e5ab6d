package ru.evtatia.sdk.auth.phone.enter.presentation

import W0.g_2
import W0.d_2

import app.payment.DigitOffset

import b1.G_2
import b1.I_2

internal class PhoneMaskTransformation(
    private val prefix: String,
    private val mask: String
) : I_2 {
    // Every '0' in the mask is a slot for one digit
    private val digitSlots: Int = mask.count { it == '0' }

    override fun a(text: g_2): G_2 {
        val digits = text.b
        // Longer input is split: the first digitSlots characters fill the mask and the rest are
        // appended unformatted after it.
        val limit = digits.length > digitSlots
        val left = if (limit) text.take(digitSlots) as g_2 else text
        val right: CharSequence = if (limit) text.takeLast(digits.length - digitSlots) else ""

        val out = d_2()
        out.c(prefix)

        if (left.isNotEmpty()) {
            var maskIndex = 0
            var digitIndex = 0

            // Literals are written only before a filled slot, so mask "(000) 000" with input "12"
            // yields "(12" without ")".
            while (digitIndex < left.length && maskIndex < mask.length) {
                if (mask[maskIndex] != '0') {
                    // Copy the literal part of the mask up to the next digit slot
                    val nextSlot = mask.indexOf('0', startIndex = maskIndex)
                    out.c(mask.substring(maskIndex, nextSlot))
                    maskIndex = nextSlot
                }
                out.a.append(left[digitIndex])
                digitIndex++
                maskIndex++
            }

            if (right is g_2) out.b(right) else out.a.append(right)
        }

        return G_2(out.f(), DigitOffset(prefix.length, mask))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneMaskTransformation) return false

        return mask == other.mask && prefix == other.prefix
    }

    /**
     * Hashing only mask stays consistent with equals, since equal instances share a mask.
     */
    override fun hashCode(): Int = mask.hashCode()
}
