/*
 * Groups static helpers in one object: TextView metric and text-direction compat for older API
 * levels, theme attribute lookups, mapping of purchase responses and JSON objects to plain Kotlin
 * values, text-selection anchor adjustment, thin serialization and reflection wrappers, and a set
 * of Compose screens and rows. Most composables cast the composer to Z.o, open a group, fold one
 * three-bit check per parameter into a dirty mask, then either call N() or emit their nodes, and
 * finally register a restart lambda. The private functions after the object call library
 * composables by running @Composable lambdas with the given composer. sharedLoader is the only
 * top-level mutable state.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
)
package com.bumptech.glide

import androidx.compose.foundation.text.selection.SelectableInfo

import androidx.compose.foundation.layout.PaddingValues
import C.b0_2
import C.f0_2
import androidx.compose.foundation.layout.RowScopeInstance
import C.r_2



import androidx.compose.ui.platform.ViewConfiguration
import M0.u0_2


import U.I3_2
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import U.N_2
import U.O3_2
import U.R2_2

import V4.V_2

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch


import androidx.compose.runtime.MutableState
import Z.*

import androidx.compose.ui.text.font.FontWeight

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.ActionMode
import android.view.View
import android.view.autofill.AutofillId
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.asImageBitmap
import coil3.toBitmap
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.fragment.app.G0_2


import java.lang.reflect.Proxy
import java.util.Arrays
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater


import kotlinx.serialization.json.JsonObject

import kotlinx.serialization.json.booleanOrNull
import kotlin.reflect.full.createType
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

import androidx.navigation.Navigator
import androidx.navigation.NavHostController

import profile.dto.response.PurchaseResponse as D_2

import ru.cyleno.vaglauncher.R

import t0.G_2


object d_2 {

    const val FIRST_ZERO = 0
    const val SECOND_ZERO = 0
    const val THIRD_ZERO = 0
    const val FOURTH_ZERO = 0

    @JvmStatic
    fun deepCopyNodes(nodes: Array<androidx.core.graphics.PathParser.PathDataNode>): Array<androidx.core.graphics.PathParser.PathDataNode> {
        // Same length as nodes, with a new androidx.core.graphics.PathParser.PathDataNode built from each element in order.
        return androidx.core.graphics.PathParser.deepCopyNodes(nodes)
    }

    /**
     * View.getAutofillId exists only from API 26, so the version check guards the call. On older
     * devices the method returns null, and callers get no id at all rather than a compat wrapper
     * around nothing.
     */
    @JvmStatic
    fun getAutofillId(view: View): androidx.core.view.autofill.AutofillIdCompat? {
        if (Build.VERSION.SDK_INT >= 26) {
            val autofillId: AutofillId = view.autofillId
            return androidx.core.view.autofill.AutofillIdCompat.toAutofillIdCompat(autofillId)
        }
        return null
    }

    /**
     * Builds the light overlay images for the configured car style plus the background URI. The
     * placeholder is carModel.carImageRes passed through unchanged, so it is set even for a style
     * that falls to the else branch.
     */
    @JvmStatic
    fun resolveCarLightImages(carModel: app.model.LoadedSettings): car.CarImages {
        val frontFogImage: Int
        val beamLightImage: Int
        val leftTurnLightImage: Int
        val rightTurnLightImage: Int
        // carModel.style (a) picks the drawable set. A slot without an image holds 0, which is never a
        // valid resource id. Case 8 has no fog image, and any unlisted value yields 0 for all
        // four.
        when (carModel.style) {
            0 -> {
                frontFogImage = R.drawable.img_jetta_6_gli_crop_light_front_fog
                beamLightImage = R.drawable.img_jetta_6_gli_light
                leftTurnLightImage = R.drawable.img_jetta_6_gli_left_turn_light
                rightTurnLightImage = R.drawable.img_jetta_6_gli_right_turn_light
            }

            4 -> {
                frontFogImage = R.drawable.img_vw_tiguan_fog
                beamLightImage = R.drawable.img_vw_tiguan_beam
                leftTurnLightImage = R.drawable.img_vw_tiguan_left_turn_light
                rightTurnLightImage = R.drawable.img_vw_tiguan_right_turn_light
            }

            6 -> {
                frontFogImage = R.drawable.img_golf_plus_front_fog_light
                beamLightImage = R.drawable.img_golf_plus_beam_light
                leftTurnLightImage = R.drawable.img_golf_plus_left_turn_light
                rightTurnLightImage = R.drawable.img_golf_plus_right_turn_light
            }

            8 -> {
                frontFogImage = 0
                beamLightImage = R.drawable.volkswagen_passat_r36_variant_beam
                leftTurnLightImage = R.drawable.volkswagen_passat_r36_variant_left_turn
                rightTurnLightImage = R.drawable.volkswagen_passat_r36_variant_right_turn
            }

            13 -> {
                frontFogImage = R.drawable.vw_jetta_6_black_fog
                beamLightImage = R.drawable.vw_jetta_6_black_beam_light
                leftTurnLightImage = R.drawable.vw_jetta_6_black_left_turn
                rightTurnLightImage = R.drawable.vw_jetta_6_black_right_turn
            }

            16 -> {
                frontFogImage = R.drawable.audi_q3_fog_light
                beamLightImage = R.drawable.audi_q3_beam
                leftTurnLightImage = R.drawable.audi_q3_left_turn_light
                rightTurnLightImage = R.drawable.audi_q3_right_turn_light
            }

            17 -> {
                frontFogImage = R.drawable.volkswagen_amarok_fog
                beamLightImage = R.drawable.volkswagen_amarok_beam
                leftTurnLightImage = R.drawable.volkswagen_amarok_left_turn_light
                rightTurnLightImage = R.drawable.volkswagen_amarok_right_turn_light
            }

            else -> {
                frontFogImage = 0
                beamLightImage = 0
                leftTurnLightImage = 0
                rightTurnLightImage = 0
            }
        }
        // The background comes from carModel.customCarImagePath (k) whichever branch matched.
        val backgroundImageUri = e_2.I(carModel.customCarImagePath)
        // Each of the four overlay ids is either a drawable from the matched branch or 0, so a
        // consumer must treat 0 as no image for that light.
        return car.CarImages(
            placeholder = carModel.carImageRes,
            frontFogImage = frontFogImage,
            beamLightImage = beamLightImage,
            leftTurnLightImage = leftTurnLightImage,
            rightTurnLightImage = rightTurnLightImage,
            imageUri = backgroundImageUri
        )
    }

    /**
     * Produces PrecomputedTextCompat parameters that match how this TextView will lay out its
     * text. From API 28 the view reports them directly. Below that they are rebuilt from a copy of
     * its paint, its break strategy, its hyphenation frequency and a text direction heuristic
     * chosen from the view's settings.
     */
    @JvmStatic
    fun buildTextLayoutParams(appCompatTextView: AppCompatTextView): androidx.core.text.PrecomputedTextCompat.Params {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 28) {
            return androidx.core.text.PrecomputedTextCompat.Params(appCompatTextView.textMetricsParams)
        }
        // TextPaint(paint) makes a separate paint, so later size or typeface changes on the view
        // do not alter parameters that were already returned.
        val textPaint = TextPaint(appCompatTextView.paint)
        // FIRSTSTRONG_LTR is the fallback. It stays when textDirection is FIRST_STRONG_LTR, and
        // also for an unlisted direction value while the layout direction is LTR.
        var directHeuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
        val breakStrategy = appCompatTextView.breakStrategy
        val hyphenationFrequency = appCompatTextView.hyphenationFrequency
        // Password fields are always laid out left to right, and this check comes before any
        // textDirection setting is read.
        if (appCompatTextView.transformationMethod is PasswordTransformationMethod) {
            directHeuristic = TextDirectionHeuristics.LTR
        } else if (sdkInt >= 28 && (appCompatTextView.inputType and 0xf) == 3) {
            val directionality = Character.getDirectionality(
                android.icu.text.DecimalFormatSymbols.getInstance(appCompatTextView.textLocale).digitStrings[0].codePointAt(0)
            ).toInt()
            directHeuristic = if (directionality != 1 && directionality != 2) {
                TextDirectionHeuristics.LTR
            } else {
                TextDirectionHeuristics.RTL
            }
        } else {
            // Only the unlisted-direction branch reads layoutDirection. For example,
            // TEXT_DIRECTION_INHERIT in an RTL layout yields FIRSTSTRONG_RTL, while in an LTR
            // layout the default FIRSTSTRONG_LTR remains.
            val defaultIsRtl = appCompatTextView.layoutDirection == View.LAYOUT_DIRECTION_RTL
            when (appCompatTextView.textDirection) {
                View.TEXT_DIRECTION_ANY_RTL -> directHeuristic = TextDirectionHeuristics.ANYRTL_LTR
                View.TEXT_DIRECTION_LTR -> directHeuristic = TextDirectionHeuristics.LTR
                View.TEXT_DIRECTION_RTL -> directHeuristic = TextDirectionHeuristics.RTL
                View.TEXT_DIRECTION_LOCALE -> directHeuristic = TextDirectionHeuristics.LOCALE
                View.TEXT_DIRECTION_FIRST_STRONG_LTR -> {
                }

                View.TEXT_DIRECTION_FIRST_STRONG_RTL -> directHeuristic =
                    TextDirectionHeuristics.FIRSTSTRONG_RTL

                else -> if (defaultIsRtl) {
                    directHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                }
            }
        }
        return androidx.core.text.PrecomputedTextCompat.Params.Builder(textPaint).setTextDirection(directHeuristic).setBreakStrategy(breakStrategy)
            .setHyphenationFrequency(hyphenationFrequency).build()
    }

    /**
     * Starts block as a coroutine in context with CoroutineStart.DEFAULT, so it is scheduled at
     * once. It returns a ListenableFuture that completes with the block's value or with its
     * exception.
     */
    @JvmStatic
    fun createDefaultInstance(context: kotlin.coroutines.CoroutineContext, block: Function2<*, *, *>): com.google.common.util.concurrent.ListenableFuture<*> {
        val start = CoroutineStart.DEFAULT
        // block is treated as a suspend lambda with a CoroutineScope receiver returning Any?, so
        // the future's value is untyped and a caller has to cast it.
        return androidx.work.launchFuture(context, start, block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
    }

    @JvmStatic
    fun rememberProviderValues(values: Array<Navigator<*>>, composer: Composer?): NavHostController {
        // navigation-compose's rememberNavController(navigators): the saveable NavHostController for
        // LocalContext, each navigator added to its provider on every pass.
        val remember: @Composable () -> NavHostController = { androidx.navigation.compose.rememberNavController(*values) }
        // Calling the @Composable lambda as a (Composer, Int) function, with this composer and a
        // changed value of 0, runs rememberNavController at this point of the caller's
        // composition. The controller is therefore remembered for this call site.
        return (remember as (Composer?, Int) -> NavHostController)(composer, 0)
    }

    /**
     * Looks attributeResId up in the context's theme with reference resolution on, so an attribute
     * that points at another resource yields that resource's final value. Null means the theme
     * does not define the attribute.
     */
    @JvmStatic
    fun resolveThemeValue(context: Context, attributeResId: Int): TypedValue? {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attributeResId, value, true)) {
            value
        } else null
    }

    /**
     * Only a resolved value of type TYPE_INT_BOOLEAN counts. An attribute set to an integer, a
     * dimension or any other type returns defaultValue, just as an unset one does. Any non-zero
     * data reads as true.
     */
    @JvmStatic
    fun getThemeBoolean(context: Context, attributeResId: Int, defaultValue: Boolean): Boolean {
        val value: TypedValue? = resolveThemeValue(context, attributeResId)
        return if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            value.data != 0
        } else {
            defaultValue
        }
    }

    /**
     * Unlike resolveThemeValue, a missing attribute is an error here. The message names caller and
     * the attribute's resource name. getResourceName itself throws Resources.NotFoundException
     * when attributeResId is not a valid resource id.
     */
    @JvmStatic
    fun requireThemeValue(context: Context, attributeResId: Int, caller: String): TypedValue {
        val value: TypedValue =
            resolveThemeValue(context, attributeResId)
                ?: throw IllegalArgumentException(
                    String.format(
                        "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        caller,
                        context.resources.getResourceName(attributeResId)
                    )
                )
        return value
    }

    /**
     * Returns the Resources of the Context that LocalContext gives at this point in the
     * composition. composer must be a Z.o, or the cast throws ClassCastException.
     */
    @JvmStatic
    fun currentResources(composer: Composer?): Resources {
        val composerImpl = composer as Z.o
        composerImpl.k(LocalConfiguration)
        val context = composerImpl.k(LocalContext) as Context
        return context.resources
    }

    /**
     * Makes the distance from the view's top to its first baseline equal paddingTopSp, and the
     * value is applied as pixels. From API 28 the platform setter does this. Below that only the
     * top padding changes; left, right and bottom are kept.
     */
    @JvmStatic
    fun setTopPaddingFromFontMetrics(textView: TextView, paddingTopSp: Int) {
        androidx.core.util.Preconditions.checkArgumentNonnegative(paddingTopSp)
        if (Build.VERSION.SDK_INT >= 28) {
            textView.firstBaselineToTopHeight = paddingTopSp
            return
        }
        val fontMetrics = textView.paint.fontMetricsInt
        val lineTop = if (textView.includeFontPadding) {
            fontMetrics.top
        } else {
            fontMetrics.ascent
        }
        // This branch acts only when the requested distance exceeds the font's own top, or its
        // ascent when includeFontPadding is off. Example: top = -20 and a request of 24 give a top
        // padding of 24 + (-20) = 4. A request of 20 or less leaves the padding untouched.
        if (paddingTopSp > Math.abs(lineTop)) {
            textView.setPadding(
                textView.paddingLeft,
                paddingTopSp + lineTop,
                textView.paddingRight,
                textView.paddingBottom
            )
        }
    }

    /**
     * Sets the gap below the last baseline to paddingBottomSp pixels by changing only the bottom
     * padding. There is no API 28 branch, so the font-metrics path runs on every version.
     */
    @JvmStatic
    fun setBottomPaddingFromFontMetrics(textView: TextView, paddingBottomSp: Int) {
        androidx.core.util.Preconditions.checkArgumentNonnegative(paddingBottomSp)
        val fontMetrics = textView.paint.fontMetricsInt
        val lineBottom = if (textView.includeFontPadding) {
            fontMetrics.bottom
        } else {
            fontMetrics.descent
        }
        // bottom and descent are positive below the baseline, so the padding is the request minus
        // that depth. Example: bottom = 6 and a request of 10 give a padding of 4. A request of 6
        // or less changes nothing.
        if (paddingBottomSp > Math.abs(lineBottom)) {
            textView.setPadding(
                textView.paddingLeft,
                textView.paddingTop,
                textView.paddingRight,
                paddingBottomSp - lineBottom
            )
        }
    }

    /**
     * Adds the difference between lineHeightSp and the font's interline spacing from
     * Paint.getFontMetricsInt as extra line spacing, with a multiplier of 1.0. Example: spacing 19
     * and a request of 24 add 5 pixels, and a request of 15 adds -4, which tightens the lines.
     * Equal values leave the spacing as it was.
     */
    @JvmStatic
    fun setLineHeightCompat(textView: TextView, lineHeightSp: Int) {
        androidx.core.util.Preconditions.checkArgumentNonnegative(lineHeightSp)
        val fontLineHeight = textView.paint.getFontMetricsInt(null)
        if (lineHeightSp != fontLineHeight) {
            textView.setLineSpacing((lineHeightSp - fontLineHeight).toFloat(), 1.0f)
        }
    }

    // Applies synthetic bold (mask bit 1) and italic (mask bit 2) to a typeface when the loaded font lacks them.
    @JvmStatic
    fun resolveTypefaceVariation(
        mask: Int,
        currentTypeface: Any?,
        baseFontVariation: androidx.compose.ui.text.font.Font,
        weight: FontWeight,
        style: Int,
    ): Any? {
        // A value that is not a Typeface, null included, passes through untouched, so callers can
        // hand in whatever the font loader produced.
        if (currentTypeface !is Typeface) {
            return currentTypeface
        }
        // Weight is synthesized only for boldness. The requested weight must be at least W600 and
        // differ from the font's weight, and the font itself must be lighter than W600. Example: a
        // W400 font, a W700 request and mask 1 apply the weight; a W500 request does not, nor does
        // any request on a font already at W600.
        val boldWeight = FontWeight.W600
        val applyWeight = (mask and 1) != 0 &&
                baseFontVariation.weight != weight &&
                weight.compareTo(boldWeight) >= 0 &&
                baseFontVariation.weight.weight < boldWeight.weight
        // Style is applied when bit 2 of mask is set and the requested style differs from
        // baseFontVariation.style.value.
        val applyStyle = (mask and 2) != 0 && style != baseFontVariation.style.value
        if (!applyStyle && !applyWeight) {
            return currentTypeface
        }
        // Before API 28, Typeface.create takes only a style: 3 is BOLD_ITALIC, 1 BOLD, 2 ITALIC
        // and 0 NORMAL. A synthesized weight therefore always becomes plain bold, whatever weight
        // was asked for.
        if (Build.VERSION.SDK_INT < 28) {
            val italic = applyStyle && style == 1
            val typefaceStyle = if (italic && applyWeight) {
                3
            } else if (applyWeight) {
                1
            } else if (italic) {
                2
            } else {
                0
            }
            return Typeface.create(currentTypeface, typefaceStyle)
        }
        // From API 28 the exact requested weight is used, and a part that is not applied keeps the
        // font's own value. Example: a W400 italic font with mask 1 and a W700 normal request
        // gives weight 700 with italic kept true, since bit 2 of mask is clear.
        val newWeight = if (applyWeight) weight.weight else baseFontVariation.weight.weight
        val italic = if (applyStyle) style == 1 else baseFontVariation.style.value == 1
        return Typeface.create(currentTypeface, newWeight, italic)
    }

    /**
     * Maps a purchase response to the domain Purchase. A null productKey becomes an empty string,
     * store and status must match a known entry, and features are flattened by toPlainMap. id and
     * both timestamps pass through as given.
     */
    @JvmStatic
    fun toPurchase(proto: D_2): billing.model.Purchase {
        val productKey = proto.productKey ?: ""
        val storeValue = proto.store
        var store: billing.model.Store? = null
        // Linear search over billing.model.Store.f by .a, and the first match wins. A value with no match ends
        // the mapping with IllegalStateException.
        val storeIterator = billing.model.Store.entries.iterator()
        while (storeIterator.hasNext()) {
            val candidate = storeIterator.next() as billing.model.Store
            if (candidate.id == storeValue) {
                store = candidate
                break
            }
        }
        if (store == null) {
            throw IllegalStateException("Unknown store value: $storeValue")
        }
        val statusValue = proto.status
        var status: billing.model.PurchaseStatus? = null
        // Same lookup for the status over billing.model.PurchaseStatus.e. An unknown value fails the same way.
        val statusIterator = billing.model.PurchaseStatus.entries.iterator()
        while (statusIterator.hasNext()) {
            val candidate = statusIterator.next() as billing.model.PurchaseStatus
            if (candidate.value == statusValue) {
                status = candidate
                break
            }
        }
        if (status == null) {
            throw IllegalStateException("Unknown purchase status value: $statusValue")
        }
        // features is converted only after both lookups succeed, so an unknown store or status
        // throws before any JSON is walked.
        val features = toPlainMap(proto.features)
        return billing.model.Purchase(proto.id, productKey, store, status, proto.purchasedAt, proto.expiresAt, features)
    }

    /**
     * Turns a JsonObject into a LinkedHashMap of plain Kotlin values, keeping the object's key
     * order. Primitives become Boolean, Long, Double or String, nested objects become nested maps,
     * and arrays become their JSON text.
     */
    @JvmStatic
    fun toPlainMap(objectValue: JsonObject): LinkedHashMap<String, Any?> {
        val entries = objectValue.entries
        // mapCapacity sizes the map for its load factor, and the result is raised to at least 16.
        // Example: 20 entries give an initial capacity of 27, while 5 entries give 7, which is
        // raised to 16.
        val expectedSize = kotlin.collections.mapCapacity(entries.size)
        val result = LinkedHashMap<String, Any?>(if (expectedSize < 16) 16 else expectedSize)
        for (entry in entries) {
            val key = entry.key as String
            val value = entry.value as kotlinx.serialization.json.JsonElement
            val converted: Any? = if (value is kotlinx.serialization.json.JsonPrimitive) {
                // The first conversion that succeeds wins, so the order decides the type. "true"
                // gives Boolean true, "42" gives Long 42, "3.5" gives Double 3.5, and "abc" stays
                // a String. JsonNull has the content "null" and matches none of the conversions,
                // so it becomes the string "null".
                value.booleanOrNull
                    ?: value.longOrNull
                    ?: value.doubleOrNull
                    ?: value.content.toLongOrNull()
                    ?: value.content.toDoubleOrNull()
                    ?: value.content
            } else if (value is JsonObject) {
                // Nested JsonObject objects are converted recursively, so the output depth follows the
                // input depth.
                toPlainMap(value)
            } else {
                // JsonArray is the remaining element kind. It is kept as its serialized JSON text,
                // so its items are not converted.
                value.toString()
            }
            result[key] = converted
        }
        return result
    }

    @JvmStatic
    fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
        // The inner callback is returned only on API 26 and above. Below that, or for any other
        // callback type, the argument comes back as given.
        // androidx.core's TextViewCompat.unwrapCustomSelectionActionModeCallback (its OreoCallback).
        return androidx.core.widget.TextViewCompat.unwrapCustomSelectionActionModeCallback(callback)
    }

    @JvmStatic
    fun wrapActionModeCallback(callback: ActionMode.Callback?, textView: TextView): ActionMode.Callback? {
        val version = Build.VERSION.SDK_INT
        // Wrapping happens only on API 26 and 27. A null callback, or one that is already an s_2,
        // is returned as given, so a callback is never wrapped twice.
        // androidx.core's TextViewCompat.wrapCustomSelectionActionModeCallback (its OreoCallback).
        return androidx.core.widget.TextViewCompat.wrapCustomSelectionActionModeCallback(textView, callback)
    }

    /**
     * Shows the setup sheet for one layout block. The block's descriptor is looked up in registry
     * by model.type.id and kept in the composition cache. It is then handed, with the block and
     * both callbacks, to registrySheetContent inside the picker container.
     */
    @JvmStatic
    fun RegistryDialog(
        registry: app.descriptors.DescriptorRegistry,
        model: app.layout.Block,
        onUpdated: Function1<*, *>,
        onDismiss: Function0<*>,
        composer: Composer?,
        changed: Int,
    ) {
        val composerImpl = composer as Z.o
        composerImpl.V(-695358904)
        // dirty packs three bits per parameter: 4 in a slot when the check reports a change, 2
        // when it does not. The slot masks are 0xe for registry, 0x70 for model, 0x380 for
        // onUpdated and 0x1c00 for onDismiss.
        val dirty = changed or
                (if (composerImpl.i(registry)) 4 else 2) or
                (if (composerImpl.i(model)) 32 else 16) or
                (if (composerImpl.i(onUpdated)) 256 else 128) or
                (if (composerImpl.i(onDismiss)) 2048 else 1024)
        // 0x493 keeps the low two bits plus the no-change bit of each slot. 1170 is 2 + 16 + 128 +
        // 1024, the value when every check returned false and bit 0 of changed is clear. Only
        // then, and only when x() is also true, is N() called instead of the body.
        if ((dirty and 0x493) == 1170 && composerImpl.x()) {
            composerImpl.N()
        } else {
            // sheetStateOf with defaults 2 leaves bit 0 clear, so skipPartiallyExpanded is true
            // and the sheet has no half-open state.
            val sheetState = sheetStateOf(composerImpl, 2)
            composerImpl.T(1906321695)
            // The descriptor is looked up again only when registry's slot holds 4, a g() check on
            // registry or on the type id reports a change, or H() returns Z.k_2.a. Otherwise the
            // stored descriptor is reused without calling findByType.
            val registryChanged = (dirty and 0xe) == 4 || composerImpl.g(registry)
            val blockKey = model.type.id
            val keyChanged = registryChanged or composerImpl.g(blockKey)
            var cached = composerImpl.H()
            if (keyChanged || cached === Z.k_2.a) {
                cached = registry.findByType(blockKey)
                composerImpl.e0(cached)
            }
            // findByType may return null. The cast keeps the result nullable, and
            // registrySheetContent then shows the sheet with nothing inside it.
            val descriptor = cached as app.descriptors.ScreenContract?
            composerImpl.p(false)
            // e0_2.a is the picker's sheet host, AppComposeUtils.kt's custompages.PickerContainer.Content (the
            // same content, composer, 6); its content Qc.o stands in no file: registrySheetContent.
            custompages.PickerContainer.Content(
                h0.c_2.d(-1966523791, registrySheetContent(onDismiss, sheetState, descriptor, model, onUpdated), composerImpl),
                composerImpl,
                6
            )
        }
        // r() may return null, and a restart lambda is stored only when it does not. The lambda
        // passes changed or 1, and the set bit 0 makes (dirty and 0x493) end in 3 instead of 2, so
        // a restarted call always runs the body.
        val scope = composerImpl.r()
        if (scope != null) {
            scope.updateScope { c, _ -> RegistryDialog(registry, model, onUpdated, onDismiss, c, changed or 1) }
        }
    }

    /**
     * One contact row: a clickable, full-width row that holds an avatar from item.iconUrl or a
     * fixed drawable, followed by a weighted column with the title and the description.
     */
    @JvmStatic
    fun ContactInfoRow(
        item: app.contacts.ContactItem,
        onClick: Function0<*>,
        modifier: Modifier?,
        composer: Composer?,
        changed: Int,
    ) {
        // Crop scales the avatar to fill its bounds and cuts off whatever part of the image
        // overflows.
        val contentScale = androidx.compose.ui.layout.ContentScale.Crop
        val composerImpl = composer as Z.o
        composerImpl.V(1004728069)
        val modifierOut: Modifier?
        if (((changed or (if (composerImpl.g(item)) 4 else 2) or (if (composerImpl.i(onClick)) 32 else 16) or 0x180)
                    and 0x93) == 146 && composerImpl.x()
        ) {
            composerImpl.N()
            modifierOut = modifier
        } else {
            // Whenever the body runs, modifierOut is replaced by Modifier, so the caller's
            // modifier is not applied. The restart lambda receives that replacement.
            modifierOut = Modifier
            // clickableOf with defaults 7 has bit 0 set, so the row is clickable even though false
            // is passed for enabled. onClick runs on each tap.
            val clickableModifier = clickableOf(
                Tb.BorderStyles.applyBorder(androidx.compose.foundation.layout.d_2.c(modifierOut, 1.0f)),
                false, null, null, onClick, 7
            )
            val horizontalSpacing = 16f
            val rowModifier = androidx.compose.foundation.layout.a_2.l(clickableModifier, horizontalSpacing, 12f)
            val centerVertically = m0.c_2.k
            val rowPolicy = f0_2.a(C.k_2.g(horizontalSpacing), centerVertically, composerImpl, 54)
            val rowHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowContent = m0.a_2.c(composerImpl, rowModifier)
            val rowConstructor = L0.i.b
            // Each layout node here follows one sequence: X(), then l(constructor) when O is true
            // or useNode() otherwise, then L0.i.f, L0.i.e, the hash step and L0.i.c. Each node is
            // closed later by p(true).
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(rowConstructor)
            } else {
                composerImpl.useNode()
            }
            Z.b_2.x(L0.i.f, composerImpl, rowPolicy)
            Z.b_2.x(L0.i.e, composerImpl, rowLocals)
            val setRowHash = L0.i.i
            // n0.a_2.v runs only when O is true or H() differs from rowHash, taken from P before
            // the node was opened.
            if (composerImpl.O || composerImpl.H() != rowHash) {
                n0.a_2.v(rowHash, composerImpl, rowHash, setRowHash)
            }
            Z.b_2.x(L0.i.c, composerImpl, rowContent)
            // The remote avatar is used only when iconUrl is non-null. Each branch opens its own
            // group, with T(-1957013708) or T(-1956657518), and closes it with p(false) before the
            // column starts.
            if (item.iconUrl != null) {
                composerImpl.T(-1957013708)
                val avatarModifier = androidx.compose.foundation.layout.d_2.m(modifierOut, 48f)
                // The same drawable serves as the placeholder while loading and as the error
                // painter, so a failed load looks the same as a contact without a URL.
                val placeholder = a.a_2.J(R.drawable.contacts_ic_info, composerImpl, 0)
                val errorPainter = a.a_2.J(R.drawable.contacts_ic_info, composerImpl, 0)
                val center = m0.c_2.e
                val context = composerImpl.k(LocalContext) as Context
                // The shared image loader (coil 3's SingletonImageLoader, made once and published
                // atomically; the coil artifact that holds it is not on the class path).
                val imageLoader = sharedImageLoader(context)
                val avatarUrl = item.iconUrl
                asyncImage(avatarUrl, imageLoader, avatarModifier, placeholder, errorPainter, center, contentScale, composerImpl)
                composerImpl.p(false)
            } else {
                composerImpl.T(-1956657518)
                ru.evtatia.sdk.auth.router.account.e_2.c(
                    a.a_2.J(R.drawable.contacts_ic_info, composerImpl, 0),
                    null,
                    androidx.compose.foundation.layout.d_2.m(modifierOut, 48f),
                    null,
                    null,
                    0.0f,
                    null,
                    composerImpl,
                    432,
                    120
                )
                composerImpl.p(false)
            }
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // LayoutWeightElement(1.0f, true) gives the text column the width left after the
            // avatar and makes the column fill it.
            val weightElement = LayoutWeightElement(1.0f, true)
            val columnPolicy = C.y_2.a(C.k_2.c, m0.c_2.m, composerImpl, 0)
            val columnHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnContent = m0.a_2.c(composerImpl, weightElement)
            val columnConstructor = L0.i.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(columnConstructor)
            } else {
                composerImpl.useNode()
            }
            Z.b_2.x(L0.i.f, composerImpl, columnPolicy)
            Z.b_2.x(L0.i.e, composerImpl, columnLocals)
            val setColumnHash = L0.i.i
            if (composerImpl.O || composerImpl.H() != columnHash) {
                n0.a_2.v(columnHash, composerImpl, columnHash, setColumnHash)
            }
            Z.b_2.x(L0.i.c, composerImpl, columnContent)
            val typography = O3_2.a
            val titleStyle = (composerImpl.k(typography) as Typography).titleMedium
            val titleColor = t0.q_2.b
            I3_2.b(item.title, null, titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 384, 0, 65530)
            val subtitleStyle = (composerImpl.k(typography) as Typography).bodySmall
            val subtitleColor = G_2.d(4284572001L)
            I3_2.b(item.description, null, subtitleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composerImpl, 384, 0, 65530)
            // The first p(true) closes the column node and the second closes the row node, in
            // reverse order of opening.
            composerImpl.p(true)
            composerImpl.p(true)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.updateScope { c, _ -> ContactInfoRow(item, onClick, modifierOut, c, changed or 1) }
        }
    }

    @JvmStatic
    fun EmptyPlaceholder(modifier: Modifier?, composer: Composer?, changed: Int) {
        var modifierOut = modifier
        val composerImpl = composer as Z.o
        composerImpl.V(1968713845)
        // (changed or 6) and 3 equals 2 only when bit 0 of changed is clear. changed 0 gives 6 and
        // 3 = 2, while a restart with changed 1 gives 7 and 3 = 3, so a restart always runs the
        // body.
        if (((changed or 6) and 3) == 2 && composerImpl.x()) {
            composerImpl.N()
        } else {
            modifierOut = Modifier
            Pa.d_2.c(modifierOut, false, composerImpl, 6, 2)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.updateScope { c, _ -> EmptyPlaceholder(modifierOut, c, changed or 1) }
        }
    }

    /**
     * Contact picker screen: a full-size column that first calls V4.V_2.x with onBackClick and
     * EmptyPlaceholder. After them comes R2_2.b in a box while state.isLoading is true, or
     * otherwise a LazyColumn of ContactInfoRow items, both padded by padding.
     */
    @JvmStatic
    fun PickerScreen(
        state: settings.contacts.ContactsScreenState,
        onItemClick: Function1<*, *>,
        onBackClick: Function0<*>,
        modifier: Modifier,
        padding: PaddingValues,
        composer: Composer?,
        changed: Int,
    ) {
        val composerImpl = composer as Z.o
        composerImpl.V(-857569719)
        // Each slot is checked only when the caller left its bits at 0 in changed. A caller that
        // already knows a parameter's state sets those bits, and the check is skipped. Example:
        // changed = 0x30 leaves i(onItemClick) uncalled and copies 0x30 into dirty.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.i(state)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.i(onItemClick)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.i(onBackClick)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.g(modifier)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.g(padding)) 16384 else 8192)
        }
        // 9362 is 2 + 16 + 128 + 1024 + 8192: all five checks reported no change and bit 0 of
        // changed is clear.
        if ((dirty and 0x2493) == 9362 && composerImpl.x()) {
            composerImpl.N()
        } else {
            val columnModifier = modifier.then(androidx.compose.foundation.layout.d_2.c)
            val columnPolicy = C.y_2.a(C.k_2.c, m0.c_2.m, composerImpl, 0)
            val columnHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnContent = m0.a_2.c(composerImpl, columnModifier)
            val constructor = L0.i.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.useNode()
            }
            val setPolicy = L0.i.f
            Z.b_2.x(setPolicy, composerImpl, columnPolicy)
            val setLocals = L0.i.e
            Z.b_2.x(setLocals, composerImpl, columnLocals)
            val setHash = L0.i.i
            if (composerImpl.O || composerImpl.H() != columnHash) {
                n0.a_2.v(columnHash, composerImpl, columnHash, setHash)
            }
            val setModifier = L0.i.c
            Z.b_2.x(setModifier, composerImpl, columnContent)
            // onBackClick's bits sit at 0x380 in dirty. shr 3 moves them to 0x70, the second slot
            // for V4.V_2.x, and 6 fills its first slot.
            V4.V_2.x(onBackClick, composerImpl, ((dirty shr 3) and 0x70) or 6)
            EmptyPlaceholder(null, composerImpl, 0)
            val isLoading = state.isLoading
            val companion = Modifier
            // isLoading picks one of two groups, each opened with its own T key and closed by
            // p(false), so the box and the list sit under different keys.
            if (isLoading) {
                composerImpl.T(1865952673)
                val boxModifier = paddingOf(
                    C.A_2.b(androidx.compose.foundation.layout.d_2.c(companion, 1.0f)),
                    padding
                    )
                val boxPolicy = r_2.d(m0.c_2.e, false)
                val boxHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxContent = m0.a_2.c(composerImpl, boxModifier)
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.useNode()
                }
                Z.b_2.x(setPolicy, composerImpl, boxPolicy)
                Z.b_2.x(setLocals, composerImpl, boxLocals)
                if (composerImpl.O || composerImpl.H() != boxHash) {
                    n0.a_2.v(boxHash, composerImpl, boxHash, setHash)
                }
                Z.b_2.x(setModifier, composerImpl, boxContent)
                R2_2.b(null, 0L, 0.0f, 0L, 0, composerImpl, 0, 31)
                composerImpl.p(true)
                composerImpl.p(false)
            } else {
                composerImpl.T(1866265556)
                val listModifier = paddingOf(
                    C.A_2.b(androidx.compose.foundation.layout.d_2.c(companion, 1.0f)),
                    padding
                    )
                val horizontalPadding = 16f
                val verticalPadding = 12f
                val listPadding = b0_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                val arrangement = C.k_2.g(verticalPadding)
                composerImpl.T(-632524140)
                // The list content lambda is rebuilt when i(state) reports a change or
                // onItemClick's slot equals 32. Otherwise the lambda stored earlier is read back
                // from H() and reused.
                val contentChanged = composerImpl.i(state) or ((dirty and 0x70) == 32)
                var cached = composerImpl.H()
                if (contentChanged || cached === Z.k_2.a) {
                    cached = { scope: androidx.compose.foundation.lazy.LazyListScope ->
                        // app/auth/compose/DispatchLambda.kt kind 19 (out): one row per contact, each
                        // app/profile/ProfileItemsContent.kt kind 2 (out), ContactInfoRow with its click.
                        val items = state.items
                        scope.items(items.size) { index ->
                            val contact = items[index]
                            // Each row's click calls onItemClick with the contact at that index.
                            // Rows pass changed 0, so every ContactInfoRow runs its own parameter
                            // checks.
                            ContactInfoRow(
                                contact, { (onItemClick as (Any?) -> Any?)(contact); Unit }, null,
                                androidx.compose.runtime.currentComposer, 0,
                            )
                        }
                    }
                    composerImpl.e0(cached)
                }
                val listContent = cached as Function1<*, *>
                composerImpl.p(false)
                lazyColumnOf(listModifier, listPadding, arrangement, listContent, composerImpl)
                composerImpl.p(false)
            }
            composerImpl.p(true)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.updateScope { c, _ -> PickerScreen(state, onItemClick, onBackClick, modifier, padding, c, changed or 1) }
        }
    }

    /**
     * Draws a list entry with an optional trailing element whose height is capped at the row's
     * measured height. A LargeListItem with a TagBadge trailing goes through ListItemRow. Any
     * other combination draws the item with e_2.m and places the trailing element top-aligned
     * beside it.
     */
    @JvmStatic
    fun ListItem(item: effects.Effects, trailing: app.composables.ComposeUtilsKt?, composer: Composer?, changed: Int) {
        val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
        val composerImpl = composer as Z.o
        composerImpl.V(-670485652)
        // Only item (0x70) and trailing (0x380) come from parameters. The next three slots record
        // checks on the fixed values true, false and null, and slot 0 takes only the caller's
        // bits.
        val dirty = (if (composerImpl.g(item)) 32 else 16) or
                changed or
                (if (composerImpl.g(trailing)) 256 else 128) or
                (if (composerImpl.h(true)) 2048 else 1024) or
                (if (composerImpl.h(false)) 16384 else 8192) or
                (if (composerImpl.i(null)) 131072 else 65536)
        // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the value when each check reports no change
        // and bit 0 of changed is clear.
        if ((0x12493 and dirty) == 74898 && composerImpl.x()) {
            composerImpl.N()
        } else {
            val isBlock = item is listitems.LargeListItem
            composerImpl.T(-1175100573)
            var cachedHeight = composerImpl.H()
            val empty = Z.k_2.a
            if (cachedHeight === empty) {
                // Starting at Float.MAX_VALUE leaves the heightIn cap unbounded until the row
                // reports its size through onGloballyPositioned.
                cachedHeight = mutableFloatStateOf(Float.MAX_VALUE)
                composerImpl.e0(cachedHeight)
            }
            val rowHeight = cachedHeight as MutableFloatState
            composerImpl.p(false)
            val density = (composerImpl.k(LocalDensity) as androidx.compose.ui.unit.Density).density
            val companion = Modifier
            val endPadding = ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).e
            composerImpl.T(-1175093409)
            // topPadding and bottomPadding take e_2.p(composerImpl).e only for a LargeListItem,
            // and 0 otherwise. endPadding takes that value for every item.
            val topPadding = if (isBlock) ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).e else 0f
            composerImpl.p(false)
            composerImpl.T(-1175091105)
            val bottomPadding = if (isBlock) ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).e else 0f
            composerImpl.p(false)
            val paddedModifier = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.a_2.o(companion, 0.0f, topPadding, endPadding, bottomPadding, 1),
                1.0f
            )
            composerImpl.T(-1175087149)
            // The positioning callback captures density, so it is rebuilt when density changes.
            // rowHeight is the same state object on every pass and needs no key. Example: a row
            // 144 px tall at density 3.0 stores 48, which the trailing slot then reads as 48.dp.
            val densityChanged = composerImpl.changed(density)
            var cachedCallback = composerImpl.H()
            if (densityChanged || cachedCallback === empty) {
                // Gf.b_2(density, rowHeight, 1), the R8 form of this body's own positioning lambda: the row's
                // measured height, in dp, becomes the height the trailing slot may take.
                cachedCallback = { coordinates: androidx.compose.ui.layout.LayoutCoordinates ->
                    rowHeight.floatValue = coordinates.size.height / density
                }
                composerImpl.e0(cachedCallback)
            }
            val onPositioned = cachedCallback as Function1<*, *>
            composerImpl.p(false)
            val rowModifier = with(boxScope) { paddedModifier.onGloballyPositioned(onPositioned as (androidx.compose.ui.layout.LayoutCoordinates) -> Unit).align(m0.c_2.e) }
            val centerVertically = m0.c_2.k
            val rowPolicy = f0_2.a(C.k_2.a, centerVertically, composerImpl, 48)
            val rowHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowContent = m0.a_2.c(composerImpl, rowModifier)
            val constructor = L0.i.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.useNode()
            }
            Z.b_2.x(L0.i.f, composerImpl, rowPolicy)
            Z.b_2.x(L0.i.e, composerImpl, rowLocals)
            val setHash = L0.i.i
            if (composerImpl.O || composerImpl.H() != rowHash) {
                n0.a_2.v(rowHash, composerImpl, rowHash, setHash)
            }
            Z.b_2.x(L0.i.c, composerImpl, rowContent)
            val rowScope = RowScopeInstance
            // The ListItemRow path needs both a Kf.b_2 item and a Kf.o trailing (read as the tag badge, the one
            // trailing that sits in the title row with the subtitle below). Any other combination uses the generic row below.
            if (isBlock && trailing is listitems.TagBadge) {
                composerImpl.T(1376453956)
                val block = item as listitems.LargeListItem
                val blockModifier = androidx.compose.foundation.layout.a_2.o(
                    companion.heightIn(max = rowHeight.floatValue.dp),
                    ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).c,
                    0.0f, 0.0f, 0.0f, 14
                )
                // The mask for ListItemRow keeps trailing's bits at 0x380. shl 3 moves the checks
                // on true, false and null from 0x1c00, 0xe000 and 0x70000 up one slot, to 0xe000,
                // 0x70000 and 0x380000, past ListItemRow's modifier slot. The low bits are the
                // constant 6. item's bits are not forwarded, so ListItemRow checks it itself.
                val shifted = dirty shl 3
                ListItemRow(
                    block,
                    trailing,
                    blockModifier,
                    composerImpl,
                    (shifted and 0x380000) or ((dirty and 0x380) or 6 or (0xe000 and shifted) or (0x70000 and shifted))
                )
                composerImpl.p(false)
            } else {
                composerImpl.T(1376906401)
                // The content takes weight 1 in the row at alpha 1.0, so the trailing element
                // keeps only the width it needs.
                val contentModifier = alphaOf(with(rowScope) { companion.weight(1.0f) }, 1.0f)
                // shr 3 moves item's bits from 0x70 into slot 0 for e_2.m.
                val shifted = dirty shr 3
                e_2.m(item, contentModifier, composerImpl, shifted and 0xe)
                if (trailing != null) {
                    composerImpl.T(1706993600)
                    composerImpl.p(false)
                    val trailingModifier = androidx.compose.foundation.layout.a_2.o(
                        companion.heightIn(max = rowHeight.floatValue.dp),
                        ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).c,
                        0.0f, 0.0f, 0.0f, 14
                    )
                    val alignTop = androidx.compose.ui.Alignment.Top
                    // (dirty shr 6) and 0xe moves trailing's bits from 0x380 to slot 0. shifted
                    // and 0x380 moves the bits of the check on true from 0x1c00 to slot 2.
                    Kf.l_2.d(
                        trailing,
                        trailingModifier.then(VerticalAlignElement(alignTop)).testTag("ListItem.rightElement"),
                        composerImpl,
                        ((dirty shr 6) and 0xe) or (shifted and 0x380)
                    )
                }
                composerImpl.p(false)
            }
            composerImpl.p(true)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.updateScope { c, _ -> ListItem(item, trailing, c, changed or 1) }
        }
    }

    /**
     * Password-reset screen driven by state and a single onIntent callback. After submission it
     * shows the server message and a back-to-login button. Before that it shows a description, the
     * email field, R2_2.b while loading, an error line and the submit button.
     */
    @JvmStatic
    fun ForgotPasswordScreen(
        state: forgotpassword.ForgotPasswordScreenState,
        onIntent: Function1<*, *>,
        modifier: Modifier,
        composer: Composer?,
        changed: Int,
    ) {
        val composerImpl = composer as Z.o
        composerImpl.V(-269822884)
        val dirty = changed or
                (if (composerImpl.g(state)) 4 else 2) or
                (if (composerImpl.i(onIntent)) 32 else 16) or
                (if (composerImpl.g(modifier)) 256 else 128)
        // 0x93 tests bits 0-1 of slot 0 and the low bit of slots 1 and 2 (16 and 128). Example: if
        // i(onIntent) reports a change, slot 1 holds 32 and bit 16 is clear, so the masked value
        // is 130 instead of 146 and the body runs.
        if ((dirty and 0x93) == 146 && composerImpl.x()) {
            composerImpl.N()
        } else {
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            val columnModifier = modifier.then(fillMaxSize)
            val columnPolicy = C.y_2.a(C.k_2.c, m0.c_2.m, composerImpl, 0)
            val columnHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnContent = m0.a_2.c(composerImpl, columnModifier)
            val constructor = L0.i.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.useNode()
            }
            val setPolicy = L0.i.f
            Z.b_2.x(setPolicy, composerImpl, columnPolicy)
            val setLocals = L0.i.e
            Z.b_2.x(setLocals, composerImpl, columnLocals)
            val setHash = L0.i.i
            if (composerImpl.O || composerImpl.H() != columnHash) {
                n0.a_2.v(columnHash, composerImpl, columnHash, setHash)
            }
            val setModifier = L0.i.c
            Z.b_2.x(setModifier, composerImpl, columnContent)
            composerImpl.T(1132906712)
            // All four onIntent lambdas below are rebuilt only when onIntent's slot equals 32, so
            // each one captures the onIntent that is current.
            val intentBits = dirty and 0x70
            val backChanged = intentBits == 32
            var cachedBack = composerImpl.H()
            val empty = Z.k_2.a
            if (backChanged || cachedBack === empty) {
                cachedBack = { (onIntent as (Any?) -> Any?)(forgotpassword.ForgotPasswordBackClicked); Unit }
                composerImpl.e0(cachedBack)
            }
            val onBack = cachedBack as Function0<*>
            composerImpl.p(false)
            V4.V_2.x(onBack, composerImpl, 6)
            val companion = Modifier
            val horizontalPadding = 16f
            val contentModifier = ru.evtatia.sdk.auth.router.account.p_2.x(
                androidx.compose.foundation.layout.a_2.m(fillMaxSize, horizontalPadding, 0.0f, 2),
                ru.evtatia.sdk.auth.router.account.p_2.u(composerImpl)
            )
            val contentPolicy = C.y_2.a(C.k_2.g(12f), m0.c_2.n, composerImpl, 54)
            val contentHash = composerImpl.P
            val contentLocals = composerImpl.m()
            val contentNode = m0.a_2.c(composerImpl, contentModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.useNode()
            }
            Z.b_2.x(setPolicy, composerImpl, contentPolicy)
            Z.b_2.x(setLocals, composerImpl, contentLocals)
            if (composerImpl.O || composerImpl.H() != contentHash) {
                n0.a_2.v(contentHash, composerImpl, contentHash, setHash)
            }
            Z.b_2.x(setModifier, composerImpl, contentNode)
            C.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(companion, horizontalPadding))
            val title = e_2.O(composerImpl, R.string.feature_profile_ui_forgot_password_title)
            val typography = O3_2.a
            val titleStyle = (composerImpl.k(typography) as Typography).headlineMedium
            val textColor = t0.q_2.c
            I3_2.b(title, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 384, 0, 65530)
            if (state.isSubmitted) {
                composerImpl.T(-1253735313)
                // A null serverMessage is shown as an empty line; the text is not hidden.
                val message = state.serverMessage
                val messageText = message ?: ""
                I3_2.b(
                    messageText, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    (composerImpl.k(typography) as Typography).bodyLarge, composerImpl, 384, 0, 65530
                )
                val buttonModifier = androidx.compose.foundation.layout.d_2.c(companion, 1.0f)
                val backLabel = e_2.O(composerImpl, R.string.feature_profile_ui_forgot_password_back_to_login)
                composerImpl.T(1760687639)
                val loginChanged = intentBits == 32
                var cachedLogin = composerImpl.H()
                if (loginChanged || cachedLogin === empty) {
                    // Back to login sends the same ForgotPasswordBackClicked intent as the top
                    // back action.
                    cachedLogin = { (onIntent as (Any?) -> Any?)(forgotpassword.ForgotPasswordBackClicked); Unit }
                    composerImpl.e0(cachedLogin)
                }
                val onBackToLogin = cachedLogin as Function0<*>
                composerImpl.p(false)
                N2.k_2.d(backLabel, onBackToLogin, buttonModifier, false, null, null, composerImpl, 384, 56)
                composerImpl.p(false)
            } else {
                composerImpl.T(-1253015586)
                I3_2.b(
                    e_2.O(composerImpl, R.string.feature_profile_ui_forgot_password_description),
                    null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    (composerImpl.k(typography) as Typography).bodyLarge, composerImpl, 384, 0, 65530
                )
                val isLoading = state.isLoading
                // enabled, the negation of isLoading, goes both to the email field and to the
                // submit button.
                val enabled = !isLoading
                val email = state.emailFieldError
                // hasEmail is true when emailFieldError is non-blank. It and the slot from
                // emailErrorSlot both come from that same field, so they agree.
                val hasEmail = !(email == null || email.isBlank())
                composerImpl.T(1760708798)
                val emailChanged = intentBits == 32
                var cachedEmail = composerImpl.H()
                if (emailChanged || cachedEmail === empty) {
                    // Each text change becomes an OnEmailChanged intent carrying the new text. The
                    // field itself shows state.email.
                    cachedEmail = { email: String -> (onIntent as (Any?) -> Any?)(forgotpassword.OnEmailChanged(email)); Unit }
                    composerImpl.e0(cachedEmail)
                }
                val onEmailChange = cachedEmail as Function1<*, *>
                composerImpl.p(false)
                val fieldContent = emailErrorSlot(state)
                val keyboardOptions = K.h0_2(0, 6, 7, 112)
                V4.V_2.s(state.email, enabled, hasEmail, onEmailChange, fieldContent, null, null, keyboardOptions, null, composerImpl, 12582912, 352)
                composerImpl.T(1760731234)
                if (isLoading) {
                    R2_2.b(null, 0L, 0.0f, 0L, 0, composerImpl, 0, 31)
                }
                composerImpl.p(false)
                composerImpl.T(1760734830)
                val error = state.errorMessage
                // A null or blank errorMessage shows no error line at all.
                if (error != null && !error.isBlank()) {
                    val errorStyle = (composerImpl.k(typography) as Typography).bodyLarge
                    val errorColor = (composerImpl.k(N_2.a) as ColorScheme).error.value.toLong()
                    I3_2.b(error, null, errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, errorStyle, composerImpl, 0, 0, 65530)
                }
                composerImpl.p(false)
                val buttonModifier = androidx.compose.foundation.layout.d_2.c(companion, 1.0f)
                val submitLabel = e_2.O(composerImpl, R.string.feature_profile_ui_forgot_password_submit)
                composerImpl.T(1760749241)
                val submitChanged = intentBits == 32
                var cachedSubmit = composerImpl.H()
                if (submitChanged || cachedSubmit === empty) {
                    cachedSubmit = { (onIntent as (Any?) -> Any?)(forgotpassword.ForgotPasswordSubmitClicked); Unit }
                    composerImpl.e0(cachedSubmit)
                }
                val onSubmit = cachedSubmit as Function0<*>
                composerImpl.p(false)
                N2.k_2.d(submitLabel, onSubmit, buttonModifier, enabled, null, null, composerImpl, 384, 48)
                composerImpl.p(false)
            }
            C.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(companion, horizontalPadding))
            composerImpl.p(true)
            composerImpl.p(true)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.updateScope { c, _ -> ForgotPasswordScreen(state, onIntent, modifier, c, changed or 1) }
        }
    }

    /**
     * Draws text through ColoredText, with colour, style and size values read from the e_2
     * accessors of the composer.
     */
    @JvmStatic
    fun HeaderText(text: String, modifier: Modifier?, maxLines: Int, composer: Composer?, changed: Int) {
        var maxLinesOut = maxLines
        val composerImpl = composer as Z.o
        composerImpl.V(270225460)
        // 0x1b0 puts fixed bits into the modifier and maxLines slots, so only text is checked. The
        // 146 test then depends only on text's check and on bit 0 of changed.
        val dirty = (if (composerImpl.g(text)) 4 else 2) or changed or 0x1b0
        val modifierOut: Modifier?
        if ((dirty and 0x93) == 146 && composerImpl.x()) {
            composerImpl.N()
            modifierOut = modifier
        } else {
            val companion = Modifier
            // a.a_2.e is AppComposeUtils.kt's ColoredText (:1242: text, modifier, color, style, min/max/step sizes, onTextLayout).
            app.compose.support.AppComposeUtils.ColoredText(
                text,
                companion,
                ru.evtatia.sdk.auth.ui.compose.e_2.o(composerImpl).a.b,
                ru.evtatia.sdk.auth.ui.compose.e_2.q(composerImpl).i_2,
                ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).h0,
                ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).c,
                ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).c,
                null,
                composerImpl,
                dirty and 0x3fe
            )
            // When the body runs, the restart lambda gets Modifier and Integer.MAX_VALUE instead
            // of the caller's modifier and maxLines. On a skipped pass it gets the caller's
            // values.
            maxLinesOut = Integer.MAX_VALUE
            modifierOut = companion
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.updateScope { c, _ -> HeaderText(text, modifierOut, maxLinesOut, c, changed or 1) }
        }
    }

    /**
     * Lays out a LargeListItem as a weighted column. The column holds a top-aligned row with the
     * title (weight 1) and the optional trailing composable, then the subtitle across the full
     * width.
     */
    @JvmStatic
    fun ListItemRow(
        item: listitems.LargeListItem,
        composable: app.composables.ComposeUtilsKt?,
        modifier: Modifier,
        composer: Composer?,
        changed: Int,
    ) {
        val rowScope = RowScopeInstance
        val composerImpl = composer as Z.o
        composerImpl.V(1821007438)
        // As in PickerScreen, each slot is checked only when its bits in changed are 0. rowScope
        // takes the first slot even though it is always RowScopeInstance.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.g(rowScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(item)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.g(composable)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.g(modifier)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.h(true)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.h(false)) 131072 else 65536)
        }
        val dirtyAll = if ((0x180000 and changed) == 0) {
            dirty or (if (composerImpl.i(null)) 1048576 else 524288)
        } else {
            dirty
        }
        // 599186 is 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288, one no-change bit for each of the
        // six upper slots plus 2 in slot 0.
        if ((0x92493 and dirtyAll) == 599186 && composerImpl.x()) {
            composerImpl.N()
        } else {
            val companion = Modifier
            val columnModifier = alphaOf(with(rowScope) { companion.weight(1.0f) }, 1.0f)
            C.k_2.a
            composerImpl.T(-943981937)
            val spacing = composerImpl.k(xf.g_2.b) as xf.b_2
            composerImpl.p(false)
            val columnPolicy = C.y_2.a(C.k_2.g(spacing.a), m0.c_2.m, composerImpl, 0)
            val columnHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnContent = m0.a_2.c(composerImpl, columnModifier)
            val constructor = L0.i.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.useNode()
            }
            val setPolicy = L0.i.f
            Z.b_2.x(setPolicy, composerImpl, columnPolicy)
            val setLocals = L0.i.e
            Z.b_2.x(setLocals, composerImpl, columnLocals)
            val setHash = L0.i.i
            if (composerImpl.O || composerImpl.H() != columnHash) {
                n0.a_2.v(columnHash, composerImpl, columnHash, setHash)
            }
            val setModifier = L0.i.c
            Z.b_2.x(setModifier, composerImpl, columnContent)
            val rowPolicy = f0_2.a(C.k_2.a, androidx.compose.ui.Alignment.Top, composerImpl, 0)
            val rowHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowContent = m0.a_2.c(composerImpl, companion)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.useNode()
            }
            Z.b_2.x(setPolicy, composerImpl, rowPolicy)
            Z.b_2.x(setLocals, composerImpl, rowLocals)
            if (composerImpl.O || composerImpl.H() != rowHash) {
                n0.a_2.v(rowHash, composerImpl, rowHash, setHash)
            }
            Z.b_2.x(setModifier, composerImpl, rowContent)
            val title = item.title
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            val weightElement = LayoutWeightElement(1.0f, true)
            composerImpl.T(-1164583895)
            composerImpl.p(false)
            // a.a_2.g and a.a_2.f are AppComposeUtils.kt's ItemTitle (:1396) and ItemSubtitle (:1314).
            app.compose.support.AppComposeUtils.ItemTitle(title, weightElement, item.titleType, null, true, composerImpl, 24576, 0)
            composerImpl.T(-1164580342)
            if (composable != null) {
                composerImpl.T(-1164578363)
                composerImpl.p(false)
                // (dirtyAll shr 6) and 0x38e moves composable's bits from 0x380 to slot 0 and the
                // bits of the check on true from 0xe000 to slot 2. modifier's bits are dropped
                // because a new modifier is built here.
                Kf.l_2.d(
                    composable,
                    modifier.then(companion).testTag("ListItem.rightElement"),
                    composerImpl,
                    (dirtyAll shr 6) and 0x38e
                )
            }
            composerImpl.p(false)
            composerImpl.p(true)
            val fullWidth = androidx.compose.foundation.layout.d_2.c(companion, 1.0f)
            composerImpl.T(-50040502)
            composerImpl.p(false)
            // The subtitle is always drawn beneath the row, whether or not a trailing composable
            // exists.
            app.compose.support.AppComposeUtils.ItemSubtitle(item.subtitle, fullWidth, null, null, true, composerImpl, 24624, 4)
            composerImpl.p(true)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.updateScope { c, _ -> ListItemRow(item, composable, modifier, c, changed or 1) }
        }
    }

    /**
     * Wraps an item's content in c_2.a with xf.e_2.Colored. The content lambda receives the
     * modifier, trailingContent, colour t0.q_2.f, shape G_2.a, whether item is a LargeListItem,
     * options, the item and leadingContent.
     */
    @JvmStatic
    fun ListItemTheme(
        item: effects.Effects,
        modifier: Modifier,
        options: badge.Badge?,
        leadingContent: app.composables.ComposeUtilsKt?,
        trailingContent: Function0<*>,
        composer: Composer?,
        changed: Int,
    ) {
        val composerImpl = composer as Z.o
        composerImpl.V(-1567668893)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.g(item)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.g(options)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.g(leadingContent)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.h(true)) 16384 else 8192)
        }
        // 0xd80000 and 0x30000000 are fixed bits for slots without a check. The checks cover the
        // five parameters and the constant values true and false.
        val dirtyWithDefaults = (if ((0x30000 and changed) == 0) {
            dirty or (if (composerImpl.h(false)) 131072 else 65536)
        } else {
            dirty
        }) or 0xd80000
        val dirtyAll = (if ((0x6000000 and changed) == 0) {
            dirtyWithDefaults or (if (composerImpl.i(trailingContent)) 67108864 else 33554432)
        } else {
            dirtyWithDefaults
        }) or 0x30000000
        // 306783378 is 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288 + 4194304 + 33554432 +
        // 268435456: the no-change bit in all nine upper slots plus 2 in slot 0. The fixed bits
        // always provide their share.
        if ((dirtyAll and 0x12492493) == 306783378 && composerImpl.x()) {
            composerImpl.N()
        } else {
            // isBlock is computed once here and passed into ListItemContent, so the content needs
            // no type check of its own.
            val isBlock = item is listitems.LargeListItem
            composerImpl.T(2034538200)
            val contentColor = t0.q_2.f
            composerImpl.p(false)
            composerImpl.T(2034541424)
            val shape = G_2.a
            composerImpl.p(false)
            ru.evtatia.sdk.auth.ui.compose.c_2.a(
                xf.e_2.Colored,
                h0.c_2.d(
                    -832142448,
                    listitems.ListItemContent(modifier, trailingContent as () -> Unit, contentColor, shape, isBlock, options, item, leadingContent),
                    composerImpl
                ),
                composerImpl,
                54
            )
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.updateScope { c, _ -> ListItemTheme(item, modifier, options, leadingContent, trailingContent, c, changed or 1) }
        }
    }

    @JvmStatic
    fun findSerializerByName(serialName: String): kotlinx.serialization.descriptors.SerialDescriptor {
        // kotlinx-serialization's PrimitiveSerialDescriptor(serialName, kind): a blank name, or one a
        // built-in serializer already has, throws IllegalArgumentException; otherwise a new descriptor.
        return kotlinx.serialization.descriptors.PrimitiveSerialDescriptor(serialName, kotlinx.serialization.descriptors.PrimitiveKind.STRING)
    }

    /**
     * Shows the image named by name through subcomposeAsyncImage with the given loader. There is
     * no skip test, so every call runs the body, and only extraChanged's 0x70 slot is forwarded.
     */
    @JvmStatic
    fun ImageContent(
        name: String,
        imageLoader: coil.ImageLoader,
        modifier: Modifier,
        content: h0.b_2,
        composer: Composer?,
        changed: Int,
        extraChanged: Int,
    ) {
        val composerImpl = composer as Z.o
        composerImpl.V(10937794)
        // R8 inlined coil-compose 2.7.0's SubcomposeAsyncImage here (j3.h_2 ImageLoader, k3.w_2.a requestOf,
        // V4.h0_2.f0 updateRequest, W2.A_2.E rememberAsyncImagePainter, k3.b_2.g DefaultTransform, k3.p_2
        // ConstraintsSizeResolver, k3.t_2 RealSubcomposeAsyncImageScope, k3.u_2 its BoxWithConstraints content,
        // C.d_2.a BoxWithConstraints): pointed at the real member, with the arguments this body fixes
        // (contentDescription null, alignment Center, contentScale Crop).
        subcomposeAsyncImage(name, imageLoader, modifier, content, composerImpl, extraChanged and 0x70)
        // With no scope there is nothing to restart, so the function returns without registering a
        // lambda. extraChanged is passed back unchanged, while changed gains bit 0.
        val scope = composerImpl.r() ?: return
        scope.updateScope { c, _ -> ImageContent(name, imageLoader, modifier, content, c, changed or 1, extraChanged) }
    }

    /**
     * Message column for the unknown-block case: a centred title and message with a full-width
     * button that calls onDismiss.
     */
    @JvmStatic
    fun UnknownBlockDialog(onDismiss: Function0<*>, composer: Composer?, changed: Int) {
        val composerImpl = composer as Z.o
        composerImpl.V(-1985132161)
        val dirty = (if (composerImpl.i(onDismiss)) 4 else 2) or changed
        // (dirty and 3) == 2 requires i(onDismiss) to report no change and bit 0 of changed to be
        // clear.
        if ((dirty and 3) == 2 && composerImpl.x()) {
            composerImpl.N()
        } else {
            val companion = Modifier
            val fullWidth = androidx.compose.foundation.layout.d_2.c(companion, 1.0f)
            val spacing = 20f
            val columnModifier = androidx.compose.foundation.layout.a_2.l(fullWidth, spacing, 24f)
            val centerHorizontally = m0.c_2.n
            val columnPolicy = C.y_2.a(C.k_2.c, centerHorizontally, composerImpl, 48)
            val columnHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnContent = m0.a_2.c(composerImpl, columnModifier)
            val constructor = L0.i.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.useNode()
            }
            Z.b_2.x(L0.i.f, composerImpl, columnPolicy)
            Z.b_2.x(L0.i.e, composerImpl, columnLocals)
            val setHash = L0.i.i
            if (composerImpl.O || composerImpl.H() != columnHash) {
                n0.a_2.v(columnHash, composerImpl, columnHash, setHash)
            }
            Z.b_2.x(L0.i.c, composerImpl, columnContent)
            val title = e_2.O(composerImpl, R.string.custom_page_picker_unknown_block_title)
            val typography = O3_2.a
            val titleStyle = (composerImpl.k(typography) as Typography).titleMedium
            I3_2.b(title, null, 0L, 0L, null, 0L, androidx.compose.ui.text.style.TextAlign.Center, 0L, 0, false, 0, 0, titleStyle, composerImpl, 0, 0, 65022)
            C.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(companion, 8f))
            val message = e_2.O(composerImpl, R.string.custom_page_picker_unknown_block_message)
            val messageStyle = (composerImpl.k(typography) as Typography).bodyMedium
            I3_2.b(
                message, null, (composerImpl.k(N_2.a) as ColorScheme).onPrimary.value.toLong(), 0L, null, 0L, androidx.compose.ui.text.style.TextAlign.Center, 0L, 0, false, 0, 0,
                messageStyle, composerImpl, 0, 0, 65018
            )
            C.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(companion, spacing))
            // (dirty shl 3) and 0x70 moves onDismiss's bits from slot 0 to slot 1, where N2.k_2.d
            // takes onDismiss, and 0x180 is added as fixed bits.
            N2.k_2.d(
                e_2.O(composerImpl, R.string.custom_page_picker_dismiss_action),
                onDismiss,
                androidx.compose.foundation.layout.d_2.c(companion, 1.0f),
                false, null, null, composerImpl,
                ((dirty shl 3) and 0x70) or 0x180,
                56
            )
            composerImpl.p(true)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.updateScope { c, _ -> UnknownBlockDialog(onDismiss, c, changed or 1) }
        }
    }

    /**
     * Settings panel for a placed app widget with two states, held in configuring. Normally it
     * shows a stretch switch and a provider row. While configuring it runs an effect that drives
     * the widget's configuration flow and then clears the flag.
     */
    @JvmStatic
    fun WidgetPicker(
        widgetCard: app.model2.AndroidWidget,
        state: app.widget5.WidgetHostController,
        onResult: Function1<*, *>,
        onCancel: Function0<*>,
        composer: Composer?,
        changed: Int,
    ) {
        val composerImpl = composer as Z.o
        composerImpl.V(1193701469)
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composerImpl.g(widgetCard) else composerImpl.i(widgetCard)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.g(state) else composerImpl.i(state)) 32 else 16)
        }
        val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composerImpl.i(onResult)) 256 else 128) else dirty
        if ((dirtyAll and 0x93) == 146 && composerImpl.x()) {
            composerImpl.N()
        } else {
            composerImpl.T(1725679502)
            val widgetId = widgetCard.appWidgetId
            val idChanged = composerImpl.changed(widgetId)
            var cachedConfiguring = composerImpl.H()
            val empty = Z.k_2.a
            // configuring is recreated as false whenever widgetId changes, so switching to another
            // widget always leaves the configuring state.
            if (idChanged || cachedConfiguring === empty) {
                cachedConfiguring = Z.b_2.s(false)
                composerImpl.e0(cachedConfiguring)
            }
            val configuring = cachedConfiguring as MutableState<Any?>
            composerImpl.p(false)
            composerImpl.T(1725681500)
            val isConfiguring = configuring.value as Boolean
            val companion = Modifier
            if (isConfiguring) {
                composerImpl.T(1725684051)
                val configuringChanged = composerImpl.g(configuring)
                var cachedDone = composerImpl.H()
                if (configuringChanged || cachedDone === empty) {
                    cachedDone = { configuring.value = false }
                    composerImpl.e0(cachedDone)
                }
                val onDone = cachedDone as Function0<*>
                composerImpl.p(false)
                // launcherChanged keeps widgetCard's bits in slot 0 and moves state's bits from
                // 0x70 to 0x380.
                val launcherChanged = ((dirtyAll shl 3) and 0x380) or (dirtyAll and 0xe)
                composerImpl.T(-1883482127)
                var context = composerImpl.k(LocalContext) as Context
                composerImpl.T(1150442140)
                val contextChanged = composerImpl.g(context)
                var cachedActivity = composerImpl.H()
                if (contextChanged || cachedActivity === empty) {
                    // Walks the context wrappers to find the hosting activity.
                    while (true) {
                        // Example: a ContextThemeWrapper around a ComponentActivity is unwrapped
                        // once, and the activity is found. An application context unwraps to its
                        // base context, which is neither type, so the result is null.
                        if (context is androidx.activity.ComponentActivity) {
                            cachedActivity = context
                        } else {
                            if (context is ContextWrapper) {
                                context = context.baseContext
                                continue
                            }
                            cachedActivity = null
                        }
                        composerImpl.e0(cachedActivity)
                        break
                    }
                }
                // The activity lookup is stored and redone only when context's check reports a
                // change, so the wrapper walk does not repeat on every pass.
                val activity = cachedActivity as androidx.activity.ComponentActivity?
                composerImpl.p(false)
                composerImpl.T(1150444360)
                // Without a b.o activity, the finish effect is keyed on Unit, which is the
                // same on every pass, instead of on widgetId.
                if (activity == null) {
                    val unitKey = Unit
                    composerImpl.T(1150446098)
                    val widgetChanged = ((launcherChanged and 0xe) xor 6) > 4 && composerImpl.i(widgetCard) ||
                            (launcherChanged and 6) == 4
                    val effectChanged = composerImpl.g(onDone) or widgetChanged
                    var cachedEffect = composerImpl.H()
                    if (effectChanged || cachedEffect === empty) {
                        // Without an activity, the effect comes from ReconfigureFlowContinuation
                        // built with widgetCard and onDone. Keyed on Unit, it starts once while
                        // this branch stays composed.
                        cachedEffect = app.widget4.ReconfigureFlowContinuation(widgetCard, onDone, null)
                        composerImpl.e0(cachedEffect)
                    }
                    val finishEffect = cachedEffect as Function2<*, *, *>
                    composerImpl.p(false)
                    launchedEffect(unitKey, finishEffect, composerImpl)
                    composerImpl.p(false)
                    composerImpl.p(false)
                } else {
                    composerImpl.p(false)
                    // The configure bridge is created for the activity that was found. The effect
                    // below is rebuilt when widgetCard, the bridge, state, activity or onDone
                    // reports a change.
                    val launcher = app.widget3.rememberWidgetConfigureBridge(activity, composerImpl)
                    composerImpl.T(1150456405)
                    val effectChanged = (((launcherChanged and 0xe) xor 6) > 4 && composerImpl.i(widgetCard) ||
                            (launcherChanged and 6) == 4) or
                            composerImpl.i(launcher) or
                            composerImpl.i(state) or
                            composerImpl.i(activity) or
                            composerImpl.g(onDone)
                    var cachedEffect = composerImpl.H()
                    if (effectChanged || cachedEffect === empty) {
                        // The effect waits for launchConfigure on the current widget id, then
                        // calls onDone, which sets configuring back to false and returns the panel
                        // to its normal state. If launchConfigure throws, onDone is not reached
                        // and configuring stays true.
                        val configureEffect: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
                            launcher.launchConfigure(state, activity, widgetCard.appWidgetId)
                            onDone()
                        }
                        composerImpl.e0(configureEffect)
                        cachedEffect = configureEffect
                    }
                    val configureEffect = cachedEffect as Function2<*, *, *>
                    composerImpl.p(false)
                    // Keyed on widgetId, so a different widget restarts the flow. Meanwhile the
                    // box below shows R2_2.b.
                    launchedEffect(widgetId, configureEffect, composerImpl)
                    val boxModifier = androidx.compose.foundation.layout.d_2.d(
                        androidx.compose.foundation.layout.d_2.c(companion, 1.0f),
                        160f
                    )
                    val boxPolicy = r_2.d(m0.c_2.e, false)
                    val boxHash = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxContent = m0.a_2.c(composerImpl, boxModifier)
                    val constructor = L0.i.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Z.b_2.x(L0.i.f, composerImpl, boxPolicy)
                    Z.b_2.x(L0.i.e, composerImpl, boxLocals)
                    val setHash = L0.i.i
                    if (composerImpl.O || composerImpl.H() != boxHash) {
                        n0.a_2.v(boxHash, composerImpl, boxHash, setHash)
                    }
                    Z.b_2.x(L0.i.c, composerImpl, boxContent)
                    R2_2.b(null, 0L, 0.0f, 0L, 0, composerImpl, 0, 31)
                    composerImpl.p(true)
                    composerImpl.p(false)
                }
                composerImpl.p(false)
                val scope = composerImpl.r()
                if (scope != null) {
                    // This branch returns early, so the registration at the end of the method does
                    // not run. Its WidgetHostLambda gets 0 as the last argument instead of 1.
                    @Suppress("UNCHECKED_CAST") scope.updateScope(app.widget2.WidgetHostLambda(widgetCard, state, onResult, onCancel, changed, 0) as (Composer, Int) -> Unit)
                    return
                }
                return
            }
            composerImpl.p(false)
            val context = composerImpl.k(LocalContext) as Context
            composerImpl.T(1725688122)
            val idChangedForInfo = composerImpl.changed(widgetId)
            var cachedConfigurable = composerImpl.H()
            if (idChangedForInfo || cachedConfigurable === empty) {
                var result: Any?
                try {
                    // hasConfiguration is true only when the provider declares a configure
                    // component. Any Throwable from AppWidgetManager, or null info for an unknown
                    // id, gives false. The answer is kept until widgetId changes.
                    val appWidgetInfo: AppWidgetProviderInfo? =
                        AppWidgetManager.getInstance(context).getAppWidgetInfo(widgetId)
                    result = appWidgetInfo?.configure != null
                } catch (error: Throwable) {
                    result = createFailure(error)
                }
                cachedConfigurable = (if (result is Result.Failure) false else result) as Boolean
                composerImpl.e0(cachedConfigurable)
            }
            val hasConfiguration = cachedConfigurable as Boolean
            composerImpl.p(false)
            val columnModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.d_2.c(companion, 1.0f),
                0.0f, 8f, 1
            )
            val columnPolicy = C.y_2.a(C.k_2.c, m0.c_2.m, composerImpl, 0)
            val columnHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnContent = m0.a_2.c(composerImpl, columnModifier)
            val constructor = L0.i.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.useNode()
            }
            val setPolicy = L0.i.f
            Z.b_2.x(setPolicy, composerImpl, columnPolicy)
            val setLocals = L0.i.e
            Z.b_2.x(setLocals, composerImpl, columnLocals)
            val setHash = L0.i.i
            if (composerImpl.O || composerImpl.H() != columnHash) {
                n0.a_2.v(columnHash, composerImpl, columnHash, setHash)
            }
            val setModifier = L0.i.c
            Z.b_2.x(setModifier, composerImpl, columnContent)
            val rowBase = androidx.compose.foundation.layout.d_2.c(companion, 1.0f)
            val horizontalPadding = 20f
            val verticalPadding = 16f
            val stretchRowModifier = androidx.compose.foundation.layout.a_2.l(rowBase, horizontalPadding, verticalPadding)
            val centerVertically = m0.c_2.k
            val stretchRowPolicy = f0_2.a(C.k_2.a, centerVertically, composerImpl, 48)
            val stretchRowHash = composerImpl.P
            val stretchRowLocals = composerImpl.m()
            val stretchRowContent = m0.a_2.c(composerImpl, stretchRowModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.useNode()
            }
            Z.b_2.x(setPolicy, composerImpl, stretchRowPolicy)
            Z.b_2.x(setLocals, composerImpl, stretchRowLocals)
            if (composerImpl.O || composerImpl.H() != stretchRowHash) {
                n0.a_2.v(stretchRowHash, composerImpl, stretchRowHash, setHash)
            }
            Z.b_2.x(setModifier, composerImpl, stretchRowContent)
            val stretchLabel = e_2.O(composerImpl, R.string.custom_page_widget_settings_stretch)
            val typography = O3_2.a
            val bodyStyle = (composerImpl.k(typography) as Typography).bodyLarge
            if ((if (1.0f > 0.0) 1 else 0) == 0) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            I3_2.b(
                stretchLabel, LayoutWeightElement(1.0f, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                bodyStyle, composerImpl, 0, 0, 65532
            )
            composerImpl.T(1439294509)
            val resultChanged = (dirtyAll and 0x380) == 256
            // The toggle lambda is rebuilt when widgetCard's or onResult's check reported a
            // change, so it always copies the current widgetCard.
            val toggleChanged = (if ((dirtyAll and 0xe) != 4 && ((dirtyAll and 8) == 0 || !composerImpl.i(widgetCard))) {
                false
            } else {
                true
            }) or resultChanged
            var cachedToggle = composerImpl.H()
            if (toggleChanged || cachedToggle === empty) {
                // Each toggle hands onResult a copy of widgetCard with only stretch changed.
                // widgetCard itself is not modified, so the switch shows the new value only once
                // the caller passes an updated card.
                cachedToggle = { enabled: Boolean -> (onResult as (Any?) -> Any?)(widgetCard.copy(stretch = enabled)); Unit }
                composerImpl.e0(cachedToggle)
            }
            val onStretchChange = cachedToggle as Function1<*, *>
            composerImpl.p(false)
            switchOf(widgetCard.stretch, onStretchChange as (Boolean) -> Unit, composerImpl)
            composerImpl.p(true)
            val fullWidth = androidx.compose.foundation.layout.d_2.c(companion, 1.0f)
            composerImpl.T(695678929)
            val configuringChanged = composerImpl.g(configuring)
            var cachedOpen = composerImpl.H()
            if (configuringChanged || cachedOpen === empty) {
                cachedOpen = { configuring.value = true }
                composerImpl.e0(cachedOpen)
            }
            val onOpenProvider = cachedOpen as Function0<*>
            composerImpl.p(false)
            // clickableOf with defaults 6 has bit 0 clear, so the row is clickable only when
            // hasConfiguration is true, and it is drawn at alpha 0.4 otherwise. A tap sets
            // configuring to true, which takes this composable into its configuring branch on the
            // next pass.
            val providerRowModifier = alphaOf(
                androidx.compose.foundation.layout.a_2.l(
                    clickableOf(fullWidth, hasConfiguration, null, null, onOpenProvider, 6),
                    horizontalPadding,
                    verticalPadding
                ),
                if (hasConfiguration) 1.0f else 0.4f
            )
            val providerRowPolicy = f0_2.a(androidx.compose.foundation.layout.Arrangement.SpaceBetween, centerVertically, composerImpl, 54)
            val providerRowHash = composerImpl.P
            val providerRowLocals = composerImpl.m()
            val providerRowContent = m0.a_2.c(composerImpl, providerRowModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.useNode()
            }
            Z.b_2.x(setPolicy, composerImpl, providerRowPolicy)
            Z.b_2.x(setLocals, composerImpl, providerRowLocals)
            if (composerImpl.O || composerImpl.H() != providerRowHash) {
                n0.a_2.v(providerRowHash, composerImpl, providerRowHash, setHash)
            }
            Z.b_2.x(setModifier, composerImpl, providerRowContent)
            I3_2.b(
                e_2.O(composerImpl, R.string.custom_page_widget_settings_provider), null, 0L, 0L, null, 0L, null, 0L,
                0, false, 0, 0, (composerImpl.k(typography) as Typography).bodyLarge, composerImpl, 0, 0, 65534
            )
            I3_2.b(
                "\u2192", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                (composerImpl.k(typography) as Typography).bodyLarge, composerImpl, 6, 0, 65534
            )
            composerImpl.p(true)
            composerImpl.p(true)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            @Suppress("UNCHECKED_CAST") scope.updateScope(app.widget2.WidgetHostLambda(widgetCard, state, onResult, onCancel, changed, 1) as (Composer, Int) -> Unit)
        }
    }

    /**
     * Failure screen wired to viewModel. It keeps a message flow, a sheet state and a
     * sheet-visibility flag in the composition, and hands effect and message handlers plus a state
     * mapper to D8.a_2.G and D8.a_2.H. It draws the content with e_2.p and shows the support
     * contacts sheet while the flag is set.
     */
    @JvmStatic
    fun FailureScreen(
        viewModel: Vf.t_2,
        supportPhone: String,
        supportEmail: String,
        failure: String,
        router: ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions?,
        composer: Composer?,
        changed: Int,
    ) {
        val composerImpl = composer as Z.o
        composerImpl.V(-1707129628)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.i(viewModel)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(supportPhone)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.g(supportEmail)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.g(failure)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            // router's check uses i() when bit 0x8000 of changed is set and g() otherwise. Later,
            // routerBits == 16384 means router reported a change.
            dirty = dirty or (if (if ((changed and 0x8000) == 0) composerImpl.g(router) else composerImpl.i(router)) 16384 else 8192)
        }
        if ((dirty and 0x2493) == 9362 && composerImpl.x()) {
            composerImpl.N()
        } else {
            val context = composerImpl.k(LocalContext) as Context
            val activity = composerImpl.k(androidx.activity.compose.LocalActivity) as Activity
            composerImpl.T(836008664)
            var cachedChannel = composerImpl.H()
            val empty = Z.k_2.a
            // The message flow and the visibility flag are created only when H() returns Z.k_2.a
            // and have no key, so no parameter change replaces them.
            if (cachedChannel === empty) {
                cachedChannel = kotlinx.coroutines.flow.MutableSharedFlow<notice.Notice>()
                composerImpl.e0(cachedChannel)
            }
            val messageChannel = cachedChannel as ui.ComposeState
            composerImpl.p(false)
            // sheetStateOf with defaults 3 has bit 0 set, so skipPartiallyExpanded is false and
            // the sheet may rest half open.
            val sheetState = sheetStateOf(composerImpl, 3)
            var cachedScope = composerImpl.H()
            if (cachedScope === empty) {
                // coroutineScope comes from the stored canceller, and the dismiss lambda launches
                // the sheet's hide in it.
                val compositionScope = androidx.compose.runtime.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composerImpl)
                val scopeHolder = androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller(compositionScope)
                composerImpl.e0(scopeHolder)
                cachedScope = scopeHolder
            }
            val coroutineScope = (cachedScope as androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller).coroutineScope
            composerImpl.T(836013756)
            var cachedSheetVisible = composerImpl.H()
            if (cachedSheetVisible === empty) {
                cachedSheetVisible = Z.b_2.s(false)
                composerImpl.e0(cachedSheetVisible)
            }
            val sheetVisible = cachedSheetVisible as MutableState<Any?>
            composerImpl.p(false)
            val effects = viewModel.c
            composerImpl.T(836022226)
            val contextChanged = composerImpl.i(context)
            // The effect handler is rebuilt when context, supportPhone (0x70 == 32),
            // messageChannel, supportEmail (0x380 == 256), activity or router changes, because it
            // captures all of them.
            val effectChanged = contextChanged or
                    ((dirty and 0x70) == 32) or
                    composerImpl.i(messageChannel) or
                    ((dirty and 0x380) == 256) or
                    composerImpl.i(activity)
            val routerBits = 0xe000 and dirty
            val effectChangedAll = effectChanged or
                    (routerBits == 16384 || (dirty and 0x8000) != 0 && composerImpl.i(router))
            var cachedEffectHandler = composerImpl.H()
            if (effectChangedAll || cachedEffectHandler === empty) {
                // sheetVisible goes to the handler. This function never sets the flag to true
                // itself; only the dismiss lambda clears it.
                cachedEffectHandler = ru.evtatia.sdk.auth.finishing.failure.presentation.a_2(
                    context, supportPhone, messageChannel, supportEmail, sheetVisible as androidx.compose.runtime.MutableState<Boolean>, activity, router!!, null
                )
                composerImpl.e0(cachedEffectHandler)
            }
            val effectHandler = cachedEffectHandler as Function2<*, *, *>
            composerImpl.p(false)
            // viewModel.c and, below, viewModel.d each go to D8.a_2.G with their own handler, and
            // each handler is rebuilt only when a value it captures changes.
            D8.a_2.G(effects, effectHandler, composerImpl, 0)
            val messages = viewModel.d
            composerImpl.T(836041044)
            val messageChanged = composerImpl.i(messageChannel) or composerImpl.i(context)
            var cachedMessageHandler = composerImpl.H()
            if (messageChanged || cachedMessageHandler === empty) {
                // b_2 kind 4: the R8 suspend lambda over acceptTerms.presentation.DefaultErrorMessageSuspend.
                val showError = ru.evtatia.sdk.auth.acceptTerms.presentation.DefaultErrorMessageSuspend(messageChannel, context)
                val handler: suspend (Throwable) -> Unit = { error -> showError(error) }
                cachedMessageHandler = handler
                composerImpl.e0(cachedMessageHandler)
            }
            val messageHandler = cachedMessageHandler as Function2<*, *, *>
            composerImpl.p(false)
            D8.a_2.G(messages, messageHandler, composerImpl, 0)
            val states = viewModel.b
            val initialState = ru.evtatia.sdk.auth.finishing.failure.presentation.d_2.a
            composerImpl.T(836047796)
            // The state mapper captures failure, so it is rebuilt when failure's slot (0x1c00)
            // equals 2048, meaning its check reported a change.
            val failureChanged = (dirty and 0x1c00) == 2048
            var cachedMapper = composerImpl.H()
            if (failureChanged || cachedMapper === empty) {
                // The R8 lambda D_2(failure, 12) (kotlin/jvm/internal/D_2.java:224-231, its kind 12) is this
                // body's own mapper, written back here: the state's button flag with the captured failure.
                cachedMapper = { state: ru.evtatia.sdk.auth.finishing.failure.FailureContent ->
                    ru.evtatia.sdk.auth.finishing.failure.presentation.Content(state.showSupportButton, failure)
                }
                composerImpl.e0(cachedMapper)
            }
            val stateMapper = cachedMapper as Function1<*, *>
            composerImpl.p(false)
            // uiState pairs the current showSupportButton flag with the failure string the caller
            // passed, starting from d_2.a.
            val uiState = D8.a_2.H(states, initialState, stateMapper, composerImpl, 48).value
                    as ru.evtatia.sdk.auth.finishing.failure.presentation.Content
            composerImpl.T(836051602)
            val backChanged = composerImpl.i(viewModel)
            var cachedBack = composerImpl.H()
            if (backChanged || cachedBack === empty) {
                // RouteEventFunction with kinds 4, 5, 6 and 7 supplies the back, help, call and
                // copy actions. Each is rebuilt only when viewModel's check reports a change.
                cachedBack = ru.evtatia.sdk.auth.email.confirm.presentation.RouteEventFunction(viewModel, 4)
                composerImpl.e0(cachedBack)
            }
            val onBack = cachedBack as Function0<*>
            val helpChanged = S6.u0_2.N(composerImpl, 836055245, viewModel)
            var cachedHelp = composerImpl.H()
            if (helpChanged || cachedHelp === empty) {
                cachedHelp = ru.evtatia.sdk.auth.email.confirm.presentation.RouteEventFunction(viewModel, 5)
                composerImpl.e0(cachedHelp)
            }
            val onHelp = cachedHelp as Function0<*>
            composerImpl.p(false)
            composerImpl.T(836058434)
            // onClose captures activity and router, so it is rebuilt when either check reports a
            // change.
            val closeChanged = composerImpl.i(activity) or
                    (if (routerBits != 16384 && ((dirty and 0x8000) == 0 || !composerImpl.i(router))) false else true)
            var cachedClose = composerImpl.H()
            if (closeChanged || cachedClose === empty) {
                cachedClose = ru.evtatia.sdk.auth.finishing.failure.presentation.FinishFailureAction(activity, router!!)
                composerImpl.e0(cachedClose)
            }
            val onClose = cachedClose as Function0<*>
            composerImpl.p(false)
            // e_2.p receives the mapped state, the message flow and three actions. The support
            // sheet is drawn after it, and only while sheetVisible is true.
            e_2.p(uiState, messageChannel, onBack, onHelp, onClose, composerImpl, 0)
            if (sheetVisible.value as Boolean) {
                composerImpl.T(836064375)
                val callChanged = composerImpl.i(viewModel)
                var cachedCall = composerImpl.H()
                if (callChanged || cachedCall === empty) {
                    cachedCall = ru.evtatia.sdk.auth.email.confirm.presentation.RouteEventFunction(viewModel, 6)
                    composerImpl.e0(cachedCall)
                }
                val onCall = cachedCall as Function0<*>
                val copyChanged = S6.u0_2.N(composerImpl, 836068247, viewModel)
                var cachedCopy = composerImpl.H()
                if (copyChanged || cachedCopy === empty) {
                    cachedCopy = ru.evtatia.sdk.auth.email.confirm.presentation.RouteEventFunction(viewModel, 7)
                    composerImpl.e0(cachedCopy)
                }
                val onCopy = cachedCopy as Function0<*>
                composerImpl.p(false)
                composerImpl.T(836072090)
                // The dismiss lambda is rebuilt when sheetState or coroutineScope changes.
                // invokeOnCompletion fires on normal completion and on cancellation alike, so
                // sheetVisible is cleared even if the hide is interrupted.
                val dismissChanged = composerImpl.g(sheetState) or composerImpl.i(coroutineScope)
                var cachedDismiss = composerImpl.H()
                if (dismissChanged || cachedDismiss === empty) {
                    // NavigationCallback(sheetState, scope, sheetVisible, 2), the R8 form of this sheet's onDismiss
                    // lambda: hide the sheet, then clear the flag.
                    cachedDismiss = {
                        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { sheetVisible.value = false }
                    }
                    composerImpl.e0(cachedDismiss)
                }
                val onDismiss = cachedDismiss as Function0<*>
                composerImpl.p(false)
                // supportPhone's slot 1 is moved to slot 0.
                // a.a_2.m is AppComposeUtils.kt's SupportContactsSheet (:1832, the same five parameters).
                app.compose.support.AppComposeUtils.SupportContactsSheet(supportPhone, sheetState, onCall as () -> Unit, onCopy as () -> Unit, onDismiss as () -> Unit, composerImpl, (dirty shr 3) and 0xe)
            }
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.updateScope { c, _ -> FailureScreen(viewModel, supportPhone, supportEmail, failure, router, c, changed or 1) }
        }
    }

    /**
     * Confirmation dialog for unbinding a social account, built with I3.g_2.f from title and three
     * string resources. onPositiveClick and onDismissRequest are passed straight through.
     */
    @JvmStatic
    fun UnbindDialog(
        title: String,
        onPositiveClick: Function0<*>,
        onDismissRequest: Function0<*>,
        composer: Composer?,
        changed: Int,
    ) {
        val composerImpl = composer as Z.o
        composerImpl.V(-471206604)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.g(title)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.i(onPositiveClick)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.i(onDismissRequest)) 256 else 128)
        }
        if ((dirty and 0x93) == 146 && composerImpl.x()) {
            composerImpl.N()
        } else {
            // The mask moves each slot to its position in I3.g_2.f. title moves from 0xe by shl 3
            // into 0x70, onPositiveClick from 0x70 by shl 18 into 0x1c00000, and onDismissRequest
            // from 0x380 by shl 21 into 0x70000000. 0x30000 is a fixed part.
            I3.g_2.f(
                null,
                title,
                e_2.O(composerImpl, R.string.auth_unbind_social_account_dialog_message),
                e_2.O(composerImpl, R.string.auth_unbind_social_account_dialog_action_positive),
                e_2.O(composerImpl, R.string.auth_unbind_social_account_dialog_action_negative),
                true,
                false,
                onPositiveClick,
                null,
                onDismissRequest,
                composerImpl,
                ((dirty shl 3) and 0x70) or 0x30000 or ((dirty shl 18) and 0x1c00000) or ((dirty shl 21) and 0x70000000),
                321
            )
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.updateScope { c, _ -> UnbindDialog(title, onPositiveClick, onDismissRequest, c, changed or 1) }
        }
    }

    /**
     * Builds a Selection by snapping both handles of the current selectable to boundaries from
     * adjustment. The handlesCrossed flag comes from the layout's cross status.
     */
    @JvmStatic
    fun createSelectionRange(layout: androidx.compose.foundation.text.selection.SelectionLayout, adjustment: androidx.compose.foundation.text.selection.BoundaryFunction): androidx.compose.foundation.text.selection.Selection {
        val isCrossed = layout.crossStatus == androidx.compose.foundation.text.selection.CrossStatus.CROSSED
        val selectionInfo = layout.currentInfo
        return androidx.compose.foundation.text.selection.Selection(
            getOffsetForSide(selectionInfo, isCrossed, true, adjustment),
            getOffsetForSide(selectionInfo, isCrossed, false, adjustment),
            isCrossed
        )
    }

    /**
     * Chooses the anchor for the handle being dragged. The result is one of three: snapped to a
     * word boundary through snapToWordBoundary, the previous anchor kept, or the exact character.
     * Which one depends on line changes, the direction of movement and where the previous anchor
     * sat.
     */
    @JvmStatic
    fun resolveTextOffset(layout: androidx.compose.foundation.text.selection.SelectionLayout, selectionInfo: SelectableInfo, previous: androidx.compose.foundation.text.selection.Selection.AnchorInfo): androidx.compose.foundation.text.selection.Selection.AnchorInfo {
        val alwaysCrossed = false
        val isStartHandle = layout.isStartHandle
        val rawEnd = selectionInfo.rawEndHandleOffset
        val rawStart = selectionInfo.rawStartHandleOffset
        val offset = if (isStartHandle) rawStart else rawEnd
        val mode = LazyThreadSafetyMode.NONE
        // Both lazies use LazyThreadSafetyMode.NONE and are evaluated only on paths that need
        // them, so the word snap runs at most once, and only when it decides the result.
        val currentLine = lazy(mode) { selectionInfo.textLayoutResult.getLineForOffset(offset) }
        val otherOffset = if (isStartHandle) rawEnd else rawStart
        val adjustedAnchor = lazy<androidx.compose.foundation.text.selection.Selection.AnchorInfo>(mode) {
            snapToWordBoundary(selectionInfo, currentLine.value, offset, otherOffset, isStartHandle,
                layout.crossStatus == androidx.compose.foundation.text.selection.CrossStatus.CROSSED)
        }
        // When the previous anchor's selectableId is not 1, the snapped anchor is returned without
        // looking at movement.
        if (1L != previous.selectableId) {
            return adjustedAnchor.value as androidx.compose.foundation.text.selection.Selection.AnchorInfo
        }
        val previousOffset = selectionInfo.rawPreviousHandleOffset
        // A handle that has not moved keeps its previous anchor as it is, direction included.
        if (offset == previousOffset) {
            return previous
        }
        val textLayout = selectionInfo.textLayoutResult
        val previousLine = textLayout.getLineForOffset(previousOffset)
        // A move onto another line always snaps to a word boundary.
        if ((currentLine.value as Number).toInt() != previousLine) {
            return adjustedAnchor.value as androidx.compose.foundation.text.selection.Selection.AnchorInfo
        }
        val anchorOffset = previous.offset
        val wordBoundary = textLayout.getWordBoundary(anchorOffset)
        // The inner test asks whether the handle moved outward. With handles not crossed, the
        // start handle must move left (offset < previousOffset) and the end handle right; crossed
        // handles reverse this. Example: an end handle, not crossed, moving from 10 to 14 moves
        // outward.
        if (previousOffset == -1 || offset != previousOffset && (
                    if (((if (rawStart < rawEnd) androidx.compose.foundation.text.selection.CrossStatus.NOT_CROSSED else if (rawStart > rawEnd) androidx.compose.foundation.text.selection.CrossStatus.CROSSED else androidx.compose.foundation.text.selection.CrossStatus.COLLAPSED)
                                == androidx.compose.foundation.text.selection.CrossStatus.CROSSED || alwaysCrossed) xor isStartHandle
                    ) offset < previousOffset else offset > previousOffset)
        ) {
            androidx.compose.ui.text.TextRange.Companion
            // An outward move from an anchor inside a word continues by character, while one from
            // an anchor at a word's start or end snaps. Example: a previous anchor at 8 inside a
            // word spanning 5 to 12 gives the exact offset 14; an anchor at 12 would snap.
            if (anchorOffset != wordBoundary.start && anchorOffset != wordBoundary.end) {
                return selectionInfo.anchorForOffset(offset)
            }
            return adjustedAnchor.value as androidx.compose.foundation.text.selection.Selection.AnchorInfo
        }
        // A move inward, toward the other handle, places the anchor on the exact character.
        return selectionInfo.anchorForOffset(offset)
    }

    @JvmStatic
    fun getOffsetForSide(selectionInfo: SelectableInfo, isCrossed: Boolean, isStartHandle: Boolean, adjustment: androidx.compose.foundation.text.selection.BoundaryFunction): androidx.compose.foundation.text.selection.Selection.AnchorInfo {
        val range = boundaryOf(adjustment, selectionInfo, if (isStartHandle) selectionInfo.rawStartHandleOffset else selectionInfo.rawEndHandleOffset)
        val sideOffset: Long
        // crossed xor isStartHandle picks the outer edge of the boundary: with handles not
        // crossed, the start handle takes range.start and the end handle range.end. Example: with
        // word boundaries, raw handles 3 and 9 in words [0, 5) and [7, 12) become 0 and 12.
        // Crossed handles take the other edges.
        if (isCrossed xor isStartHandle) {
            androidx.compose.ui.text.TextRange.Companion
            sideOffset = range.start.toLong()
        } else {
            androidx.compose.ui.text.TextRange.Companion
            sideOffset = range.end.toLong()
        }
        return selectionInfo.anchorForOffset(sideOffset.toInt())
    }

    @JvmStatic
    fun buildClassSerialDescriptor(
        serialName: String,
        typeParameters: Array<kotlinx.serialization.descriptors.SerialDescriptor>,
        builderAction: Function1<kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder, Unit>,
    ): kotlinx.serialization.descriptors.SerialDescriptor {
        // kotlinx-serialization's buildClassSerialDescriptor: blank names are prohibited; builderAction
        // runs before the element count is read.
        return kotlinx.serialization.descriptors.buildClassSerialDescriptor(serialName, *typeParameters, builderAction = builderAction)
    }

    @JvmStatic
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    fun buildSerialDescriptor(
        serialName: String,
        kind: kotlinx.serialization.descriptors.SerialKind,
        typeParameters: Array<kotlinx.serialization.descriptors.SerialDescriptor>,
        builderAction: Function1<kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder, Unit>,
    ): kotlinx.serialization.descriptors.SerialDescriptor {
        // StructureKind.CLASS is rejected here; that kind must go through buildClassSerialDescriptor.
        return kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters, builder = builderAction)
    }

    @JvmStatic
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    fun buildEmptySerialDescriptor(
        serialName: String,
        kind: kotlinx.serialization.descriptors.SerialKind,
        typeParameters: Array<kotlinx.serialization.descriptors.SerialDescriptor>,
    ): kotlinx.serialization.descriptors.SerialDescriptor {
        // With no builder action the descriptor has no elements. The kind rules of
        // buildSerialDescriptor still apply, so StructureKind.CLASS is rejected and a blank name
        // throws.
        return kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters)
    }

    /**
     * Returns a new AnchorInfo at offset that keeps anchor's selectableId but takes the bidi
     * direction at offset from the layout, so moving into a run of the other direction updates it.
     */
    @JvmStatic
    fun copyAnchorWithOffset(anchor: androidx.compose.foundation.text.selection.Selection.AnchorInfo, selectionInfo: SelectableInfo, offset: Int): androidx.compose.foundation.text.selection.Selection.AnchorInfo {
        val direction = selectionInfo.textLayoutResult.getBidiRunDirection(offset)
        val selectableId = anchor.selectableId
        return androidx.compose.foundation.text.selection.Selection.AnchorInfo(direction, offset, selectableId)
    }

    /**
     * Returns a new array of length newLength: a shorter length truncates and a longer one pads
     * with 0f. Example: [1, 2, 3] with 5 gives [1, 2, 3, 0, 0], and with 2 gives [1, 2]. A
     * negative newLength throws IllegalArgumentException.
     */
    @JvmStatic
    fun copyOf(source: FloatArray, newLength: Int): FloatArray {
        if (newLength < 0) {
            throw IllegalArgumentException()
        }
        val length = source.size
        if (length < 0) {
            throw ArrayIndexOutOfBoundsException()
        }
        val copyLength = Math.min(newLength, length)
        val result = FloatArray(newLength)
        System.arraycopy(source, 0, result, 0, copyLength)
        return result
    }

    @JvmStatic
    fun createAnnotationInstance(annotationClass: Class<*>, values: Map<*, *>, methods: List<*>): Any {
        // kotlin-reflect's createAnnotationInstance: a Proxy implementing only annotationClass, defined
        // in that class's loader, with equals/hashCode/toString over values.
        return kotlin.reflect.jvm.internal.calls.createAnnotationInstance(
            annotationClass, values as Map<String, Any>, methods as List<java.lang.reflect.Method>
        )!!
    }

    // Splits SVG path data into command nodes with their numeric arguments.
    @JvmStatic
    fun parsePathNodes(pathData: String): Array<androidx.core.graphics.PathParser.PathDataNode> {
        // androidx.core's PathParser.createNodesFromPathData: each command letter with its numeric
        // arguments becomes one node; a segment that fails to parse throws "error in parsing".
        return androidx.core.graphics.PathParser.createNodesFromPathData(pathData)
    }

    @JvmStatic
    fun createKotlinType(classifier: kotlin.reflect.KClassifier, arguments: List<*>, nullable: Boolean, annotations: List<*>): kotlin.reflect.KType {
        // kotlin-reflect's KClassifier.createType: the argument count must equal the classifier's
        // declared type parameters, and a classifier without a descriptor throws.
        return classifier.createType(
            arguments as List<kotlin.reflect.KTypeProjection>, nullable, annotations as List<Annotation>
        )
    }
}

// Pa.d_2.l(modifier, alpha) of the lowered bodies: compose-ui's Modifier.alpha.
private fun alphaOf(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

// Z.b_2.f(effect, composer, key) of the lowered bodies: compose-runtime's LaunchedEffect(key, effect).
private fun launchedEffect(key: Any?, effect: Any, composer: Composer) {
    // LaunchedEffect restarts effect whenever key changes. With Unit as the key, the effect starts
    // once when this call enters the composition and is cancelled when it leaves.
    val call: @Composable () -> Unit = {
        androidx.compose.runtime.LaunchedEffect(key, effect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
    (call as (Composer, Int) -> Unit)(composer, 0)
}

// androidx.compose.material3.a_2.a(checked, onCheckedChange, ...) of the lowered bodies: material3's Switch.
private fun switchOf(checked: Boolean, onCheckedChange: (Boolean) -> Unit, composer: Composer) {
    // The switch is controlled: it shows checked and reports each tap through onCheckedChange, so
    // the caller must supply the new value on a later pass.
    val call: @Composable () -> Unit = { androidx.compose.material3.Switch(checked, onCheckedChange) }
    (call as (Composer, Int) -> Unit)(composer, 0)
}

// O.p_2's lazy anchor of resolveTextOffset: foundation's private SelectionAdjustmentKt.snapToWordBoundary,
// reached through its synthetic accessor.
private fun snapToWordBoundary(
    info: SelectableInfo, currentLine: Int, offset: Int, otherOffset: Int, isStart: Boolean, crossed: Boolean,
): androidx.compose.foundation.text.selection.Selection.AnchorInfo {
    // The accessor is looked up by name and exact parameter types on every call, and a missing
    // class or method throws ClassNotFoundException or NoSuchMethodException. Int::class.java and
    // Boolean::class.java are the primitive int and boolean, which the accessor's signature uses.
    val method = Class.forName("androidx.compose.foundation.text.selection.SelectionAdjustmentKt").getMethod(
        "access\$snapToWordBoundary", SelectableInfo::class.java, Int::class.java, Int::class.java, Int::class.java,
        Boolean::class.java, Boolean::class.java,
    )
    // The receiver is null because the accessor is a static method.
    return method.invoke(null, info, currentLine, offset, otherOffset, isStart, crossed)
        as androidx.compose.foundation.text.selection.Selection.AnchorInfo
}

// androidx.compose.foundation.layout.a_2.j(modifier, padding) of the lowered bodies: foundation-layout's
// Modifier.padding(PaddingValues).
private fun paddingOf(modifier: Modifier, padding: androidx.compose.foundation.layout.PaddingValues): Modifier =
    modifier.padding(padding)

// androidx.compose.foundation.a_2.e(modifier, enabled, onClickLabel, role, onClick, defaults) of the lowered
// bodies: foundation's Modifier.clickable (bit 0 of defaults leaves enabled at true).
private fun clickableOf(
    modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: Function0<*>, defaults: Int,
): Modifier = modifier.clickable(enabled = defaults and 1 != 0 || enabled, onClickLabel = onClickLabel) {
    // onClick is invoked on each click the modifier accepts, and its return value is ignored.
    onClick.invoke()
}

// y3.v_2's volatile loader and its updater y3.u_2 in ContactInfoRow: coil 3's SingletonImageLoader (the
// coil artifact is not on the class path): the shared loader, built once from the application context.
private val sharedLoader = java.util.concurrent.atomic.AtomicReference<coil3.ImageLoader?>()

/**
 * Fast path: once a loader is stored, every later call returns it without building anything.
 */
private fun sharedImageLoader(context: Context): coil3.ImageLoader {
    sharedLoader.get()?.let { return it }
    val created = coil3.ImageLoader.Builder(context.applicationContext).build()
    // If two threads build at the same time, compareAndSet stores only the first loader. The other
    // caller drops its own and returns the stored one, so all callers share one instance.
    return if (sharedLoader.compareAndSet(null, created)) created else sharedLoader.get()!!
}

// ru.evtatia.sdk.auth.router.account.e_2.a(AsyncImageState(model, ..., loader), modifier, transform,
// onState, alignment, contentScale) in ContactInfoRow: coil-compose's AsyncImage (not on the class path):
// the placeholder while loading, the loaded image, or the error painter.
private fun asyncImage(
    url: String?, loader: coil3.ImageLoader, modifier: Modifier, placeholder: androidx.compose.ui.graphics.painter.Painter,
    error: androidx.compose.ui.graphics.painter.Painter, alignment: androidx.compose.ui.Alignment,
    contentScale: androidx.compose.ui.layout.ContentScale, composer: Composer,
) {
    // painter starts at placeholder and is kept per url, so a new url resets it to the placeholder
    // until that url's request completes.
    val call: @Composable () -> Unit = {
        val context = androidx.compose.ui.platform.LocalContext.current
        var painter by androidx.compose.runtime.remember(url) { androidx.compose.runtime.mutableStateOf(placeholder) }
        androidx.compose.runtime.LaunchedEffect(url, loader) {
            // Any result other than a SuccessResult shows error. Because LaunchedEffect restarts
            // on its keys, a change of url or loader cancels a request still in flight.
            val result = loader.execute(coil3.request.ImageRequest.Builder(context).data(url).build())
            val image = (result as? coil3.request.SuccessResult)?.image
            painter = if (image != null) {
                androidx.compose.ui.graphics.painter.BitmapPainter(
                    image.toBitmap().asImageBitmap()
                )
            } else {
                error
            }
        }
        androidx.compose.foundation.Image(painter, null, modifier, alignment, contentScale)
    }
    (call as (Composer, Int) -> Unit)(composer, 0)
}

// O.i's a(offset, info) in getOffsetForSide: foundation's BoundaryFunction.getBoundary (a fun interface private
// to its file, reached through its JVM method), the boundary as a TextRange.
private fun boundaryOf(
    adjustment: androidx.compose.foundation.text.selection.BoundaryFunction, info: SelectableInfo, offset: Int,
): androidx.compose.ui.text.TextRange {
    // Takes the first public method whose name starts with getBoundary; if there is none, first
    // throws NoSuchElementException.
    val method = adjustment.javaClass.methods.first { it.name.startsWith("getBoundary") }
    val packed = method.invoke(adjustment, info, offset) as Long
    // The long packs the start in the high 32 bits and the end in the low 32. Example: (2L shl 32)
    // or 7L gives TextRange(2, 7).
    return androidx.compose.ui.text.TextRange((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
}

// U.u2_2.g(changed, composer, defaults) of the lowered bodies: material3's rememberModalBottomSheetState
// (bit 0 of defaults leaves skipPartiallyExpanded false; given, R8 kept it as the constant true).
private fun sheetStateOf(composer: Composer, defaults: Int): androidx.compose.material3.SheetState {
    val call: @Composable () -> androidx.compose.material3.SheetState = {
        androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = defaults and 1 == 0)
    }
    return (call as (Composer, Int) -> androidx.compose.material3.SheetState)(composer, 0)
}

// N2.k_2.f(modifier, state, contentPadding, verticalArrangement, ..., content, composer, changed, defaults) of
// the lowered bodies: foundation's LazyColumn, the arguments left at their defaults by the mask not passed.
private fun lazyColumnOf(
    modifier: Modifier, contentPadding: androidx.compose.foundation.layout.PaddingValues,
    arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, content: Function1<*, *>, composer: Composer,
) {
    val call: @Composable () -> Unit = {
        androidx.compose.foundation.lazy.LazyColumn(
            modifier, contentPadding = contentPadding, verticalArrangement = arrangement,
            content = content as androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
        )
    }
    (call as (Composer, Int) -> Unit)(composer, 0)
}

// ImageContent's inlined body: coil-compose 2.7.0's SubcomposeAsyncImage(model, contentDescription = null,
// imageLoader, modifier, alignment = Center, contentScale = Crop) { content(this) }.
private fun subcomposeAsyncImage(
    model: Any?, imageLoader: coil.ImageLoader, modifier: Modifier, content: h0.b_2, composer: Composer, contentChanged: Int,
) {
    // content is invoked with the image scope, the current composer and contentChanged, so the
    // caller's 0x70 slot reaches it unchanged.
    val call: @Composable () -> Unit = {
        coil.compose.SubcomposeAsyncImage(
            model, null, imageLoader, modifier,
            alignment = androidx.compose.ui.Alignment.Center,
            contentScale = androidx.compose.ui.layout.ContentScale.Crop,
        ) { content.invoke(this, androidx.compose.runtime.currentComposer, contentChanged) }
    }
    (call as (Composer, Int) -> Unit)(composer, 0)
}

// Ed.l_2(state, 0), the email field's supporting slot in ForgotPasswordScreen: the field's error under it
// (state.emailFieldError, the value that sets isError), or nothing.
private fun emailErrorSlot(state: forgotpassword.ForgotPasswordScreenState): @Composable () -> Unit = {
    val error = state.emailFieldError
    if (error != null && !error.isBlank()) androidx.compose.material3.Text(error)
}

/**
 * RegistryDialog's sheet content (Qc.o kind 0, declared in no file), in its plainest working form: a modal sheet
 * with the block's own setup (its descriptor's renderActions on the block's config); a result is handed on to
 * onUpdated and closes the sheet, as does a cancel.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
private fun registrySheetContent(
    onDismiss: Function0<*>,
    sheetState: androidx.compose.material3.SheetState,
    descriptor: app.descriptors.ScreenContract?,
    model: app.layout.Block,
    onUpdated: Function1<*, *>,
): @Composable () -> Unit = {
    androidx.compose.material3.ModalBottomSheet(onDismissRequest = { onDismiss() }, sheetState = sheetState) {
        // A null descriptor leaves the sheet empty. A config result reaches onUpdated before
        // onDismiss, so the update is applied even though the sheet then closes.
        descriptor?.renderActions(
            model.feature,
            { config -> (onUpdated as (Any?) -> Any?).invoke(config); onDismiss() },
            { onDismiss() },
        )
    }
}
