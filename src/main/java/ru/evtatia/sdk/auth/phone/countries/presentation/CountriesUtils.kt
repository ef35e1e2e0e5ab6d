/*
 * Provides helpers for the auth and payment screens: Compose pieces for a help icon, the countries
 * bottom sheet and the tokenize sheet, the choice of an agreement URL, a reversible string
 * encryption, and tinting and clickability for a Material text field's end icon, plus argument
 * checks and message formatting. The encryption pair shares one pipeline: encrypt's output is the
 * only valid input for decrypt, which runs the steps in reverse and uses gunzipToString in
 * between. Both must get the same AesSecretKey. The two end-icon tint functions compute the tint
 * the same way, by merging the layout's and the icon's drawable states.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.l_2
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.d_2
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.core.graphics.drawable.DrawableCompat
import callback.ItemClickHandler
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import crypto.AesSecretKey
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets
import java.util.logging.Level
import java.util.logging.Logger
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.qrAuth.navigation.BottomSheetContent
import ru.evtatia.sdk.auth.qrAuth.success.presentation.isAmountNotPositive
import ru.evtatia.sdk.kassa.payments.model.AgentSchemeSettings
import ru.evtatia.sdk.kassa.payments.model.Amount
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeErrorState
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeIdleState
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeLoadingState
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeState
import ru.evtatia.sdk.kassa.payments.ui.CustomDimens
import ru.evtatia.sdk.kassa.payments.ui.compose.ErrorStateScreen
import ru.evtatia.sdk.kassa.payments.ui.compose.LoadingStateScreen
import ru.evtatia.sdk.kassa.payments.utils.compose.roundBottomSheetCorners
import state.DefaultState
import state.DefaultStateHolder
import theme.ThemeLocals

/**
 * Draws the theme-tinted hint icon as a tappable button; when enabled is false, taps are ignored.
 */
@Composable
internal fun HelpButton(onClick: () -> Unit, enabled: Boolean) {
    val asset = painterResource(R.drawable.ic_hint_m)
    val iconModifier = d_2.m(Modifier, ThemeLocals.localDimens.current.iconSize)
    // Remembering the interaction source keeps the same instance across recompositions, so press
    // and ripple state survive redraws.
    val interactionSource = remember { MutableInteractionSource() }
    // The ripple is unbounded, so it spreads past the icon bounds. The test tag lets UI tests find
    // the button.
    val clickableModifier = iconModifier
        .clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = false),
            enabled = enabled,
            onClick = onClick,
        )
        .testTag("HelpItemTestTags.helpButton")
    // A null content description gives the icon no spoken label of its own.
    Icon(
        painter = asset,
        contentDescription = null,
        modifier = clickableModifier,
        tint = ThemeLocals.localColors.current.palette.tint,
    )
}

/**
 * Wraps CountriesList in the shared bottom sheet container. The caller owns sheetState, and
 * dismissal is reported through onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CountriesBottomSheet(
    state: Content,
    sheetState: SheetState,
    onItemClick: ItemClickHandler,
    onDismiss: () -> Unit,
) {
    BottomSheetContent(sheetState, null, onDismiss) {
        CountriesList(state, onItemClick)
    }
}

/**
 * Renders the sheet body for the current tokenize state inside one Box, so the container stays the
 * same across state changes.
 */
@Composable
internal fun TokenizeStateContent(state: TokenizeState) {
    val cornersModifier = d_2.b(0.0f, CustomDimens.bottomDialogMinHeight, 1).roundBottomSheetCorners()
    // Paints the theme background and adds the nested scroll interop connection so scrolling
    // cooperates with a View-based nested-scrolling parent. animateContentSize animates the size
    // change when the state switches, for example from loading to error.
    val sheetModifier = d_2.c(
        d_2.s(
            cornersModifier
                .background(ThemeLocals.localColors.current.palette.background, RectangleShape)
                .nestedScroll(rememberNestedScrollInteropConnection(), null),
            3,
        ).animateContentSize(),
        1.0f,
    )
    Box(sheetModifier) {
        // Idle draws nothing. The error and loading screens both get
        // CustomDimens.bottomDialogMinHeight in their modifier, and the error screen forwards its
        // retry and back callbacks unchanged.
        when (state) {
            is TokenizeIdleState -> Unit
            is TokenizeErrorState -> ErrorStateScreen(
                modifier = d_2.d(d_2.c(Modifier, 1.0f), CustomDimens.bottomDialogMinHeight),
                message = state.message,
                onRetry = state.onRetry,
                navigateBack = state.navigateBack,
            )
            is TokenizeLoadingState -> LoadingStateScreen(d_2.d(Modifier, CustomDimens.bottomDialogMinHeight))
        }
    }
}

/**
 * Picks the agreement URL from per-language maps with local fallbacks; the branch depends on
 * whether a language is set and whether the amount is positive.
 */
internal fun AgentSchemeSettings.resolveUserAgreementUrl(
    myEaResult: Map<String, String>?,
    notMyEaResult: Map<String, String>?,
    localAgentSchemeProviderAgreement: String,
    localAgentSchemeProviderAgreementWithFee: String,
    configUserAgreementUrl: String,
    localAgentSchemeUserAgreement: String?,
    amount: Amount?,
): String {
    val lang = language
    // Traced outcomes: with no language, it returns localAgentSchemeUserAgreement if the amount is
    // positive and that value is non-null, otherwise configUserAgreementUrl. With a language and a
    // positive amount, it returns notMyEaResult[lang], or the with-fee fallback. With a language
    // and a null or non-positive amount, it returns myEaResult[lang], or the plain provider
    // agreement.
    if (amount != null && !isAmountNotPositive(amount) || lang == null) {
        if (amount == null && isAmountNotPositive(amount) || lang == null) {
            if (amount != null && !isAmountNotPositive(amount) && localAgentSchemeUserAgreement != null) {
                return localAgentSchemeUserAgreement
            }
            return configUserAgreementUrl
        }
        return notMyEaResult?.get(lang) ?: localAgentSchemeProviderAgreementWithFee
    }
    return myEaResult?.get(lang) ?: localAgentSchemeProviderAgreement
}

/**
 * True if either agent-scheme flag is set.
 */
internal fun AgentSchemeSettings.isLocalAgentScheme(): Boolean {
    return agentScheme || agentSchemeWithFee
}

/**
 * Decompresses the gzip bytes and reads the result as UTF-8 text. use closes the stream chain even
 * if reading throws.
 */
fun gunzipToString(gzip: ByteArray): String {
    return GZIPInputStream(ByteArrayInputStream(gzip)).bufferedReader(StandardCharsets.UTF_8).use { it.readText() }
}

// The result is the Base64 text of the ciphertext, gzipped and Base64-encoded again.
// The GCM IV is the first 16 bytes of the key.
fun encrypt(value: String, secretKey: AesSecretKey): String {
    // AES/GCM with a 128-bit authentication tag. decrypt must build the same transformation and
    // parameter spec, or doFinal will fail.
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    val tag = secretKey.encoded.copyOfRange(0, 16)
    val gcmParamSpec = GCMParameterSpec(128, tag)
    cipher.init(Cipher.ENCRYPT_MODE, secretKey, gcmParamSpec)
    val encryptedData = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
    val encodedData = l_2.M(encryptedData)
    val compressedData = ByteArrayOutputStream()
    // use closes the gzip writer before toByteArray is read, which flushes the buffer and writes
    // the gzip trailer. Reading earlier would give incomplete gzip data.
    GZIPOutputStream(compressedData).bufferedWriter(StandardCharsets.UTF_8).use { gzipWriter ->
        gzipWriter.write(encodedData)
    }
    return l_2.M(compressedData.toByteArray())
}

// Reverses encrypt: Base64-decode, gunzip, Base64-decode, then decrypt.
fun decrypt(value: String, secretKey: AesSecretKey): String {
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    val tag = secretKey.encoded.copyOfRange(0, 16)
    val gcmParamSpec = GCMParameterSpec(128, tag)
    cipher.init(Cipher.DECRYPT_MODE, secretKey, gcmParamSpec)
    val compressedData = l_2.K(value)
    // The gunzipped bytes are read as UTF-8 text, which matches the UTF-8 writer in encrypt,
    // before the inner decoding step.
    val encryptedData = l_2.K(gunzipToString(compressedData))
    // With GCM, doFinal throws AEADBadTagException if the ciphertext was altered or the key
    // differs from the one used in encrypt.
    return String(cipher.doFinal(encryptedData), Charsets.UTF_8)
}

/**
 * Assigning to currentState.value makes observers of the holder see DefaultState.
 */
fun setDefaultState(defaultStateHolder: DefaultStateHolder) {
    defaultStateHolder.currentState.value = DefaultState
}

/**
 * Applies the tint list and mode to the end icon. For a stateful list, it resolves one color for
 * the current combined state instead of keeping the whole list.
 */
fun applyEndIconTint(
    textInputLayout: TextInputLayout,
    checkableImageButton: CheckableImageButton,
    colorStateList: ColorStateList?,
    mode: PorterDuff.Mode?,
) {
    var endIcon: Drawable? = checkableImageButton.drawable
    if (endIcon != null) {
        // mutate lets this drawable take its own tint without changing other drawables that share
        // its constant state.
        endIcon = endIcon.mutate()
        if (colorStateList != null && colorStateList.isStateful) {
            // Combine the layout's and the icon's drawable states to pick the tint for the current state.
            val layoutState = textInputLayout.drawableState
            val iconState = checkableImageButton.drawableState
            val length = layoutState.size
            // The layout's states come first, then the icon's. For example, layout [focused] plus
            // icon [pressed] gives [focused, pressed]. getColorForState returns the first matching
            // entry, or the list's default color.
            val outState = layoutState.copyOf(layoutState.size + iconState.size)
            System.arraycopy(iconState, 0, outState, length, iconState.size)
            DrawableCompat.setTintList(
                endIcon,
                ColorStateList.valueOf(colorStateList.getColorForState(outState, colorStateList.defaultColor)),
            )
        } else {
            // A non-stateful list is applied as is; a null list is passed on unchanged.
            DrawableCompat.setTintList(endIcon, colorStateList)
        }
        if (mode != null) {
            DrawableCompat.setTintMode(endIcon, mode)
        }
    }
    // The identity check skips setImageDrawable when mutate returned the same instance. A new
    // instance must be set, or the tint would not be shown.
    if (checkableImageButton.drawable !== endIcon) {
        checkableImageButton.setImageDrawable(endIcon)
    }
}

/**
 * Recomputes the fixed tint after a drawable state change. It does nothing if there is no drawable
 * or the list is null or not stateful, and it leaves the tint mode unchanged.
 */
fun tintEndIconForState(
    textInputLayout: TextInputLayout,
    checkableImageButton: CheckableImageButton,
    colorStateList: ColorStateList?,
) {
    val endIcon = checkableImageButton.drawable
    if (checkableImageButton.drawable != null && colorStateList != null && colorStateList.isStateful) {
        val layoutState = textInputLayout.drawableState
        val iconState = checkableImageButton.drawableState
        val length = layoutState.size
        val outState = layoutState.copyOf(layoutState.size + iconState.size)
        System.arraycopy(iconState, 0, outState, length, iconState.size)
        val tintColor = colorStateList.getColorForState(outState, colorStateList.defaultColor)
        val mutatedIcon = endIcon.mutate()
        DrawableCompat.setTintList(mutatedIcon, ColorStateList.valueOf(tintColor))
        checkableImageButton.setImageDrawable(mutatedIcon)
    }
}

/**
 * Call this after setting the click listener, because it reads hasOnClickListeners. The button is
 * focusable and important for accessibility if either listener exists, but only a click listener
 * makes it clickable and pressable.
 */
fun applyClickableState(checkableImageButton: CheckableImageButton, onLongClickListener: View.OnLongClickListener?) {
    val hasOnClickListeners = checkableImageButton.hasOnClickListeners()
    val hasOnLongClickListener = onLongClickListener != null
    val focusable = hasOnClickListeners || hasOnLongClickListener
    checkableImageButton.isFocusable = focusable
    checkableImageButton.isClickable = hasOnClickListeners
    checkableImageButton.setPressable(hasOnClickListeners)
    checkableImageButton.isLongClickable = hasOnLongClickListener
    checkableImageButton.importantForAccessibility =
        if (!focusable) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES
}

/**
 * Checks only the first count elements. A count of zero or less checks nothing, and a count above
 * the array size throws ArrayIndexOutOfBoundsException.
 */
fun requireNonNullElements(count: Int, array: Array<Any?>) {
    var i = 0
    while (i < count) {
        if (array[i] == null) {
            throw NullPointerException("at index $i")
        }
        i += 1
    }
}

/**
 * Any value not listed, including 4 and negative values, maps to CENTER.
 */
fun toScaleType(scaleType: Int): ImageView.ScaleType {
    return when (scaleType) {
        0 -> ImageView.ScaleType.FIT_XY
        1 -> ImageView.ScaleType.FIT_START
        2 -> ImageView.ScaleType.FIT_CENTER
        3 -> ImageView.ScaleType.FIT_END
        5 -> ImageView.ScaleType.CENTER_CROP
        6 -> ImageView.ScaleType.CENTER_INSIDE
        else -> ImageView.ScaleType.CENTER
    }
}

// Replaces each "%s" in the template with the next argument; leftover arguments are appended in brackets.
fun formatMessage(template: String, vararg objects: Any?): String {
    // The vararg array is cast and overwritten in place, so after this loop each slot holds a
    // String.
    @Suppress("UNCHECKED_CAST")
    val arg = objects as Array<Any?>
    for (index in arg.indices) {
        val value = arg[index]
        arg[index] = if (value == null) {
            "null"
        } else {
            try {
                value.toString()
            } catch (e: Exception) {
                // If toString throws, the value is named by class and identity hash code. The
                // failure is logged as a warning, and a marker like "<Foo@1a2b threw
                // IllegalStateException>" is used in its place.
                val objectToString = value.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(value))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }
    // Reserves 16 characters per argument beyond the template length; the builder grows if that is
    // not enough.
    val builder = StringBuilder(template.length + 16 * arg.size)
    var templateStart = 0
    var i = 0
    while (i < arg.size) {
        // Once no "%s" is left, the loop stops. Remaining arguments go into the bracketed tail,
        // and extra "%s" markers with no argument stay as literal text.
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) break
        builder.append(template, templateStart, placeholderStart)
        builder.append(arg[i])
        templateStart = placeholderStart + 2
        i += 1
    }
    // Example: "a %s b %s" with 1, 2, 3 fills the two markers, appends the empty remainder to give
    // "a 1 b 2", then adds " [3]" to give "a 1 b 2 [3]".
    builder.append(template, templateStart, template.length)
    if (i < arg.size) {
        builder.append(" [")
        builder.append(arg[i])
        i += 1
        while (i < arg.size) {
            builder.append(", ")
            builder.append(arg[i])
            i += 1
        }
        builder.append(']')
    }
    return builder.toString()
}
