/*
 * Turns a stored string into a value chosen by an integer kind: a one-entry map for kinds 0 to 7,
 * a Boolean for 8, a parsed cryptogram for 9, and a CapabilityContinuation for any other kind.
 * Each call rebuilds the result from scratch.
 */
package app.analytics

import capability.CapabilityContinuation
import com.google.crypto.tink.subtle.Base64
import java.nio.ByteBuffer
import java.nio.ByteOrder
import ru.evtatia.sdk.auth.utils.DecodedCryptogram

class ParamsSupplier(
    val value: String,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> buildMap { put("ScreenName", value) }
        1 -> mapOf("stage" to value)
        2 -> mapOf("reason" to value)
        3 -> mapOf("Type" to value)
        4 -> mapOf("Reason" to value)
        5 -> mapOf("Reason" to value)
        6 -> mapOf("ProductId" to value)
        7 -> mapOf("ProductId" to value)
        8 -> value.isNotEmpty()
        9 -> {
            // Layout: format indicator, key suffix length and chars, 32-byte key, Base64 chars of the rest
            val buffer = ByteBuffer.wrap(Base64.urlSafeDecode(value)).order(ByteOrder.LITTLE_ENDIAN)
            val formatIndicator = buffer.short
            // Only format 1 is accepted. Any other value throws before the remaining bytes are
            // read.
            if (formatIndicator.toInt() != 1) {
                throw IllegalStateException("Corrupted formatIndicator=$formatIndicator")
            }
            val keySuffixLength = buffer.short
            // Each char takes two little-endian bytes, so a suffix length of 3 consumes 6 bytes.
            val keySuffix = Array(keySuffixLength.toInt()) { buffer.char }.joinToString("")
            val key = ByteBuffer.allocate(32).array()
            buffer.get(key)
            val cryptogramChars = ArrayList<Char>()
            while (buffer.hasRemaining()) {
                cryptogramChars.add(buffer.char)
            }
            // The remaining chars form a standard, not URL-safe, Base64 string, which is decoded a
            // second time to get the cryptogram bytes.
            val cryptogram = Base64.decode(cryptogramChars.joinToString(""))
            DecodedCryptogram(keySuffix, key, cryptogram)
        }
        else -> CapabilityContinuation(value)
    }
}
