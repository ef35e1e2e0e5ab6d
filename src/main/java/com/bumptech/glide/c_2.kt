/*
 * Implements several library callback interfaces in one class with minimal behavior: a rectangle
 * Compose shape, a bitmap pool that never reuses bitmaps, a disk cache that stores and returns
 * nothing, a profile-installer result logger and a pool factory. Alongside these it carries an
 * AES/GCM encrypt routine, which o calls to probe whether that cipher works for a given key
 * length. It also has a helper that recomputes a CardView's shadow padding from its background.
 * The members share no mutable state apart from the companion field b, and the integer a only
 * changes what toString returns.
 */
package com.bumptech.glide

import android.graphics.Bitmap
import android.util.Log
import androidx.cardview.widget.CardView
import androidx.cardview.widget.CardViewAccess
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.profileinstaller.ProfileInstaller
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.LockedResourceAccess
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.util.pool.FactoryPools
import java.io.File
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.SecureRandom
import java.util.Date
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.GCMParameterSpec
import kotlin.reflect.KClass
import org.jose4j.jwe.CipherStrengthSupport
import org.jose4j.jwe.CipherUtilAccess
import org.jose4j.keys.AesKey
import org.jose4j.lang.ByteUtil
import org.jose4j.lang.ExceptionHelp
import org.jose4j.lang.JoseException
import org.slf4j.Logger

open class c_2(@JvmField val a: Int) : Shape, FactoryPools.Factory<Any>, ProfileInstaller.DiagnosticsCallback, BitmapPool,
    DiskCache {

    companion object {
        @JvmField
        var b: c_2? = null

        /**
         * Forwards to m with an empty type-argument list; m has an empty body, so the call has no
         * effect.
         */
        @JvmStatic
        fun n(instance: c_2, kClass: KClass<*>) {
            instance.m(kClass, emptyList<Any>())
        }

        /**
         * Returns the Date as milliseconds since the epoch.
         */
        @JvmStatic
        fun q(value: Date): Long {
            return value.time
        }
    }

    override fun trimMemory(code: Int) {
    }

    override fun onResultReceived(code: Int, extra: Any?) {
        // Maps the known result codes to their names; 9 and any code outside 1 to 11 give an empty
        // message, which is still logged at debug level.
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
        // Codes 6, 7 and 8 are errors and go to Log.e with extra as the throwable, so for them
        // extra must be a Throwable or null or the cast fails; every other code is logged with
        // Log.d and returns.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
            return
        }
        Log.e("ProfileInstaller", message, extra as Throwable?)
    }

    /**
     * Always allocates a fresh bitmap, because nothing handed to put is kept, so get and getDirty
     * behave alike.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * The outline is the full rectangle from the origin to size, whatever the layout direction or
     * density.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        return Outline.Rectangle(Rect(Offset.Zero, size))
    }

    /**
     * Recycles at once instead of pooling, so the caller must not touch the bitmap after handing
     * it over.
     */
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun create(): Any {
        return LockedResourceAccess.create()
    }

    /**
     * Logs the same message for every diagnostic code and ignores data.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Drops the writer without calling it, so nothing is written and get below always misses.
     */
    override fun put(key: Key, writer: DiskCache.Writer) {
    }

    override fun get(key: Key): File? {
        return null
    }

    override fun clearMemory() {
    }

    // The interfaces' members that R8 dropped as never called, as BitmapPoolAdapter and DiskCacheAdapter
    // have them (javap of glide 4.16).
    override fun getMaxSize(): Long = 0

    override fun setSizeMultiplier(sizeMultiplier: Float) {
    }

    override fun delete(key: Key) {
    }

    override fun clear() {
    }

    // Encrypts with AES/GCM and splits the output into ciphertext and 16-byte tag
    @Throws(JoseException::class)
    fun l(key: AesKey, iv: ByteArray, plaintext: ByteArray, aad: ByteArray) {
        val cipher: Cipher = CipherUtilAccess.getCipher("AES/GCM/NoPadding")
        try {
            // The tag length is ByteUtil.bitLength(16), that is 128 bits, which matches the 16
            // bytes split off after doFinal; key and parameter errors are rethrown as
            // JoseException.
            cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(ByteUtil.bitLength(16), iv))
        } catch (e: InvalidKeyException) {
            throw JoseException("Invalid key for AES/GCM/NoPadding", e)
        } catch (e: InvalidAlgorithmParameterException) {
            throw JoseException(e.toString(), e)
        }
        // Additional authenticated data is only passed in when non-empty; it is authenticated but
        // not encrypted.
        if (aad.size > 0) {
            cipher.updateAAD(aad)
        }
        val output: ByteArray = try {
            cipher.doFinal(plaintext)
        } catch (e: IllegalBlockSizeException) {
            throw JoseException(e.toString(), e)
        } catch (e: BadPaddingException) {
            throw JoseException(e.toString(), e)
        }
        // GCM output is the ciphertext followed by the tag, so a 9-byte message gives 25 bytes: 9
        // of ciphertext, then 16 of tag.
        val ciphertextLength = output.size - 16
        System.arraycopy(output, 0, ByteArray(ciphertextLength), 0, ciphertextLength)
        System.arraycopy(output, ciphertextLength, ByteArray(16), 0, 16)
    }

    fun m(kClass: KClass<*>, typeArgumentsSerializers: List<*>) {
    }

    // Checks that AES/GCM works for the key length by encrypting a test message
    fun o(logger: Logger, keyLength: Int, algorithm: String): Boolean {
        // A key length or transformation rejected by CipherStrengthSupport.isAvailable returns false without trying or
        // logging.
        if (CipherStrengthSupport.isAvailable("AES/GCM/NoPadding", keyLength)) {
            // A fixed nine-byte test message; only whether encryption succeeds matters, not its
            // content.
            val plaintext = byteArrayOf(112, 108, 97, 105, 110, 116, 101, 120, 116)
            val keyRandom = SecureRandom()
            // keyLength counts bytes, since it sizes the key array: 16 gives a 128-bit AES key.
            val keyBytes = ByteArray(keyLength)
            keyRandom.nextBytes(keyBytes)
            val ivRandom = SecureRandom()
            // A fresh random 12-byte IV for this single test encryption.
            val iv = ByteArray(12)
            ivRandom.nextBytes(iv)
            // Any Throwable from l, such as a JoseException for a rejected key, is logged with its
            // causes at debug level and reported as false.
            try {
                l(AesKey(keyBytes), iv, plaintext, byteArrayOf(97, 97, 100))
                return true
            } catch (e: Throwable) {
                logger.debug("{} is not available ({}).", algorithm, ExceptionHelp.toStringWithCauses(e))
                return false
            }
        }
        return false
    }

    fun p(cardViewDelegate: Any, maxElevation: Float) {
        // The background and card view are read from the delegate through CardViewAccess; the cast
        // requires the delegate's view to be a CardView.
        val background = CardViewAccess.getCardBackground(cardViewDelegate)
        val cardView = CardViewAccess.getCardView(cardViewDelegate) as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        // The background is only updated and invalidated when elevation or a padding flag actually
        // changed (RoundRectDrawable.setPadding: its fields are private, R8 had inlined it here).
        CardViewAccess.setPadding(background, maxElevation, useCompatPadding, preventCornerOverlap)
        // Without compat padding the shadow padding is zeroed and no insets are computed.
        if (!cardView.useCompatPadding) {
            CardViewAccess.setShadowPadding(cardViewDelegate, 0, 0, 0, 0)
            return
        }
        val currentBackground = CardViewAccess.getCardBackground(cardViewDelegate)
        val padding = CardViewAccess.getPadding(currentBackground)
        val radius = CardViewAccess.getRadius(currentBackground)
        // Insets are rounded up to whole pixels, so a computed 4.2 becomes 5, and the same value
        // is applied to both sides of each axis.
        val horizontalPadding = Math.ceil(CardViewAccess.calculateHorizontalPadding(padding, radius, cardView.preventCornerOverlap).toDouble()).toInt()
        val verticalPadding = Math.ceil(CardViewAccess.calculateVerticalPadding(padding, radius, cardView.preventCornerOverlap).toDouble()).toInt()
        CardViewAccess.setShadowPadding(cardViewDelegate, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    /**
     * Only a equal to 22 has a custom name; any other value falls back to the inherited toString.
     */
    override fun toString(): String {
        return when (a) {
            22 -> "RectangleShape"
            else -> super.toString()
        }
    }
}
