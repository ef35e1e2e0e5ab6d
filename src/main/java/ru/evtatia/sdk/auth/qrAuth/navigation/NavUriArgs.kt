/*
 * Gathers view, drawing and payment-mapping helpers. A corner radius is passed as a Long with the
 * x radius in the high 32 bits and the y radius in the low 32, the same layout as packFloats;
 * uniformRoundRect unpacks that value, and isUniformRadii tests a RoundRect for one shared
 * circular radius. The largest routine turns a Drawable into a Bitmap. It returns the drawable's
 * own bitmap when the config and size already fit, and otherwise draws the drawable into a new
 * bitmap sized by Coil's multiplier. Cursor tinting uses the public setter on API 29 and above and
 * reflection into TextView internals below that, swallowing any failure.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation

import Uf.LogMessageAction
import Uf.LogSettings
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.DrawableCompat
import coil.decode.DecodeUtils
import coil.size.Scale
import coil.size.Size
import coil.size.pxOrElse
import java.lang.reflect.Field
import kotlin.math.roundToInt
import kotlinx.serialization.json.Json
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.kassa.payments.api.model.paymentdetails.PaymentDetailsResponse
import ru.evtatia.sdk.kassa.payments.api.model.paymentdetails.PaymentStatusResponse
import ru.evtatia.sdk.kassa.payments.api.model.paymentdetails.UserPaymentProcessResponse
import ru.evtatia.sdk.kassa.payments.model.MetricsCatalogState
import ru.evtatia.sdk.kassa.payments.model.PaymentDetails
import ru.evtatia.sdk.kassa.payments.model.UserPaymentProcess

const val DEFAULT_FLAGS = 0

/**
 * Builds rounded bounds that use the same packed corner radius at every corner.
 */
fun uniformRoundRect(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    cornerRadius: Long,
): RoundRect {
    // The x radius comes from the high 32 bits and the y radius from the low 32; the same
    // CornerRadius is then used at all four corners.
    val radiusX = Float.fromBits((cornerRadius shr 32).toInt())
    val radiusY = Float.fromBits((cornerRadius and 0xffffffffL).toInt())
    val radius = CornerRadius(radiusX, radiusY)
    return RoundRect(left, top, right, bottom, radius, radius, radius, radius)
}

fun buildEsiaRedirectUrl(activity: AppCompatActivity): String? {
    val esiaScheme = activity.getString(R.string.auth_esia_scheme)
    val esiaHost = activity.getString(R.string.auth_esia_host)

    return if (esiaScheme.isBlank() || esiaHost.isBlank()) {
        null
    } else {
        "$esiaScheme://$esiaHost"
    }
}

fun decodeArgument(value: String, argumentType: Json): String {
    // Uri.decode turns percent escapes back into characters, e.g. "a%20b" becomes "a b".
    return Uri.decode(value)
}

fun PaymentDetailsResponse.toPaymentContainer(): PaymentDetails {
    return PaymentDetails(
        paymentId,
        when (status) {
            PaymentStatusResponse.PENDING -> MetricsCatalogState.PENDING
            PaymentStatusResponse.WAITING_FOR_CAPTURE-> MetricsCatalogState.WAITING_FOR_CAPTURE
            PaymentStatusResponse.SUCCEEDED -> MetricsCatalogState.SUCCEEDED
            PaymentStatusResponse.CANCELED -> MetricsCatalogState.CANCELED
            else -> MetricsCatalogState.UNKNOWN
        },
        when(userPaymentProcess){
            UserPaymentProcessResponse.FINISHED -> UserPaymentProcess.FINISHED
            UserPaymentProcessResponse.IN_PROGRESS -> UserPaymentProcess.IN_PROGRESS
            else -> UserPaymentProcess.UNKNOWN
        }
    )
}

fun EditText.setCursorColor(color: Int) {
    // The tint is applied to a drawable freshly loaded from the resource; when loading yields
    // null, cursorDrawable stays null.
    val cursorDrawable = ContextCompat.getDrawable(
        context,
        R.drawable.ym_edit_text_cursor,
    )?.also { DrawableCompat.setTint(it, color) }

    // textCursorDrawable can be set directly from API 29 (Q); older versions need the reflection
    // below.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        textCursorDrawable = cursorDrawable
        return
    }
    try {
        // Below Q, the cursor resource id is read from TextView's private field and that drawable
        // is loaded and colour-filtered. The same drawable is then stored in both slots of the
        // editor's mCursorDrawable array.
        val mCursorDrawableField: Field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
        mCursorDrawableField.setAccessible(true)
        val textViewCursorDrawableRes: Int = mCursorDrawableField.getInt(this)
        val mEditorField: Field = TextView::class.java.getDeclaredField("mEditor")
        mEditorField.setAccessible(true)
        val textEditor: Any = mEditorField.get(this)
        //Access the cursor drawables
        val mCursorDrawableColor: Drawable? =
            ContextCompat.getDrawable(context, textViewCursorDrawableRes)
        mCursorDrawableColor?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        val mCursorDrawableFields: Field = textEditor.javaClass.getDeclaredField("mCursorDrawable")
        mCursorDrawableFields.setAccessible(true)
        mCursorDrawableFields.set(textEditor, arrayOf(mCursorDrawableColor, mCursorDrawableColor))
    } catch (ignored: Exception) {
        val logMessage = LogMessageAction(
            "EditText",
            "Failed to change cursor color",
            0,
        )
        // Any reflection failure leaves the cursor unchanged; the log message is produced only
        // when LogSettings.isEnabled.
        if (LogSettings.isEnabled) {
            logMessage.invoke()
        }
    }
}

fun toBitmap(
    drawable: Drawable,
    config: Bitmap.Config?,
    size: Size,
    scale: Scale,
    allowInexactSize: Boolean,
): Bitmap {
    if (drawable is BitmapDrawable) {
        val oldBitmap = drawable.bitmap
        val oldConfig = oldBitmap.config
        val targetConfig = when {
            // A null config, or HARDWARE on API 26 and above, falls back to ARGB_8888, which is
            // the same rule used for the new bitmap below.
            config != null && !(Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE) -> config
            else -> Bitmap.Config.ARGB_8888
        }
        val hasSameConfig = oldConfig == targetConfig
        val hasRightSize = when {
            !hasSameConfig -> false
            // With allowInexactSize, a matching config alone is enough to reuse the bitmap.
            allowInexactSize -> true
            else -> {
                val targetWidth = when (size) {
                    Size.ORIGINAL -> oldBitmap.width
                    else -> size.width.pxOrElse { if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE }
                }
                val targetHeight = when (size) {
                    Size.ORIGINAL -> oldBitmap.height
                    else -> size.height.pxOrElse { if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE }
                }
                val scaleFactor = DecodeUtils.computeSizeMultiplier(
                    oldBitmap.width,
                    oldBitmap.height,
                    targetWidth,
                    targetHeight,
                    scale,
                )
                // Reuse needs a multiplier of exactly 1.0; any other value means the bitmap is
                // redrawn at a new size.
                scaleFactor == 1.0
            }
        }

        if (hasRightSize) {
            return oldBitmap
        }
    }

    val drawable = drawable.mutate()
    val oldWidth = (when (drawable) {
        is BitmapDrawable -> drawable.bitmap?.width
        else -> null
    } ?: drawable.intrinsicWidth).takeIf { it > 0 } ?: 512
    val oldHeight = (when (drawable) {
        is BitmapDrawable -> drawable.bitmap?.height
        else -> null
    } ?: drawable.intrinsicHeight).takeIf { it > 0 } ?: 512

    val targetWidth = when (size) {
        Size.ORIGINAL -> oldWidth
        else -> size.width.pxOrElse { if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE }
    }
    val targetHeight = when (size) {
        Size.ORIGINAL -> oldHeight
        else -> size.height.pxOrElse { if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE }
    }
    val factor = DecodeUtils.computeSizeMultiplier(
        oldWidth,
        oldHeight,
        targetWidth,
        targetHeight,
        scale,
    )
    // E.g. a 200x100 source with a 100x100 target gives a factor of 0.5 under FIT (result 100x50)
    // and 1.0 under FILL (result 200x100).
    val resultWidth = (oldWidth * factor).roundToInt()
    val resultHeight = (factor * oldHeight).roundToInt()

    return createBitmap(
        resultWidth,
        resultHeight,
        if (config == null || (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE)) Bitmap.Config.ARGB_8888 else config,
    ).also { bitmap ->
        val canvas = Canvas(bitmap)
        // getBounds may return the drawable's own Rect, which setBounds overwrites, so its four
        // values are copied first. They are restored after drawing, leaving the caller's bounds
        // unchanged.
        val savedBounds = drawable.bounds
        val left = savedBounds.left
        val top = savedBounds.top
        val right = savedBounds.right
        val bottom = savedBounds.bottom
        drawable.setBounds(0, 0, resultWidth, resultHeight)
        drawable.draw(canvas)
        drawable.setBounds(left, top, right, bottom)
    }
}

/**
 * Returns the last element reached by a progression from [start] towards [end] with the given [step].
 */
fun getProgressionLastElement(
    start: Int,
    end: Int,
    step: Int,
): Int {
    // Moves end down to the last value that is congruent to start modulo step; e.g. start 0, end
    // 10, step 3 gives diff 1 and returns 9 (0, 3, 6, 9).
    if (step > 0) {
        if (start < end) {
            val endRem = end % step
            // Kotlin's % keeps the sign of the dividend, so a negative remainder is shifted up by
            // step; e.g. -7 % 3 is -1, adjusted to 2.
            val endMod = if (endRem < 0) endRem + step else endRem
            val startRem = start % step
            val diff = (endMod - (if (startRem < 0) startRem + step else startRem)) % step
            return end - (if (diff < 0) diff + step else diff)
        }
    } else {
        if (step >= 0) {
            throw IllegalArgumentException("Step is zero.")
        }
        // For a negative step, end is raised instead; e.g. start 10, end 0, step -3 gives diff 1
        // and returns 1 (10, 7, 4, 1).
        if (start > end) {
            val negStep = -step
            val startRem = start % negStep
            val startMod = if (startRem < 0) startRem + negStep else startRem
            val endRem = end % negStep
            val diff = (startMod - (if (endRem < 0) endRem + negStep else endRem)) % negStep
            return (if (diff < 0) diff + negStep else diff) + end
        }
    }
    // When start is already past end in the step direction, or equals it, end is returned
    // unchanged.
    return end
}

fun isUniformRadii(radii: RoundRect): Boolean {
    val topLeft = radii.topLeftCornerRadius
    val topRight = radii.topRightCornerRadius
    val bottomRight = radii.bottomRightCornerRadius
    val bottomLeft = radii.bottomLeftCornerRadius

    // Comparing raw bits makes the top-left corner count as circular only when x and y are
    // bit-identical, so 0f and -0f differ; the other three corners must then equal it.
    return (topLeft.x.toRawBits() == topLeft.y.toRawBits()) &&
            topLeft == topRight &&
            topLeft == bottomRight &&
            topLeft == bottomLeft
}

/**
 * Merges given elements with dots
 *
 * @param args elements that need to connect with dots
 *
 * @return result
 */
fun joinWithDots(vararg args: String?): String = buildString {
    // Null elements become empty segments and dots go only between elements; e.g. ("a", null, "c")
    // gives "a..c", and no arguments give an empty string.
    args.forEachIndexed { index, sNullable ->
        append(sNullable.orEmpty())
        if (index != args.size - 1) append(".")
    }
}
