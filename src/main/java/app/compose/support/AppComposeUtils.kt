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
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import custompages.CheckFailedGate
import custompages.NeedAuthGate
import custompages.NeedPurchaseGate
import custompages.PickerConfiguring
import custompages.PickerContainer
import custompages.PickerGate
import custompages.PickerGated
import custompages.PickerIdle
import custompages.WidgetLocals
import deleteaccount.DeleteAccountState
import di.SingletonComponentImpl
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.Serializable
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale
import evverio.EvveRioBlock
import evverio.EvveRioDetails
import evverio.EvveRioEvent
import evverio.EvveRioLayout
import evverio.EvveRioLayoutUpdate
import evverio.EvveRioMetric
import evverio.EvveRioSource
import evverio.EvveRioStatus
import evverio.EvveRioStatusUpdate
import minifisdto.EvveRioBlockDto
import minifisdto.EvveRioLayoutDto
import minifisdto.EvveRioStatusDto
import org.xmlpull.v1.XmlPullParserException
import pageaccess.AccessCheckFailed
import pageaccess.AccessGranted
import pageaccess.AccessNeedsAuth
import pageaccess.AccessNeedsPurchase
import pageaccess.AccessResult
import pageaccess.PageKey
import pageregistry.PageProvider
import pageregistry.PageRegistry
import pages.WidgetPage
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType
import widgethost.WidgetHostControllerImpl
import widgethost.WidgetHostEntryPoint

abstract class AppComposeUtils {

    open fun onTextChanged(text: CharSequence) {}

    open fun onReset() {}

    open fun onStateChanged(state: p.p_2) {}

    companion object {
        /**
         * Holds the reflected TRACE_TAG_APP value. It stays 0 until the first lookup below API 29
         * succeeds.
         */
        @JvmField
        var traceAppValue: Long = 0L

        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var traceBeginMethod: Method? = null

        @JvmField
        var traceEndMethod: Method? = null

        @JvmField
        var sharedImageBitmap: t0.e_2? = null

        @JvmField
        var sharedCanvas: t0.b_2? = null

        @JvmField
        var sharedDrawScope: v0.b_2? = null

        /**
         * Both constants equal 0, so the two names compare as equal.
         */
        const val STATE_NONE = 0
        const val STATE_DEFAULT = 0

        @JvmStatic
        fun getTextColor(type: TextType?, color: t0.q_2?, composer: Composer): Long {
            val composerImpl = composer as Z.o
            // Every branch calls p(false) as many times as it calls T, so the calls stay paired. A
            // new branch must keep them paired.
            composerImpl.T(-249567951)
            val res: Long
            if (color != null) {
                composerImpl.T(1198342060)
                composerImpl.p(false)
                res = color.a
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

        @JvmStatic
        fun reflectIsTagEnabledError(name: String, error: Exception) {
            // A RuntimeException thrown inside the invoked method is rethrown as-is, and any other
            // cause is wrapped. Only failures of the reflective lookup itself are logged and
            // swallowed.
            if (error is InvocationTargetException) {
                val cause = error.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
            // Logged at verbose level under tag "Trace". The caller then goes on and reports
            // tracing as disabled.
            Log.v("Trace", "Unable to call $name via reflection", error)
        }

        @JvmStatic
        fun isTraceEnabled(): Boolean {
            // From API 29 the platform answer is used and the reflective lookup below never runs.
            if (Build.VERSION.SDK_INT >= 29) {
                return M2.a_2.c()
            }
            try {
                // The null check on the method guards both lookups. If getMethod fails after the
                // field was read, the method stays null and the next call repeats both.
                if (isTagEnabledMethod == null) {
                    traceAppValue = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }
                // An InvocationTargetException from here is rethrown by the helper, so the return
                // false after it is reached only for lookup failures.
                return isTagEnabledMethod!!.invoke(null, traceAppValue) as Boolean
            } catch (e: Exception) {
                reflectIsTagEnabledError("isTagEnabled", e)
                return false
            }
        }

        @JvmStatic
        fun jsonElementToValue(element: la.m_2): Serializable {
            // Converters are tried in order and the first non-null result wins. Reordering them
            // changes what type a value comes back as. The last fallback keeps the raw
            // element.a().
            if (element is json.model.B_2) {
                return la.n_2.a(element)
                    ?: la.n_2.c(element)
                    ?: la.n_2.e(element)
                    ?: S9.x_2.m0(element.a())
                    ?: S9.x_2.n0(element.a())
                    ?: element.a()
            }
            if (element is la.x_2) {
                val entries = element.a.entries
                val capacity = o8.B_2.C0(o8.q_2.K0(entries, 10))
                // Capacity never drops below 16. Nested objects are converted recursively, with no
                // depth limit, in their original key order.
                val map = LinkedHashMap<String, Serializable>(if (capacity < 16) 16 else capacity)
                for (entry in entries) {
                    map.put(entry.key as String, jsonElementToValue(entry.value as la.m_2))
                }
                return map
            }
            // Any other element kind is returned as its string form.
            return element.toString()
        }

        @JvmStatic
        fun withAlphaMultiplied(color: Long, alpha: Float): Long {
            // Returns color unchanged when alpha is NaN or at least 1. Values below 1, including
            // negative ones, are multiplied in with no clamping here.
            return if (!alpha.isNaN() && !(alpha >= 1.0f)) t0.q_2.b(color, t0.q_2.d(color) * alpha) else color
        }

        @JvmStatic
        fun onEdgePullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            // From API 31 the platform's result is returned. Below that the pull is still applied,
            // and the full deltaDistance is returned unchanged.
            if (Build.VERSION.SDK_INT >= 31) {
                return androidx.core.widget.g_2.c(effect, deltaDistance, displacement)
            }
            androidx.core.widget.f_2.a(effect, deltaDistance, displacement)
            return deltaDistance
        }

        @JvmStatic
        fun painterResource(id: Int, composer: Composer, changed: Int): Painter {
            val composerImpl = composer as Z.o
            val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
            composerImpl.k(AndroidCompositionLocals_androidKt.a)
            val resources = context.resources
            val valueCache = composerImpl.k(AndroidCompositionLocals_androidKt.d) as R0.d_2
            // The id's key and value are written to two arrays at the same slot. Both the lookup
            // and the two writes stay under the cache's lock so no caller sees a key without its
            // value.
            val value: TypedValue = synchronized(valueCache) {
                var cached = valueCache.a.b(id) as TypedValue?
                if (cached == null) {
                    cached = TypedValue()
                    // resolveRefs = true follows resource references, so value.string is the final
                    // file path, not the reference.
                    resources.getValue(id, cached, true)
                    val cache = valueCache.a
                    val slot = cache.d(id)
                    val values = cache.c
                    cache.b[slot] = id
                    values[slot] = cached
                }
                cached
            }
            val path = value.string
            if (path != null && S9.r_2.H0(path, ".xml")) {
                composerImpl.T(-803043333)
                val theme = context.theme
                val changingConfigurations = value.changingConfigurations
                val imageCache = composerImpl.k(AndroidCompositionLocals_androidKt.c) as R0.c_2
                val key = R0.b_2(theme, id)
                // Entries are held weakly and keyed by theme and id. The same id under another
                // theme is parsed separately. A cleared reference counts as a miss and the vector
                // is parsed again.
                val reference = imageCache.a.get(key) as WeakReference<*>?
                var entry = if (reference != null) reference.get() as R0.a_2? else null
                if (entry == null) {
                    val xml = resources.getXml(id)
                    // Skips to the first START_TAG (2) or END_DOCUMENT (1). A document with no
                    // start tag throws instead of building an empty vector.
                    var next = xml.next()
                    while (next != 2 && next != 1) {
                        next = xml.next()
                    }
                    if (next != 2) {
                        throw XmlPullParserException("No start tag found")
                    }
                    // Only a <vector> root is accepted. Other XML drawable roots fail here even
                    // though they are valid drawables.
                    if (xml.name != "vector") {
                        throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                    }
                    // attrs is created once but read for every child tag. The arrays built from it
                    // describe the element the parser is currently on, so each obtain must happen
                    // before xml.next() moves on.
                    val attrs = Xml.asAttributeSet(xml)
                    val parserState = A0.a_2(xml)
                    val array = A1.b_2.g(resources, theme, attrs, A0.b_2.a)
                    parserState.b(array.changingConfigurations)
                    val autoMirrored = if (!A1.b_2.d(xml, "autoMirrored")) false else array.getBoolean(5, false)
                    parserState.b(array.changingConfigurations)
                    val viewportWidth = parserState.a(array, "viewportWidth", 7, 0.0f)
                    val viewportHeight = parserState.a(array, "viewportHeight", 8, 0.0f)
                    // A missing viewport attribute reads as the default 0 and fails here, so every
                    // vector must declare both viewport sizes above 0.
                    if (viewportWidth <= 0.0f) {
                        throw XmlPullParserException(array.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0")
                    }
                    if (viewportHeight <= 0.0f) {
                        throw XmlPullParserException(array.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0")
                    }
                    // Dimensions come back in pixels and are divided by density below. At density
                    // 2.0, a width of 48 px becomes 24 dp.
                    val width = array.getDimension(3, 0.0f)
                    parserState.b(array.changingConfigurations)
                    val height = array.getDimension(2, 0.0f)
                    parserState.b(array.changingConfigurations)
                    val tintColor: Long
                    if (array.hasValue(1)) {
                        val tintValue = TypedValue()
                        array.getValue(1, tintValue)
                        // Type 2 is TypedValue.TYPE_ATTRIBUTE, a theme attribute that did not
                        // resolve. The tint then falls back to t0.q_2.g, the same as having no
                        // tint attribute.
                        if (tintValue.type == 2) {
                            tintColor = t0.q_2.g
                        } else {
                            val list = A1.b_2.b(array, xml, theme)
                            parserState.b(array.changingConfigurations)
                            tintColor = if (list != null) t0.G_2.c(list.defaultColor) else t0.q_2.g
                        }
                    } else {
                        tintColor = t0.q_2.g
                    }
                    val tintModeAttr = array.getInt(6, -1)
                    parserState.b(array.changingConfigurations)
                    // Maps the android:tintMode attribute onto the blend mode code.
                    val blendMode = when (tintModeAttr) {
                        3 -> 3
                        9 -> 9
                        14 -> 13
                        15 -> 14
                        16 -> 12
                        else -> 5
                    }
                    val widthDp = width / resources.displayMetrics.density
                    val heightDp = height / resources.displayMetrics.density
                    array.recycle()
                    val builder = z0.e_2(null, widthDp, heightDp, viewportWidth, viewportHeight, tintColor, blendMode, autoMirrored, 1)
                    var groupsToPop = 0
                    // Walks events until END_DOCUMENT (1). The second clause stops only on an
                    // END_TAG (3) reported at depth 0. Every other end tag, including </vector>,
                    // is passed over by the branches below.
                    while (xml.eventType != 1 && (xml.depth >= 1 || xml.eventType != 3)) {
                        val parser = parserState.a
                        val eventType = parser.eventType
                        if (eventType != 2) {
                            // A closing </group> pops groupsToPop + 1 nodes. That is the group
                            // itself plus every clip-path pseudo-group opened directly inside it
                            // since the last pop. Each popped node is attached as a child of the
                            // node that is then on top of builder.i. So a clip-path stays open
                            // until its enclosing group ends and clips every later sibling in that
                            // group.
                            if (eventType == 3 && "group" == parser.name) {
                                groupsToPop++
                                for (index in 0 until groupsToPop) {
                                    // The same I0.a_2.b guard on builder.k comes before every
                                    // change to builder.i. A new mutation needs it too.
                                    if (builder.k) {
                                        I0.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                    }
                                    val nodes = builder.i
                                    // builder.i is used as a stack. The popped node is converted
                                    // to an immutable node before it is attached, so it cannot be
                                    // changed after its group closes.
                                    val popped = nodes.removeAt(nodes.size - 1) as z0.d_2
                                    (androidx.fragment.app.G0_2.e(1, nodes) as z0.d_2).j
                                        .add(path.segment.F_2(popped.a, popped.b, popped.c, popped.d, popped.e, popped.f, popped.g, popped.h, popped.i, popped.j))
                                }
                                groupsToPop = 0
                            }
                        } else {
                            val name = parser.name
                            if (name != null) {
                                // Groups always keep this initial value. Only path and clip-path
                                // replace it, and only when their data string is non-null.
                                var pathData: List<*> = o8.w_2.a
                                val pathParser = parserState.c
                                when (name) {
                                    "group" -> {
                                        val groupArray = A1.b_2.g(resources, theme, attrs, A0.b_2.b)
                                        parserState.b(groupArray.changingConfigurations)
                                        // Defaults applied when an attribute is absent: rotation
                                        // 0, pivots 0, scale 1, translation 0.
                                        val rotation = parserState.a(groupArray, "rotation", 5, 0.0f)
                                        val pivotX = groupArray.getFloat(1, 0.0f)
                                        parserState.b(groupArray.changingConfigurations)
                                        val pivotY = groupArray.getFloat(2, 0.0f)
                                        parserState.b(groupArray.changingConfigurations)
                                        val scaleX = parserState.a(groupArray, "scaleX", 3, 1.0f)
                                        val scaleY = parserState.a(groupArray, "scaleY", 4, 1.0f)
                                        val translateX = parserState.a(groupArray, "translateX", 6, 0.0f)
                                        val translateY = parserState.a(groupArray, "translateY", 7, 0.0f)
                                        val groupName = groupArray.getString(0)
                                        parserState.b(groupArray.changingConfigurations)
                                        val resolvedName = groupName ?: ""
                                        groupArray.recycle()
                                        if (builder.k) {
                                            I0.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                        }
                                        val group = z0.d_2(resolvedName, rotation, pivotX, pivotY, scaleX, scaleY, translateX, translateY, pathData, 512)
                                        builder.i.add(group)
                                    }
                                    "path" -> {
                                        val pathArray = A1.b_2.g(resources, theme, attrs, A0.b_2.c)
                                        parserState.b(pathArray.changingConfigurations)
                                        // The raw attribute must exist even though the value used
                                        // comes from the resolved array at index 2. A present
                                        // attribute that resolves to null keeps the initial
                                        // pathData.
                                        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "pathData") == null) {
                                            throw IllegalArgumentException("No path data available")
                                        }
                                        val pathName = pathArray.getString(0)
                                        parserState.b(pathArray.changingConfigurations)
                                        val resolvedName = pathName ?: ""
                                        val pathString = pathArray.getString(2)
                                        parserState.b(pathArray.changingConfigurations)
                                        if (pathString != null) {
                                            pathData = V.S.b(pathParser, pathString)
                                        }
                                        val fill = A1.b_2.c(pathArray, parserState.a, theme, "fillColor", 1)
                                        parserState.b(pathArray.changingConfigurations)
                                        val fillAlpha = parserState.a(pathArray, "fillAlpha", 12, 1.0f)
                                        val lineCapAttr = if (!A1.b_2.d(parserState.a, "strokeLineCap")) -1 else pathArray.getInt(8, -1)
                                        parserState.b(pathArray.changingConfigurations)
                                        val strokeCap = when (lineCapAttr) {
                                            1 -> 1
                                            2 -> 2
                                            else -> 0
                                        }
                                        val lineJoinAttr = if (!A1.b_2.d(parserState.a, "strokeLineJoin")) -1 else pathArray.getInt(9, -1)
                                        parserState.b(pathArray.changingConfigurations)
                                        // The join mapping is asymmetric with the cap mapping
                                        // above. A missing attribute (-1) gives 2 here, while a
                                        // missing cap gives 0.
                                        val strokeJoin = if (lineJoinAttr != 0) (if (lineJoinAttr != 1) 2 else 1) else 0
                                        val strokeMiterLimit = parserState.a(pathArray, "strokeMiterLimit", 10, 1.0f)
                                        val stroke = A1.b_2.c(pathArray, parserState.a, theme, "strokeColor", 3)
                                        parserState.b(pathArray.changingConfigurations)
                                        val strokeAlpha = parserState.a(pathArray, "strokeAlpha", 11, 1.0f)
                                        val strokeWidth = parserState.a(pathArray, "strokeWidth", 4, 1.0f)
                                        val trimPathEnd = parserState.a(pathArray, "trimPathEnd", 6, 1.0f)
                                        val trimPathOffset = parserState.a(pathArray, "trimPathOffset", 7, 0.0f)
                                        val trimPathStart = parserState.a(pathArray, "trimPathStart", 5, 0.0f)
                                        val fillTypeAttr = if (!A1.b_2.d(parserState.a, "fillType")) 0 else pathArray.getInt(13, 0)
                                        parserState.b(pathArray.changingConfigurations)
                                        pathArray.recycle()
                                        val fillShader = fill.c as Shader?
                                        val fillBrush: t0.m_2? = if (fillShader != null || fill.b != 0) {
                                            if (fillShader != null) t0.n_2(fillShader) else t0.M_2(t0.G_2.c(fill.b))
                                        } else {
                                            null
                                        }
                                        val strokeShader = stroke.c as Shader?
                                        val strokeBrush: t0.m_2? = if (strokeShader != null || stroke.b != 0) {
                                            if (strokeShader != null) t0.n_2(strokeShader) else t0.M_2(t0.G_2.c(stroke.b))
                                        } else {
                                            null
                                        }
                                        // Any non-zero fillType attribute becomes 1, and a missing
                                        // one stays 0.
                                        val fillType = if (fillTypeAttr == 0) 0 else 1
                                        if (builder.k) {
                                            I0.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                        }
                                        (androidx.fragment.app.G0_2.e(1, builder.i) as z0.d_2).j
                                            .add(
                                                path.segment.J_2(
                                                    resolvedName, pathData, fillType, fillBrush, fillAlpha, strokeBrush, strokeAlpha,
                                                    strokeWidth, strokeCap, strokeJoin, strokeMiterLimit, trimPathStart, trimPathEnd,
                                                    trimPathOffset
                                                )
                                            )
                                    }
                                    "clip-path" -> {
                                        val clipArray = A1.b_2.g(resources, theme, attrs, A0.b_2.d)
                                        parserState.b(clipArray.changingConfigurations)
                                        val clipName = clipArray.getString(0)
                                        parserState.b(clipArray.changingConfigurations)
                                        val resolvedName = clipName ?: ""
                                        val clipString = clipArray.getString(1)
                                        parserState.b(clipArray.changingConfigurations)
                                        if (clipString != null) {
                                            pathData = V.S.b(pathParser, clipString)
                                        }
                                        clipArray.recycle()
                                        if (builder.k) {
                                            I0.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                        }
                                        // A clip-path becomes a group with an identity transform:
                                        // rotation 0, pivots 0, scale 1, translate 0. Its pathData
                                        // is the clip, and later paths land inside it because it
                                        // is now the top of builder.i.
                                        val group = z0.d_2(resolvedName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, pathData, 512)
                                        builder.i.add(group)
                                        // This count is the only thing that closes the clip group.
                                        // It is consumed by the next </group>, which pops it
                                        // together with that group.
                                        groupsToPop++
                                    }
                                }
                            }
                        }
                        xml.next()
                    }
                    entry = R0.a_2(builder.b(), changingConfigurations)
                    imageCache.a.put(key, WeakReference(entry))
                }
                val painter = z0.b_2.c(entry.a, composerImpl)
                composerImpl.p(false)
                return painter
            }
            composerImpl.T(-802887899)
            val theme = context.theme
            // id counts as changed in two cases: when its bits in changed read 4, or when (changed
            // and 0xe) xor 6 exceeds 4 and e(id) reports a change. For changed = 0 the xor gives
            // 6, so e(id) is consulted.
            val pathChanged = composerImpl.g(path) or ((((changed and 0xe) xor 6) > 4 && composerImpl.e(id)) || (changed and 6) == 4)
            val invalid = composerImpl.g(theme) or pathChanged
            var cached = composerImpl.H()
            // The bitmap is reloaded when theme, path or id changed, or on first composition.
            // Otherwise the remembered bitmap is reused across recompositions.
            if (invalid || cached === Z.k_2.a) {
                try {
                    val drawable = resources.getDrawable(id, null)
                    // Only BitmapDrawable is handled on this path. Any other drawable throws
                    // ClassCastException, which is rethrown with the resource path, possibly
                    // "null", in the message.
                    val bitmap = (drawable as BitmapDrawable).bitmap
                    cached = t0.e_2(bitmap)
                } catch (e: Exception) {
                    throw Ba.d_2("Error attempting to load resource: $path", e)
                }
                composerImpl.e0(cached)
            }
            val imageBitmap = cached as t0.e_2
            // Width goes in the high 32 bits and height in the low 32. For a 100×50 bitmap: (100
            // shl 32) or 50 = 0x0000006400000032. The mask keeps a height's sign bits from
            // overwriting the width.
            val painter = y0.a_2(imageBitmap, (imageBitmap.a.width.toLong() shl 32) or (imageBitmap.a.height.toLong() and 0xffffffffL))
            composerImpl.p(false)
            return painter
        }

        @JvmStatic
        fun toBooleanArray(value: Byte): Array<Boolean> {
            val bits: CharSequence = toByteBooleanArray(value)
            val destination = ArrayList<Boolean>(bits.length)
            for (index in 0 until bits.length) {
                // Each '1' becomes true and any other character false, with the most significant
                // bit first.
                destination.add(bits[index] == '1')
            }
            return destination.toTypedArray()
        }

        @JvmStatic
        fun toByteBooleanArray(value: Byte): String {
            // and 0xff stops negative bytes from sign-extending. -1 gives "11111111", not 32 ones.
            val binary = Integer.toBinaryString(value.toInt() and 0xff)
            return S9.r_2.U0(8, binary)
        }

        /**
         * The layout is a header short, a version short (1), an int entry count, then one typed
         * record per entry. A reader must consume the two shorts and the count in that order
         * before calling readDataValue.
         */
        @JvmStatic
        fun toByteArray(data: W2.i): ByteArray {
            return try {
                val buffer = ByteArrayOutputStream()
                DataOutputStream(buffer).use { stream ->
                    stream.writeShort(-21521)
                    stream.writeShort(1)
                    val values = data.a_3
                    stream.writeInt(values.size)
                    for (entry in values.entries) {
                        writeDataValue(stream, entry.key as String, entry.value)
                    }
                    stream.flush()
                    // The 10240-byte limit is checked only after everything is written, and it
                    // counts the header too. IllegalStateException is not an IOException, so it
                    // escapes the catch below rather than yielding an empty array.
                    if (stream.size() > 10240) {
                        throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
                    }
                    buffer.toByteArray()
                }
            } catch (e: IOException) {
                W2.v_2.e().d(W2.j_2.a, "Error in Data#toByteArray: ", e)
                ByteArray(0)
            }
        }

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
                // writeUTF throws UTFDataFormatException, an IOException, when the modified-UTF-8
                // form of a string exceeds 65535 bytes. The same limit applies to keys.
                stream.writeUTF(value)
            } else {
                // Only boxed arrays pass this check. IntArray, BooleanArray and the other
                // primitive arrays are not Array<*>, so they are rejected with "Unsupported value
                // type".
                if (value !is Array<*>) {
                    throw IllegalArgumentException("Unsupported value type " + kotlin.jvm.internal.z_2.a.b(value.javaClass).m())
                }
                val reflection = kotlin.jvm.internal.z_2.a
                val arrayClass = reflection.b(value.javaClass)
                // Matching is on the exact array class. An Array<Any> holding booleans, or an
                // array of a subtype, falls through to the String check and throws.
                val typeId = if (arrayClass == reflection.b(Array<Boolean>::class.java)) {
                    8
                } else if (arrayClass == reflection.b(Array<Byte>::class.java)) {
                    9
                } else if (arrayClass == reflection.b(Array<Int>::class.java)) {
                    10
                } else if (arrayClass == reflection.b(Array<Long>::class.java)) {
                    11
                } else if (arrayClass == reflection.b(Array<Float>::class.java)) {
                    12
                } else if (arrayClass == reflection.b(Array<Double>::class.java)) {
                    13
                } else {
                    if (arrayClass != reflection.b(Array<String>::class.java)) {
                        throw IllegalArgumentException("Unsupported value type " + reflection.b(value.javaClass).k())
                    }
                    14
                }
                stream.writeByte(typeId)
                stream.writeInt(value.size)
                // Element nulls in types 8–13 are written as false or 0 and read back as those
                // values, not as null. Only String arrays keep null elements, through the marker.
                for (element in value) {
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
            // The key is written after the value, not before it. readDataValue reads only the
            // type-specific payload, so whatever reads the key must read it after the value.
            stream.writeUTF(key)
        }

        @JvmStatic
        fun toClipData(text: W0.g_2): M0.q0_2 {
            var spanStyles: List<*> = o8.w_2.a
            val ranges = text.c
            // With no span ranges, or an empty list, the text goes to the clipboard as given and
            // no Parcel is created.
            val empty = (ranges ?: spanStyles).isEmpty()
            var combined: CharSequence = text.b
            if (!empty) {
                val spannable = SpannableString(combined)
                // Each span style is marshalled into a Parcel and stored as a Base64 annotation.
                val encoder = Z3.c_2(3, false)
                // This first Parcel exists only so the recycle at the top of each iteration always
                // has one to release. Every span then starts with a fresh, empty Parcel.
                encoder.b = Parcel.obtain()
                if (ranges != null) {
                    spanStyles = ranges
                }
                val size = spanStyles.size
                for (index in 0 until size) {
                    val range = spanStyles[index] as W0.e_2
                    val style = range.a as W0.L_2
                    (encoder.b as Parcel).recycle()
                    encoder.b = Parcel.obtain()
                    // Each field is written as a tag byte followed by its value, and only when the
                    // field is set. A span with no set fields yields an empty Parcel and still
                    // gets an annotation.
                    val color = style.a.a()
                    val unspecifiedColor = t0.q_2.g
                    if (!t0.q_2.c(color, unspecifiedColor)) {
                        encoder.f(1.toByte())
                        (encoder.b as Parcel).writeLong(style.a.a())
                    }
                    val unspecifiedUnit = j1.o.c
                    val fontSize = style.b
                    if (!j1.o.a(fontSize, unspecifiedUnit)) {
                        encoder.f(2.toByte())
                        encoder.k(fontSize)
                    }
                    val fontWeight = style.c
                    if (fontWeight != null) {
                        encoder.f(3.toByte())
                        (encoder.b as Parcel).writeInt(fontWeight.a)
                    }
                    val fontStyle = style.d
                    if (fontStyle != null) {
                        encoder.f(4.toByte())
                        encoder.f(if (fontStyle.a == 1) 1.toByte() else 0.toByte())
                    }
                    val fontSynthesis = style.e
                    if (fontSynthesis != null) {
                        encoder.f(5.toByte())
                        // Only 0, 65535, 1 and 2 get distinct codes. Any other value is written as
                        // 0, the same as 0.
                        val synthesisCode = when (fontSynthesis.a) {
                            0 -> 0
                            65535 -> 1
                            1 -> 2
                            2 -> 3
                            else -> 0
                        }
                        encoder.f(synthesisCode.toByte())
                    }
                    val featureSettings = style.g
                    if (featureSettings != null) {
                        encoder.f(6.toByte())
                        (encoder.b as Parcel).writeString(featureSettings)
                    }
                    val letterSpacing = style.h
                    if (!j1.o.a(letterSpacing, unspecifiedUnit)) {
                        encoder.f(7.toByte())
                        encoder.k(letterSpacing)
                    }
                    val baselineShift = style.i
                    if (baselineShift != null) {
                        encoder.f(8.toByte())
                        encoder.g(baselineShift.a)
                    }
                    val geometricTransform = style.j
                    if (geometricTransform != null) {
                        encoder.f(9.toByte())
                        encoder.g(geometricTransform.a)
                        encoder.g(geometricTransform.b)
                    }
                    val background = style.l
                    if (!t0.q_2.c(background, unspecifiedColor)) {
                        encoder.f(10.toByte())
                        (encoder.b as Parcel).writeLong(background)
                    }
                    val decoration = style.m
                    if (decoration != null) {
                        encoder.f(11.toByte())
                        (encoder.b as Parcel).writeInt(decoration.a)
                    }
                    val shadow = style.n
                    if (shadow != null) {
                        encoder.f(12.toByte())
                        (encoder.b as Parcel).writeLong(shadow.a)
                        val offset = shadow.b
                        // The offset long packs the x float bits in the high half and the y float
                        // bits in the low half. Offset (1.0f, 2.0f) is 0x3F80000040000000, so x is
                        // read from bits 32–63 and y from bits 0–31.
                        encoder.g(java.lang.Float.intBitsToFloat((offset shr 32).toInt()))
                        encoder.g(java.lang.Float.intBitsToFloat((offset and 0xffffffffL).toInt()))
                        encoder.g(shadow.c)
                    }
                    val encoded = Base64.encodeToString((encoder.b as Parcel).marshall(), 0)
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of
                    // the range does not pick up the style. Base64 flag 0 is DEFAULT, which
                    // inserts line breaks into long payloads.
                    spannable.setSpan(Annotation("androidx.compose.text.SpanStyle", encoded), range.b, range.c, 33)
                }
                combined = spannable
            }
            val clipData = ClipData.newPlainText("plain text", combined)
            return M0.q0_2(clipData)
        }

        @JvmStatic
        fun toHexString(value: Int, minLength: Int, defaults: Int): String {
            // Bit 1 of defaults forces length 2 and ignores minLength. Int.toString(16) keeps a
            // minus sign, so -1 gives "-1", not "FFFFFFFF".
            val length = if ((defaults and 1) != 0) 2 else minLength
            val hex = value.toString(16)
            // Locale.ROOT keeps the uppercase result the same on every device locale.
            return S9.r_2.U0(length, hex).uppercase(Locale.ROOT)
        }

        @JvmStatic
        suspend fun applyTransformations(
            result: E3.a_2,
            request: M3.g_2,
            options: M3.n_2,
            eventListener: y3.f_2
        ): E3.a_2 {
            val transformations = y3.m_2.d(request, M3.i.a) as List<*>
            // With no transformations, the result is returned as-is and no bitmap work happens.
            if (transformations.isEmpty()) {
                return result
            }
            val drawable = y3.m_2.b(result.a, request.a.resources)
            val isBitmap = drawable is BitmapDrawable
            // A drawable that is not a bitmap passes through untouched unless the M3.i.g flag is
            // set.
            if (!isBitmap && !(y3.m_2.d(request, M3.i.g) as Boolean)) {
                return result
            }
            var input: Bitmap? = null
            if (isBitmap) {
                val bitmap = (drawable as BitmapDrawable).bitmap
                // A bitmap with a null config is treated as ARGB_8888. It is reused directly only
                // when that config is in P3.m_2.a, and is redrawn into a new bitmap otherwise.
                val config = bitmap.config ?: Bitmap.Config.ARGB_8888
                if (o8.m_2.a0(P3.m_2.a, config)) {
                    input = bitmap
                }
            }
            if (input == null) {
                val config = M3.i.a(options)
                val inexact = options.d == N3.d_2.INEXACT
                input = f3.f_2.r(drawable, config, options.b, options.c, inexact)
            }
            val count = transformations.size
            // No transformation type is supported here: any entry fails.
            for (index in 0 until count) {
                if (transformations[index] != null) {
                    throw ClassCastException()
                }
                throw NullPointerException()
            }
            val resources = request.a.resources
            val output = y3.m_2.c(BitmapDrawable(resources, input))
            return E3.a_2(output, result.b, result.c, result.d)
        }

        @JvmStatic
        fun truncateName(name: String): String {
            // Names longer than 127 chars are cut to their first 127 UTF-16 units. A 200-char name
            // keeps chars 0–126, and a surrogate pair at the cut is split.
            if (name.length <= 127) {
                return name
            }
            return name.substring(0, 127)
        }

        @JvmStatic
        fun PickerGateContent(
            gate: PickerGate,
            onRetry: () -> Unit,
            onSignIn: () -> Unit,
            onPurchase: B8.j_2,
            onDismiss: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Z.o
            composerImpl.V(-120526152)
            val dirty = changed or (if (composerImpl.g(gate)) 4 else 2) or (if (composerImpl.i(onRetry)) 32 else 16) or
                (if (composerImpl.i(onSignIn)) 256 else 128) or (if (composerImpl.i(onPurchase)) 2048 else 1024) or
                (if (composerImpl.i(onDismiss)) 16384 else 8192)
            // Each parameter has a 3-bit slot: 0xe, 0x70, 0x380, 0x1c00, 0xe000. A slot holds 4 or
            // 2 from the checks above. 0x2493 picks bit 0 plus the low bit of each slot, and 9362
            // (0x2492) means every slot holds 2 and bit 0 is clear. Only then, and when x() is
            // also true, is the body not emitted.
            if ((dirty and 0x2493) == 9362 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val needAuth = NeedAuthGate
                val texts: n8.l_2
                // Picks title and message resources per gate. An unknown gate type throws before
                // anything is emitted.
                if (gate == needAuth) {
                    texts = n8.l_2(R.string.custom_page_picker_need_auth_title, R.string.custom_page_picker_need_auth_message)
                } else if (gate is NeedPurchaseGate) {
                    texts = n8.l_2(R.string.custom_page_picker_need_purchase_title, R.string.custom_page_picker_need_purchase_message)
                } else {
                    if (gate !is CheckFailedGate) {
                        throw Ba.d_2()
                    }
                    texts = n8.l_2(R.string.custom_page_picker_check_failed_title, R.string.custom_page_picker_check_failed_message)
                }
                val titleRes = (texts.a as Number).toInt()
                val messageRes = (texts.b as Number).toInt()
                val base = m0.p_2.b
                val fillWidth = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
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
                if (gate is CheckFailedGate) {
                    composerImpl.T(-836010864)
                    N2.k_2.d(
                        com.bumptech.glide.e_2.O(composerImpl, R.string.custom_page_picker_check_failed_retry), onRetry,
                        androidx.compose.foundation.layout.d_2.c(base, 1.0f), false, null, null, composerImpl,
                        (dirty and 0x70) or 0x180, 56
                    )
                    C.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(base, 12f))
                    composerImpl.p(false)
                } else if (gate == needAuth) {
                    composerImpl.T(-835496977)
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
                    // The click lambda captures both onPurchase and gate. It is rebuilt when
                    // onPurchase's slot (0x1c00) holds 2048 or gate's slot (0xe) holds 4, and
                    // reused otherwise.
                    val invalid = (if ((dirty and 0x1c00) == 2048) 1 else 0) or (if ((dirty and 0xe) != 4) 0 else 1)
                    var remembered = composerImpl.H()
                    if (invalid != 0 || remembered === Z.k_2.a) {
                        remembered = Cd.p_2(5, onPurchase, gate)
                        composerImpl.e0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    composerImpl.p(false)
                    N2.k_2.d(label, onClick, androidx.compose.foundation.layout.d_2.c(base, 1.0f), false, null, null, composerImpl, 384, 56)
                    C.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(base, 12f))
                    composerImpl.p(false)
                }
                N2.k_2.d(
                    com.bumptech.glide.e_2.O(composerImpl, R.string.custom_page_picker_dismiss_action), onDismiss,
                    androidx.compose.foundation.layout.d_2.c(base, 1.0f), false, null, null, composerImpl,
                    ((dirty shr 9) and 0x70) or 0x180, 56
                )
                composerImpl.p(true)
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                // The restart lambda gets the caller's original changed, not dirty. That way the
                // next recomposition re-runs its own checks.
                restartScope.d = Qc.e_2(gate, onRetry, onSignIn, onPurchase, onDismiss, changed)
            }
        }

        @JvmStatic
        fun CustomPagePicker(
            registry: PageRegistry,
            onPicked: B8.m_2,
            onNeedAuth: () -> Unit,
            onNeedPurchase: B8.j_2,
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
                val coroutineScope = scopeHolder as V9.z_2
                composerImpl.T(80372468)
                var stateHolder = composerImpl.H()
                // The picker state starts as PickerIdle and the selection as null. Both are
                // remembered for as long as this call stays in the composition.
                if (stateHolder === empty) {
                    stateHolder = Z.b_2.s(PickerIdle)
                    composerImpl.e0(stateHolder)
                }
                val pickerState = stateHolder as Z.W_2
                var selectionHolder = T0.t_2.h(80378065, composerImpl, false)
                if (selectionHolder === empty) {
                    selectionHolder = Z.b_2.s(null)
                    composerImpl.e0(selectionHolder)
                }
                val selection = selectionHolder as Z.W_2
                composerImpl.p(false)
                composerImpl.T(80380880)
                // The effect captures registry and selection. It is rebuilt when registry's bits
                // read 4 or i(registry) reports a change.
                val invalid = (dirty and 0xe) == 4 || composerImpl.i(registry)
                var effectHolder = composerImpl.H()
                if (invalid || effectHolder === empty) {
                    effectHolder = Qc.f_2(registry, selection, null)
                    composerImpl.e0(effectHolder)
                }
                val effect = effectHolder as B8.m_2
                composerImpl.p(false)
                Z.b_2.f(effect, composerImpl, registry)
                PickerContainer.Content(
                    h0.c_2.d(
                        2005603178,
                        Qc.k_2(onDismiss, sheetState, pickerState, coroutineScope, onPicked, onNeedAuth, onNeedPurchase, selection),
                        composerImpl
                    ),
                    composerImpl,
                    6
                )
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = Qc.e_2(registry, onPicked, onNeedAuth, onNeedPurchase, onDismiss, changed)
            }
        }

        @JvmStatic
        fun DeleteAccountContent(
            state: DeleteAccountState,
            onIntent: B8.j_2,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Z.o
            composerImpl.V(1249069369)
            val dirty = changed or (if (composerImpl.g(state)) 4 else 2) or (if (composerImpl.i(onIntent)) 32 else 16) or
                (if (composerImpl.g(modifier)) 256 else 128)
            if ((dirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
                val rootModifier = modifier.i(fillMaxSize)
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
                val intentChanged = dirty and 0x70
                var backHolder = composerImpl.H()
                val empty = Z.k_2.a
                if (intentChanged == 32 || backHolder === empty) {
                    backHolder = Bd.q_2(2, onIntent)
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
                val titleStyle = (composerImpl.k(typographyLocal) as U.N3_2).e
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
                // The toggle lambda captures state as well as onIntent, so it is also rebuilt when
                // state's slot (0xe) holds 4. The other lambdas capture only onIntent and check
                // only its slot.
                val toggleInvalid = (if ((dirty and 0xe) == 4) 1 else 0) or (if (intentChanged == 32) 1 else 0)
                var toggleHolder = composerImpl.H()
                if (toggleInvalid != 0 || toggleHolder === empty) {
                    toggleHolder = Cd.p_2(1, onIntent, state)
                    composerImpl.e0(toggleHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val onToggle = toggleHolder as () -> Unit
                composerImpl.p(false)
                // While loading, the whole row ignores clicks, and the checkbox below is disabled
                // too.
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
                if (intentChanged == 32 || checkHolder === empty) {
                    checkHolder = Bd.r_2(3, onIntent)
                    composerImpl.e0(checkHolder)
                }
                val onCheckedChange = checkHolder as B8.j_2
                composerImpl.p(false)
                U.L_2.a(state.isConfirmed, onCheckedChange, null, enabled, null, composerImpl, 0, 52)
                C.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.q(base, 8f))
                U.I3_2.b(
                    com.bumptech.glide.e_2.O(composerImpl, R.string.feature_profile_ui_delete_account_confirm_checkbox),
                    null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    (composerImpl.k(typographyLocal) as U.N3_2).j, composerImpl, 384, 0, 65530
                )
                composerImpl.p(true)
                composerImpl.T(-1047512657)
                if (loading) {
                    U.R2_2.b(null, 0L, 0.0f, 0L, 0, composerImpl, 0, 31)
                }
                composerImpl.p(false)
                composerImpl.T(-1047509461)
                val error = state.error
                // An error is shown only when it is non-null and S9.r_2.P0 returns false for it.
                if (error != null && !S9.r_2.P0(error)) {
                    val errorStyle = (composerImpl.k(typographyLocal) as U.N3_2).j
                    val errorColor = (composerImpl.k(U.N_2.a) as U.M_2).w
                    U.I3_2.b(error, null, errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, errorStyle, composerImpl, 0, 0, 65530)
                }
                composerImpl.p(false)
                val submitModifier = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
                // Submitting needs both the confirmation and no load in progress.
                val submitEnabled = state.isConfirmed && !loading
                val submitLabel = com.bumptech.glide.e_2.O(composerImpl, R.string.feature_profile_ui_delete_account_submit)
                composerImpl.T(-1047495283)
                var submitHolder = composerImpl.H()
                if (intentChanged == 32 || submitHolder === empty) {
                    submitHolder = Bd.q_2(3, onIntent)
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
                restartScope.d = Bd.s_2(changed, 1, state, onIntent, modifier)
            }
        }

        @JvmStatic
        fun resourceFont(resId: Int, weight: a1.s_2, style: Int): a1.z_2 {
            return a1.z_2(resId, weight, 0, a1.r_2())
        }

        @JvmStatic
        fun ColoredText(
            text: String,
            modifier: Modifier,
            color: Long,
            textStyle: W0.T_2,
            minTextSize: Float,
            maxTextSize: Float,
            stepSize: Float,
            onTextLayout: B8.j_2?,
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
                // This slot is filled from the constant Int.MAX_VALUE, not from a parameter.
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
            val currentOnTextLayout: B8.j_2?
            val withStep = if ((0xc00000 and changed) == 0) dirty or (if (composerImpl.d(stepSize)) 8388608 else 4194304) else dirty
            // OR-ing 0x36000000 fills the two highest slots with fixed bits. 0x12492493 and
            // 306783378 (0x12492492) then require every slot to hold its low "unchanged" bit
            // before the body is not emitted.
            if (((withStep or 0x36000000) and 0x12492493) == 306783378 && composerImpl.x()) {
                composerImpl.N()
                currentOnTextLayout = onTextLayout
            } else {
                composerImpl.T(-1848655924)
                var layoutHolder = composerImpl.H()
                if (layoutHolder === Z.k_2.a) {
                    layoutHolder = Bc.d_2(3)
                    composerImpl.e0(layoutHolder)
                }
                // In the emitting branch, the remembered Bc.d_2(3) value takes the place of
                // onTextLayout. The restart lambda captures whichever of the two was used.
                currentOnTextLayout = layoutHolder as B8.j_2
                composerImpl.p(false)
                val density = (composerImpl.k(M0.u0_2.h) as j1.c_2).a()
                ru.evtatia.sdk.auth.ui.compose.c_2.a(
                    xf.e_2.Colored,
                    h0.c_2.d(
                        1669098090,
                        Gf.c_2(modifier, minTextSize, maxTextSize, currentOnTextLayout, density, text, stepSize, color, textStyle),
                        composerImpl
                    ),
                    composerImpl,
                    54
                )
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = Gf.a_2(text, modifier, color, textStyle, minTextSize, maxTextSize, stepSize, currentOnTextLayout, changed)
            }
        }

        @JvmStatic
        fun ItemSubtitle(
            text: String,
            modifier: Modifier?,
            type: TextType?,
            color: t0.q_2?,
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
            // type is never compared, because its slot is always filled with 0x180. The value
            // passed is also replaced with SECONDARY before drawing.
            var dirtyAll = dirty or 0x180
            val colorDefault = defaults and 8
            var currentColor = color
            if (colorDefault != 0) {
                // 0xd80 sets both the type slot (0x180) and the color slot (0xc00). This covers
                // the case where color is defaulted.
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
            // The sixth slot tracks a fixed false, not a parameter. It is still checked so the
            // mask below covers six slots.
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
                // Gives 1 line by default and 2 when twoLines is set.
                val maxLines = if (!currentTwoLines) 1 else expandedMaxLines
                composerImpl.T(-1883904958)
                val typography = composerImpl.k(xf.g_2.c) as xf.i
                composerImpl.p(false)
                P.p1_2.b(
                    text, currentModifier!!, textColor, 0L, 0L, null, 0L, 2, false, maxLines, 0, null, typography.n, composerImpl,
                    dirtyAll and 0x7e, 48, 55288
                )
                composerImpl.p(false)
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = Kf.f_2(text, currentModifier, currentType, currentColor, currentTwoLines, changed, defaults, 1)
            }
        }

        @JvmStatic
        fun ItemTitle(
            text: String,
            modifier: Modifier?,
            type: TextType?,
            color: t0.q_2?,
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
                // A type passed as null without its default bit crashes here. Only ordinal 0
                // (style l) and ordinal 1 (style k) are handled, and any other ordinal throws.
                val ordinal = currentType!!.ordinal
                val style: W0.T_2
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
                restartScope.d = Kf.f_2(text, currentModifier, currentType, currentColor, currentTwoLines, changed, defaults, 0)
            }
        }

        @JvmStatic
        fun MessageBlock(title: String, message: String, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
            val composerImpl = composer as Z.o
            composerImpl.V(407529441)
            // title and message are always compared, whatever the caller's bits say. Only the
            // modifier honours its default bit (4) and the caller's bits.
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
                val titleStyle = (composerImpl.k(typographyLocal) as U.N3_2).h
                // Title bits go to the first text call unchanged. Message bits are moved from slot
                // 0x70 to 0xe by shr 3.
                U.I3_2.b(title, null, 0L, 0L, null, 0L, h1.k_2(3), 0L, 0, false, 0, 0, titleStyle, composerImpl, dirty and 0xe, 0, 65022)
                C.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(base, 8f))
                val messageStyle = (composerImpl.k(typographyLocal) as U.N3_2).k
                U.I3_2.b(
                    message, null, (composerImpl.k(U.N_2.a) as U.M_2).b, 0L, null, 0L, h1.k_2(3), 0L, 0, false, 0, 0, messageStyle,
                    composerImpl, (dirty shr 3) and 0xe, 0, 65018
                )
                composerImpl.p(true)
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = Pf.c_2(title, message, currentModifier, changed, defaults, 1)
            }
        }

        @JvmStatic
        fun RemoteImage(imageUrl: String, modifier: Modifier?, content: h0.b_2, composer: Composer, changed: Int, defaults: Int) {
            val composerImpl = composer as Z.o
            // Unlike the other composables here, there is no skip check. The call below is always
            // made and the callee decides.
            composerImpl.V(1571662781)
            val currentModifier = if ((defaults and 4) != 0) m0.p_2.b else modifier
            // 0x8fffe3ff clears the 0x1c00 and 0x70000000 slots before the shift. This keeps stale
            // bits from landing in the callee's slots.
            val dirty = changed and 0x8fffe3ff.toInt()
            val imageLoader = X2.t_2.N(k3.s_2.a, composerImpl)
            // shl 3 moves the modifier and content slots up one place, because imageLoader is
            // inserted as the callee's second argument. modifier moves 0x70 → 0x380, and content
            // moves 0x380 → 0x1c00.
            val shifted = dirty shl 3
            com.bumptech.glide.d_2.k(
                imageUrl, imageLoader, currentModifier, content, composerImpl,
                (changed and 0x70) or 0x208 or (shifted and 0x1c00) or (0x70000 and shifted) or (0x380000 and shifted) or
                    (0x1c00000 and shifted) or (0xe000000 and shifted) or (shifted and 0x70000000),
                48
            )
            val restartScope = composerImpl.r() ?: return
            restartScope.d = G.L_2(imageUrl, currentModifier, content, changed, defaults, 3)
        }

        @JvmStatic
        fun PagePickerList(pages: List<*>?, onSelect: B8.j_2, composer: Composer, changed: Int) {
            val composerImpl = composer as Z.o
            composerImpl.V(-1975071941)
            val dirty = changed or (if (composerImpl.i(pages)) 4 else 2) or (if (composerImpl.i(onSelect)) 32 else 16)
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
                val titleStyle = (composerImpl.k(U.O3_2.a) as U.N3_2).g
                val padding = 20f
                U.I3_2.b(
                    title, androidx.compose.foundation.layout.a_2.l(base, padding, 12f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    titleStyle, composerImpl, 48, 0, 65532
                )
                // A null list means still loading and shows a 160-dp-high box with a spinner. An
                // empty list shows a message instead, so the two are kept apart.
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
                    // The list content captures pages and onSelect. It is rebuilt when pages
                    // compares as changed or onSelect's slot (0x70) holds 32.
                    val invalid = composerImpl.i(pages) or ((dirty and 0x70) == 32)
                    var contentHolder = composerImpl.H()
                    if (invalid || contentHolder === Z.k_2.a) {
                        contentHolder = Ff.i(7, pages, onSelect)
                        composerImpl.e0(contentHolder)
                    }
                    val listContent = contentHolder as B8.j_2
                    composerImpl.p(false)
                    N2.k_2.f(null, null, contentPadding, arrangement, null, null, false, null, listContent, composerImpl, 24960, 491)
                    composerImpl.p(false)
                }
                composerImpl.p(true)
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = Bf.a_2(pages, changed, 4, onSelect)
            }
        }

        @JvmStatic
        fun WidgetHostContent(page: WidgetPage?, modifier: Modifier, composer: Composer, changed: Int) {
            val composerImpl = composer as Z.o
            composerImpl.V(622137466)
            if ((((if (composerImpl.g(page)) 4 else 2) or changed) and 0x13) == 18 && composerImpl.x()) {
                composerImpl.N()
            } else {
                composerImpl.T(-1946063489)
                // A null page renders an empty filling box and returns early. The restart lambda
                // is still registered, so the page can appear later.
                if (page == null) {
                    C.r_2.a(modifier.i(androidx.compose.foundation.layout.d_2.c), composerImpl, 0)
                    composerImpl.p(false)
                    val restartScope = composerImpl.r()
                    if (restartScope != null) {
                        restartScope.d = fc.d_2(page, modifier, changed, 0)
                        return
                    }
                    return
                }
                composerImpl.p(false)
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                composerImpl.T(-1946052808)
                var controllerHolder = composerImpl.H()
                val empty = Z.k_2.a
                if (controllerHolder === empty) {
                    val applicationContext = context.applicationContext
                    val entryPoint = V4.V_2.T(applicationContext, WidgetHostEntryPoint::class.java) as WidgetHostEntryPoint
                    // The controller is fetched from the application-level entry point once and
                    // then remembered. Later recompositions never ask the provider again.
                    controllerHolder = (entryPoint as SingletonComponentImpl).widgetHostControllerProvider.get() as WidgetHostControllerImpl
                    composerImpl.e0(controllerHolder)
                }
                val controller = controllerHolder as WidgetHostControllerImpl
                composerImpl.p(false)
                val editMode = composerImpl.k(WidgetLocals.LocalEditMode) as Boolean
                composerImpl.T(-1946032195)
                val appWidgetId = page.appWidgetId
                val idChanged = composerImpl.e(appWidgetId)
                val invalid = composerImpl.h(editMode) or idChanged
                var viewHolder = composerImpl.H()
                // Views live in controller.hostViews under appWidgetId. Every composable sharing
                // the controller gets the same view for an id. The view is recomputed only when
                // edit mode or the id changes.
                if (invalid || viewHolder === empty) {
                    val hostViews = controller.hostViews
                    val cachedView = hostViews.get(appWidgetId) as AppWidgetHostView?
                    if (cachedView != null) {
                        viewHolder = cachedView
                    } else {
                        // runCatching also catches Errors. A failure is logged and treated as
                        // missing info, and the placeholder is shown.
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
                                hostViews.put(appWidgetId, view)
                                createdView = view
                            }
                        }
                        // A failed view is stored as null and is not put in hostViews. It is
                        // retried only when edit mode or appWidgetId changes, not on every
                        // recomposition.
                        viewHolder = createdView
                    }
                    composerImpl.e0(viewHolder)
                }
                val hostView = viewHolder as AppWidgetHostView?
                composerImpl.p(false)
                composerImpl.T(-1946028077)
                if (hostView == null) {
                    WidgetPlaceholder(modifier, composerImpl, 6)
                    composerImpl.p(false)
                    val restartScope = composerImpl.r()
                    if (restartScope != null) {
                        restartScope.d = fc.d_2(page, modifier, changed, 1)
                    }
                    return
                }
                composerImpl.p(false)
                @Suppress("UNCHECKED_CAST")
                val onWidgetAction = composerImpl.k(WidgetLocals.LocalOnWidgetAction) as () -> Unit
                C.d_2.a(
                    modifier.i(androidx.compose.foundation.layout.d_2.c),
                    m0.c_2.e,
                    false,
                    h0.c_2.d(1205783652, Qc.n_2(page, hostView, onWidgetAction, context, 2), composerImpl),
                    composerImpl,
                    3120,
                    4
                )
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = fc.d_2(page, modifier, changed, 2)
            }
        }

        @JvmStatic
        fun WidgetPlaceholder(modifier: Modifier, composer: Composer, changed: Int) {
            val composerImpl = composer as Z.o
            composerImpl.V(-569695094)
            val dirty = if ((changed and 6) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composerImpl.x()) {
                composerImpl.N()
            } else {
                U.v3_2.b(
                    androidx.compose.foundation.layout.a_2.k(modifier.i(androidx.compose.foundation.layout.d_2.c), 4f),
                    J.e_2.a(12f),
                    (composerImpl.k(U.N_2.a) as U.M_2).r,
                    0L,
                    0.0f,
                    0.0f,
                    fc.c_2.a,
                    composerImpl,
                    12582912,
                    120
                )
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = Kf.k_2(modifier, changed, 1)
            }
        }

        @JvmStatic
        fun SupportContactsSheet(
            supportPhone: String,
            sheetState: U.o3_2,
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
                ru.evtatia.sdk.auth.qrAuth.navigation.i.b(
                    sheetState,
                    null,
                    onDismiss,
                    h0.c_2.d(-1596154949, Qc.n_2(onDismiss, onOpenEmail, supportPhone, onOpenPhone), composerImpl),
                    composerImpl,
                    ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shr 6) and 0x380)
                )
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = Kf.g_2(supportPhone, sheetState, onOpenEmail, onOpenPhone, onDismiss, changed, 9)
            }
        }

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
                    // A null or unlisted provider leaves the name as "", and the title is
                    // formatted with that empty string.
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
                restartScope.d = Hf.d_2(changed, 15, provider, onPositiveClick, onDismissRequest)
            }
        }

        @JvmStatic
        suspend fun resolvePick(page: PageProvider, onPicked: B8.m_2): Any {
            // Access is checked before any configuration is read. onPicked runs only when access
            // is granted and initialConfig() returns a value. A null config leads to the
            // configuring state instead.
            val access: AccessResult = page.checkAccess()
            val gate: PickerGate?
            if (access == AccessGranted) {
                gate = null
            } else if (access == AccessNeedsAuth) {
                gate = NeedAuthGate
            } else if (access is AccessNeedsPurchase) {
                gate = NeedPurchaseGate(access.product)
            } else {
                // An AccessResult outside the four handled kinds throws, so a new kind needs its
                // own branch here.
                if (access !is AccessCheckFailed) {
                    throw Ba.d_2()
                }
                gate = CheckFailedGate(access.cause)
            }
            if (gate != null) {
                return PickerGated(page, gate)
            }
            val config = page.initialConfig()
            if (config != null) {
                val key = page.key()
                onPicked.invoke(PageKey(key), config)
                return PickerIdle
            }
            return PickerConfiguring(page)
        }

        @JvmStatic
        fun toStatusUpdate(dto: EvveRioStatusDto): EvveRioStatusUpdate {
            // Only 1 counts as enabled; 0 and any other value mean disabled.
            val enabled = dto.enabled == 1
            val sourceCode = dto.source
            // Code 1 is EXTERNAL and 2 is CLUSTER. Any other code leaves source null instead of
            // failing.
            val source = if (sourceCode != 1) (if (sourceCode != 2) null else EvveRioSource.CLUSTER) else EvveRioSource.EXTERNAL
            val detailsDto = dto.details
            val details = if (detailsDto != null) {
                EvveRioDetails(
                    detailsDto.id,
                    detailsDto.kind,
                    detailsDto.name ?: "",
                    detailsDto.current,
                    detailsDto.total,
                    detailsDto.description ?: ""
                )
            } else {
                null
            }
            val events = dto.events.map { EvveRioEvent(it.timestamp, it.code) }
            val status = EvveRioStatus(
                enabled,
                dto.title,
                dto.level,
                source,
                details,
                dto.message,
                dto.primaryCode,
                dto.secondaryCode,
                events
            )
            return EvveRioStatusUpdate(status)
        }

        @JvmStatic
        fun toLayoutUpdate(dto: EvveRioLayoutDto): EvveRioLayoutUpdate {
            val blocks = LinkedHashMap<EvveRioSource, EvveRioBlock>()
            for (item in dto.blocks) {
                val block = item as EvveRioBlockDto
                val typeCode = block.type
                // Unknown type codes are logged and skipped rather than failing the whole layout.
                val source = EvveRioSource.entries.firstOrNull { it.code == typeCode }
                if (source == null) {
                    Logger.w(
                        "EvveRioRepository",
                        "evveRio: \u043d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u044b\u0439 blocks[].type=" + block.type +
                            ", \u0431\u043b\u043e\u043a \u043f\u0440\u043e\u043f\u0443\u0449\u0435\u043d"
                    )
                    continue
                }
                // When several blocks share a source, the first one wins and later ones are logged
                // and dropped. The LinkedHashMap keeps the input order of the blocks kept.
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
                // Uses at most countsMetrics entries and never more than exist. With countsMetrics
                // 5 and 3 metrics, 3 are used and a warning is logged. With countsMetrics 2 and 3
                // metrics, 2 are used silently. A negative countsMetrics makes take() throw
                // IllegalArgumentException.
                val count = Math.min(countsMetrics, metrics.size)
                if (metrics.size < countsMetrics) {
                    Logger.w(
                        "EvveRioRepository",
                        "evveRio block " + source + ": metrics.size=" + metrics.size + " < counts_metrics=" + countsMetrics
                    )
                }
                val enabled = block.enabled == 1
                val mapped = metrics.take(count).map { EvveRioMetric(it.id, it.value, it.unit, it.precision) }
                blocks.put(source, EvveRioBlock(source, enabled, block.x, block.y, block.width, block.height, mapped))
            }
            val enabled = dto.enabled == 1
            val layout = EvveRioLayout(enabled, dto.title, blocks)
            return EvveRioLayoutUpdate(layout)
        }

        @JvmStatic
        fun addComposable(
            builder: p2.w_2,
            route: I8.d_2<*>,
            typeMap: Map<*, *>,
            enterTransition: ru.evtatia.sdk.kassa.payments.confirmation.sberpay.p_2,
            exitTransition: ru.evtatia.sdk.kassa.payments.confirmation.sberpay.p_2,
            popEnterTransition: ru.evtatia.sdk.kassa.payments.confirmation.sberpay.p_2,
            content: h0.b_2
        ) {
            val provider = builder.g
            val navigator = provider.b(B6.b_2.F(q2.i::class.java)) as q2.i
            val destination = q2.j_2(navigator, route, typeMap, content)
            // The transitions are set before destination.a() builds the entry added to the graph.
            // Setting them after add would not reach it.
            destination.i = enterTransition
            destination.j = exitTransition
            destination.k = popEnterTransition
            builder.i.add(destination.a())
        }

        @JvmStatic
        fun createViewModel(modelClass: Class<*>): androidx.lifecycle.t0_2 {
            try {
                // The class needs a no-arg constructor. An exception thrown by that constructor
                // arrives as InvocationTargetException, which is not caught here and propagates
                // unchanged. A result that is not the expected type fails with ClassCastException.
                val instance = modelClass.getDeclaredConstructor().newInstance()
                return instance as androidx.lifecycle.t0_2
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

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
                // The element count comes straight from the stream. A negative count makes
                // arrayOfNulls throw NegativeArraySizeException. Types 8–13 come back with no null
                // elements, because the writer stored nulls as false/0.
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
            // Ids 0–14 mirror the type bytes in writeDataValue. Any other byte, including a key or
            // header byte read out of step, throws IllegalStateException with that byte.
            if (typeId != 14) {
                throw IllegalStateException("Unsupported type $type")
            }
            val count = stream.readInt()
            val values = arrayOfNulls<String>(count)
            for (index in 0 until count) {
                var value: String? = stream.readUTF()
                // This must equal the marker at the String-array write in writeDataValue byte for
                // byte. A real string equal to the marker also reads back as null.
                if (value == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") {
                    value = null
                }
                values[index] = value
            }
            return values
        }

        @JvmStatic
        fun capturedKClass(descriptor: ia.g_2): I8.d_2<*>? {
            // ka.m0_2 wrappers are unwrapped recursively until an ia.b_2 is found. Any other
            // descriptor gives null.
            if (descriptor is ia.b_2) {
                return descriptor.b
            }
            if (descriptor is ka.m0_2) {
                return capturedKClass(descriptor.a)
            }
            return null
        }

        @JvmStatic
        fun companionClass(kClass: I8.d_2<*>): I8.d_2<*>? {
            // Returns the first nested class whose descriptor passes t(), in l() order, or null
            // when none does.
            for (nested in kClass.l() as Iterable<*>) {
                val nestedClass = nested as I8.d_2<*>
                if ((nestedClass as L8.B_2<*>).descriptor.t()) {
                    return nestedClass
                }
            }
            return null
        }

        @JvmStatic
        fun getEdgeDistance(effect: EdgeEffect): Float {
            // Below API 31 the distance is always 0.
            if (Build.VERSION.SDK_INT >= 31) {
                return androidx.core.widget.g_2.b(effect)
            }
            return 0.0f
        }

        @JvmStatic
        fun dpToPx(value: Int): Int {
            // Uses the system density, not the app context's. Adding 0.5 then truncating rounds
            // positive values: 10 at density 2.625 gives 26.75, then 26. Negative values round
            // toward zero: -10 gives -25.
            return (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        }

        @JvmStatic
        fun functionsOf(kClass: I8.d_2<*>): ArrayList<Any?> {
            val members = kClass.s() as Iterable<*>
            val result = ArrayList<Any?>()
            for (member in members) {
                // Keeps only members that are I8.g_2 instances, in s() order.
                if (member is I8.g_2<*>) {
                    result.add(member)
                }
            }
            return result
        }

        @JvmStatic
        fun memberPropertiesOf(kClass: I8.d_2<*>): ArrayList<Any?> {
            val data = ((kClass as L8.B_2<*>).c as n8.i).value as L8.x_2
            val members = data.o.invoke() as Collection<*>
            val result = ArrayList<Any?>()
            for (member in members) {
                val callable = member as L8.s_2<*>
                // Keeps only entries where y().Z() is null and that are I8.u_2 instances.
                if (callable.y().Z() == null && callable is I8.u_2<*, *>) {
                    result.add(member)
                }
            }
            return result
        }
    }
}
