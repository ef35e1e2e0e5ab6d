package com.bumptech.glide

import A2.C_2

import C.a0_2
import C.b0_2
import C.f0_2
import C.i0_2
import C.r_2
import C.t0_2

import G9.F_2
import G9.H_2

import L8.q0_2

import M0.k1_2
import M0.u0_2

import Qc.e0_2

import U.E1_2
import U.I3_2
import U.M_2
import U.N3_2
import U.N_2
import U.O3_2
import U.R2_2
import U.u2_2

import V4.V_2

import V9.A_2

import X2.t_2

import Z.W_2
import Z.x0_2

import a1.s_2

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
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.core.widget.p_2
import androidx.core.widget.q_2
import androidx.fragment.app.G0_2

import app.evverio.E_2

import java.lang.reflect.Proxy
import java.util.Arrays
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import ka.j0_2
import ka.k0_2

import json.model.x_2

import o8.B_2

import p2.J_2
import p2.y_2

import profile.dto.response.D_2

import ru.cyleno.vaglauncher.R

import t0.G_2

import y3.u_2
import y3.v_2
import y3.w_2

object d_2 {

    const val FIRST_ZERO = 0
    const val SECOND_ZERO = 0
    const val THIRD_ZERO = 0
    const val FOURTH_ZERO = 0

    @JvmStatic
    fun deepCopyNodes(nodes: Array<B1.i>): Array<B1.i> {
        // Same length as nodes, with a new B1.i built from each element in order.
        return Array(nodes.size) { index -> B1.i(nodes[index]) }
    }

    @JvmStatic
    fun getAutofillId(view: View): E8.a_2? {
        // AutofillId exists only from API 26, so older versions get null.
        if (Build.VERSION.SDK_INT >= 26) {
            val autofillId: AutofillId = P0.c_2.a(view)
            return E8.a_2(autofillId, 1)
        }
        return null
    }

    @JvmStatic
    fun resolveCarLightImages(carModel: de.b_2): de.d_2 {
        val frontFogImage: Int
        val beamLightImage: Int
        val leftTurnLightImage: Int
        val rightTurnLightImage: Int
        // carModel.a picks the drawable set. A slot without an image holds 0, which is never a
        // valid resource id. Case 8 has no fog image, and any unlisted value yields 0 for all
        // four.
        when (carModel.a) {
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
        // The background comes from carModel.k whichever branch matched.
        val backgroundImageUri = e_2.I(carModel.k)
        return de.d_2(
            carModel.c,
            frontFogImage,
            beamLightImage,
            leftTurnLightImage,
            rightTurnLightImage,
            backgroundImageUri
        )
    }

    @JvmStatic
    fun buildTextLayoutParams(appCompatTextView: AppCompatTextView): I1.f_2 {
        val sdkInt = Build.VERSION.SDK_INT
        // From API 28 the parameters come from q_2.c in one step. Older versions rebuild them by
        // hand below.
        if (sdkInt >= 28) {
            return I1.f_2(q_2.c(appCompatTextView))
        }
        // A copy of the paint is used, so later changes to the view's paint do not alter these
        // parameters.
        val textPaint = TextPaint(appCompatTextView.paint)
        var directHeuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
        val breakStrategy = androidx.core.widget.o.a(appCompatTextView)
        val hyphenationFrequency = androidx.core.widget.o.d(appCompatTextView)
        // Password text is laid out left to right whatever the locale or textDirection.
        if (appCompatTextView.transformationMethod is PasswordTransformationMethod) {
            directHeuristic = TextDirectionHeuristics.LTR
        } else if (sdkInt >= 28 && (appCompatTextView.inputType and 0xf) == 3) {
            val directionality = Character.getDirectionality(
                q_2.b(p_2.a(appCompatTextView.textLocale))[0].codePointAt(0)
            ).toInt()
            directHeuristic = if (directionality != 1 && directionality != 2) {
                TextDirectionHeuristics.LTR
            } else {
                TextDirectionHeuristics.RTL
            }
        } else {
            val defaultIsRtl = appCompatTextView.layoutDirection == View.LAYOUT_DIRECTION_RTL
            // Maps View.textDirection to a heuristic. FIRST_STRONG_LTR keeps the initial
            // FIRSTSTRONG_LTR. Any value not listed becomes FIRSTSTRONG_RTL when the layout
            // direction is RTL, and stays FIRSTSTRONG_LTR otherwise.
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
        // breakStrategy and hyphenationFrequency are read before the direction branches and passed
        // through unchanged.
        return I1.f_2(textPaint, directHeuristic, breakStrategy, hyphenationFrequency)
    }

    @JvmStatic
    fun createDefaultInstance(context: r8.i, block: B8.m_2<*, *, *>): o1.l_2 {
        val start = A_2.DEFAULT
        return Ea.b_2.A(D7.b_2(context, start, block))
    }

    @JvmStatic
    fun rememberProviderValues(values: Array<J_2<*>>, composer: Composer?): y_2 {
        val localContext = AndroidCompositionLocals_androidKt.b
        val composerImpl = composer as Z.o
        val context = composerImpl.k(localContext) as Context
        // inputs is a separate array, so writing into values afterwards does not change what is
        // passed to f5.n_2.G.
        val inputs = Arrays.copyOf(values, values.size)
        val restore = Ke.b_2(0.toByte(), 29)
        val save = q2.p_2(context, 0)
        j0.n_2.a
        val saver = M.q_2(18, restore, save)
        val contextChanged = composerImpl.i(context)
        var factory = composerImpl.H()
        // The factory is rebuilt when the Context changes or nothing is stored yet. Otherwise the
        // stored factory is reused across recompositions.
        if (contextChanged || factory === Z.k_2.a) {
            factory = E_2(context, 2)
            composerImpl.e0(factory)
        }
        val controller = f5.n_2.G(inputs, saver, factory as Function0<*>, composerImpl, 0, 4) as y_2
        // Every entry of values is handed to controller.b.s.a each time this runs, not only when
        // the controller is first built.
        for (navigator in values) {
            controller.b.s.a(navigator)
        }
        return controller
    }

    @JvmStatic
    fun resolveThemeValue(context: Context, attributeResId: Int): TypedValue? {
        val value = TypedValue()
        // resolveRefs is true, so an attribute pointing at another resource is followed to its
        // final value. Returns null when the theme does not define the attribute.
        return if (context.theme.resolveAttribute(attributeResId, value, true)) {
            value
        } else null
    }

    @JvmStatic
    fun getThemeBoolean(context: Context, attributeResId: Int, defaultValue: Boolean): Boolean {
        val value: TypedValue? = resolveThemeValue(context, attributeResId)
        // Only a boolean-typed value is accepted; an integer, color or any other type returns
        // defaultValue. Example: a value of type TYPE_INT_DEC with data 1 still returns
        // defaultValue.
        return if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            value.data != 0
        } else {
            defaultValue
        }
    }

    @JvmStatic
    fun requireThemeValue(context: Context, attributeResId: Int, caller: String): TypedValue {
        // Throws IllegalArgumentException naming caller and the attribute's resource name when the
        // theme does not define the attribute. getResourceName itself throws
        // Resources.NotFoundException if attributeResId is not a known id.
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

    @JvmStatic
    fun currentResources(composer: Composer?): Resources {
        val composerImpl = composer as Z.o
        composerImpl.k(AndroidCompositionLocals_androidKt.a)
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        return context.resources
    }

    @JvmStatic
    fun setTopPaddingFromFontMetrics(textView: TextView, paddingTopSp: Int) {
        Pa.d_2.q(paddingTopSp)
        // From API 28, q_2.d handles this and the manual computation is skipped.
        if (Build.VERSION.SDK_INT >= 28) {
            q_2.d(textView, paddingTopSp)
            return
        }
        // top and ascent are negative (above the baseline), so adding lineTop to the requested
        // distance gives the padding. Example: paddingTopSp 24 with ascent -18 gives a top padding
        // of 6.
        val fontMetrics = textView.paint.fontMetricsInt
        // includeFontPadding decides whether the extra space above the ascent counts: top when it
        // is on, ascent when it is off.
        val lineTop = if (textView.includeFontPadding) {
            fontMetrics.top
        } else {
            fontMetrics.ascent
        }
        // When the request does not exceed the font's own height above the baseline, the padding
        // is left as it was. It is never set to zero or to a negative value.
        if (paddingTopSp > Math.abs(lineTop)) {
            // setPadding takes pixels, and the value is passed here without any unit conversion.
            textView.setPadding(
                textView.paddingLeft,
                paddingTopSp + lineTop,
                textView.paddingRight,
                textView.paddingBottom
            )
        }
    }

    @JvmStatic
    fun setBottomPaddingFromFontMetrics(textView: TextView, paddingBottomSp: Int) {
        Pa.d_2.q(paddingBottomSp)
        // Unlike the top variant, there is no API 28 branch; the padding is always computed here.
        val fontMetrics = textView.paint.fontMetricsInt
        // bottom and descent are positive (below the baseline), so the padding is the requested
        // distance minus lineBottom. Example: paddingBottomSp 10 with descent 4 gives a bottom
        // padding of 6. A request of 4 or less changes nothing.
        val lineBottom = if (textView.includeFontPadding) {
            fontMetrics.bottom
        } else {
            fontMetrics.descent
        }
        if (paddingBottomSp > Math.abs(lineBottom)) {
            textView.setPadding(
                textView.paddingLeft,
                textView.paddingTop,
                textView.paddingRight,
                paddingBottomSp - lineBottom
            )
        }
    }

    @JvmStatic
    fun setLineHeightCompat(textView: TextView, lineHeightSp: Int) {
        Pa.d_2.q(lineHeightSp)
        // getFontMetricsInt(null) returns the font's recommended line spacing in pixels.
        val fontLineHeight = textView.paint.getFontMetricsInt(null)
        // Equal values leave any existing line spacing untouched. Otherwise the difference becomes
        // the extra spacing, with multiplier 1. Example: 24 against 19 adds 5, and 16 against 19
        // adds -3.
        if (lineHeightSp != fontLineHeight) {
            textView.setLineSpacing((lineHeightSp - fontLineHeight).toFloat(), 1.0f)
        }
    }

    // Applies synthetic bold (mask bit 1) and italic (mask bit 2) to a typeface when the loaded font lacks them.
    @JvmStatic
    fun resolveTypefaceVariation(
        mask: Int,
        currentTypeface: Any?,
        baseFontVariation: a1.z_2,
        weight: s_2,
        style: Int,
    ): Any? {
        // Anything that is not a Typeface, including null, is returned unchanged.
        if (currentTypeface !is Typeface) {
            return currentTypeface
        }
        val boldWeight = s_2.d
        // Weight is applied only when all four hold: bit 1 of mask is set, the requested weight
        // differs from the base, the request is at least boldWeight, and the base is below
        // boldWeight. A lighter request or an already bold base leaves the loaded weight.
        val applyWeight = (mask and 1) != 0 &&
                baseFontVariation.b != weight &&
                weight.a(boldWeight) >= 0 &&
                baseFontVariation.b.a < boldWeight.a
        // Style is applied when bit 2 of mask is set and the requested style differs from
        // baseFontVariation.c.
        val applyStyle = (mask and 2) != 0 && style != baseFontVariation.c
        if (!applyStyle && !applyWeight) {
            return currentTypeface
        }
        // Before API 28, Typeface.create takes only the style constants, so any applied weight
        // becomes plain bold: 0 normal, 1 bold, 2 italic, 3 bold italic. Example: an applied
        // weight with style 1 requested gives 3.
        if (Build.VERSION.SDK_INT < 28) {
            // Only style 1 counts as italic here. A style change to any other value sets no italic
            // bit.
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
        // From API 28 the exact weight and italic flag are passed. Whichever of the two is not
        // being applied keeps the base value.
        val newWeight = if (applyWeight) weight.a else baseFontVariation.b.a
        val italic = if (applyStyle) style == 1 else baseFontVariation.c == 1
        return Typeface.create(currentTypeface, newWeight, italic)
    }

    @JvmStatic
    fun toPurchase(proto: D_2): md.i {
        // A missing product key becomes an empty string, not null.
        val productKey = proto.b ?: ""
        val storeValue = proto.c
        var store: md.p_2? = null
        // Linear search over md.p_2.f by .a, and the first match wins. A value with no match ends
        // the mapping with IllegalStateException.
        val storeIterator = md.p_2.f.iterator()
        while (storeIterator.hasNext()) {
            val candidate = storeIterator.next() as md.p_2
            if (candidate.a == storeValue) {
                store = candidate
                break
            }
        }
        if (store == null) {
            throw IllegalStateException("Unknown store value: $storeValue")
        }
        val statusValue = proto.d
        var status: md.j_2? = null
        // Same lookup for the status over md.j_2.e. An unknown value fails the same way.
        val statusIterator = md.j_2.e.iterator()
        while (statusIterator.hasNext()) {
            val candidate = statusIterator.next() as md.j_2
            if (candidate.a == statusValue) {
                status = candidate
                break
            }
        }
        if (status == null) {
            throw IllegalStateException("Unknown purchase status value: $statusValue")
        }
        val features = toPlainMap(proto.g)
        return md.i(proto.a, productKey, store, status, proto.e, proto.f, features)
    }

    @JvmStatic
    fun toPlainMap(objectValue: x_2): LinkedHashMap<String, Any?> {
        val entries = objectValue.a.entries
        val expectedSize = B_2.C0(o8.q_2.K0(entries, 10))
        // The capacity never goes below 16. The LinkedHashMap keeps the iteration order of
        // objectValue.a.
        val result = LinkedHashMap<String, Any?>(if (expectedSize < 16) 16 else expectedSize)
        for (entry in entries) {
            val key = entry.key as String
            val value = entry.value as la.m_2
            // The converters are tried in turn and the first non-null result wins. If all of them
            // return null, the raw value.a() is stored.
            val converted: Any? = if (value is json.model.B_2) {
                la.n_2.a(value)
                    ?: la.n_2.c(value)
                    ?: la.n_2.e(value)
                    ?: S9.x_2.m0(value.a())
                    ?: S9.x_2.n0(value.a())
                    ?: value.a()
            } else if (value is x_2) {
                // Nested x_2 objects are converted recursively, so the output depth follows the
                // input depth.
                toPlainMap(value)
            } else {
                // Any other kind of value is stored as its toString() text.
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
        return if (callback is androidx.core.widget.s_2 && Build.VERSION.SDK_INT >= 26) {
            callback.a
        } else {
            callback
        }
    }

    @JvmStatic
    fun wrapActionModeCallback(callback: ActionMode.Callback?, textView: TextView): ActionMode.Callback? {
        val version = Build.VERSION.SDK_INT
        // Wrapping happens only on API 26 and 27. A null callback, or one that is already an s_2,
        // is returned as given, so a callback is never wrapped twice.
        return if (version >= 26 && version <= 27 && callback !is androidx.core.widget.s_2 && callback != null) {
            androidx.core.widget.s_2(callback, textView)
        } else {
            callback
        }
    }

    @JvmStatic
    fun RegistryDialog(
        registry: Gc.c_2,
        model: Jc.a_2,
        onUpdated: B8.j_2<*, *>,
        onDismiss: Function0<*>,
        composer: Composer?,
        changed: Int,
    ) {
        val composerImpl = composer as Z.o
        composerImpl.V(-695358904)
        // Change mask: each parameter has a 3-bit slot starting at bit 1 (registry 1-3, model 4-6,
        // onUpdated 7-9, onDismiss 10-12). A slot holds 4, 32, 256 or 2048 when i reports a
        // change, and 2, 16, 128 or 1024 when it does not.
        val dirty = changed or
                (if (composerImpl.i(registry)) 4 else 2) or
                (if (composerImpl.i(model)) 32 else 16) or
                (if (composerImpl.i(onUpdated)) 256 else 128) or
                (if (composerImpl.i(onDismiss)) 2048 else 1024)
        // 0x493 keeps bit 0 and the low bit of each slot. The result equals 1170 (0x492) only when
        // all four slots read unchanged and bit 0 is clear. Only then, and only when x() also
        // holds, is the body below not run.
        if ((dirty and 0x493) == 1170 && composerImpl.x()) {
            composerImpl.N()
        } else {
            val sheetState = u2_2.g(6, composerImpl, 2)
            composerImpl.T(1906321695)
            // The registry counts as changed when its slot reads 4 or g reports a change.
            val registryChanged = (dirty and 0xe) == 4 || composerImpl.g(registry)
            val blockKey = model.b
            // The descriptor is keyed only on registry and model.b. A new model with the same b
            // reuses the stored descriptor, and registry.a runs again only when one of these two
            // keys changes.
            val keyChanged = registryChanged or composerImpl.g(blockKey)
            var cached = composerImpl.H()
            if (keyChanged || cached === Z.k_2.a) {
                cached = registry.a(blockKey)
                composerImpl.e0(cached)
            }
            val descriptor = cached as Gc.a_2
            composerImpl.p(false)
            e0_2.a(
                h0.c_2.d(-1966523791, Qc.o(onDismiss, sheetState, descriptor, model, onUpdated, 0), composerImpl),
                composerImpl,
                6
            )
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = Qc.m_2(registry, model, onUpdated, onDismiss, changed)
        }
    }

    @JvmStatic
    fun ContactInfoRow(
        item: ae.a_2,
        onClick: Function0<*>,
        modifier: m0.p_2?,
        composer: Composer?,
        changed: Int,
    ) {
        val contentScale = J0.j_2.b
        val composerImpl = composer as Z.o
        composerImpl.V(1004728069)
        val modifierOut: m0.p_2?
        if (((changed or (if (composerImpl.g(item)) 4 else 2) or (if (composerImpl.i(onClick)) 32 else 16) or 0x180)
                    and 0x93) == 146 && composerImpl.x()
        ) {
            composerImpl.N()
            modifierOut = modifier
        } else {
            // Whenever the body runs, modifierOut is replaced by m0.p_2.b, so the caller's
            // modifier is not applied. The restart lambda receives that replacement.
            modifierOut = m0.p_2.b
            val clickableModifier = androidx.compose.foundation.a_2.e(
                Tb.a_2.a(androidx.compose.foundation.layout.d_2.c(modifierOut, 1.0f)),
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
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(rowConstructor)
            } else {
                composerImpl.h0()
            }
            Z.b_2.x(L0.i.f, composerImpl, rowPolicy)
            Z.b_2.x(L0.i.e, composerImpl, rowLocals)
            val setRowHash = L0.i.i
            if (composerImpl.O || composerImpl.H() != rowHash) {
                n0.a_2.v(rowHash, composerImpl, rowHash, setRowHash)
            }
            Z.b_2.x(L0.i.c, composerImpl, rowContent)
            // With item.a set, the avatar is loaded from that value with contacts_ic_info as both
            // placeholder and error image. Without it, contacts_ic_info is drawn at the same size
            // of 48.
            if (item.a != null) {
                composerImpl.T(-1957013708)
                val avatarModifier = androidx.compose.foundation.layout.d_2.m(modifierOut, 48f)
                val placeholder = a.a_2.J(R.drawable.contacts_ic_info, composerImpl, 0)
                val errorPainter = a.a_2.J(R.drawable.contacts_ic_info, composerImpl, 0)
                val center = m0.c_2.e
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                v_2.a
                @Suppress("UNCHECKED_CAST")
                val loaderUpdater = u_2.b as AtomicReferenceFieldUpdater<Any, Any?>
                val loaderHolder = v_2.a
                val current = loaderUpdater.get(loaderHolder)
                var imageLoader: y3.l_2? = if (current is y3.l_2) current else null
                if (imageLoader == null) {
                    var createdLoader: y3.l_2? = null
                    // Lazily creates the shared image loader and publishes it atomically.
                    retry@ while (true) {
                        // A thread that loses the compareAndSet reads the field again. If another
                        // thread already stored a loader, that loader is used and the one built
                        // here is dropped. createdLoader is built at most once per call, even
                        // across retries.
                        val observed = loaderUpdater.get(loaderHolder)
                        if (observed is y3.l_2) {
                            imageLoader = observed
                        } else {
                            if (createdLoader == null) {
                                context.applicationContext
                                y3.x_2.a
                                createdLoader = w_2.a(context)
                            }
                            imageLoader = createdLoader
                        }
                        do {
                            // The inner loop retries the same compare only while the field still
                            // holds the value first observed. Once the field changes, the outer
                            // loop starts over with a fresh read.
                            if (loaderUpdater.compareAndSet(loaderHolder, observed, imageLoader)) {
                                break@retry
                            }
                        } while (loaderUpdater.get(loaderHolder) === observed)
                    }
                }
                A3.f_2.a
                val sizeResolver = composerImpl.k(z3.v_2.a) as z3.b_2
                val avatarUrl = item.a
                ru.evtatia.sdk.auth.router.account.e_2.a(
                    A3.a_2(avatarUrl, sizeResolver, imageLoader as y3.l_2),
                    avatarModifier,
                    if (placeholder == null && errorPainter == null && errorPainter == null) z3.o.t
                    else A3.d_2(placeholder, errorPainter, errorPainter, 0),
                    null,
                    center,
                    contentScale,
                    composerImpl,
                    1573296,
                    0
                )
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
                D.a_2.a("invalid weight; must be greater than zero")
            }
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
                composerImpl.h0()
            }
            Z.b_2.x(L0.i.f, composerImpl, columnPolicy)
            Z.b_2.x(L0.i.e, composerImpl, columnLocals)
            val setColumnHash = L0.i.i
            if (composerImpl.O || composerImpl.H() != columnHash) {
                n0.a_2.v(columnHash, composerImpl, columnHash, setColumnHash)
            }
            Z.b_2.x(L0.i.c, composerImpl, columnContent)
            val typography = O3_2.a
            val titleStyle = (composerImpl.k(typography) as N3_2).h
            val titleColor = t0.q_2.b
            I3_2.b(item.b, null, titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 384, 0, 65530)
            val subtitleStyle = (composerImpl.k(typography) as N3_2).l
            val subtitleColor = G_2.d(4284572001L)
            I3_2.b(item.c, null, subtitleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composerImpl, 384, 0, 65530)
            composerImpl.p(true)
            composerImpl.p(true)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = Bd.s_2(changed, 8, item, onClick, modifierOut)
        }
    }

    @JvmStatic
    fun EmptyPlaceholder(modifier: m0.p_2?, composer: Composer?, changed: Int) {
        var modifierOut = modifier
        val composerImpl = composer as Z.o
        composerImpl.V(1968713845)
        // OR-ing 6 sets slot 0 to 0b011, so bit 1 is always set. The test then reduces to bit 0 of
        // changed being clear, together with x().
        if (((changed or 6) and 3) == 2 && composerImpl.x()) {
            composerImpl.N()
        } else {
            modifierOut = m0.p_2.b
            Pa.d_2.c(modifierOut, false, composerImpl, 6, 2)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = Kf.i(changed, 8, modifierOut)
        }
    }

    @JvmStatic
    fun PickerScreen(
        state: be.e_2,
        onItemClick: B8.j_2<*, *>,
        onBackClick: Function0<*>,
        modifier: Modifier,
        padding: a0_2,
        composer: Composer?,
        changed: Int,
    ) {
        val composerImpl = composer as Z.o
        composerImpl.V(-857569719)
        // A slot the caller already filled in changed is trusted as given. Only an empty slot is
        // filled by comparing here. Example: with bits 1-2 of changed both zero, state gets 4 or 2
        // from i(state).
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
        // 0x2493 keeps bit 0 and the low bit of the five slots. 9362 (0x2492) means all five slots
        // read unchanged.
        if ((dirty and 0x2493) == 9362 && composerImpl.x()) {
            composerImpl.N()
        } else {
            val columnModifier = modifier.i(androidx.compose.foundation.layout.d_2.c)
            val columnPolicy = C.y_2.a(C.k_2.c, m0.c_2.m, composerImpl, 0)
            val columnHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnContent = m0.a_2.c(composerImpl, columnModifier)
            val constructor = L0.i.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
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
            // onBackClick's slot (bits 7-9) is shifted down to slot 1 for V_2.x, and 6 fixes slot
            // 0 at 0b011.
            V_2.x(onBackClick, composerImpl, ((dirty shr 3) and 0x70) or 6)
            EmptyPlaceholder(null, composerImpl, 0)
            val isLoading = state.b
            val companion = m0.p_2.b
            // While state.b is set, only the progress indicator inside the padded box is composed.
            // The list is composed only when state.b is false.
            if (isLoading) {
                composerImpl.T(1865952673)
                val boxModifier = androidx.compose.foundation.layout.a_2.j(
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
                    composerImpl.h0()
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
                val listModifier = androidx.compose.foundation.layout.a_2.j(
                    C.A_2.b(androidx.compose.foundation.layout.d_2.c(companion, 1.0f)),
                    padding
                )
                val horizontalPadding = 16f
                val verticalPadding = 12f
                val listPadding = b0_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                val arrangement = C.k_2.g(verticalPadding)
                composerImpl.T(-632524140)
                // The list content lambda is rebuilt when the state object changes or when
                // onItemClick's slot reads 32. Otherwise the stored lambda is reused.
                val contentChanged = composerImpl.i(state) or ((dirty and 0x70) == 32)
                var cached = composerImpl.H()
                if (contentChanged || cached === Z.k_2.a) {
                    cached = Ff.i(19, state, onItemClick)
                    composerImpl.e0(cached)
                }
                val listContent = cached as B8.j_2<*, *>
                composerImpl.p(false)
                N2.k_2.f(listModifier, null, listPadding, arrangement, null, null, false, null, listContent, composerImpl, 24960, 490)
                composerImpl.p(false)
            }
            composerImpl.p(true)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = Kf.g_2(state, onItemClick, onBackClick, modifier, padding, changed)
        }
    }

    @JvmStatic
    fun ListItem(item: W2.A_2, trailing: f3.f_2?, composer: Composer?, changed: Int) {
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val composerImpl = composer as Z.o
        composerImpl.V(-670485652)
        // Slot 0 comes only from changed. item fills slot 1, trailing fills slot 2, and the three
        // constant checks fill slots 3 to 5.
        val dirty = (if (composerImpl.g(item)) 32 else 16) or
                changed or
                (if (composerImpl.g(trailing)) 256 else 128) or
                (if (composerImpl.h(true)) 2048 else 1024) or
                (if (composerImpl.h(false)) 16384 else 8192) or
                (if (composerImpl.i(null)) 131072 else 65536)
        // 0x12493 covers bit 0 and the low bit of slots 0 to 5. 74898 (0x12492) means all six
        // slots read unchanged.
        if ((0x12493 and dirty) == 74898 && composerImpl.x()) {
            composerImpl.N()
        } else {
            val isBlock = item is Kf.b_2
            composerImpl.T(-1175100573)
            var cachedHeight = composerImpl.H()
            val empty = Z.k_2.a
            // rowHeight is created once, starting at Float.MAX_VALUE, and is kept for this call
            // site. Nothing here resets it on recomposition.
            if (cachedHeight === empty) {
                cachedHeight = Z.a0_2(Float.MAX_VALUE)
                composerImpl.e0(cachedHeight)
            }
            val rowHeight = cachedHeight as Z.a0_2
            composerImpl.p(false)
            val density = (composerImpl.k(u0_2.h) as j1.c_2).a()
            val companion = m0.p_2.b
            val endPadding = ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).e
            composerImpl.T(-1175093409)
            // Top and bottom padding apply only to Kf.b_2 items; other items get 0.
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
            val densityChanged = composerImpl.d(density)
            var cachedCallback = composerImpl.H()
            // The positioning callback captures density and rowHeight. It is rebuilt only when
            // density changes.
            if (densityChanged || cachedCallback === empty) {
                cachedCallback = Gf.b_2(density, rowHeight, 1)
                composerImpl.e0(cachedCallback)
            }
            val onPositioned = cachedCallback as B8.j_2<*, *>
            composerImpl.p(false)
            val rowModifier = boxScope.a(androidx.compose.ui.layout.a_2.d(paddedModifier, onPositioned), m0.c_2.e)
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
                composerImpl.h0()
            }
            Z.b_2.x(L0.i.f, composerImpl, rowPolicy)
            Z.b_2.x(L0.i.e, composerImpl, rowLocals)
            val setHash = L0.i.i
            if (composerImpl.O || composerImpl.H() != rowHash) {
                n0.a_2.v(rowHash, composerImpl, rowHash, setHash)
            }
            Z.b_2.x(L0.i.c, composerImpl, rowContent)
            val rowScope = i0_2.a
            // The ListItemRow path needs both a Kf.b_2 item and a Kf.o trailing. Any other
            // combination uses the generic row below.
            if (isBlock && trailing is Kf.o) {
                composerImpl.T(1376453956)
                val block = item as Kf.b_2
                val blockModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.d_2.r(companion, 0.0f, rowHeight.h(), 1),
                    ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).c,
                    0.0f, 0.0f, 0.0f, 14
                )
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
                val contentModifier = Pa.d_2.l(i0_2.a(rowScope, companion), 1.0f)
                val shifted = dirty shr 3
                // dirty shr 3 brings item's slot 1 down to slot 0 for e_2.m.
                e_2.m(item, contentModifier, composerImpl, shifted and 0xe)
                if (trailing != null) {
                    composerImpl.T(1706993600)
                    composerImpl.p(false)
                    val trailingModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.d_2.r(companion, 0.0f, rowHeight.h(), 1),
                        ru.evtatia.sdk.auth.ui.compose.e_2.p(composerImpl).c,
                        0.0f, 0.0f, 0.0f, 14
                    )
                    val alignTop = m0.c_2.j
                    Kf.l_2.d(
                        trailing,
                        androidx.compose.ui.platform.a_2.a(
                            trailingModifier.i(VerticalAlignElement(alignTop)),
                            "ListItem.rightElement"
                        ),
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
            scope.d = Bf.a_2(item, changed, 3, trailing)
        }
    }

    @JvmStatic
    fun ForgotPasswordScreen(
        state: Ed.m_2,
        onIntent: B8.j_2<*, *>,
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
        // 0x93 covers bit 0 and slots 0 to 2. 146 (0x92) means state, onIntent and modifier all
        // read unchanged.
        if ((dirty and 0x93) == 146 && composerImpl.x()) {
            composerImpl.N()
        } else {
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            val columnModifier = modifier.i(fillMaxSize)
            val columnPolicy = C.y_2.a(C.k_2.c, m0.c_2.m, composerImpl, 0)
            val columnHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnContent = m0.a_2.c(composerImpl, columnModifier)
            val constructor = L0.i.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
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
            // All four onIntent callbacks below are rebuilt only when onIntent's slot reads 32 or
            // nothing is stored yet. A change in state alone keeps them.
            val intentBits = dirty and 0x70
            val backChanged = intentBits == 32
            var cachedBack = composerImpl.H()
            val empty = Z.k_2.a
            if (backChanged || cachedBack === empty) {
                cachedBack = Bd.q_2(4, onIntent)
                composerImpl.e0(cachedBack)
            }
            val onBack = cachedBack as Function0<*>
            composerImpl.p(false)
            V_2.x(onBack, composerImpl, 6)
            val companion = m0.p_2.b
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
                composerImpl.h0()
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
            val titleStyle = (composerImpl.k(typography) as N3_2).e
            val textColor = t0.q_2.c
            I3_2.b(title, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 384, 0, 65530)
            // state.e switches between two layouts: the state.d message with a back-to-login
            // button, or the email form with a submit button.
            if (state.e) {
                composerImpl.T(-1253735313)
                val message = state.d
                // A null state.d is shown as empty text.
                val messageText = message ?: ""
                I3_2.b(
                    messageText, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    (composerImpl.k(typography) as N3_2).j, composerImpl, 384, 0, 65530
                )
                val buttonModifier = androidx.compose.foundation.layout.d_2.c(companion, 1.0f)
                val backLabel = e_2.O(composerImpl, R.string.feature_profile_ui_forgot_password_back_to_login)
                composerImpl.T(1760687639)
                val loginChanged = intentBits == 32
                var cachedLogin = composerImpl.H()
                if (loginChanged || cachedLogin === empty) {
                    cachedLogin = Bd.q_2(5, onIntent)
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
                    (composerImpl.k(typography) as N3_2).j, composerImpl, 384, 0, 65530
                )
                val isLoading = state.c
                // The email field and the submit button are both disabled while state.c is set.
                val enabled = !isLoading
                val email = state.b
                // hasEmail is false for a null email and for one that passes S9.r_2.P0.
                val hasEmail = !(email == null || S9.r_2.P0(email))
                composerImpl.T(1760708798)
                val emailChanged = intentBits == 32
                var cachedEmail = composerImpl.H()
                if (emailChanged || cachedEmail === empty) {
                    cachedEmail = Bd.r_2(4, onIntent)
                    composerImpl.e0(cachedEmail)
                }
                val onEmailChange = cachedEmail as B8.j_2<*, *>
                composerImpl.p(false)
                val fieldContent = Ed.l_2(state, 0)
                val keyboardOptions = K.h0_2(0, 6, 7, 112)
                V_2.s(state.a, enabled, hasEmail, onEmailChange, fieldContent, null, null, keyboardOptions, null, composerImpl, 12582912, 352)
                composerImpl.T(1760731234)
                if (isLoading) {
                    R2_2.b(null, 0L, 0.0f, 0L, 0, composerImpl, 0, 31)
                }
                composerImpl.p(false)
                composerImpl.T(1760734830)
                val error = state.f
                // The error text is drawn only when state.f is non-null and fails S9.r_2.P0.
                if (error != null && !S9.r_2.P0(error)) {
                    val errorStyle = (composerImpl.k(typography) as N3_2).j
                    val errorColor = (composerImpl.k(N_2.a) as M_2).w
                    I3_2.b(error, null, errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, errorStyle, composerImpl, 0, 0, 65530)
                }
                composerImpl.p(false)
                val buttonModifier = androidx.compose.foundation.layout.d_2.c(companion, 1.0f)
                val submitLabel = e_2.O(composerImpl, R.string.feature_profile_ui_forgot_password_submit)
                composerImpl.T(1760749241)
                val submitChanged = intentBits == 32
                var cachedSubmit = composerImpl.H()
                if (submitChanged || cachedSubmit === empty) {
                    cachedSubmit = Bd.q_2(6, onIntent)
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
            scope.d = Bd.s_2(changed, 2, state, onIntent, modifier)
        }
    }

    @JvmStatic
    fun HeaderText(text: String, modifier: Modifier?, maxLines: Int, composer: Composer?, changed: Int) {
        var maxLinesOut = maxLines
        val composerImpl = composer as Z.o
        composerImpl.V(270225460)
        // 0x1b0 fixes slots 1 and 2 (modifier and maxLines) at 0b011, so only text is compared.
        // dirty and 0x3fe then passes slots 0 to 2 on to a.a_2.e.
        val dirty = (if (composerImpl.g(text)) 4 else 2) or changed or 0x1b0
        val modifierOut: Modifier?
        if ((dirty and 0x93) == 146 && composerImpl.x()) {
            composerImpl.N()
            modifierOut = modifier
        } else {
            val companion = m0.p_2.b
            a.a_2.e(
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
            // When the body runs, the restart lambda gets m0.p_2.b and Integer.MAX_VALUE instead
            // of the caller's modifier and maxLines. On a skipped pass it gets the caller's
            // values.
            maxLinesOut = Integer.MAX_VALUE
            modifierOut = companion
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = Gf.d_2(text, modifierOut, maxLinesOut, changed, 0)
        }
    }

    @JvmStatic
    fun ListItemRow(
        item: Kf.b_2,
        composable: f3.f_2?,
        modifier: Modifier,
        composer: Composer?,
        changed: Int,
    ) {
        val rowScope = i0_2.a
        val composerImpl = composer as Z.o
        composerImpl.V(1821007438)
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
        // 0x92493 covers bit 0 and the low bit of slots 0 to 6. 599186 (0x92492) means all seven
        // slots read unchanged.
        if ((0x92493 and dirtyAll) == 599186 && composerImpl.x()) {
            composerImpl.N()
        } else {
            val companion = m0.p_2.b
            val columnModifier = Pa.d_2.l(i0_2.a(rowScope, companion), 1.0f)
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
                composerImpl.h0()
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
            val rowPolicy = f0_2.a(C.k_2.a, m0.c_2.j, composerImpl, 0)
            val rowHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowContent = m0.a_2.c(composerImpl, companion)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            Z.b_2.x(setPolicy, composerImpl, rowPolicy)
            Z.b_2.x(setLocals, composerImpl, rowLocals)
            if (composerImpl.O || composerImpl.H() != rowHash) {
                n0.a_2.v(rowHash, composerImpl, rowHash, setHash)
            }
            Z.b_2.x(setModifier, composerImpl, rowContent)
            val title = item.e
            if (!(1.0f > 0.0)) {
                D.a_2.a("invalid weight; must be greater than zero")
            }
            val weightElement = LayoutWeightElement(1.0f, true)
            composerImpl.T(-1164583895)
            composerImpl.p(false)
            a.a_2.g(title, weightElement, item.g, null, true, composerImpl, 24576, 0)
            composerImpl.T(-1164580342)
            if (composable != null) {
                composerImpl.T(-1164578363)
                composerImpl.p(false)
                Kf.l_2.d(
                    composable,
                    androidx.compose.ui.platform.a_2.a(modifier.i(companion), "ListItem.rightElement"),
                    composerImpl,
                    (dirtyAll shr 6) and 0x38e
                )
            }
            composerImpl.p(false)
            composerImpl.p(true)
            val fullWidth = androidx.compose.foundation.layout.d_2.c(companion, 1.0f)
            composerImpl.T(-50040502)
            composerImpl.p(false)
            a.a_2.f(item.f, fullWidth, null, null, true, composerImpl, 24624, 4)
            composerImpl.p(true)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = Hf.d_2(item, composable, modifier, changed, 1)
        }
    }

    @JvmStatic
    fun ListItemTheme(
        item: W2.A_2,
        modifier: Modifier,
        options: t_2,
        leadingContent: f3.f_2?,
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
        // 0xd80000 fixes slots 6 and 7 at 0b011, and 0x30000000 does the same for slot 9, so those
        // slots always pass the unchanged test. trailingContent occupies slot 8: 33554432 when
        // unchanged, 67108864 when changed.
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
        // 0x12492493 covers bit 0 and the low bit of slots 0 to 9. 306783378 (0x12492492) means
        // all ten slots read unchanged.
        if ((dirtyAll and 0x12492493) == 306783378 && composerImpl.x()) {
            composerImpl.N()
        } else {
            val isBlock = item is Kf.b_2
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
                    Kf.h_2(modifier, trailingContent, contentColor, shape, isBlock, options, item, leadingContent),
                    composerImpl
                ),
                composerImpl,
                54
            )
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = Kf.g_2(item, modifier, options, leadingContent, trailingContent, changed, 0)
        }
    }

    @JvmStatic
    fun findSerializerByName(serialName: String): j0_2 {
        val kind = ia.e_2.o
        // A blank name is rejected before the lookup.
        if (S9.r_2.P0(serialName)) {
            throw IllegalArgumentException("Blank serial names are prohibited")
        }
        // If any serializer in k0_2.a.values has a descriptor with the same name, this throws
        // IllegalArgumentException naming that serializer's class. A new j0_2 is returned only for
        // a name not yet taken.
        for (entry in k0_2.a.values) {
            val serializer = entry as ga.b_2<*>
            if (serialName == serializer.descriptor.a()) {
                val builder = G0_2.r(
                    "\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name ",
                    serialName,
                    " there already exists "
                )
                val serializerClass = serializer.javaClass
                val message = S9.s_2.h0(
                    builder.append(kotlin.jvm.internal.z_2.a.b(serializerClass).m())
                        .append(".\n                Please refer to SerialDescriptor documentation for additional information.\n            ")
                        .toString()
                )
                throw IllegalArgumentException(message)
            }
        }
        return j0_2(serialName, kind)
    }

    @JvmStatic
    fun ImageContent(
        name: String,
        imageLoader: j3.h_2?,
        modifier: Modifier,
        content: h0.b_2,
        composer: Composer?,
        changed: Int,
        extraChanged: Int,
    ) {
        val contentScale = J0.j_2.b
        val center = m0.c_2.e
        val transform = k3.b_2.g
        val composerImpl = composer as Z.o
        composerImpl.V(10937794)
        val request = V4.h0_2.f0(k3.w_2.a(name, composerImpl), contentScale, composerImpl)
        val shifted = changed shr 9
        val painter = W2.A_2.E(request, imageLoader, transform, null, contentScale, composerImpl)
        val sizeResolver = request.s
        // A k3.p_2 size resolver takes the else branch. Any other resolver uses the box built
        // inline here.
        val isConstraintsResolver = sizeResolver is k3.p_2
        val empty = Z.k_2.a
        if (!isConstraintsResolver) {
            composerImpl.U(-247979203)
            composerImpl.U(733328855)
            // Bit remap. Bits 19-21 of changed move to bits 4-6 via shr 15, then to bits 1-3 via
            // shr 3 and mask 0xe. So slot 0 of boxChanged mirrors them. The bits brought in by
            // shifted and by 0x180 are dropped by that final mask, and 0x30 fixes slot 1 at 0b011.
            val boxChanged = ((((shifted and 0xe) or 0x180 or ((changed shr 15) and 0x70)) shr 3) and 0xe) or 0x30
            r_2.a
            center.equals(m0.c_2.a)
            composerImpl.T(-1709737635)
            // g(center) is consulted only when slot 0 is 0 or has bit 3 set. Slot values 2 and 6
            // skip it, and 4 forces the policy to be rebuilt.
            val alignmentChanged = ((boxChanged and 0xe) xor 6) > 4 && composerImpl.g(center) || (boxChanged and 6) == 4
            var cachedPolicy = composerImpl.H()
            if (alignmentChanged || cachedPolicy === empty) {
                cachedPolicy = C.u_2(center, true)
                composerImpl.e0(cachedPolicy)
            }
            val boxPolicy = cachedPolicy as C.u_2
            composerImpl.p(false)
            composerImpl.U(-1323940314)
            val density = composerImpl.k(u0_2.h) as j1.c_2
            val layoutDirection = composerImpl.k(u0_2.n) as j1.m_2
            val viewConfiguration = composerImpl.k(u0_2.s) as k1_2
            val constructor = L0.i.b
            val modifierContent = t0_2(modifier, 2)
            val skippableContent = h0.b_2(modifierContent, -55743822, true)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            composerImpl.x = false
            Z.b_2.x(L0.i.f, composerImpl, boxPolicy)
            Z.b_2.x(L0.i.d, composerImpl, density)
            Z.b_2.x(L0.i.g, composerImpl, layoutDirection)
            Z.b_2.x(L0.i.h, composerImpl, viewConfiguration)
            composerImpl.x = composerImpl.y >= 0
            skippableContent.b(x0_2(composerImpl), composerImpl, 0)
            composerImpl.U(2058660585)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            content.b(k3.t_2(boxScope, painter), composerImpl, extraChanged and 0x70)
            composerImpl.p(false)
            composerImpl.p(true)
            composerImpl.p(false)
            composerImpl.p(false)
            composerImpl.p(false)
        } else {
            composerImpl.U(-247978567)
            val layoutContent = k3.u_2(sizeResolver, content, painter, extraChanged)
            ru.cyleno.vaglauncher.R(Integer.rotateLeft(-1964284792, 1), h0.c_2.a)
            val cached = composerImpl.H()
            val lambda: h0.b_2
            // The h0.b_2 is created once and stored. Later passes keep that same object and hand
            // it the new layoutContent through h, so its identity does not change between
            // recompositions.
            if (cached === empty) {
                lambda = h0.b_2(layoutContent, -1964284792, true)
                composerImpl.e0(lambda)
            } else {
                lambda = cached as h0.b_2
                lambda.h(layoutContent)
            }
            composerImpl.p(false)
            // Slot 0 takes bits 10-12 of changed and slot 1 takes bits 19-21. 0xd80 fixes slots 2
            // and 3 at 0b011.
            C.d_2.a(modifier, center, true, lambda, composerImpl, (shifted and 0xe) or 0xd80 or ((changed shr 15) and 0x70), 0)
            composerImpl.p(false)
        }
        val scope = composerImpl.r() ?: return
        scope.d = E1_2(name, imageLoader, modifier, content, changed, extraChanged, 1)
    }

    @JvmStatic
    fun UnknownBlockDialog(onDismiss: Function0<*>, composer: Composer?, changed: Int) {
        val composerImpl = composer as Z.o
        composerImpl.V(-1985132161)
        val dirty = (if (composerImpl.i(onDismiss)) 4 else 2) or changed
        if ((dirty and 3) == 2 && composerImpl.x()) {
            composerImpl.N()
        } else {
            val companion = m0.p_2.b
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
                composerImpl.h0()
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
            val titleStyle = (composerImpl.k(typography) as N3_2).h
            I3_2.b(title, null, 0L, 0L, null, 0L, h1.k_2(3), 0L, 0, false, 0, 0, titleStyle, composerImpl, 0, 0, 65022)
            C.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(companion, 8f))
            val message = e_2.O(composerImpl, R.string.custom_page_picker_unknown_block_message)
            val messageStyle = (composerImpl.k(typography) as N3_2).k
            I3_2.b(
                message, null, (composerImpl.k(N_2.a) as M_2).b, 0L, null, 0L, h1.k_2(3), 0L, 0, false, 0, 0,
                messageStyle, composerImpl, 0, 0, 65018
            )
            C.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(companion, spacing))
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
            scope.d = Kf.i(changed, 2, onDismiss)
        }
    }

    @JvmStatic
    fun WidgetPicker(
        widgetCard: Hc.c_2,
        state: hc.s_2,
        onResult: B8.j_2<*, *>,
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
            val widgetId = widgetCard.a
            // configuring is recreated as false whenever widgetId changes, so a new widget never
            // starts in the configuring state.
            val idChanged = composerImpl.e(widgetId)
            var cachedConfiguring = composerImpl.H()
            val empty = Z.k_2.a
            if (idChanged || cachedConfiguring === empty) {
                cachedConfiguring = Z.b_2.s(false)
                composerImpl.e0(cachedConfiguring)
            }
            val configuring = cachedConfiguring as W_2<*>
            composerImpl.p(false)
            composerImpl.T(1725681500)
            val isConfiguring = configuring.value as Boolean
            val companion = m0.p_2.b
            if (isConfiguring) {
                composerImpl.T(1725684051)
                val configuringChanged = composerImpl.g(configuring)
                var cachedDone = composerImpl.H()
                if (configuringChanged || cachedDone === empty) {
                    cachedDone = Cd.o(configuring, 13)
                    composerImpl.e0(cachedDone)
                }
                val onDone = cachedDone as Function0<*>
                composerImpl.p(false)
                val launcherChanged = ((dirtyAll shl 3) and 0x380) or (dirtyAll and 0xe)
                composerImpl.T(-1883482127)
                var context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                composerImpl.T(1150442140)
                val contextChanged = composerImpl.g(context)
                var cachedActivity = composerImpl.H()
                if (contextChanged || cachedActivity === empty) {
                    // Walks the context wrappers to find the hosting activity.
                    while (true) {
                        if (context is b.o) {
                            cachedActivity = context
                        } else {
                            if (context is ContextWrapper) {
                                context = context.baseContext
                                continue
                            }
                            cachedActivity = null
                        }
                        // The result, found or null, is stored against this Context, so the walk
                        // runs once per Context. A context that is neither b.o nor a
                        // ContextWrapper ends the walk with null.
                        composerImpl.e0(cachedActivity)
                        break
                    }
                }
                val activity = cachedActivity as b.o?
                composerImpl.p(false)
                composerImpl.T(1150444360)
                // Without a b.o activity, the finish effect is keyed on n8.D_2.a, which is the
                // same on every pass, instead of on widgetId.
                if (activity == null) {
                    val unitKey = n8.D_2.a
                    composerImpl.T(1150446098)
                    val widgetChanged = ((launcherChanged and 0xe) xor 6) > 4 && composerImpl.i(widgetCard) ||
                            (launcherChanged and 6) == 4
                    val effectChanged = composerImpl.g(onDone) or widgetChanged
                    var cachedEffect = composerImpl.H()
                    if (effectChanged || cachedEffect === empty) {
                        cachedEffect = hc.q_2(widgetCard, onDone, null)
                        composerImpl.e0(cachedEffect)
                    }
                    val finishEffect = cachedEffect as B8.m_2<*, *, *>
                    composerImpl.p(false)
                    Z.b_2.f(finishEffect, composerImpl, unitKey)
                    composerImpl.p(false)
                    composerImpl.p(false)
                } else {
                    composerImpl.p(false)
                    val launcher = V4.h0_2.X(activity, composerImpl)
                    composerImpl.T(1150456405)
                    val effectChanged = (((launcherChanged and 0xe) xor 6) > 4 && composerImpl.i(widgetCard) ||
                            (launcherChanged and 6) == 4) or
                            composerImpl.i(launcher) or
                            composerImpl.i(state) or
                            composerImpl.i(activity) or
                            composerImpl.g(onDone)
                    var cachedEffect = composerImpl.H()
                    if (effectChanged || cachedEffect === empty) {
                        val configureEffect = hc.r_2(widgetCard, launcher, state, activity, onDone, null)
                        composerImpl.e0(configureEffect)
                        cachedEffect = configureEffect
                    }
                    val configureEffect = cachedEffect as B8.m_2<*, *, *>
                    composerImpl.p(false)
                    // Keyed on widgetId, so a different widget restarts the configure effect.
                    Z.b_2.f(configureEffect, composerImpl, widgetId)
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
                        composerImpl.h0()
                    }
                    Z.b_2.x(L0.i.f, composerImpl, boxPolicy)
                    Z.b_2.x(L0.i.e, composerImpl, boxLocals)
                    val setHash = L0.i.i
                    if (composerImpl.O || composerImpl.H() != boxHash) {
                        n0.a_2.v(boxHash, composerImpl, boxHash, setHash)
                    }
                    Z.b_2.x(L0.i.c, composerImpl, boxContent)
                    R2_2.a(null, 0L, 0.0f, 0L, 0, 0.0f, composerImpl, 0, 63)
                    composerImpl.p(true)
                    composerImpl.p(false)
                }
                composerImpl.p(false)
                // This branch registers restart variant 0 and returns. The settings layout below,
                // with variant 1, is not composed while configuring.
                val scope = composerImpl.r()
                if (scope != null) {
                    scope.d = fc.f_2(widgetCard, state, onResult, onCancel, changed, 0)
                    return
                }
                return
            }
            composerImpl.p(false)
            val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
            composerImpl.T(1725688122)
            val idChangedForInfo = composerImpl.e(widgetId)
            var cachedConfigurable = composerImpl.H()
            // The AppWidgetManager lookup runs only when widgetId changes. An unknown id (null
            // info) or a provider without a configure activity gives false. A thrown error passes
            // through z5.a_2.t, and an n8.n_2 result is read as false.
            if (idChangedForInfo || cachedConfigurable === empty) {
                var result: Any?
                try {
                    val appWidgetInfo: AppWidgetProviderInfo? =
                        AppWidgetManager.getInstance(context).getAppWidgetInfo(widgetId)
                    result = appWidgetInfo?.configure != null
                } catch (error: Throwable) {
                    result = z5.a_2.t(error)
                }
                cachedConfigurable = (if (result is n8.n_2) false else result) as Boolean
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
                composerImpl.h0()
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
                composerImpl.h0()
            }
            Z.b_2.x(setPolicy, composerImpl, stretchRowPolicy)
            Z.b_2.x(setLocals, composerImpl, stretchRowLocals)
            if (composerImpl.O || composerImpl.H() != stretchRowHash) {
                n0.a_2.v(stretchRowHash, composerImpl, stretchRowHash, setHash)
            }
            Z.b_2.x(setModifier, composerImpl, stretchRowContent)
            val stretchLabel = e_2.O(composerImpl, R.string.custom_page_widget_settings_stretch)
            val typography = O3_2.a
            val bodyStyle = (composerImpl.k(typography) as N3_2).j
            if ((if (1.0f > 0.0) 1 else 0) == 0) {
                D.a_2.a("invalid weight; must be greater than zero")
            }
            I3_2.b(
                stretchLabel, LayoutWeightElement(1.0f, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                bodyStyle, composerImpl, 0, 0, 65532
            )
            composerImpl.T(1439294509)
            val resultChanged = (dirtyAll and 0x380) == 256
            // The stretch callback is rebuilt in three cases: widgetCard's slot reads 4, bit 3 is
            // set and i(widgetCard) reports a change, or onResult's slot reads 256.
            val toggleChanged = (if ((dirtyAll and 0xe) != 4 && ((dirtyAll and 8) == 0 || !composerImpl.i(widgetCard))) {
                false
            } else {
                true
            }) or resultChanged
            var cachedToggle = composerImpl.H()
            if (toggleChanged || cachedToggle === empty) {
                cachedToggle = Ff.i(23, onResult, widgetCard)
                composerImpl.e0(cachedToggle)
            }
            val onStretchChange = cachedToggle as B8.j_2<*, *>
            composerImpl.p(false)
            androidx.compose.material3.a_2.a(widgetCard.c, onStretchChange, null, false, null, composerImpl, 0)
            composerImpl.p(true)
            val fullWidth = androidx.compose.foundation.layout.d_2.c(companion, 1.0f)
            composerImpl.T(695678929)
            val configuringChanged = composerImpl.g(configuring)
            var cachedOpen = composerImpl.H()
            if (configuringChanged || cachedOpen === empty) {
                cachedOpen = Cd.o(configuring, 14)
                composerImpl.e0(cachedOpen)
            }
            val onOpenProvider = cachedOpen as Function0<*>
            composerImpl.p(false)
            // The provider row is clickable only when hasConfiguration is true. Otherwise it is
            // drawn with 0.4 instead of 1.0 passed to Pa.d_2.l.
            val providerRowModifier = Pa.d_2.l(
                androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.a_2.e(fullWidth, hasConfiguration, null, null, onOpenProvider, 6),
                    horizontalPadding,
                    verticalPadding
                ),
                if (hasConfiguration) 1.0f else 0.4f
            )
            val providerRowPolicy = f0_2.a(C.k_2.f, centerVertically, composerImpl, 54)
            val providerRowHash = composerImpl.P
            val providerRowLocals = composerImpl.m()
            val providerRowContent = m0.a_2.c(composerImpl, providerRowModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            Z.b_2.x(setPolicy, composerImpl, providerRowPolicy)
            Z.b_2.x(setLocals, composerImpl, providerRowLocals)
            if (composerImpl.O || composerImpl.H() != providerRowHash) {
                n0.a_2.v(providerRowHash, composerImpl, providerRowHash, setHash)
            }
            Z.b_2.x(setModifier, composerImpl, providerRowContent)
            I3_2.b(
                e_2.O(composerImpl, R.string.custom_page_widget_settings_provider), null, 0L, 0L, null, 0L, null, 0L,
                0, false, 0, 0, (composerImpl.k(typography) as N3_2).j, composerImpl, 0, 0, 65534
            )
            I3_2.b(
                "\u2192", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                (composerImpl.k(typography) as N3_2).j, composerImpl, 6, 0, 65534
            )
            composerImpl.p(true)
            composerImpl.p(true)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = fc.f_2(widgetCard, state, onResult, onCancel, changed, 1)
        }
    }

    @JvmStatic
    fun FailureScreen(
        viewModel: Vf.t_2,
        supportPhone: String,
        supportEmail: String,
        failure: String,
        router: ru.evtatia.sdk.auth.router.auth.e_2?,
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
            // router uses bit 15 the way widgetCard uses bit 3 elsewhere: g when the bit is clear,
            // i when it is set.
            dirty = dirty or (if (if ((changed and 0x8000) == 0) composerImpl.g(router) else composerImpl.i(router)) 16384 else 8192)
        }
        if ((dirty and 0x2493) == 9362 && composerImpl.x()) {
            composerImpl.N()
        } else {
            val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
            val activity = composerImpl.k(c.f_2.a) as Activity
            composerImpl.T(836008664)
            var cachedChannel = composerImpl.H()
            val empty = Z.k_2.a
            if (cachedChannel === empty) {
                // The channel is remembered with no keys. One instance is shared by the effect
                // handler, the message handler and e_2.p for as long as this call site lives.
                cachedChannel = V_2.u(0, 7, null)
                composerImpl.e0(cachedChannel)
            }
            val messageChannel = cachedChannel as X9.n_2<*>
            composerImpl.p(false)
            val sheetState = u2_2.g(0, composerImpl, 3)
            var cachedScope = composerImpl.H()
            if (cachedScope === empty) {
                val compositionScope = Z.b_2.m(composerImpl)
                val scopeHolder = Z.x_2(compositionScope)
                composerImpl.e0(scopeHolder)
                cachedScope = scopeHolder
            }
            val coroutineScope = (cachedScope as Z.x_2).a
            composerImpl.T(836013756)
            var cachedSheetVisible = composerImpl.H()
            if (cachedSheetVisible === empty) {
                cachedSheetVisible = Z.b_2.s(false)
                composerImpl.e0(cachedSheetVisible)
            }
            val sheetVisible = cachedSheetVisible as W_2<*>
            composerImpl.p(false)
            val effects = viewModel.c
            composerImpl.T(836022226)
            val contextChanged = composerImpl.i(context)
            val effectChanged = contextChanged or
                    ((dirty and 0x70) == 32) or
                    composerImpl.i(messageChannel) or
                    ((dirty and 0x380) == 256) or
                    composerImpl.i(activity)
            val routerBits = 0xe000 and dirty
            // The effect handler captures context, supportPhone, messageChannel, supportEmail,
            // sheetVisible, activity and router. It is rebuilt when any of these except
            // sheetVisible reports a change. The slot checks are 32 for supportPhone, 256 for
            // supportEmail, and for router either 16384 or bit 15 plus i(router).
            val effectChangedAll = effectChanged or
                    (routerBits == 16384 || (dirty and 0x8000) != 0 && composerImpl.i(router))
            var cachedEffectHandler = composerImpl.H()
            if (effectChangedAll || cachedEffectHandler === empty) {
                cachedEffectHandler = ru.evtatia.sdk.auth.finishing.failure.presentation.a_2(
                    context, supportPhone, messageChannel, supportEmail, sheetVisible, activity, router, null
                )
                composerImpl.e0(cachedEffectHandler)
            }
            val effectHandler = cachedEffectHandler as B8.m_2<*, *, *>
            composerImpl.p(false)
            D8.a_2.G(effects, effectHandler, composerImpl, 0)
            val messages = viewModel.d
            composerImpl.T(836041044)
            val messageChanged = composerImpl.i(messageChannel) or composerImpl.i(context)
            var cachedMessageHandler = composerImpl.H()
            if (messageChanged || cachedMessageHandler === empty) {
                cachedMessageHandler = ru.evtatia.sdk.auth.acceptTerms.presentation.b_2(messageChannel, context, null, 4)
                composerImpl.e0(cachedMessageHandler)
            }
            val messageHandler = cachedMessageHandler as B8.m_2<*, *, *>
            composerImpl.p(false)
            D8.a_2.G(messages, messageHandler, composerImpl, 0)
            val states = viewModel.b
            val initialState = ru.evtatia.sdk.auth.finishing.failure.presentation.d_2.a
            composerImpl.T(836047796)
            // failure is the only value the mapper captures, so only failure's slot 3 reading 2048
            // rebuilds it.
            val failureChanged = (dirty and 0x1c00) == 2048
            var cachedMapper = composerImpl.H()
            if (failureChanged || cachedMapper === empty) {
                cachedMapper = kotlin.jvm.internal.D_2(failure, 12)
                composerImpl.e0(cachedMapper)
            }
            val stateMapper = cachedMapper as B8.j_2<*, *>
            composerImpl.p(false)
            val uiState = D8.a_2.H(states, initialState, stateMapper, composerImpl, 48).value
                    as ru.evtatia.sdk.auth.finishing.failure.presentation.e_2
            composerImpl.T(836051602)
            val backChanged = composerImpl.i(viewModel)
            var cachedBack = composerImpl.H()
            if (backChanged || cachedBack === empty) {
                cachedBack = ru.evtatia.sdk.auth.email.confirm.presentation.e_2(viewModel, 4)
                composerImpl.e0(cachedBack)
            }
            val onBack = cachedBack as Function0<*>
            val helpChanged = S6.u0_2.N(composerImpl, 836055245, viewModel)
            var cachedHelp = composerImpl.H()
            if (helpChanged || cachedHelp === empty) {
                cachedHelp = ru.evtatia.sdk.auth.email.confirm.presentation.e_2(viewModel, 5)
                composerImpl.e0(cachedHelp)
            }
            val onHelp = cachedHelp as Function0<*>
            composerImpl.p(false)
            composerImpl.T(836058434)
            // The close callback is keyed on activity and router, using the same router slot rule
            // as the effect handler.
            val closeChanged = composerImpl.i(activity) or
                    (if (routerBits != 16384 && ((dirty and 0x8000) == 0 || !composerImpl.i(router))) false else true)
            var cachedClose = composerImpl.H()
            if (closeChanged || cachedClose === empty) {
                cachedClose = ru.evtatia.sdk.auth.finishing.failure.presentation.b_2(activity, router)
                composerImpl.e0(cachedClose)
            }
            val onClose = cachedClose as Function0<*>
            composerImpl.p(false)
            e_2.p(uiState, messageChannel, onBack, onHelp, onClose, composerImpl, 0)
            // The support sheet and its callbacks are composed only while sheetVisible holds true.
            if (sheetVisible.value as Boolean) {
                composerImpl.T(836064375)
                val callChanged = composerImpl.i(viewModel)
                var cachedCall = composerImpl.H()
                if (callChanged || cachedCall === empty) {
                    cachedCall = ru.evtatia.sdk.auth.email.confirm.presentation.e_2(viewModel, 6)
                    composerImpl.e0(cachedCall)
                }
                val onCall = cachedCall as Function0<*>
                val copyChanged = S6.u0_2.N(composerImpl, 836068247, viewModel)
                var cachedCopy = composerImpl.H()
                if (copyChanged || cachedCopy === empty) {
                    cachedCopy = ru.evtatia.sdk.auth.email.confirm.presentation.e_2(viewModel, 7)
                    composerImpl.e0(cachedCopy)
                }
                val onCopy = cachedCopy as Function0<*>
                composerImpl.p(false)
                composerImpl.T(836072090)
                val dismissChanged = composerImpl.g(sheetState) or composerImpl.i(coroutineScope)
                var cachedDismiss = composerImpl.H()
                if (dismissChanged || cachedDismiss === empty) {
                    cachedDismiss = ru.evtatia.sdk.auth.email.confirm.presentation.g_2(sheetState, coroutineScope, sheetVisible, 2)
                    composerImpl.e0(cachedDismiss)
                }
                val onDismiss = cachedDismiss as Function0<*>
                composerImpl.p(false)
                // supportPhone's slot 1 is moved to slot 0.
                a.a_2.m(supportPhone, sheetState, onCall, onCopy, onDismiss, composerImpl, (dirty shr 3) and 0xe)
            }
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = Kf.g_2(viewModel, supportPhone, supportEmail, failure, router, changed, 10)
        }
    }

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
            scope.d = Hf.d_2(changed, 16, title, onPositiveClick, onDismissRequest)
        }
    }

    @JvmStatic
    fun createSelectionRange(layout: K4.q_2, adjustment: O.i): O.n_2 {
        // Both ends are computed with the same crossed flag, read once from layout.i().
        val isCrossed = layout.i() == O.j_2.CROSSED
        val selectionInfo = layout.d as C_2
        return O.n_2(
            getOffsetForSide(selectionInfo, isCrossed, true, adjustment),
            getOffsetForSide(selectionInfo, isCrossed, false, adjustment),
            isCrossed
        )
    }

    @JvmStatic
    fun resolveTextOffset(layout: K4.q_2, selectionInfo: C_2, previous: O.m_2): O.m_2 {
        val alwaysCrossed = false
        val isStartHandle = layout.b
        val rawEnd = selectionInfo.c
        val rawStart = selectionInfo.b
        val offset = if (isStartHandle) rawStart else rawEnd
        val mode = n8.j_2.NONE
        val currentLine = ru.evtatia.sdk.kassa.payments.api.a_2.H(mode, O.q_2(offset, 0, selectionInfo))
        val otherOffset = if (isStartHandle) rawEnd else rawStart
        val adjustedAnchor = ru.evtatia.sdk.kassa.payments.api.a_2.H(
            mode,
            O.p_2(selectionInfo, offset, otherOffset, layout, currentLine)
        )
        // When previous.c is not 1L, the adjusted anchor is returned without comparing against the
        // previous offset.
        if (1L != previous.c) {
            return adjustedAnchor.value as O.m_2
        }
        val previousOffset = selectionInfo.d
        // A handle that has not moved returns previous unchanged.
        if (offset == previousOffset) {
            return previous
        }
        val textLayout = selectionInfo.e as W0.P_2
        val previousLine = textLayout.b.d(previousOffset)
        // A move onto another line always takes the adjusted anchor.
        if ((currentLine.value as Number).toInt() != previousLine) {
            return adjustedAnchor.value as O.m_2
        }
        val anchorOffset = previous.b
        val wordBoundary = textLayout.i(anchorOffset)
        // On the same line, two cases take this branch: previousOffset is -1, or the handle moved
        // away from the other end. Away means left for an uncrossed start handle and right for an
        // uncrossed end handle, reversed when crossed. The adjusted anchor is then used only if
        // previous.b sits on one of the two halves of wordBoundary; otherwise the raw offset is
        // used.
        if (previousOffset == -1 || offset != previousOffset && (
                    if (((if (rawStart < rawEnd) O.j_2.NOT_CROSSED else if (rawStart > rawEnd) O.j_2.CROSSED else O.j_2.COLLAPSED)
                                == O.j_2.CROSSED || alwaysCrossed) xor isStartHandle
                    ) offset < previousOffset else offset > previousOffset)
        ) {
            W0.S.c
            // wordBoundary packs two offsets into one Long, the high 32 bits and the low 32 bits.
            // previous.b is compared against each half.
            if (anchorOffset != (wordBoundary shr 32).toInt() && anchorOffset != (0xffffffffL and wordBoundary).toInt()) {
                return selectionInfo.b(offset)
            }
            return adjustedAnchor.value as O.m_2
        }
        // A move back toward the other end always uses the raw offset.
        return selectionInfo.b(offset)
    }

    @JvmStatic
    fun getOffsetForSide(selectionInfo: C_2, isCrossed: Boolean, isStartHandle: Boolean, adjustment: O.i): O.m_2 {
        val range = adjustment.a(if (isStartHandle) selectionInfo.b else selectionInfo.c, selectionInfo)
        val sideOffset: Long
        // range packs two offsets into one Long, the high 32 bits and the low 32 bits, and
        // isCrossed xor isStartHandle picks the high half. Example: (5L shl 32) or 9L gives 5 for
        // an uncrossed start handle and 9 for an uncrossed end handle. Crossing swaps them.
        if (isCrossed xor isStartHandle) {
            W0.S.c
            sideOffset = range shr 32
        } else {
            W0.S.c
            sideOffset = 0xffffffffL and range
        }
        return selectionInfo.b(sideOffset.toInt())
    }

    @JvmStatic
    fun buildClassSerialDescriptor(
        serialName: String,
        typeParameters: Array<ia.g_2>,
        builderAction: B8.j_2<ia.a_2, *>,
    ): ia.h_2 {
        if (S9.r_2.P0(serialName)) {
            throw IllegalArgumentException("Blank serial names are prohibited")
        }
        val builder = ia.a_2(serialName)
        // builderAction must run before the element count is read, because the count comes from
        // builder.c after it returns.
        builderAction.invoke(builder)
        return ia.h_2(serialName, ia.k_2.g, builder.c.size, o8.m_2.O0(typeParameters), builder)
    }

    @JvmStatic
    fun buildSerialDescriptor(
        serialName: String,
        kind: e_2,
        typeParameters: Array<ia.g_2>,
        builderAction: B8.j_2<ia.a_2, *>,
    ): ia.h_2 {
        if (S9.r_2.P0(serialName)) {
            throw IllegalArgumentException("Blank serial names are prohibited")
        }
        // ia.k_2.g is rejected here; that kind must go through buildClassSerialDescriptor.
        if (kind == ia.k_2.g) {
            throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
        }
        val builder = ia.a_2(serialName)
        builderAction.invoke(builder)
        return ia.h_2(serialName, kind, builder.c.size, o8.m_2.O0(typeParameters), builder)
    }

    @JvmStatic
    fun buildEmptySerialDescriptor(serialName: String, kind: e_2, typeParameters: Array<ia.g_2>): ia.h_2 {
        if (S9.r_2.P0(serialName)) {
            throw IllegalArgumentException("Blank serial names are prohibited")
        }
        if (kind == ia.k_2.g) {
            throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
        }
        // No builder action runs, so the element count is that of a fresh builder.
        val builder = ia.a_2(serialName)
        return ia.h_2(serialName, kind, builder.c.size, o8.m_2.O0(typeParameters), builder)
    }

    @JvmStatic
    fun copyAnchorWithOffset(anchor: O.m_2, selectionInfo: C_2, offset: Int): O.m_2 {
        // Only the offset, and the direction read from the text layout at that offset, change. The
        // selectable id is carried over from anchor.
        val direction = (selectionInfo.e as W0.P_2).a(offset)
        val selectableId = anchor.c
        return O.m_2(direction, offset, selectableId)
    }

    @JvmStatic
    fun copyOf(source: FloatArray, newLength: Int): FloatArray {
        // A negative length is rejected before any allocation.
        if (newLength < 0) {
            throw IllegalArgumentException()
        }
        val length = source.size
        if (length < 0) {
            throw ArrayIndexOutOfBoundsException()
        }
        // Copies min(newLength, source size) elements; the rest of the new array stays 0f.
        // Example: [1, 2, 3] with newLength 5 gives [1, 2, 3, 0, 0], and with newLength 2 gives
        // [1, 2].
        val copyLength = Math.min(newLength, length)
        val result = FloatArray(newLength)
        System.arraycopy(source, 0, result, 0, copyLength)
        return result
    }

    @JvmStatic
    fun createAnnotationInstance(annotationClass: Class<*>, values: Map<*, *>, methods: List<*>): Any {
        val valuesBasedLazy = ru.evtatia.sdk.kassa.payments.api.a_2.I(C9.m_2(values, 13))
        val classBasedLazy = ru.evtatia.sdk.kassa.payments.api.a_2.I(C9.C_2(6, annotationClass, values))
        // The proxy implements only annotationClass and is defined in that class's loader.
        return Proxy.newProxyInstance(
            annotationClass.classLoader,
            arrayOf(annotationClass),
            M8.d_2(annotationClass, values, classBasedLazy, valuesBasedLazy, methods)
        )
    }

    // Splits SVG path data into command nodes with their numeric arguments.
    @JvmStatic
    fun parsePathNodes(pathData: String): Array<B1.i> {
        val nodes = ArrayList<B1.i>()
        var start = 0
        // start marks the command letter of the current segment and end scans for the next one.
        // The first character is taken to be a command, so scanning begins at index 1.
        var end = 1
        while (end < pathData.length) {
            while (end < pathData.length) {
                val ch = pathData[end]
                // (c - 90) * (c - 65) <= 0 holds exactly for 'A'..'Z', and the same form with 122
                // and 97 holds for 'a'..'z'. 'e' and 'E' are excluded because they are exponent
                // markers inside numbers, so "1e-5" never starts a new command.
                if (((ch.code - 90) * (ch.code - 65) <= 0 || (ch.code - 122) * (ch.code - 97) <= 0) &&
                    ch != 'e' && ch != 'E'
                ) {
                    break
                }
                end++
            }
            // A segment runs from one command letter up to, but not including, the next. Example:
            // "M10,20L30 40z" gives "M10,20", then "L30 40"; the final "z" is added after the
            // loop.
            val segment = pathData.substring(start, end).trim()
            if (segment.isNotEmpty()) {
                // z and Z carry no arguments, so their segment is not parsed for numbers and gets
                // an empty array.
                val values: FloatArray = if (segment[0] != 'z' && segment[0] != 'Z') {
                    try {
                        // A segment cannot hold more numbers than characters, so its length is an
                        // upper bound. The array is trimmed to count afterwards.
                        val results = FloatArray(segment.length)
                        val length = segment.length
                        var count = 0
                        // Index 0 is the command letter, so number scanning starts at 1.
                        var startPosition = 1
                        while (startPosition < length) {
                            var prevIsExponent = false
                            var seenDot = false
                            var endOfNumber = false
                            var nextStartsHere = false
                            var position = startPosition
                            while (position < segment.length) {
                                val ch = segment[position]
                                if (ch != ' ') {
                                    if (ch != 'E' && ch != 'e') {
                                        when (ch) {
                                            ',' -> {
                                                prevIsExponent = false
                                                endOfNumber = true
                                            }

                                            '-' -> {
                                                // A '-' ends the current number unless it is the
                                                // number's first character or follows an exponent
                                                // marker. In that case the '-' begins the next
                                                // number. Example: "10-5" gives 10 and -5, while
                                                // "1e-5" stays one number.
                                                if (position != startPosition && !prevIsExponent) {
                                                    prevIsExponent = false
                                                    endOfNumber = true
                                                    nextStartsHere = true
                                                } else {
                                                    prevIsExponent = false
                                                }
                                            }

                                            '.' -> {
                                                if (!seenDot) {
                                                    prevIsExponent = false
                                                    seenDot = true
                                                } else {
                                                    // A second '.' in one number ends it and starts a
                                                    // new number at that '.'. Example: "0.5.5" gives 0.5
                                                    // and .5.
                                                    prevIsExponent = false
                                                    endOfNumber = true
                                                    nextStartsHere = true
                                                }
                                            }

                                            else -> prevIsExponent = false
                                        }
                                    } else {
                                        prevIsExponent = true
                                    }
                                } else {
                                    // A space or comma ends the number and is skipped.
                                    prevIsExponent = false
                                    endOfNumber = true
                                }
                                if (endOfNumber) {
                                    break
                                }
                                position++
                            }
                            // Only a non-empty run is converted, so leading or repeated separators
                            // add no value to results.
                            if (startPosition < position) {
                                results[count] = segment.substring(startPosition, position).toFloat()
                                count++
                            }
                            // When the terminator is a '-' or a second '.', it belongs to the next
                            // number. The scan therefore restarts on it, not after it.
                            startPosition = if (nextStartsHere) position else position + 1
                        }
                        copyOf(results, count)
                    } catch (e: NumberFormatException) {
                        // A malformed number surfaces as a RuntimeException that quotes the whole
                        // segment, with the NumberFormatException as its cause.
                        throw RuntimeException(T0.t_2.s("error in parsing \"", segment, "\""), e)
                    }
                } else {
                    FloatArray(0)
                }
                nodes.add(B1.i(segment[0], values))
            }
            start = end
            end++
        }
        // The loop ends with start on the last command letter. When that letter is the final
        // character (end - start == 1), the loop never turned it into a node, so it is added here
        // with no arguments. Example: the trailing "z" of "M1 2z".
        if (end - start == 1 && start < pathData.length) {
            nodes.add(B1.i(pathData[start], FloatArray(0)))
        }
        return nodes.toTypedArray()
    }

    @JvmStatic
    fun createKotlinType(classifier: I8.d_2, arguments: List<*>, nullable: Boolean, annotations: List<*>): q0_2 {
        val classImpl = if (classifier is L8.C_2) classifier else null
        if (classImpl != null) {
            val descriptor = classImpl.descriptor
            if (descriptor != null) {
                val typeConstructor = descriptor.s()
                val parameters = typeConstructor.parameters
                // The argument count must equal the classifier's declared type parameters. A
                // mismatch throws before any projection is built.
                if (parameters.size != arguments.size) {
                    throw IllegalArgumentException(
                        "Class declares " + parameters.size + " type parameters, but " + arguments.size + " were provided."
                    )
                }
                val attributes = if (annotations.isEmpty()) {
                    H_2.c
                } else {
                    H_2.c
                }
                q0_2.e
                val typeParameters = typeConstructor.parameters
                val projections = ArrayList<F_2>(o8.q_2.K0(arguments, 10))
                var index = 0
                for (argument in arguments) {
                    val nextIndex = index + 1
                    val projection = argument as I8.B_2
                    val projectedType = projection.b as q0_2?
                    val kotlinType = projectedType?.a
                    val variance = projection.a
                    // A null variance maps to -1 and builds the argument from the type parameter
                    // at the same index. The switch map sends the other variances to 1, 2 or 3,
                    // for invariant, in and out, and each of these needs a non-null type.
                    val varianceIndex = if (variance == null) {
                        -1
                    } else {
                        J8.b_2.`$SwitchMap$I8$C_2`[variance.ordinal]
                    }
                    val typeArgument = when (varianceIndex) {
                        -1 -> F_2(typeParameters[index] as R8.T_2)
                        1 -> F_2(kotlinType!!, G9.a0_2.INVARIANT)
                        2 -> F_2(kotlinType!!, G9.a0_2.IN_VARIANCE)
                        3 -> F_2(kotlinType!!, G9.a0_2.OUT_VARIANCE)
                        else -> throw Ba.d_2()
                    }
                    projections.add(typeArgument)
                    index = nextIndex
                }
                val simpleType = G9.c_2.t(attributes, typeConstructor, projections, nullable)
                return q0_2(simpleType, null)
            }
        }
        // Reached when the classifier is not an L8.C_2 or has no descriptor.
        throw L8.t0_2("Cannot create type for an unsupported classifier: " + classifier + " (" + classifier.javaClass + ")")
    }
}
