/*
 * Provides static helpers: a reflective trace check, JSON-to-Serializable conversion, a binary
 * codec for WorkManager Data values, color, hex and pixel math, Coil and navigation glue,
 * diagnostic DTO mappers and Compose screens. Most composables fold their arguments' change checks
 * into a dirty bitmask, skip the body when every argument reports unchanged, and store a restart
 * lambda that calls them again. In the page picker, CustomPagePicker sets up a picker state and a
 * selection, an effect fills the selection from the registry, and each pick runs resolvePick,
 * whose result becomes the next picker state. Some companion fields cache process-wide values on
 * first use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.compose.support

import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.content.ClipData
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Parcel
import android.os.Trace
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.util.Xml
import android.widget.EdgeEffect
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import Z.*
import kotlinx.coroutines.launch
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import U.e
import U.g
import U.h
import U.j
import U.k
import kotlin.reflect.full.companionObject
import kotlin.reflect.full.functions
import kotlin.reflect.full.memberProperties
import kotlinx.serialization.descriptors.capturedKClass
import kotlinx.serialization.json.booleanOrNull
import androidx.compose.ui.platform.convertToCharSequence
import androidx.compose.ui.platform.toClipEntry
import androidx.core.graphics.drawable.toBitmap
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import custompages.CheckFailedGate
import custompages.NeedAuthGate
import custompages.NeedPurchaseGate
import custompages.PickerConfiguring
import custompages.PickerContainer
import custompages.PickerGate
import custompages.PickerGated
import custompages.PickerIdle
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.Serializable
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale
import org.xmlpull.v1.XmlPullParserException
import pageaccess.AccessCheckFailed
import pageaccess.AccessGranted
import pageaccess.AccessNeedsAuth
import pageaccess.AccessNeedsPurchase
import pageaccess.AccessResult
import pageaccess.PageKey
import pageregistry.PageProvider
import pageregistry.PageRegistry
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType

/**
 * Subclasses get three hooks whose default bodies are empty, so overriding any subset is enough;
 * every other member is static in the companion and needs no instance.
 */
abstract class AppComposeUtils {

    open fun onTextChanged(text: CharSequence) {}

    open fun onReset() {}

    open fun onStateChanged(state: Any?) {}

    companion object {
        /**
         * Holds the TRACE_TAG_APP value read reflectively by isTraceEnabled on API levels below
         * 29; it stays 0 until that lookup has run.
         */
        @JvmField
        var traceAppValue: Long = 0L

        /**
         * Null means the reflective lookup has not succeeded yet; isTraceEnabled tests only this
         * field before reusing traceAppValue, so the two are filled together.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var traceBeginMethod: Method? = null

        @JvmField
        var traceEndMethod: Method? = null

        @JvmField
        var sharedImageBitmap: androidx.compose.ui.graphics.ImageBitmap? = null

        @JvmField
        var sharedCanvas: androidx.compose.ui.graphics.Canvas? = null

        @JvmField
        var sharedDrawScope: androidx.compose.ui.graphics.drawscope.CanvasDrawScope? = null

        /**
         * STATE_NONE and STATE_DEFAULT are both 0, so code comparing against either cannot tell
         * the two apart.
         */
        const val STATE_NONE = 0
        const val STATE_DEFAULT = 0

        /**
         * An explicit color always wins over the type; otherwise SECONDARY takes provided.a.b, and
         * PRIMARY, null or any other type take provided.a.a. Each path makes as many p(false)
         * calls as T calls, the last p(false) matching the T made on entry, so a new branch has to
         * keep that balance.
         */
        @JvmStatic
        fun getTextColor(type: TextType?, color: androidx.compose.ui.graphics.Color?, composer: Composer): Long {
            val composerImpl = composer as Z.o
            composerImpl.T(-249567951)
            val res: Long
            if (color != null) {
                composerImpl.T(1198342060)
                composerImpl.p(false)
                // Color.value is a ULong; toLong keeps the same 64 bits, and withAlphaMultiplied
                // turns them back with toULong, so the packed color survives the round trip
                // unchanged.
                res = color.value.toLong()
            } else if (type == TextType.PRIMARY) {
                composerImpl.T(1198344110)
                composerImpl.T(688974506)
                val provided = composerImpl.k(xf.g_2.a) as xf.k_2
                composerImpl.p(false)
                res = provided.a.a
                composerImpl.p(false)
            } else if (type == TextType.SECONDARY) {
                composerImpl.T(1198346288)
                composerImpl.T(688974506)
                val provided = composerImpl.k(xf.g_2.a) as xf.k_2
                composerImpl.p(false)
                res = provided.a.b
                composerImpl.p(false)
            } else {
                composerImpl.T(1198347662)
                composerImpl.T(688974506)
                val provided = composerImpl.k(xf.g_2.a) as xf.k_2
                composerImpl.p(false)
                res = provided.a.a
                composerImpl.p(false)
            }
            composerImpl.p(false)
            return res
        }

        /**
         * Only InvocationTargetException is rethrown: a RuntimeException cause goes out as it is,
         * and any other cause, null included, is wrapped in a new RuntimeException. Every other
         * failure, such as a missing field or method, is logged at verbose level under the tag
         * Trace and the method returns normally.
         */
        @JvmStatic
        fun reflectIsTagEnabledError(name: String, error: Exception) {
            if (error is InvocationTargetException) {
                val cause = error.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
            Log.v("Trace", "Unable to call $name via reflection", error)
        }

        @JvmStatic
        fun isTraceEnabled(): Boolean {
            // From API 29 the public Trace.isEnabled answers directly and the reflective cache is
            // never touched.
            if (Build.VERSION.SDK_INT >= 29) {
                return Trace.isEnabled()
            }
            try {
                // traceAppValue is assigned before getMethod runs, so if the method lookup throws,
                // the value is kept but the guard field stays null and the next call repeats both
                // lookups.
                if (isTagEnabledMethod == null) {
                    traceAppValue = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }
                // The receiver is null because isTagEnabled is static; the cached tag value is
                // boxed as the single long argument.
                return isTagEnabledMethod!!.invoke(null, traceAppValue) as Boolean
            } catch (e: Exception) {
                // Lookup failures end here with false; if the invoked method itself threw,
                // reflectIsTagEnabledError throws instead and this return is never reached.
                reflectIsTagEnabledError("isTagEnabled", e)
                return false
            }
        }

        /**
         * Primitives are tried as Boolean, then Long, then Double, and fall back to their content
         * string: 42 becomes a Long, 4.5 a Double, abc the String abc, and JsonNull, whose content
         * is the text null, the String null. Objects become LinkedHashMaps in key order with each
         * value converted recursively; anything else, such as an array, becomes its JSON text, so
         * [1,2] becomes the String [1,2].
         */
        @JvmStatic
        fun jsonElementToValue(element: kotlinx.serialization.json.JsonElement): Serializable {
            if (element is kotlinx.serialization.json.JsonPrimitive) {
                return element.booleanOrNull
                    ?: element.longOrNull
                    ?: element.doubleOrNull
                    ?: element.content.toLongOrNull()
                    ?: element.content.toDoubleOrNull()
                    ?: element.content
            }
            if (element is kotlinx.serialization.json.JsonObject) {
                val entries = element.entries
                // Sizes the map so its entries fit without a rehash at the default 0.75 load
                // factor: 30 entries give 30 + 10 = 40, and 40 × 0.75 = 30; small objects such as
                // 3 entries give 3 + 1 = 4, raised to the floor of 16.
                val capacity = if (entries.size < 3) entries.size + 1 else entries.size + entries.size / 3
                val map = LinkedHashMap<String, Serializable>(if (capacity < 16) 16 else capacity)
                for (entry in entries) {
                    map.put(entry.key as String, jsonElementToValue(entry.value as kotlinx.serialization.json.JsonElement))
                }
                return map
            }
            return element.toString()
        }

        /**
         * A NaN alpha or one of 1 or more returns the color untouched; otherwise the color's own
         * alpha is scaled, so a color at alpha 0.8 with alpha 0.5 comes back at 0.4 with red,
         * green and blue kept.
         */
        @JvmStatic
        fun withAlphaMultiplied(color: Long, alpha: Float): Long {
            return if (!alpha.isNaN() && !(alpha >= 1.0f)) androidx.compose.ui.graphics.Color(color.toULong()).let { it.copy(alpha = it.alpha * alpha) }.value.toLong() else color
        }

        /**
         * The return value is the distance the effect consumed: from API 31
         * EdgeEffectCompat.onPullDistance reports it, while older versions only get onPull and the
         * whole deltaDistance is reported as consumed.
         */
        @JvmStatic
        fun onEdgePullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return androidx.core.widget.EdgeEffectCompat.onPullDistance(effect, deltaDistance, displacement)
            }
            effect.onPull(deltaDistance, displacement)
            return deltaDistance
        }

        /**
         * Takes the composer and changed flags from a caller that passes them by hand and runs the
         * composable lambda on them, so the resource is loaded inside the caller's composition
         * rather than a new one.
         */
        @JvmStatic
        fun painterResource(id: Int, composer: Composer, changed: Int): Painter {
            // A copy of compose-ui's painterResource (vector XML or bitmap, cached per theme and id):
            // it hands on to the real one, run on the composer it is handed (as stubs/a/a_2.kt J).
            val painter: @androidx.compose.runtime.Composable () -> Painter = { androidx.compose.ui.res.painterResource(id) }
            // The cast relies on a composable lambda being callable with a composer and an Int;
            // the lambda declares no other parameters, so only those two are passed.
            @Suppress("UNCHECKED_CAST")
            return (painter as (Composer, Int) -> Painter)(composer, changed)
        }

        /**
         * Turns the byte's eight bits into booleans, most significant first: 5 gives 00000101 and
         * so false five times, then true, false, true; -1 gives eight trues. The result always has
         * exactly eight entries.
         */
        @JvmStatic
        fun toBooleanArray(value: Byte): Array<Boolean> {
            val bits: CharSequence = toByteBooleanArray(value)
            val destination = ArrayList<Boolean>(bits.length)
            for (index in 0 until bits.length) {
                destination.add(bits[index] == '1')
            }
            return destination.toTypedArray()
        }

        @JvmStatic
        fun toByteBooleanArray(value: Byte): String {
            // Masking with 0xff keeps negative bytes to eight bits: -128 becomes 128 and so
            // 10000000, where the raw int would give 32 binary digits.
            val binary = Integer.toBinaryString(value.toInt() and 0xff)
            // toBinaryString drops leading zeros, so 1 gives just 1; padding back to eight keeps
            // each bit at a fixed index.
            return binary.padStart(8, '0')
        }

        /**
         * Writes a header of two shorts, -21521 then 1, an int entry count, then each entry as
         * written by writeDataValue; readDataValue decodes one value from this layout once its
         * type byte has been read. An IOException, including a string too long for writeUTF, is
         * logged and yields an empty array; the size limit throws IllegalStateException, which is
         * not caught and reaches the caller.
         */
        @JvmStatic
        fun toByteArray(data: androidx.work.Data): ByteArray {
            return try {
                val buffer = ByteArrayOutputStream()
                DataOutputStream(buffer).use { stream ->
                    stream.writeShort(-21521)
                    stream.writeShort(1)
                    val values = data.keyValueMap
                    stream.writeInt(values.size)
                    for (entry in values.entries) {
                        // Each entry's key is written after its value, so a reader must take the
                        // type byte, the value and then the key for every entry.
                        writeDataValue(stream, entry.key as String, entry.value)
                    }
                    stream.flush()
                    // The check runs after the whole map is written, so an oversized map is fully
                    // encoded before it is rejected; 10240 bytes caps the total, header included.
                    if (stream.size() > 10240) {
                        throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
                    }
                    buffer.toByteArray()
                }
            } catch (e: IOException) {
                androidx.work.Logger.get().error("WM-Data", "Error in Data#toByteArray: ", e)
                ByteArray(0)
            }
        }

        /**
         * Each value starts with a type byte: 0 null, 1 Boolean, 2 Byte, 3 Int, 4 Long, 5 Float, 6
         * Double, 7 String, and 8 to 14 for arrays of the same types from Boolean to String, which
         * readDataValue maps back one to one. An unsupported value throws IllegalArgumentException
         * before its type byte is written, but earlier entries of the same map are already in the
         * stream.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeDataValue(stream: DataOutputStream, key: String, value: Any?) {
            if (value == null) {
                stream.writeByte(0)
            } else if (value is Boolean) {
                stream.writeByte(1)
                stream.writeBoolean(value)
            } else if (value is Byte) {
                stream.writeByte(2)
                // writeByte keeps only the low eight bits of the int, which for a Byte widened by
                // toInt is the original byte.
                stream.writeByte(value.toInt())
            } else if (value is Int) {
                stream.writeByte(3)
                stream.writeInt(value)
            } else if (value is Long) {
                stream.writeByte(4)
                stream.writeLong(value)
            } else if (value is Float) {
                stream.writeByte(5)
                stream.writeFloat(value)
            } else if (value is Double) {
                stream.writeByte(6)
                stream.writeDouble(value)
            } else if (value is String) {
                stream.writeByte(7)
                // writeUTF stores a two-byte length and modified UTF-8, so a string encoding to
                // more than 65535 bytes throws an IOException.
                stream.writeUTF(value)
            } else {
                // Only object arrays pass this test; primitive arrays such as IntArray or
                // BooleanArray are not Array<*> and are rejected here by qualified name.
                if (value !is Array<*>) {
                    throw IllegalArgumentException("Unsupported value type " + value::class.qualifiedName)
                }
                // Matching is on the array's runtime class, so an Array<Any> that holds only
                // strings has class Object[] and falls through to the unsupported case.
                val arrayClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(value.javaClass)
                val typeId = if (arrayClass == kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Array<Boolean>::class.java)) {
                    8
                } else if (arrayClass == kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Array<Byte>::class.java)) {
                    9
                } else if (arrayClass == kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Array<Int>::class.java)) {
                    10
                } else if (arrayClass == kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Array<Long>::class.java)) {
                    11
                } else if (arrayClass == kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Array<Float>::class.java)) {
                    12
                } else if (arrayClass == kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Array<Double>::class.java)) {
                    13
                } else {
                    if (arrayClass != kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Array<String>::class.java)) {
                        throw IllegalArgumentException("Unsupported value type " + value::class.simpleName)
                    }
                    14
                }
                stream.writeByte(typeId)
                stream.writeInt(value.size)
                for (element in value) {
                    // Null elements of the numeric and boolean arrays are written as false or
                    // zero, so they read back as those defaults; only string arrays bring null
                    // back, through the marker.
                    when (typeId) {
                        8 -> stream.writeBoolean((element as? Boolean) ?: false)
                        9 -> stream.writeByte((element as? Byte)?.toInt() ?: 0)
                        10 -> stream.writeInt((element as? Int) ?: 0)
                        11 -> stream.writeLong((element as? Long) ?: 0L)
                        12 -> stream.writeFloat((element as? Float) ?: 0.0f)
                        13 -> stream.writeDouble((element as? Double) ?: 0.0)
                        // Null strings are written as a marker string that the reader maps back to null.
                        14 -> stream.writeUTF((element as? String) ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")
                    }
                }
            }
            stream.writeUTF(key)
        }

        /**
         * The clip holds the text under a fixed label; span styles travel only as annotations
         * inside the char sequence, so a reader that ignores annotations sees plain text.
         */
        @JvmStatic
        fun toClipData(text: androidx.compose.ui.text.AnnotatedString): androidx.compose.ui.platform.ClipEntry {
            // A copy of compose-ui's clipboard encoding (each SpanStyle marshalled into a Parcel,
            // stored as a Base64 "androidx.compose.text.SpanStyle" annotation): hands on to its public
            // convertToCharSequence and toClipEntry (AndroidClipboardManager_androidKt).
            val clipData = ClipData.newPlainText("plain text", text.convertToCharSequence())
            return clipData.toClipEntry()
        }

        @JvmStatic
        fun toHexString(value: Int, minLength: Int, defaults: Int): String {
            val length = if ((defaults and 1) != 0) 2 else minLength
            val hex = value.toString(16)
            return hex.padStart(length, '0').uppercase(Locale.ROOT)
        }

        /**
         * Returns result untouched when no transformation is requested, or when the drawable is
         * not a BitmapDrawable and conversion is not allowed. Otherwise it picks an input bitmap:
         * the drawable's own bitmap when its config is ARGB_8888, or RGBA_F16 from API 26, and a
         * converted copy in any other case.
         */
        @JvmStatic
        internal suspend fun applyTransformations(
            result: coil.intercept.EngineInterceptor.ExecuteResult,
            request: coil.request.ImageRequest,
            options: coil.request.Options,
            eventListener: coil.EventListener
        ): coil.intercept.EngineInterceptor.ExecuteResult {
            // Coil's EngineInterceptor.transform (internal to coil-base), on its public members.
            val transformations = request.transformations as List<*>
            if (transformations.isEmpty()) {
                return result
            }
            val drawable = result.drawable
            val isBitmap = drawable is BitmapDrawable
            if (!isBitmap && !request.allowConversionToBitmap) {
                return result
            }
            var input: Bitmap? = null
            if (isBitmap) {
                val bitmap = (drawable as BitmapDrawable).bitmap
                // A bitmap whose config is null is treated as ARGB_8888 and used as it is.
                val config = bitmap.config ?: Bitmap.Config.ARGB_8888
                if (config == Bitmap.Config.ARGB_8888 || (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16)) {
                    input = bitmap
                }
            }
            if (input == null) {
                // coil's DrawableUtils.convertToBitmap (internal) at the options' config and size.
                input = drawable.toBitmap(config = options.config)
            }
            val count = transformations.size
            // No transformation type is supported here: any entry fails.
            for (index in 0 until count) {
                if (transformations[index] != null) {
                    throw ClassCastException()
                }
                throw NullPointerException()
            }
            val resources = request.context.resources
            val output = BitmapDrawable(resources, input)
            return coil.intercept.EngineInterceptor.ExecuteResult(output, result.isSampled, result.dataSource, result.diskCacheKey)
        }

        /**
         * Names of up to 127 characters return as they are; longer ones keep their first 127, so a
         * 200-character name loses its last 73.
         */
        @JvmStatic
        fun truncateName(name: String): String {
            if (name.length <= 127) {
                return name
            }
            return name.substring(0, 127)
        }

        /**
         * Shows a gate's title and message, then one action matching the gate type and always a
         * dismiss action. NeedAuthGate is matched by equality, NeedPurchaseGate and
         * CheckFailedGate by type, and any other gate throws before anything is shown. Retry,
         * sign-in and dismiss callbacks are passed on as given; the purchase one is wrapped in a
         * lambda that supplies the gate's product.
         */
        @JvmStatic
        fun PickerGateContent(
            gate: PickerGate,
            onRetry: () -> Unit,
            onSignIn: () -> Unit,
            onPurchase: Function1<*, *>,
            onDismiss: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Z.o
            composerImpl.V(-120526152)
            // Each argument owns a three-bit slot from bit 1 up, and its change check adds either
            // the higher or the lower bit of that slot: gate 4 or 2, onRetry 32 or 16, onSignIn
            // 256 or 128, onPurchase 2048 or 1024, onDismiss 16384 or 8192.
            val dirty = changed or (if (composerImpl.g(gate)) 4 else 2) or (if (composerImpl.i(onRetry)) 32 else 16) or
                (if (composerImpl.i(onSignIn)) 256 else 128) or (if (composerImpl.i(onPurchase)) 2048 else 1024) or
                (if (composerImpl.i(onDismiss)) 16384 else 8192)
            // 0x2493 masks bit 0 and the lower bit of each of the five slots; equality with 9362
            // means bit 0 is clear and all five lower bits are set, and only then, with x() also
            // true, N() runs in place of the body.
            if ((dirty and 0x2493) == 9362 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val needAuth = NeedAuthGate
                val texts: Pair<Int, Int>
                if (gate == needAuth) {
                    texts = Pair(R.string.custom_page_picker_need_auth_title, R.string.custom_page_picker_need_auth_message)
                } else if (gate is NeedPurchaseGate) {
                    texts = Pair(R.string.custom_page_picker_need_purchase_title, R.string.custom_page_picker_need_purchase_message)
                } else {
                    if (gate !is CheckFailedGate) {
                        throw NoWhenBranchMatchedException()
                    }
                    texts = Pair(R.string.custom_page_picker_check_failed_title, R.string.custom_page_picker_check_failed_message)
                }
                val titleRes = texts.first
                val messageRes = texts.second
                val base = m0.p_2.b
                val fillWidth = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
                // The same 20 is passed with base in the call after the message block, so changing
                // it alters both calls.
                val horizontalPadding = 20f
                val padded = androidx.compose.foundation.layout.a_2.l(fillWidth, horizontalPadding, 24f)
                val horizontalAlignment = m0.c_2.n
                val columnPolicy = C.y_2.a(C.k_2.c, horizontalAlignment, composerImpl, 48)
                val compositeKey = composerImpl.P
                val locals = composerImpl.m()
                val materialized = m0.a_2.c(composerImpl, padded)
                val factory = L0.i.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.h0()
                }
                Z.b_2.x(L0.i.f, composerImpl, columnPolicy)
                Z.b_2.x(L0.i.e, composerImpl, locals)
                val setCompositeKey = L0.i.i
                if (composerImpl.O || composerImpl.H() != compositeKey) {
                    n0.a_2.v(compositeKey, composerImpl, compositeKey, setCompositeKey)
                }
                Z.b_2.x(L0.i.c, composerImpl, materialized)
                MessageBlock(
                    com.bumptech.glide.e_2.O(composerImpl, titleRes),
                    com.bumptech.glide.e_2.O(composerImpl, messageRes),
                    null,
                    composerImpl,
                    0,
                    4
                )
                C.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(base, horizontalPadding))
                // CheckFailedGate is tested before NeedAuthGate, and a gate that is neither must
                // be a NeedPurchaseGate, or the value returned by G0_2.d is thrown.
                if (gate is CheckFailedGate) {
                    composerImpl.T(-836010864)
                    // (dirty and 0x70) hands onRetry's slot bits on unchanged, since the callback
                    // is the call's second argument and sits in the same slot.
                    N2.k_2.d(
                        com.bumptech.glide.e_2.O(composerImpl, R.string.custom_page_picker_check_failed_retry), onRetry,
                        androidx.compose.foundation.layout.d_2.c(base, 1.0f), false, null, null, composerImpl,
                        (dirty and 0x70) or 0x180, 56
                    )
                    C.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(base, 12f))
                    composerImpl.p(false)
                } else if (gate == needAuth) {
                    composerImpl.T(-835496977)
                    // onSignIn's slot, bits 7 to 9, shifted right by 3 lands in bits 4 to 6: 256
                    // becomes 32 and 128 becomes 16.
                    N2.k_2.d(
                        com.bumptech.glide.e_2.O(composerImpl, R.string.custom_page_picker_need_auth_action), onSignIn,
                        androidx.compose.foundation.layout.d_2.c(base, 1.0f), false, null, null, composerImpl,
                        ((dirty shr 3) and 0x70) or 0x180, 56
                    )
                    C.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(base, 12f))
                    composerImpl.p(false)
                } else {
                    if (gate !is NeedPurchaseGate) {
                        throw androidx.fragment.app.G0_2.d(-1689536994, composerImpl, false)
                    }
                    composerImpl.T(-835144879)
                    val label = com.bumptech.glide.e_2.O(composerImpl, R.string.custom_page_picker_need_purchase_action)
                    composerImpl.T(-1689503485)
                    // The lambda is rebuilt when onPurchase's slot reads changed (2048 under mask
                    // 0x1c00) or gate's does (4 under mask 0xe), so a new gate's product is
                    // captured; otherwise the lambda returned by H() is reused with the product it
                    // captured before.
                    val invalid = (if ((dirty and 0x1c00) == 2048) 1 else 0) or (if ((dirty and 0xe) != 4) 0 else 1)
                    var remembered = composerImpl.H()
                    if (invalid != 0 || remembered === Z.k_2.a) {
                        // Cd.p_2 kind 5: hands the gate's product on to onPurchase.
                        remembered = { (onPurchase as (Any?) -> Any?).invoke(gate.product); Unit }
                        composerImpl.e0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    composerImpl.p(false)
                    // onClick is the lambda built above rather than a parameter, so its flags are
                    // the constant 384 instead of bits taken from dirty.
                    N2.k_2.d(label, onClick, androidx.compose.foundation.layout.d_2.c(base, 1.0f), false, null, null, composerImpl, 384, 56)
                    C.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(base, 12f))
                    composerImpl.p(false)
                }
                // onDismiss's slot, bits 13 to 15, shifted right by 9 lands in bits 4 to 6: 16384
                // becomes 32.
                N2.k_2.d(
                    com.bumptech.glide.e_2.O(composerImpl, R.string.custom_page_picker_dismiss_action), onDismiss,
                    androidx.compose.foundation.layout.d_2.c(base, 1.0f), false, null, null, composerImpl,
                    ((dirty shr 9) and 0x70) or 0x180, 56
                )
                composerImpl.p(true)
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                // Calls the function again with the same arguments; changed or 1 sets bit 0, which
                // the skip test requires to be clear, so a restart always runs the body.
                restartScope.d = { c: Composer, _: Int -> PickerGateContent(gate, onRetry, onSignIn, onPurchase, onDismiss, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Sets up a coroutine scope, a picker state starting at PickerIdle and a selection
         * starting at null, and passes loadPagesEffect with the registry to Z.b_2.f; the effect
         * replaces the selection with the registry's pages. The sheet built by pickerSheetContent
         * reads both states, and picks launched in the scope write resolvePick's result into the
         * picker state. The callbacks are not called here; they go on to the sheet and from there
         * to the gate view and resolvePick.
         */
        @JvmStatic
        fun CustomPagePicker(
            registry: PageRegistry,
            onPicked: Function2<*, *, *>,
            onNeedAuth: () -> Unit,
            onNeedPurchase: Function1<*, *>,
            onDismiss: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Z.o
            composerImpl.V(333636225)
            val dirty = changed or (if (composerImpl.i(registry)) 4 else 2) or (if (composerImpl.i(onPicked)) 32 else 16) or
                (if (composerImpl.i(onNeedAuth)) 256 else 128) or (if (composerImpl.i(onNeedPurchase)) 2048 else 1024) or
                (if (composerImpl.i(onDismiss)) 16384 else 8192)
            if ((dirty and 0x2493) == 9362 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val sheetState = U.u2_2.g(6, composerImpl, 2)
                var scopeHolder = composerImpl.H()
                val empty = Z.k_2.a
                if (scopeHolder === empty) {
                    scopeHolder = Z.b_2.m(composerImpl)
                    composerImpl.e0(scopeHolder)
                }
                val coroutineScope = scopeHolder as kotlinx.coroutines.CoroutineScope
                composerImpl.T(80372468)
                var stateHolder = composerImpl.H()
                if (stateHolder === empty) {
                    stateHolder = Z.b_2.s(PickerIdle)
                    composerImpl.e0(stateHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val pickerState = stateHolder as androidx.compose.runtime.MutableState<Any?>
                var selectionHolder = T0.t_2.h(80378065, composerImpl, false)
                if (selectionHolder === empty) {
                    // A null selection is the not-yet-loaded case: PagePickerList takes its
                    // null-pages branch until the effect assigns the list.
                    selectionHolder = Z.b_2.s(null)
                    composerImpl.e0(selectionHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val selection = selectionHolder as androidx.compose.runtime.MutableState<Any?>
                composerImpl.p(false)
                composerImpl.T(80380880)
                // The effect lambda is rebuilt when registry's slot reads 4 or i(registry) returns
                // true, so the new lambda captures the new registry; registry is also passed with
                // it to Z.b_2.f.
                val invalid = (dirty and 0xe) == 4 || composerImpl.i(registry)
                var effectHolder = composerImpl.H()
                if (invalid || effectHolder === empty) {
                    effectHolder = loadPagesEffect(registry, selection)
                    composerImpl.e0(effectHolder)
                }
                val effect = effectHolder as Function2<*, *, *>
                composerImpl.p(false)
                Z.b_2.f(effect, composerImpl, registry)
                // The sheet content captures every callback and state made above, so all of them
                // reach PagePickerList and PickerGateContent through pickerSheetContent.
                PickerContainer.Content(
                    h0.c_2.d(
                        2005603178,
                        pickerSheetContent(onDismiss, sheetState, pickerState, coroutineScope, onPicked, onNeedAuth, onNeedPurchase, selection),
                        composerImpl
                    ),
                    composerImpl,
                    6
                )
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = { c: Composer, _: Int -> CustomPagePicker(registry, onPicked, onNeedAuth, onNeedPurchase, onDismiss, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Draws the delete-account screen from state and reports every user action as an intent
         * through onIntent: the back action, toggling acceptance by tapping the row or the
         * checkbox, and the delete button. Loading disables the row and the checkbox, adds a
         * U.R2_2.b element and keeps delete disabled; delete is enabled only once the consequences
         * are accepted and nothing is loading. A non-blank errorMessage is shown in the color
         * scheme's error color.
         */
        @JvmStatic
        internal fun DeleteAccountContent(
            state: account.delete.DeleteAccountScreenState,
            onIntent: Function1<*, *>,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Z.o
            composerImpl.V(1249069369)
            val dirty = changed or (if (composerImpl.g(state)) 4 else 2) or (if (composerImpl.i(onIntent)) 32 else 16) or
                (if (composerImpl.g(modifier)) 256 else 128)
            // Three slots: 0x93 covers bit 0 and the lower bits 2, 16 and 128, and 146 means all
            // three arguments report unchanged with bit 0 clear.
            if ((dirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val fillMaxSize: Modifier = androidx.compose.foundation.layout.d_2.c
                val rootModifier = modifier.then(fillMaxSize)
                val columnPolicy = C.y_2.a(C.k_2.c, m0.c_2.m, composerImpl, 0)
                val compositeKey = composerImpl.P
                val locals = composerImpl.m()
                val materialized = m0.a_2.c(composerImpl, rootModifier)
                val factory = L0.i.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.h0()
                }
                val setMeasurePolicy = L0.i.f
                Z.b_2.x(setMeasurePolicy, composerImpl, columnPolicy)
                val setLocals = L0.i.e
                Z.b_2.x(setLocals, composerImpl, locals)
                val setCompositeKey = L0.i.i
                if (composerImpl.O || composerImpl.H() != compositeKey) {
                    n0.a_2.v(compositeKey, composerImpl, compositeKey, setCompositeKey)
                }
                val setModifier = L0.i.c
                Z.b_2.x(setModifier, composerImpl, materialized)
                composerImpl.T(1492638988)
                // intentChanged equals 32 when onIntent's slot reports changed; every intent
                // lambda is rebuilt then, so none keeps calling an old onIntent.
                val intentChanged = dirty and 0x70
                var backHolder = composerImpl.H()
                val empty = Z.k_2.a
                if (intentChanged == 32 || backHolder === empty) {
                    // Bd.q_2 kind 2: the back arrow's intent.
                    backHolder = { (onIntent as (Any?) -> Any?).invoke(account.delete.DeleteBackClicked); Unit }
                    composerImpl.e0(backHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val onBack = backHolder as () -> Unit
                composerImpl.p(false)
                V4.V_2.x(onBack, composerImpl, 6)
                val base = m0.p_2.b
                val spacing = 16f
                val contentModifier = ru.evtatia.sdk.auth.router.account.p_2.x(
                    androidx.compose.foundation.layout.a_2.m(fillMaxSize, spacing, 0.0f, 2),
                    ru.evtatia.sdk.auth.router.account.p_2.u(composerImpl)
                )
                val innerPolicy = C.y_2.a(C.k_2.g(12f), m0.c_2.n, composerImpl, 54)
                val innerKey = composerImpl.P
                val innerLocals = composerImpl.m()
                val innerMaterialized = m0.a_2.c(composerImpl, contentModifier)
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.h0()
                }
                Z.b_2.x(setMeasurePolicy, composerImpl, innerPolicy)
                Z.b_2.x(setLocals, composerImpl, innerLocals)
                if (composerImpl.O || composerImpl.H() != innerKey) {
                    n0.a_2.v(innerKey, composerImpl, innerKey, setCompositeKey)
                }
                Z.b_2.x(setModifier, composerImpl, innerMaterialized)
                C.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(base, spacing))
                val title = com.bumptech.glide.e_2.O(composerImpl, R.string.feature_profile_ui_delete_account_title)
                val typographyLocal = U.O3_2.a
                val titleStyle = (composerImpl.k(typographyLocal) as androidx.compose.material3.Typography).e
                val textColor = t0.q_2.c
                U.I3_2.b(title, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 384, 0, 65530)
                val image = B6.b_2.E()
                S6.u0_2.K(
                    com.bumptech.glide.e_2.O(composerImpl, R.string.feature_profile_ui_delete_account_description),
                    null, null, image, null, false, null, composerImpl, 0, 118
                )
                val rowBase = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
                val loading = state.isLoading
                val enabled = !loading
                composerImpl.T(-1047543492)
                // This lambda reads state.isConsequencesAccepted when tapped, so it is also
                // rebuilt when state's slot reads 4; without that, a tap would flip a stale value
                // and send the same acceptance twice.
                val toggleInvalid = (if ((dirty and 0xe) == 4) 1 else 0) or (if (intentChanged == 32) 1 else 0)
                var toggleHolder = composerImpl.H()
                if (toggleInvalid != 0 || toggleHolder === empty) {
                    // Cd.p_2 kind 1: a tap on the row flips the acceptance.
                    toggleHolder = { (onIntent as (Any?) -> Any?).invoke(account.delete.OnConsequencesAcceptedChanged(!state.isConsequencesAccepted)); Unit }
                    composerImpl.e0(toggleHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val onToggle = toggleHolder as () -> Unit
                composerImpl.p(false)
                val rowModifier = androidx.compose.foundation.a_2.e(rowBase, enabled, null, null, onToggle, 6)
                val rowPolicy = C.f0_2.a(C.k_2.a, m0.c_2.k, composerImpl, 48)
                val rowKey = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowMaterialized = m0.a_2.c(composerImpl, rowModifier)
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.h0()
                }
                Z.b_2.x(setMeasurePolicy, composerImpl, rowPolicy)
                Z.b_2.x(setLocals, composerImpl, rowLocals)
                if (composerImpl.O || composerImpl.H() != rowKey) {
                    n0.a_2.v(rowKey, composerImpl, rowKey, setCompositeKey)
                }
                Z.b_2.x(setModifier, composerImpl, rowMaterialized)
                composerImpl.T(154749836)
                var checkHolder = composerImpl.H()
                // The checkbox lambda gets the new value as its argument and captures no state, so
                // only a change of onIntent rebuilds it.
                if (intentChanged == 32 || checkHolder === empty) {
                    // Bd.r_2 kind 3: the checkbox's new value as the acceptance.
                    checkHolder = { checked: Boolean -> (onIntent as (Any?) -> Any?).invoke(account.delete.OnConsequencesAcceptedChanged(checked)); Unit }
                    composerImpl.e0(checkHolder)
                }
                val onCheckedChange = checkHolder as Function1<*, *>
                composerImpl.p(false)
                U.L_2.a(state.isConsequencesAccepted, onCheckedChange, null, enabled, null, composerImpl, 0, 52)
                C.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.q(base, 8f))
                U.I3_2.b(
                    com.bumptech.glide.e_2.O(composerImpl, R.string.feature_profile_ui_delete_account_confirm_checkbox),
                    null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    (composerImpl.k(typographyLocal) as androidx.compose.material3.Typography).j, composerImpl, 384, 0, 65530
                )
                composerImpl.p(true)
                composerImpl.T(-1047512657)
                if (loading) {
                    U.R2_2.b(null, 0L, 0.0f, 0L, 0, composerImpl, 0, 31)
                }
                composerImpl.p(false)
                composerImpl.T(-1047509461)
                val error = state.errorMessage
                // A null, empty or whitespace-only message shows nothing.
                if (error != null && !error.isBlank()) {
                    val errorStyle = (composerImpl.k(typographyLocal) as androidx.compose.material3.Typography).j
                    val errorColor = (composerImpl.k(U.N_2.a as androidx.compose.runtime.CompositionLocal<*>) as androidx.compose.material3.ColorScheme).error.value.toLong()
                    U.I3_2.b(error, null, errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, errorStyle, composerImpl, 0, 0, 65530)
                }
                composerImpl.p(false)
                val submitModifier = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
                // Accepted and not loading enables delete; while loading it stays disabled even
                // when accepted, and unaccepted it stays disabled whatever the loading flag.
                val submitEnabled = state.isConsequencesAccepted && !loading
                val submitLabel = com.bumptech.glide.e_2.O(composerImpl, R.string.feature_profile_ui_delete_account_submit)
                composerImpl.T(-1047495283)
                var submitHolder = composerImpl.H()
                if (intentChanged == 32 || submitHolder === empty) {
                    // Bd.q_2 kind 3: the delete button's intent.
                    submitHolder = { (onIntent as (Any?) -> Any?).invoke(account.delete.DeleteClicked); Unit }
                    composerImpl.e0(submitHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val onSubmit = submitHolder as () -> Unit
                composerImpl.p(false)
                N2.k_2.d(submitLabel, onSubmit, submitModifier, submitEnabled, null, null, composerImpl, 384, 48)
                C.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(base, spacing))
                composerImpl.p(true)
                composerImpl.p(true)
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = { c: Composer, _: Int -> DeleteAccountContent(state, onIntent, modifier, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun resourceFont(resId: Int, weight: androidx.compose.ui.text.font.FontWeight, style: Int): androidx.compose.ui.text.font.Font {
            // compose-ui-text's ResourceFont(resId, weight, FontStyle.Normal, default variation settings), through Font().
            return androidx.compose.ui.text.font.Font(resId, weight, androidx.compose.ui.text.font.FontStyle.Normal)
        }

        /**
         * Adds each argument's change check only when the caller left its slot at 0: text 4/2,
         * modifier 32/16, color 2048/1024, textStyle 16384/8192, minTextSize and maxTextSize in
         * the next two slots and stepSize in bits 22 to 24. The third slot is filled from
         * e(Int.MAX_VALUE), a constant rather than an argument, and onTextLayout has no slot. The
         * emitting branch hands everything to autoSizeTextContent.
         */
        @JvmStatic
        fun ColoredText(
            text: String,
            modifier: Modifier,
            color: Long,
            textStyle: androidx.compose.ui.text.TextStyle,
            minTextSize: Float,
            maxTextSize: Float,
            stepSize: Float,
            onTextLayout: Function1<*, *>?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Z.o
            composerImpl.V(2075662013)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.e(Int.MAX_VALUE)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.f(color)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.g(textStyle)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.d(minTextSize)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.d(maxTextSize)) 1048576 else 524288)
            }
            val currentOnTextLayout: Function1<*, *>?
            val withStep = if ((0xc00000 and changed) == 0) dirty or (if (composerImpl.d(stepSize)) 8388608 else 4194304) else dirty
            // OR-ing 0x36000000 marks the two slots above stepSize as unchanged, then mask
            // 0x12492493 checks bit 0 and each slot's lower bit; 306783378 is 0x12492492, all
            // lower bits set with bit 0 clear.
            if (((withStep or 0x36000000) and 0x12492493) == 306783378 && composerImpl.x()) {
                composerImpl.N()
                // In the skipped case the restart lambda keeps onTextLayout exactly as passed,
                // null included.
                currentOnTextLayout = onTextLayout
            } else {
                composerImpl.T(-1848655924)
                var layoutHolder = composerImpl.H()
                if (layoutHolder === Z.k_2.a) {
                    // Bc.d_2(3): the default onTextLayout, a callback that does nothing.
                    layoutHolder = { _: Any? -> Unit }
                    composerImpl.e0(layoutHolder)
                }
                // In the emitting branch, the remembered Bc.d_2(3) value takes the place of a
                // null onTextLayout. The restart lambda captures whichever of the two was used.
                currentOnTextLayout = onTextLayout ?: (layoutHolder as Function1<*, *>)
                composerImpl.p(false)
                val density = composerImpl.k(androidx.compose.ui.platform.LocalDensity).density
                ru.evtatia.sdk.auth.ui.compose.c_2.a(
                    xf.e_2.Colored,
                    h0.c_2.d(
                        1669098090,
                        autoSizeTextContent(modifier, minTextSize, maxTextSize, currentOnTextLayout, density, text, stepSize, color, textStyle),
                        composerImpl
                    ),
                    composerImpl,
                    54
                )
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = { c: Composer, _: Int -> ColoredText(text, modifier, color, textStyle, minTextSize, maxTextSize, stepSize, currentOnTextLayout, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * The type argument does not reach the output: the emitting branch sets SECONDARY, so the
         * text takes getTextColor's SECONDARY value unless color is given, and always
         * typography.n. Bits of defaults select defaults: 2 the plain modifier, 8 a null color, 16
         * one line; bit 32 covers a slot filled from h(false), not from an argument.
         */
        @JvmStatic
        @JvmName("ItemSubtitle")
        fun ItemSubtitle(
            text: String,
            modifier: Modifier?,
            type: TextType?,
            color: androidx.compose.ui.graphics.Color?,
            twoLines: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as Z.o
            composerImpl.V(1502549450)
            val expandedMaxLines = 2
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(text)) 4 else 2) or changed else changed
            val modifierDefault = defaults and 2
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            var dirtyAll = dirty or 0x180
            val colorDefault = defaults and 8
            var currentColor = color
            if (colorDefault != 0) {
                // 0xd80 is 0xc00 plus the 0x180 already added above, so both slots read unchanged
                // when the color default applies.
                dirtyAll = dirty or 0xd80
            } else if ((changed and 0xc00) == 0) {
                dirtyAll = dirtyAll or (if (composerImpl.g(color)) 2048 else 1024)
            }
            val linesDefault = defaults and 0x10
            var currentTwoLines = twoLines
            if (linesDefault != 0) {
                dirtyAll = dirtyAll or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirtyAll = dirtyAll or (if (composerImpl.h(twoLines)) 16384 else 8192)
            }
            if ((defaults and 0x20) != 0) {
                dirtyAll = dirtyAll or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirtyAll = dirtyAll or (if (composerImpl.h(false)) 131072 else 65536)
            }
            val currentType: TextType?
            if ((0x12493 and dirtyAll) == 74898 && composerImpl.x()) {
                composerImpl.N()
                currentType = type
            } else {
                if (modifierDefault != 0) {
                    currentModifier = m0.p_2.b
                }
                currentType = TextType.SECONDARY
                if (colorDefault != 0) {
                    currentColor = null
                }
                if (linesDefault != 0) {
                    currentTwoLines = false
                }
                composerImpl.T(-191429515)
                val textColor = getTextColor(currentType, currentColor, composerImpl)
                // twoLines true allows 2 lines, false 1.
                val maxLines = if (!currentTwoLines) 1 else expandedMaxLines
                composerImpl.T(-1883904958)
                val typography = composerImpl.k(xf.g_2.c) as xf.i
                composerImpl.p(false)
                // dirtyAll and 0x7e forwards only the text and modifier slots, bits 1 to 6, which
                // match the first two arguments of the call.
                P.p1_2.b(
                    text, currentModifier!!, textColor, 0L, 0L, null, 0L, 2, false, maxLines, 0, null, typography.n, composerImpl,
                    dirtyAll and 0x7e, 48, 55288
                )
                composerImpl.p(false)
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                // ItemSubtitle and ItemTitle register the same restart lambda type with the same
                // fields; only the last argument, 1 here and 0 in ItemTitle, differs.
                restartScope.d = listitems.BadgeLambda(text, currentModifier, currentType, currentColor, currentTwoLines, changed, defaults, 1)
            }
        }

        /**
         * Resolves defaults from the bits of defaults (2 modifier, 4 PRIMARY type, 8 null color,
         * 16 one line), takes its color from getTextColor, and picks typography.l for type ordinal
         * 0 and typography.k for ordinal 1; any other ordinal throws the value returned by G0_2.d.
         * A null type with bit 4 clear fails the non-null assertion on type.
         */
        @JvmStatic
        @JvmName("ItemTitle")
        fun ItemTitle(
            text: String,
            modifier: Modifier?,
            type: TextType?,
            color: androidx.compose.ui.graphics.Color?,
            twoLines: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as Z.o
            composerImpl.V(339300136)
            val expandedMaxLines = 2
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(text)) 4 else 2) or changed else changed
            val modifierDefault = defaults and 2
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            val typeDefault = defaults and 4
            var currentType = type
            if (typeDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.g(type)) 256 else 128)
            }
            val colorDefault = defaults and 8
            var currentColor = color
            if (colorDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.g(color)) 2048 else 1024)
            }
            val linesDefault = defaults and 0x10
            var currentTwoLines = twoLines
            if (linesDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.h(twoLines)) 16384 else 8192)
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.h(false)) 131072 else 65536)
            }
            // 0x12493 is bit 0 plus the lower bits 2, 16, 128, 1024, 8192 and 65536 of six slots;
            // 74898 is those lower bits without bit 0.
            if ((0x12493 and dirty) == 74898 && composerImpl.x()) {
                composerImpl.N()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = m0.p_2.b
                }
                if (typeDefault != 0) {
                    currentType = TextType.PRIMARY
                }
                if (colorDefault != 0) {
                    currentColor = null
                }
                if (linesDefault != 0) {
                    currentTwoLines = false
                }
                composerImpl.T(-1020906486)
                val textColor = getTextColor(currentType, currentColor, composerImpl)
                val maxLines = if (!currentTwoLines) 1 else expandedMaxLines
                composerImpl.T(-1499680715)
                val ordinal = currentType!!.ordinal
                val style: androidx.compose.ui.text.TextStyle
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw androidx.fragment.app.G0_2.d(-1626410414, composerImpl, false)
                    }
                    composerImpl.T(-1626406727)
                    composerImpl.T(-1883904958)
                    val typography = composerImpl.k(xf.g_2.c) as xf.i
                    composerImpl.p(false)
                    style = typography.k
                    composerImpl.p(false)
                } else {
                    composerImpl.T(-1626408545)
                    composerImpl.T(-1883904958)
                    val typography = composerImpl.k(xf.g_2.c) as xf.i
                    composerImpl.p(false)
                    style = typography.l
                    composerImpl.p(false)
                }
                composerImpl.p(false)
                P.p1_2.b(
                    text, currentModifier!!, textColor, 0L, 0L, null, 0L, 2, false, maxLines, 0, null, style, composerImpl,
                    dirty and 0x7e, 48, 55288
                )
                composerImpl.p(false)
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = listitems.BadgeLambda(text, currentModifier, currentType, currentColor, currentTwoLines, changed, defaults, 0)
            }
        }

        /**
         * Shows a centred title over a centred message; the message takes the color scheme's
         * onSurfaceVariant color. Bit 4 of defaults replaces modifier with the plain base
         * modifier, while title and message are always checked for changes, whatever changed
         * holds.
         */
        @JvmStatic
        fun MessageBlock(title: String, message: String, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
            val composerImpl = composer as Z.o
            composerImpl.V(407529441)
            var dirty = (if (composerImpl.g(title)) 4 else 2) or changed or (if (composerImpl.g(message)) 32 else 16)
            val modifierDefault = defaults and 4
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val base = m0.p_2.b
                if (modifierDefault != 0) {
                    currentModifier = base
                }
                // A null modifier with bit 4 of defaults clear fails the non-null assertion here.
                val fillWidth = androidx.compose.foundation.layout.d_2.c(currentModifier!!, 1.0f)
                val horizontalAlignment = m0.c_2.n
                val columnPolicy = C.y_2.a(C.k_2.c, horizontalAlignment, composerImpl, 48)
                val compositeKey = composerImpl.P
                val locals = composerImpl.m()
                val materialized = m0.a_2.c(composerImpl, fillWidth)
                val factory = L0.i.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.h0()
                }
                Z.b_2.x(L0.i.f, composerImpl, columnPolicy)
                Z.b_2.x(L0.i.e, composerImpl, locals)
                val setCompositeKey = L0.i.i
                if (composerImpl.O || composerImpl.H() != compositeKey) {
                    n0.a_2.v(compositeKey, composerImpl, compositeKey, setCompositeKey)
                }
                Z.b_2.x(L0.i.c, composerImpl, materialized)
                val typographyLocal = U.O3_2.a
                val titleStyle = (composerImpl.k(typographyLocal) as androidx.compose.material3.Typography).h
                // dirty and 0xe passes the title's own slot to its text call; for the message,
                // (dirty shr 3) and 0xe moves the message's slot, bits 4 to 6, down to bits 1 to
                // 3, so 32 becomes 4.
                U.I3_2.b(title, null, 0L, 0L, null, 0L, androidx.compose.ui.text.style.TextAlign.Center, 0L, 0, false, 0, 0, titleStyle, composerImpl, dirty and 0xe, 0, 65022)
                C.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(base, 8f))
                val messageStyle = (composerImpl.k(typographyLocal) as androidx.compose.material3.Typography).k
                U.I3_2.b(
                    message, null, (composerImpl.k(U.N_2.a) as androidx.compose.material3.ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, 0L, androidx.compose.ui.text.style.TextAlign.Center, 0L, 0, false, 0, 0, messageStyle,
                    composerImpl, (dirty shr 3) and 0xe, 0, 65018
                )
                composerImpl.p(true)
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = { c: Composer, _: Int -> MessageBlock(title, message, currentModifier, c, androidx.compose.runtime.updateChangedFlags(changed or 1), defaults) }
            }
        }

        /**
         * Bit 4 of defaults substitutes the plain modifier, and a null modifier without that bit
         * is also replaced before being passed on. The image loader is the shared process-wide
         * one, built on first use from the context provided to the composition. No skip test
         * exists here: the body runs on every call.
         */
        @JvmStatic
        fun RemoteImage(imageUrl: String, modifier: Modifier?, content: h0.b_2, composer: Composer, changed: Int, defaults: Int) {
            val composerImpl = composer as Z.o
            composerImpl.V(1571662781)
            val currentModifier = if ((defaults and 4) != 0) m0.p_2.b else modifier
            // 0x8fffe3ff clears bits 10 to 12 and 28 to 30 of changed; the remaining groups,
            // shifted left by 3, become the flags passed on, so each slot moves up by one
            // position, while changed's own 0x70 bits pass through unshifted with 0x208 added.
            val dirty = changed and 0x8fffe3ff.toInt()
            // X2.t_2.N(k3.s_2.a, composer): coil-compose's LocalImageLoader.current, which with none provided
            // is the process's one loader (Coil.imageLoader(context); coil's singleton artifact is not on the
            // class path, so the loader is kept here).
            val imageLoader = processImageLoader(composerImpl.k(androidx.compose.ui.platform.LocalContext))
            val shifted = dirty shl 3
            com.bumptech.glide.d_2.ImageContent(
                imageUrl, imageLoader, currentModifier ?: m0.p_2.b, content, composerImpl,
                (changed and 0x70) or 0x208 or (shifted and 0x1c00) or (0x70000 and shifted) or (0x380000 and shifted) or
                    (0x1c00000 and shifted) or (0xe000000 and shifted) or (shifted and 0x70000000),
                48
            )
            val restartScope = composerImpl.r() ?: return
            restartScope.d = { c: Composer, _: Int -> RemoteImage(imageUrl, currentModifier, content, c, androidx.compose.runtime.updateChangedFlags(changed or 1), defaults) }
        }

        /**
         * Shows a title and then one of three bodies: a box built with 160 holding a single
         * U.R2_2.b call while pages is null, a MessageBlock with the empty-state texts when the
         * list is empty, and otherwise a lazy list with one row per page. Each row reads the page
         * as app.descriptors.ScreenContract, while pickerSheetContent's onSelect casts it to
         * PageProvider, so every page must be both.
         */
        @JvmStatic
        fun PagePickerList(pages: List<*>?, onSelect: Function1<*, *>, composer: Composer, changed: Int) {
            val composerImpl = composer as Z.o
            composerImpl.V(-1975071941)
            val dirty = changed or (if (composerImpl.i(pages)) 4 else 2) or (if (composerImpl.i(onSelect)) 32 else 16)
            // Two slots: 0x13 is bit 0 with the lower bits 2 and 16, and 18 means both arguments
            // report unchanged with bit 0 clear.
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val base = m0.p_2.b
                val fillWidth = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
                val columnPolicy = C.y_2.a(C.k_2.c, m0.c_2.m, composerImpl, 0)
                val compositeKey = composerImpl.P
                val locals = composerImpl.m()
                val materialized = m0.a_2.c(composerImpl, fillWidth)
                val factory = L0.i.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.h0()
                }
                val setMeasurePolicy = L0.i.f
                Z.b_2.x(setMeasurePolicy, composerImpl, columnPolicy)
                val setLocals = L0.i.e
                Z.b_2.x(setLocals, composerImpl, locals)
                val setCompositeKey = L0.i.i
                if (composerImpl.O || composerImpl.H() != compositeKey) {
                    n0.a_2.v(compositeKey, composerImpl, compositeKey, setCompositeKey)
                }
                val setModifier = L0.i.c
                Z.b_2.x(setModifier, composerImpl, materialized)
                val title = com.bumptech.glide.e_2.O(composerImpl, R.string.custom_page_picker_title)
                val titleStyle = (composerImpl.k(U.O3_2.a) as androidx.compose.material3.Typography).g
                val padding = 20f
                U.I3_2.b(
                    title, androidx.compose.foundation.layout.a_2.l(base, padding, 12f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    titleStyle, composerImpl, 48, 0, 65532
                )
                if (pages == null) {
                    composerImpl.T(-912217633)
                    val boxModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(base, 1.0f), 160f)
                    val boxPolicy = C.r_2.d(m0.c_2.e, false)
                    val boxKey = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxMaterialized = m0.a_2.c(composerImpl, boxModifier)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    Z.b_2.x(setMeasurePolicy, composerImpl, boxPolicy)
                    Z.b_2.x(setLocals, composerImpl, boxLocals)
                    if (composerImpl.O || composerImpl.H() != boxKey) {
                        n0.a_2.v(boxKey, composerImpl, boxKey, setCompositeKey)
                    }
                    Z.b_2.x(setModifier, composerImpl, boxMaterialized)
                    U.R2_2.b(null, 0L, 0.0f, 0L, 0, composerImpl, 0, 31)
                    composerImpl.p(true)
                    composerImpl.p(false)
                } else if (pages.isEmpty()) {
                    composerImpl.T(-911880601)
                    MessageBlock(
                        com.bumptech.glide.e_2.O(composerImpl, R.string.custom_page_picker_empty_title),
                        com.bumptech.glide.e_2.O(composerImpl, R.string.custom_page_picker_empty_message),
                        androidx.compose.foundation.layout.a_2.l(base, padding, 24f),
                        composerImpl,
                        384,
                        0
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.T(-911527728)
                    val itemSpacing = 8f
                    val contentPadding = C.b0_2(padding, itemSpacing, padding, itemSpacing)
                    val arrangement = C.k_2.g(itemSpacing)
                    composerImpl.T(-1830513035)
                    // The list content is rebuilt when i(pages) returns true or onSelect's slot
                    // reads 32, so a new list or callback is captured.
                    val invalid = composerImpl.i(pages) or ((dirty and 0x70) == 32)
                    var contentHolder = composerImpl.H()
                    if (invalid || contentHolder === Z.k_2.a) {
                        // DispatchLambda kind 7 (:208-219) written back as the lambda it was: one row a
                        // block, keyed by its stored type; each row is ProfileItemsContent's kind 1
                        // (:436-476): the block's title and icon, a click selects it.
                        contentHolder = { scope: androidx.compose.foundation.lazy.LazyListScope ->
                            scope.items(pages.size, { index -> (pages[index] as app.descriptors.ScreenContract).key }, { _ -> null }) { index ->
                                val screenItem = pages[index] as app.descriptors.ScreenContract
                                // Row keys come from each page's key, and a lazy list needs them
                                // unique, so two pages sharing a key make the list fail at
                                // runtime.
                                val rowTitle = androidx.compose.ui.res.stringResource(screenItem.titleRes)
                                val painter: Painter = androidx.compose.ui.res.painterResource(screenItem.iconRes)
                                // app.flow3.ChainStep.show(title, painter, onClick), declared in no file: the
                                // block's row, its icon beside its title, a tap selects it.
                                androidx.compose.foundation.layout.Row(
                                    Modifier.fillMaxWidth()
                                        .clickable { (onSelect as (Any?) -> Any?).invoke(screenItem) }
                                        .padding(horizontal = 20.dp, vertical = 12.dp),
                                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                                ) {
                                    // The icon is drawn at 32 dp with no content description, 16
                                    // dp from the title.
                                    androidx.compose.material3.Icon(painter, null, Modifier.size(32.dp))
                                    androidx.compose.foundation.layout.Spacer(Modifier.width(16.dp))
                                    androidx.compose.material3.Text(rowTitle)
                                }
                            }
                        }
                        composerImpl.e0(contentHolder)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val listContent = contentHolder as (androidx.compose.foundation.lazy.LazyListScope) -> Unit
                    composerImpl.p(false)
                    N2.k_2.f(null, null, contentPadding, arrangement, null, null, false, null, listContent, composerImpl, 24960, 491)
                    composerImpl.p(false)
                }
                composerImpl.p(true)
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = { c: Composer, _: Int -> PagePickerList(pages, onSelect, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Renders an app widget for page, emits only C.r_2.a when page is null, and shows
         * WidgetPlaceholder when no host view can be obtained. The controller comes from the Hilt
         * entry point on the application context; the host view is looked up when e(appWidgetId)
         * or h(editMode) returns true or nothing was stored yet, taken first from the controller's
         * hostViews cache and otherwise created from the widget's provider info. Each of the three
         * exits registers its own restart lambda, told apart by the last argument 0, 1 or 2.
         */
        @JvmStatic
        fun WidgetHostContent(page: app.model2.AndroidWidget?, modifier: Modifier, composer: Composer, changed: Int) {
            val composerImpl = composer as Z.o
            composerImpl.V(622137466)
            // Only page is checked; bit 16, the modifier's lower bit, must come from changed
            // itself, so unless the caller sets it the body always runs.
            if ((((if (composerImpl.g(page)) 4 else 2) or changed) and 0x13) == 18 && composerImpl.x()) {
                composerImpl.N()
            } else {
                composerImpl.T(-1946063489)
                if (page == null) {
                    C.r_2.a(modifier.then(androidx.compose.foundation.layout.d_2.c), composerImpl, 0)
                    composerImpl.p(false)
                    val restartScope = composerImpl.r()
                    if (restartScope != null) {
                        restartScope.d = app.widget2.WidgetContentLambda(page, modifier, changed, 0)
                        return
                    }
                    return
                }
                composerImpl.p(false)
                val context = composerImpl.k(androidx.compose.ui.platform.LocalContext)
                composerImpl.T(-1946052808)
                var controllerHolder = composerImpl.H()
                val empty = Z.k_2.a
                // The controller is fetched only when H() returns Z.k_2.a, so later recompositions
                // reuse it even if the context changes.
                if (controllerHolder === empty) {
                    val applicationContext = context.applicationContext
                    val entryPoint = dagger.hilt.android.EntryPointAccessors.fromApplication(applicationContext, app.widget2.WidgetHostEntryPoint::class.java)
                    controllerHolder = entryPoint.widgetHostController()
                    composerImpl.e0(controllerHolder)
                }
                val controller = controllerHolder as app.widget5.WidgetHostController
                composerImpl.p(false)
                val editMode = composerImpl.k(custompages.WidgetLocals.LocalEditMode) as Boolean
                composerImpl.T(-1946032195)
                val appWidgetId = page.appWidgetId
                val idChanged = composerImpl.e(appWidgetId)
                // Because a cached view wins, a change of edit mode only re-reads the cache unless
                // no view was cached for the id.
                val invalid = composerImpl.h(editMode) or idChanged
                var viewHolder = composerImpl.H()
                if (invalid || viewHolder === empty) {
                    val hostViews = controller.hostViews
                    val cachedView = hostViews.get(appWidgetId) as AppWidgetHostView?
                    if (cachedView != null) {
                        viewHolder = cachedView
                    } else {
                        // runCatching catches anything thrown by AppWidgetManager, so a failure is
                        // logged and treated like missing provider info instead of propagating.
                        val infoResult = runCatching { AppWidgetManager.getInstance(context).getAppWidgetInfo(appWidgetId) }
                        val infoError = infoResult.exceptionOrNull()
                        if (infoError != null) {
                            Logger.e(
                                "WidgetHostControllerImpl",
                                "getAppWidgetInfo($appWidgetId) \u0443\u043f\u0430\u043b",
                                infoError
                            )
                        }
                        var createdView: AppWidgetHostView? = null
                        val info = infoResult.getOrNull()
                        // A null info is logged as a warning and no view is created; the null view
                        // later selects the placeholder.
                        if (info == null) {
                            Logger.w(
                                "WidgetHostControllerImpl",
                                "getAppWidgetInfo($appWidgetId) == null \u2014 \u0432\u0438\u0434\u0436\u0435\u0442 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d"
                            )
                        } else {
                            val viewResult = runCatching { controller.host().createView(context, appWidgetId, info) }
                            val viewError = viewResult.exceptionOrNull()
                            if (viewError != null) {
                                Logger.e(
                                    "WidgetHostControllerImpl",
                                    "createView \u0443\u043f\u0430\u043b, appWidgetId=$appWidgetId",
                                    viewError
                                )
                            }
                            val view = viewResult.getOrNull()
                            if (view != null) {
                                // Only successful views are cached, so after a failure the next
                                // lookup for the same id tries getAppWidgetInfo and createView
                                // again.
                                hostViews.put(appWidgetId, view)
                                createdView = view
                            }
                        }
                        viewHolder = createdView
                    }
                    composerImpl.e0(viewHolder)
                }
                val hostView = viewHolder as AppWidgetHostView?
                composerImpl.p(false)
                composerImpl.T(-1946028077)
                if (hostView == null) {
                    // Flags 6 make WidgetPlaceholder skip its g(modifier) check, and 6 and 3
                    // equals 2, so its skip test passes whenever x() is true.
                    WidgetPlaceholder(modifier, composerImpl, 6)
                    composerImpl.p(false)
                    val restartScope = composerImpl.r()
                    if (restartScope != null) {
                        restartScope.d = app.widget2.WidgetContentLambda(page, modifier, changed, 1)
                    }
                    return
                }
                composerImpl.p(false)
                @Suppress("UNCHECKED_CAST")
                val onWidgetAction = composerImpl.k(custompages.WidgetLocals.LocalOnWidgetAction) as () -> Unit
                C.d_2.a(
                    modifier.then(androidx.compose.foundation.layout.d_2.c),
                    m0.c_2.e,
                    false,
                    h0.c_2.d(1205783652, app.flow3.ComposeLambda2(page, hostView, onWidgetAction, context, 2), composerImpl),
                    composerImpl,
                    3120,
                    4
                )
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = app.widget2.WidgetContentLambda(page, modifier, changed, 2)
            }
        }

        /**
         * Emits a material3 Surface colored surfaceVariant with empty content in place of a
         * widget. One slot: (dirty and 3) == 2 needs bit 1 set and bit 0 clear, so a restart,
         * which sets bit 0, always runs the body.
         */
        @JvmStatic
        fun WidgetPlaceholder(modifier: Modifier, composer: Composer, changed: Int) {
            val composerImpl = composer as Z.o
            composerImpl.V(-569695094)
            val dirty = if ((changed and 6) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composerImpl.x()) {
                composerImpl.N()
            } else {
                // U.v3_2.b is material3's Surface(modifier, shape, color) with an empty content (fc.c_2.a).
                val tileModifier = androidx.compose.foundation.layout.a_2.k(modifier.then(androidx.compose.foundation.layout.d_2.c as Modifier), 4f)
                val tileColor = (composerImpl.k(U.N_2.a as androidx.compose.runtime.CompositionLocal<*>) as androidx.compose.material3.ColorScheme).surfaceVariant
                val tile: @androidx.compose.runtime.Composable () -> Unit = {
                    androidx.compose.material3.Surface(tileModifier, J.e_2.a(12f), tileColor) {}
                }
                @Suppress("UNCHECKED_CAST")
                (tile as (Composer, Int) -> Unit)(composerImpl, 0)
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = { c: Composer, _: Int -> WidgetPlaceholder(modifier, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Each of the five arguments adds its change flags only when the caller left that slot at
         * 0; the skip test then needs all five lower bits set with bit 0 clear, as 0x2493 and 9362
         * encode. The body runs a composable lambda on this composer, which places the sheet and
         * its contact content, built from the phone and the callbacks, in the caller's
         * composition.
         */
        @JvmStatic
        fun SupportContactsSheet(
            supportPhone: String,
            sheetState: androidx.compose.material3.SheetState,
            onOpenEmail: () -> Unit,
            onOpenPhone: () -> Unit,
            onDismiss: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Z.o
            composerImpl.V(-363502090)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(supportPhone)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(sheetState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(onOpenEmail)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.i(onOpenPhone)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.i(onDismiss)) 16384 else 8192)
            }
            if ((dirty and 0x2493) == 9362 && composerImpl.x()) {
                composerImpl.N()
            } else {
                // ru.evtatia.sdk.auth.qrAuth.navigation.i.b is the SDK's BottomSheetContent(sheetState, title,
                // onDismiss, content); Qc.n_2, the sheet's content, is app/flow3/ComposeLambda2.kt variant 5.
                val sheet: @androidx.compose.runtime.Composable () -> Unit = {
                    ru.evtatia.sdk.auth.qrAuth.navigation.BottomSheetContent(sheetState, null, onDismiss) {
                        app.flow3.ComposeLambda2(onDismiss, onOpenEmail, supportPhone, onOpenPhone).invoke(
                            androidx.compose.foundation.layout.ColumnScopeInstance, androidx.compose.runtime.currentComposer, 0
                        )
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (sheet as (Composer, Int) -> Unit)(composerImpl, 0)
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = { c: Composer, _: Int -> SupportContactsSheet(supportPhone, sheetState, onOpenEmail, onOpenPhone, onDismiss, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * The title is the dialog title string formatted with a provider name: the three known
         * providers each map to their own string, while null or any other provider gives an empty
         * name. onPositiveClick and onDismissRequest keep their change flags on the way to
         * I3.g_2.f: (dirty shl 18) and 0x1c00000 moves bits 4 to 6 to bits 22 to 24, and (dirty
         * shl 21) and 0x70000000 moves bits 7 to 9 to bits 28 to 30.
         */
        @JvmStatic
        fun SocialAccountDialog(
            provider: OauthServiceProvider?,
            onPositiveClick: () -> Unit,
            onDismissRequest: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Z.o
            composerImpl.V(1075173526)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(provider)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(onPositiveClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(onDismissRequest)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.N()
            } else {
                composerImpl.T(1817367417)
                val providerName: String = when (provider) {
                    OauthServiceProvider.SBER ->
                        androidx.fragment.app.G0_2.j(composerImpl, 235979184, R.string.auth_social_account_sber, composerImpl, false)
                    OauthServiceProvider.VK ->
                        androidx.fragment.app.G0_2.j(composerImpl, 235981902, R.string.auth_social_account_vk, composerImpl, false)
                    OauthServiceProvider.ESIA ->
                        androidx.fragment.app.G0_2.j(composerImpl, 235984624, R.string.auth_social_account_esia, composerImpl, false)
                    else -> {
                        composerImpl.T(-1274347233)
                        composerImpl.p(false)
                        ""
                    }
                }
                composerImpl.p(false)
                I3.g_2.f(
                    null,
                    null,
                    com.bumptech.glide.e_2.N(R.string.auth_social_account_dialog_title, arrayOf<Any>(providerName), composerImpl),
                    com.bumptech.glide.e_2.O(composerImpl, R.string.auth_social_account_dialog_positive_button),
                    com.bumptech.glide.e_2.O(composerImpl, R.string.auth_social_account_dialog_negative_button),
                    false,
                    true,
                    onPositiveClick,
                    null,
                    onDismissRequest,
                    composerImpl,
                    ((dirty shl 18) and 0x1c00000) or 0x180000 or ((dirty shl 21) and 0x70000000),
                    291
                )
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = { c: Composer, _: Int -> SocialAccountDialog(provider, onPositiveClick, onDismissRequest, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Maps the page's access check to a picker state: a gate wraps the page in PickerGated;
         * granted access with an initial config reports the pick through onPicked with the page's
         * key and that config and returns PickerIdle; granted access without one returns
         * PickerConfiguring. pickerSheetContent writes the result into the picker state, so a
         * gated result shows the gate view, whose retry calls this again and repeats checkAccess.
         */
        @JvmStatic
        suspend fun resolvePick(page: PageProvider, onPicked: Function2<*, *, *>): Any {
            val access: AccessResult = page.checkAccess()
            val gate: PickerGate?
            if (access == AccessGranted) {
                gate = null
            } else if (access == AccessNeedsAuth) {
                gate = NeedAuthGate
            } else if (access is AccessNeedsPurchase) {
                gate = NeedPurchaseGate(access.product)
            } else {
                // An AccessResult outside the four known kinds throws NoWhenBranchMatchedException
                // rather than being treated as granted.
                if (access !is AccessCheckFailed) {
                    throw NoWhenBranchMatchedException()
                }
                gate = CheckFailedGate(access.cause)
            }
            if (gate != null) {
                return PickerGated(page, gate)
            }
            // initialConfig is asked for only after access is granted, so gated pages never reach
            // it.
            val config = page.initialConfig()
            if (config != null) {
                // onPicked runs before PickerIdle is returned, so the pick is reported before the
                // caller stores the new state.
                val key = page.key()
                (onPicked as (Any?, Any?) -> Any?).invoke(PageKey(key), config)
                return PickerIdle
            }
            return PickerConfiguring(page)
        }

        /**
         * Status 1 means enabled and anything else disabled; sourceData 1 maps to ECU, 2 to APP
         * and any other code to a null source. Missing name and protocol become empty strings, and
         * a missing ECU block gives null details.
         */
        @JvmStatic
        fun toStatusUpdate(dto: evverio.dto.EvveRioDtcResponseDto): app.canbus.diagnostics.Dtc {
            val enabled = dto.status == 1
            val sourceCode = dto.sourceData
            val source = if (sourceCode != 1) (if (sourceCode != 2) null else app.canbus.diagnostics.DataSource.APP) else app.canbus.diagnostics.DataSource.ECU
            val detailsDto = dto.ecu
            val details = if (detailsDto != null) {
                app.canbus.diagnostics.EvveRioEcuInfo(
                    detailsDto.index,
                    detailsDto.address,
                    detailsDto.name ?: "",
                    detailsDto.testerAddr,
                    detailsDto.did,
                    detailsDto.protocol ?: ""
                )
            } else {
                null
            }
            // mapTo keeps the DTO's order, and an empty DTC list gives an empty list.
            val events = dto.dtc.mapTo(ArrayList()) { app.canbus.diagnostics.DtcEntry(it.code, it.status) }
            val status = app.canbus.diagnostics.EvveRioDtcReport(
                enabled,
                dto.timestamp,
                dto.typeScreen,
                source,
                details,
                dto.dtcStatus,
                dto.countDtc,
                dto.countDtcTotal,
                events
            )
            return app.canbus.diagnostics.Dtc(status)
        }

        /**
         * Builds one block per known data source in the order the DTO lists them: a type code with
         * no matching DataSource is skipped with a warning, and a second block for a source
         * already seen is dropped with a warning, so the first wins. Each block keeps at most
         * countsMetrics metrics.
         */
        @JvmStatic
        fun toLayoutUpdate(dto: evverio.dto.EvveRioTelemetryResponseDto): app.canbus.diagnostics.Telemetry {
            val blocks = LinkedHashMap<app.canbus.diagnostics.DataSource, app.canbus.diagnostics.TelemetryBlock>()
            for (item in dto.blocks) {
                val block = item as evverio.dto.EvveRioTelemetryBlockDto
                val typeCode = block.type
                val source = app.canbus.diagnostics.DataSource.entries.firstOrNull { it.code == typeCode }
                if (source == null) {
                    Logger.w(
                        "EvveRioRepository",
                        "evveRio: \u043d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u044b\u0439 blocks[].type=" + block.type +
                            ", \u0431\u043b\u043e\u043a \u043f\u0440\u043e\u043f\u0443\u0449\u0435\u043d"
                    )
                    continue
                }
                if (blocks.containsKey(source)) {
                    Logger.w(
                        "EvveRioRepository",
                        "evveRio: \u043f\u043e\u0432\u0442\u043e\u0440\u043d\u044b\u0439 \u0431\u043b\u043e\u043a \u0434\u043b\u044f \u0438\u0441\u0442\u043e\u0447\u043d\u0438\u043a\u0430 " +
                            source + ", \u043e\u0441\u0442\u0430\u0432\u043b\u0435\u043d \u043f\u0435\u0440\u0432\u044b\u0439"
                    )
                    continue
                }
                val metrics = block.metrics
                val countsMetrics = block.countsMetrics
                // With countsMetrics 5 and three metrics, count is 3 and a warning is logged; with
                // countsMetrics 2 and four metrics, the first two are kept silently. A negative
                // countsMetrics makes take throw IllegalArgumentException.
                val count = Math.min(countsMetrics, metrics.size)
                if (metrics.size < countsMetrics) {
                    Logger.w(
                        "EvveRioRepository",
                        "evveRio block " + source + ": metrics.size=" + metrics.size + " < counts_metrics=" + countsMetrics
                    )
                }
                val enabled = block.active == 1
                val mapped = metrics.take(count).mapTo(ArrayList()) { app.canbus.diagnostics.MetricValue(it.id, it.value, it.unit, it.code) }
                // The other block fields pass through as read; only the metrics are trimmed and
                // mapped.
                blocks.put(source, app.canbus.diagnostics.TelemetryBlock(source, enabled, block.nmbConfig, block.nmbScreen, block.countScreens, block.typeScreen, mapped))
            }
            // status 1 enables the whole report, independently of each block's own active flag.
            val enabled = dto.status == 1
            val layout = app.canbus.diagnostics.EvveRioTelemetry(enabled, dto.timestamp, blocks)
            return app.canbus.diagnostics.Telemetry(layout)
        }

        /**
         * Registers a composable destination for route: the navigator comes from the builder's
         * provider, the destination builder gets the type map and content, and enter, exit and
         * pop-enter transitions are set, while pop-exit keeps the builder's default. The map cast
         * is unchecked, so a type map with wrong key or value types fails only when navigation
         * uses it.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun addComposable(
            builder: androidx.navigation.NavGraphBuilder,
            route: kotlin.reflect.KClass<*>,
            typeMap: Map<*, *>,
            enterTransition: Function1<*, *>?,
            exitTransition: Function1<*, *>?,
            popEnterTransition: Function1<*, *>?,
            content: Function4<*, *, *, *, *>
        ) {
            // navigation-compose's NavGraphBuilder.composable<T>(typeMap, ..., transitions, content) on its
            // public builder.
            val provider = builder.provider
            val navigator = provider.getNavigator(androidx.navigation.compose.ComposeNavigator::class.java)
            val destination = androidx.navigation.compose.ComposeNavigatorDestinationBuilder(
                navigator,
                route,
                typeMap as Map<kotlin.reflect.KType, androidx.navigation.NavType<*>>,
                content as @androidx.compose.runtime.Composable androidx.compose.animation.AnimatedContentScope.(androidx.navigation.NavBackStackEntry) -> Unit
            )
            destination.enterTransition = enterTransition as (androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.EnterTransition?)?
            destination.exitTransition = exitTransition as (androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.ExitTransition?)?
            destination.popEnterTransition = popEnterTransition as (androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.EnterTransition?)?
            builder.destination(destination)
        }

        /**
         * Calls the class's no-argument constructor through reflection; a missing constructor, an
         * abstract class or an inaccessible constructor is rethrown as RuntimeException naming the
         * class. An exception thrown inside the constructor arrives as InvocationTargetException
         * and is not caught, and a non-ViewModel class fails the cast with ClassCastException.
         */
        @JvmStatic
        fun createViewModel(modelClass: Class<*>): androidx.lifecycle.ViewModel {
            try {
                val instance = modelClass.getDeclaredConstructor().newInstance()
                return instance as androidx.lifecycle.ViewModel
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

        /**
         * Reads one value whose type byte the caller has already read, in the layout
         * writeDataValue produces; the key that follows is left in the stream. Arrays come back as
         * boxed, nullable arrays of the element type, and an id above 14 or below 0 throws
         * IllegalStateException naming the byte.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readDataValue(stream: DataInputStream, type: Byte): Serializable? {
            val typeId = type.toInt()
            if (typeId == 0) {
                return null
            }
            if (typeId == 1) {
                return stream.readBoolean()
            }
            if (typeId == 2) {
                return stream.readByte()
            }
            if (typeId == 3) {
                return stream.readInt()
            }
            if (typeId == 4) {
                return stream.readLong()
            }
            if (typeId == 5) {
                return stream.readFloat()
            }
            if (typeId == 6) {
                return stream.readDouble()
            }
            if (typeId == 7) {
                return stream.readUTF()
            }
            if (typeId == 8) {
                // A negative count makes arrayOfNulls throw, and a count larger than the remaining
                // data ends in EOFException from the reads.
                val count = stream.readInt()
                val values = arrayOfNulls<Boolean>(count)
                for (index in 0 until count) {
                    values[index] = stream.readBoolean()
                }
                return values
            }
            if (typeId == 9) {
                val count = stream.readInt()
                val values = arrayOfNulls<Byte>(count)
                for (index in 0 until count) {
                    values[index] = stream.readByte()
                }
                return values
            }
            if (typeId == 10) {
                val count = stream.readInt()
                val values = arrayOfNulls<Int>(count)
                for (index in 0 until count) {
                    values[index] = stream.readInt()
                }
                return values
            }
            if (typeId == 11) {
                val count = stream.readInt()
                val values = arrayOfNulls<Long>(count)
                for (index in 0 until count) {
                    values[index] = stream.readLong()
                }
                return values
            }
            if (typeId == 12) {
                val count = stream.readInt()
                val values = arrayOfNulls<Float>(count)
                for (index in 0 until count) {
                    values[index] = stream.readFloat()
                }
                return values
            }
            if (typeId == 13) {
                val count = stream.readInt()
                val values = arrayOfNulls<Double>(count)
                for (index in 0 until count) {
                    values[index] = stream.readDouble()
                }
                return values
            }
            if (typeId != 14) {
                throw IllegalStateException("Unsupported type $type")
            }
            val count = stream.readInt()
            val values = arrayOfNulls<String>(count)
            for (index in 0 until count) {
                var value: String? = stream.readUTF()
                // Any string equal to the marker comes back as null, including one that was
                // written as that text.
                if (value == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") {
                    value = null
                }
                values[index] = value
            }
            return values
        }

        @JvmStatic
        @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
        fun capturedKClass(descriptor: kotlinx.serialization.descriptors.SerialDescriptor): kotlin.reflect.KClass<*>? {
            // kotlinx-serialization's SerialDescriptor.capturedKClass (ContextDescriptor's class,
            // through nullable wrappers): hands on to it.
            return descriptor.capturedKClass
        }

        /**
         * Returns null when the class declares no companion object.
         */
        @JvmStatic
        fun companionClass(kClass: kotlin.reflect.KClass<*>): kotlin.reflect.KClass<*>? {
            // kotlin-reflect's KClass.companionObject: hands on to it.
            return kClass.companionObject
        }

        @JvmStatic
        fun getEdgeDistance(effect: EdgeEffect): Float {
            // Below API 31 the distance is taken as 0.
            if (Build.VERSION.SDK_INT >= 31) {
                return androidx.core.widget.EdgeEffectCompat.getDistance(effect)
            }
            return 0.0f
        }

        /**
         * Uses the system display density, not a context's, and adds 0.5 before truncating: at
         * density 2.75, 10 dp gives 27.5 + 0.5 = 28 px; for negative values truncation moves
         * toward zero, so -10 gives -27.
         */
        @JvmStatic
        fun dpToPx(value: Int): Int {
            return (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        }

        /**
         * Returns a new ArrayList, so callers may change it without touching kotlin-reflect's
         * collection.
         */
        @JvmStatic
        fun functionsOf(kClass: kotlin.reflect.KClass<*>): ArrayList<Any?> {
            // kotlin-reflect's KClass.functions (the members that are KFunctions, in order): hands on to it.
            return ArrayList<Any?>(kClass.functions)
        }

        /**
         * Like functionsOf, returns a fresh ArrayList that the caller owns.
         */
        @JvmStatic
        fun memberPropertiesOf(kClass: kotlin.reflect.KClass<*>): ArrayList<Any?> {
            // kotlin-reflect's KClass.memberProperties (non-extension KProperty1 members): hands on to it.
            return ArrayList<Any?>(kClass.memberProperties)
        }

        /**
         * ColoredText's content (Gf.c_2, declared in no file), in its plainest working form: the text at the
         * largest size from maxTextSize down by stepSize, not below minTextSize, whose layout fits the space
         * it is given (sizes in sp).
         */
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        private fun autoSizeTextContent(
            modifier: Modifier,
            minTextSize: Float,
            maxTextSize: Float,
            onTextLayout: Function1<*, *>?,
            density: Float,
            text: String,
            stepSize: Float,
            color: Long,
            textStyle: androidx.compose.ui.text.TextStyle
        ): @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.BoxWithConstraints(modifier) {
                val measurer = androidx.compose.ui.text.rememberTextMeasurer()
                // The loop starts at maxTextSize and steps down only while one more step stays at
                // or above minTextSize; it measures each size it tests against the available width
                // and stops at the first that fits.
                var size = maxTextSize
                // The last size reached is never measured: with max 20, min 10 and step 4, sizes
                // 20 and 16 are measured, and if both overflow the text is drawn at 12 unchecked.
                // If maxTextSize minus stepSize is already below minTextSize, the text is drawn at
                // maxTextSize without measuring.
                while (size - stepSize >= minTextSize) {
                    val layout = measurer.measure(
                        text,
                        textStyle.copy(fontSize = androidx.compose.ui.unit.TextUnit(size, androidx.compose.ui.unit.TextUnitType.Sp)),
                        constraints = androidx.compose.ui.unit.Constraints(maxWidth = constraints.maxWidth)
                    )
                    // A size fits when nothing is clipped and the height is within maxHeight; an
                    // unbounded maxHeight never rejects a size on height.
                    if (!layout.hasVisualOverflow && layout.size.height <= constraints.maxHeight) break
                    size -= stepSize
                }
                androidx.compose.material3.Text(
                    text,
                    color = androidx.compose.ui.graphics.Color(color.toULong()),
                    style = textStyle.copy(fontSize = androidx.compose.ui.unit.TextUnit(size, androidx.compose.ui.unit.TextUnitType.Sp)),
                    onTextLayout = { result -> (onTextLayout as ((Any?) -> Any?)?)?.invoke(result) }
                )
            }
        }

        /**
         * Volatile so the unlocked first read in processImageLoader sees a loader published by
         * another thread.
         */
        @Volatile
        private var sharedImageLoader: coil.ImageLoader? = null

        /** The process's one Coil loader, made on first use from the application context. */
        private fun processImageLoader(context: Context): coil.ImageLoader =
            sharedImageLoader ?: synchronized(this) {
                // The second read under the lock stops two first callers from both building a
                // loader; the application context is used so the process-wide loader keeps no
                // activity.
                sharedImageLoader ?: coil.ImageLoader(context.applicationContext).also { sharedImageLoader = it }
            }

        /**
         * CustomPagePicker's effect (Qc.f_2, a suspend lambda declared in no file), in its plainest working
         * form: the registry's blocks, loaded once per registry, become the picker's selection.
         */
        private fun loadPagesEffect(
            registry: PageRegistry,
            selection: androidx.compose.runtime.MutableState<Any?>
        ): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
            selection.value = registry.pages()
        }

        /**
         * CustomPagePicker's sheet content (Qc.k_2, declared in no file), in its plainest working form: a
         * modal sheet over the picker's state -- a gated block shows its gate (retry checks again, sign-in and
         * purchase hand on to the callbacks), any other state the list of blocks, where a pick resolves the
         * block (resolvePick) in the picker's scope.
         */
        @Suppress("UNCHECKED_CAST")
        private fun pickerSheetContent(
            onDismiss: () -> Unit,
            sheetState: androidx.compose.material3.SheetState,
            pickerState: androidx.compose.runtime.MutableState<Any?>,
            coroutineScope: kotlinx.coroutines.CoroutineScope,
            onPicked: Function2<*, *, *>,
            onNeedAuth: () -> Unit,
            onNeedPurchase: Function1<*, *>,
            selection: androidx.compose.runtime.MutableState<Any?>
        ): @androidx.compose.runtime.Composable () -> Unit = {
            val pick: (PageProvider) -> Unit = { page ->
                coroutineScope.launch { pickerState.value = resolvePick(page, onPicked) }
            }
            androidx.compose.material3.ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
                // Reading pickerState.value here ties the sheet's content to the state written by
                // each pick's coroutine.
                val state = pickerState.value
                if (state is PickerGated) {
                    // Retry calls pick on the gated page again, so the access check runs afresh;
                    // sign-in and purchase go straight to the callbacks without changing the
                    // picker state.
                    PickerGateContent(state.gate, { pick(state.page) }, onNeedAuth, onNeedPurchase, onDismiss, currentComposer, 0)
                } else {
                    // Anything other than a gated state, including PickerIdle and
                    // PickerConfiguring, shows the list; each pick launches its own coroutine, so
                    // if picks overlap, the one that finishes last sets the state.
                    PagePickerList(selection.value as List<*>?, { page: Any? -> pick(page as PageProvider) }, currentComposer, 0)
                }
            }
        }
    }
}
