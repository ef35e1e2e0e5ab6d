/*
 * Holds small helpers for text, keys, payment requests and packed sizes. Three of them share one
 * layout for two floats in a Long: the first float's raw bits sit in the high 32 bits and the
 * second's in the low 32. Values built by packFloats can therefore be halved by process or shrunk
 * by deflate and read back in the same order. The key checks throw InvalidKeyException for a null
 * key, a key of the wrong type or an RSA modulus under 2048 bits.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import androidx.core.text.HtmlCompat
import java.security.Key
import java.security.interfaces.RSAKey
import kotlin.math.max
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import org.jose4j.lang.InvalidKeyException
import spay.payment.UrlClickSpan
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.kassa.payments.api.model.packageoptions.ConfirmationType
import ru.evtatia.sdk.kassa.payments.api.model.tokens.ConfirmationAttrsMobileApplicationRequest
import ru.evtatia.sdk.kassa.payments.api.model.tokens.ConfirmationAttrsRedirectRequest
import ru.evtatia.sdk.kassa.payments.api.model.tokens.ConfirmationRequest
import ru.evtatia.sdk.kassa.payments.model.Confirmation
import ru.evtatia.sdk.kassa.payments.model.MobileAppConfirmation
import ru.evtatia.sdk.kassa.payments.model.RedirectConfirmation

const val DEFAULT_BUNDLE_FLAGS = 0

/**
 * Packs two floats into one long: [first] in the high 32 bits, [second] in the low 32 bits.
 */
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    // The low half is masked because a negative float's raw bits sign-extend when widened to Long
    // and would otherwise overwrite the high half; e.g. packFloats(1f, 2f) gives
    // 0x3F80000040000000.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

fun mapToSpannable(htmlText: String, linkHandler: ((Any?) -> Any?)?) : SpannableStringBuilder {
    val spannedHtml = HtmlCompat.fromHtml(htmlText, 0)
    val spannableCommand = SpannableStringBuilder(spannedHtml)

    // getSpans returns an array before the loop starts, so adding and removing spans inside it
    // does not affect the iteration; the builder copies spannedHtml, so both have the same length.
    spannableCommand.getSpans(0, spannedHtml.length, URLSpan::class.java).forEach { span ->
        val start = spannableCommand.getSpanStart(span)
        val end = spannableCommand.getSpanEnd(span)
        val flags = spannableCommand.getSpanFlags(span)
        // The replacement takes the original start, end and flags, so it covers the same text, and
        // it keeps the original URLSpan together with the handler.
        spannableCommand.setSpan(UrlClickSpan(1, linkHandler, span), start, end, flags)
        spannableCommand.removeSpan(span)
    }

    return spannableCommand
}

fun Context.buildSberRedirectUrl(): String? {
    val sberScheme = getString(R.string.auth_sber_id_scheme)
    val sberHost = getString(R.string.auth_sber_id_host)

    return if (sberScheme.isBlank() || sberHost.isBlank()) {
        null
    } else {
        "$sberScheme://$sberHost"
    }
}

fun getBundleString(
    key: String,
    navArgKey: String?,
    bundle: Bundle,
): String? {
    // Returns null when no string is stored under navArgKey, or under key when navArgKey is null.
    return bundle.getString(navArgKey ?: key)
}

fun Confirmation.toConfirmationRequest(): ConfirmationRequest {
    return when (this) {
        is RedirectConfirmation -> ConfirmationAttrsRedirectRequest(ConfirmationType.REDIRECT, returnUrl)
        is MobileAppConfirmation -> ConfirmationAttrsMobileApplicationRequest(
            ConfirmationType.MOBILE_APPLICATION,
            returnUrl,
        )
    }
}

@Throws(InvalidKeyException::class)
fun checkKeyType(key: Key?, keyType: Class<*>) {
    if (key == null) {
        throw InvalidKeyException("The key must not be null.")
    }
    try {
        // Class.cast throws ClassCastException when key is not an instance of keyType, and that is
        // rethrown as InvalidKeyException so callers deal with one exception type.
        keyType.cast(key) as Key
    } catch (e: ClassCastException) {
        throw InvalidKeyException("Invalid key $e")
    }
}

@Throws(InvalidKeyException::class)
fun checkRsaKeySize(key: Key?) {
    if (key == null) {
        throw InvalidKeyException("The RSA key must not be null.")
    }
    // Keys that are not RSAKey pass with no size check; for RSA keys the size is the modulus bit
    // length, so a 1024-bit modulus is rejected and a 2048-bit one is accepted.
    if (key is RSAKey) {
        val bitLength = key.modulus.bitLength()
        if (bitLength < 2048) {
            throw InvalidKeyException(
                "An RSA key of size 2048 bits or larger MUST be used with the all JOSE RSA algorithms (given key was only " +
                    bitLength + " bits)."
            )
        }
    }
}

/**
 * Halves both floats packed into [packedSize].
 */
fun process(packedSize: Long): Long {
    // Each half is unpacked, divided by 2 and repacked in packFloats order; e.g. a value packed
    // from (4f, 10f) becomes (2f, 5f).
    val halfHigh = Float.fromBits((packedSize shr 32).toInt()) / 2f
    val halfLow = Float.fromBits((packedSize and 0xffffffffL).toInt()) / 2f
    val high = halfHigh.toRawBits().toLong()
    return (halfLow.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Checks the type itself and, for a type parameter, its upper bound recursively.
 */
fun requiresNameMangling(type: KotlinType): Boolean {
    val classifier = type.constructor.declarationDescriptor
    // Mangling is needed at once only for an inline value class other than kotlin.Result, or when
    // needsMfvcFlattening holds; a null classifier short-circuits before the ClassDescriptor cast.
    if (classifier == null ||
        ((!InlineClassesUtilsKt.isValueClass(classifier) || !InlineClassesUtilsKt.isInlineClass(classifier) ||
            DescriptorUtilsKt.getFqNameSafe(classifier as ClassDescriptor) == StandardNames.RESULT_FQ_NAME) &&
            !InlineClassesUtilsKt.needsMfvcFlattening(type))
    ) {
        val typeParameter = type.constructor.declarationDescriptor as? TypeParameterDescriptor
        // Only a type parameter gets a second check, through its representative upper bound, so T
        // bounded by an inline class returns true; any other classifier returns false.
        if (typeParameter == null || !requiresNameMangling(TypeUtilsKt.getRepresentativeUpperBound(typeParameter))) {
            return false
        }
    }
    return true
}

/**
 * Shrinks both floats packed into [packedSize] by [amount], not going below zero.
 */
fun deflate(packedSize: Long, amount: Float): Long {
    // Each half is clamped at zero after the subtraction; e.g. (10f, 3f) deflated by 5f becomes
    // (5f, 0f).
    val high = max(0f, Float.fromBits((packedSize shr 32).toInt()) - amount)
    val low = max(0f, Float.fromBits((packedSize and 0xffffffffL).toInt()) - amount)
    return (high.toRawBits().toLong() shl 32) or (low.toRawBits().toLong() and 0xffffffffL)
}
