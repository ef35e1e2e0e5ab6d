package com.bumptech.glide

import android.graphics.Bitmap
import android.util.Log
import androidx.cardview.widget.CardView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import java.io.File
import java.io.Serializable
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.SecureRandom
import java.util.Date
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.GCMParameterSpec
import kotlin.reflect.KClass

open class c_2(@JvmField val a: Int) : Shape, S4.a_2, y2.b_2, y4.a_2, z4.a_2 {

    companion object {
        @JvmField
        var b: c_2? = null

        @JvmStatic
        fun n(instance: c_2, kClass: KClass<*>) {
            instance.m(kClass, emptyList<Any>())
        }

        @JvmStatic
        fun q(value: Date): Long {
            return value.time
        }
    }

    override fun a(code: Int) {
    }

    override fun b(code: Int, extra: Serializable?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 log as errors, and for them extra must be a Throwable or null, or
        // the cast throws. All other codes log at debug level. Codes not listed, such as 9, log an
        // empty message.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
            return
        }
        Log.e("ProfileInstaller", message, extra as Throwable?)
    }

    override fun c(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        return Outline.Rectangle(Rect(Offset.Zero, size))
    }

    override fun e(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun f(): Any {
        return x4.u_2()
    }

    override fun g() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun h(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun i(key: v4.e_2, writer: ru.fp.sdk.corext.D4_2) {
    }

    override fun j(key: v4.e_2): File? {
        return null
    }

    override fun k() {
    }

    // Encrypts with AES/GCM and splits the output into ciphertext and 16-byte tag
    @Throws(Ba.c_2::class)
    fun l(key: Aa.a_2, iv: ByteArray, plaintext: ByteArray, aad: ByteArray) {
        val cipher: Cipher = ru.evtatia.sdk.auth.ui.compose.e_2.n("AES/GCM/NoPadding")
        try {
            cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(Ba.a_2.a(16), iv))
        } catch (e: InvalidKeyException) {
            throw Ba.c_2("Invalid key for AES/GCM/NoPadding", e)
        } catch (e: InvalidAlgorithmParameterException) {
            throw Ba.c_2(e.toString(), e)
        }
        // AAD is passed to the cipher only when it is non-empty.
        if (aad.size > 0) {
            cipher.updateAAD(aad)
        }
        val output: ByteArray = try {
            cipher.doFinal(plaintext)
        } catch (e: IllegalBlockSizeException) {
            throw Ba.c_2(e.toString(), e)
        } catch (e: BadPaddingException) {
            throw Ba.c_2(e.toString(), e)
        }
        // In encrypt mode GCM output is the ciphertext followed by the tag. The split assumes a
        // 16-byte tag, so a 9-byte plaintext gives 25 bytes: 9 of ciphertext and 16 of tag.
        val ciphertextLength = output.size - 16
        System.arraycopy(output, 0, ByteArray(ciphertextLength), 0, ciphertextLength)
        System.arraycopy(output, ciphertextLength, ByteArray(16), 0, 16)
    }

    fun m(kClass: KClass<*>, typeArgumentsSerializers: List<*>) {
    }

    // Checks that AES/GCM works for the key length by encrypting a test message
    fun o(logger: Na.a_2, keyLength: Int, algorithm: String): Boolean {
        // A key length or transformation rejected by wa.e_2.a returns false without trying or
        // logging.
        if (wa.e_2.a(keyLength, "AES/GCM/NoPadding")) {
            val plaintext = byteArrayOf(112, 108, 97, 105, 110, 116, 101, 120, 116)
            val keyRandom = SecureRandom()
            // keyLength is used as a byte count. A fresh random key and 12-byte IV are made per
            // call, so the check needs no stored key.
            val keyBytes = ByteArray(keyLength)
            keyRandom.nextBytes(keyBytes)
            val ivRandom = SecureRandom()
            val iv = ByteArray(12)
            ivRandom.nextBytes(iv)
            try {
                l(Aa.a_2(keyBytes), iv, plaintext, byteArrayOf(97, 97, 100))
                return true
            } catch (e: Throwable) {
                logger.o("{} is not available ({}).", algorithm, Ba.a_2.e(e))
                return false
            }
        }
        return false
    }

    fun p(cardViewDelegate: f3.e_2, maxElevation: Float) {
        val background = cardViewDelegate.a as r.a_2
        val cardView = cardViewDelegate.b as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        // The background is only updated and invalidated when elevation or a padding flag actually
        // changed.
        if (maxElevation != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = maxElevation
            background.f = useCompatPadding
            background.g = preventCornerOverlap
            background.b(null)
            background.invalidateSelf()
        }
        // Without compat padding the card gets zero padding on all sides.
        if (!cardView.useCompatPadding) {
            cardViewDelegate.s(0, 0, 0, 0)
            return
        }
        val currentBackground = cardViewDelegate.a as r.a_2
        val padding = currentBackground.e
        val radius = currentBackground.a
        // Fractional padding is rounded up, so 4.2 becomes 5 and never drops below the computed
        // value.
        val horizontalPadding = Math.ceil(r.b_2.a(padding, radius, cardView.preventCornerOverlap).toDouble()).toInt()
        val verticalPadding = Math.ceil(r.b_2.b(padding, radius, cardView.preventCornerOverlap).toDouble()).toInt()
        cardViewDelegate.s(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    override fun toString(): String {
        return when (a) {
            // Only a == 22 has a custom name. Other values use the default toString.
            22 -> "RectangleShape"
            else -> super.toString()
        }
    }
}
