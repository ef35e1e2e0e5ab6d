/*
 * Runs one of 29 numbered branches, or a fallback branch, chosen by caseIndex, and treats
 * capturedValue as the object that branch casts and works on. Most branches are short: they read a
 * value from the captured object, publish an event to a state holder, or build a store, a map or a
 * preferences object. Two branches are long. One decodes a raster image stream into a drawable,
 * sampling and scaling it toward the requested size and applying the orientation from its
 * metadata. The other parses an SVG stream and renders it onto a bitmap of computed size.
 */
package app.dispatch2

import L0.B_2

import M0.z_2

import T4.B0_2
import T4.L0_2
import T4.U_2
import T4.V_2
import T4.z0_2

import V4.h0_2

import V9.C_2

import Y9.m0_2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.util.Log

import java.util.Stack

import app.dispatch2.n_2

import kotlin.jvm.internal.Lambda
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import spay.payment.A1_2
import spay.payment.Dg
import spay.payment.Ef_2
import spay.payment.Lb_2
import spay.payment.M4_2
import spay.payment.O1_2
import spay.payment.Q5_2
import spay.payment.Se_2
import spay.payment.T7_2
import spay.payment.Ue_2
import spay.payment.Vh
import spay.payment.Ze_2
import spay.payment.a2_2
import spay.payment.bb_2
import spay.payment.f1
import spay.payment.hb_2
import spay.payment.kf_2
import spay.payment.lj
import spay.payment.n2_2
import spay.payment.oa
import spay.payment.pg
import spay.payment.q9_2
import spay.payment.t4_2
import spay.payment.tb
import spay.payment.uf_2
import spay.payment.uk
import spay.payment.w6_2
import spay.payment.yi
import spay.payment.yj

import okhttp3.OkHttpClient
import okhttp3.Response

import okio.buffer

import ru.fp.sdk.corext.A7_2
import ru.fp.sdk.corext.Da
import ru.fp.sdk.corext.Ea_2
import ru.fp.sdk.corext.Pa_2
import ru.fp.sdk.corext.b7
import ru.fp.sdk.corext.global.e_2
import ru.fp.sdk.corext.global.g_2
import ru.fp.sdk.corext.m7
import ru.fp.sdk.corext.r4_2
import ru.fp.sdk.corext.t2_2
import ru.cyleno.vaglauncher.R

import spay.sdk.RedirectActivity

import u.K_2

/**
 * Both properties are read-only, so an instance always takes the same branch on the same object.
 * The Lambda arity of 0 matches the Function0 contract.
 */
class LambdaDispatcher(
    val capturedValue: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Each branch first casts capturedValue to the type it expects, so a value of the wrong type
     * fails with ClassCastException before any work is done. Any index outside 0..28 reaches the
     * last branch.
     */
    override fun invoke(): Any? {
        val target = capturedValue
        when (caseIndex) {
            0 -> return (target as B_2).invoke()
            1 -> {
                // The cast is to a nullable type, so a null value in owner.r passes through as
                // null.
                val owner = target as n_2
                val value = owner.r.value as t3.i?
                return value
            }
            2 -> {
                val options = BitmapFactory.Options()
                val decoder = target as l3.d_2
                val imageSource = decoder.a
                val source = imageSource.source()
                // Read errors are kept in the wrapper's b field rather than surfacing through
                // BitmapFactory. The checks after each read rethrow them.
                val exceptionCatchingSource = B3.d_2(source, 1)

                // The source is buffered so that peek() can reread the header bytes without
                // consuming the stream that the full decode needs.
                val bufferedSource = exceptionCatchingSource.buffer()
                // This bounds-only pass fills outWidth, outHeight, outMimeType and outConfig
                // without allocating pixels.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                val exception = exceptionCatchingSource.b as Exception?

                if (exception != null) {
                    throw exception
                }
                // The flag is cleared so that the second decodeStream call produces pixels.
                options.inJustDecodeBounds = false

                val outMimeType = options.outMimeType
                // The value from p1.f_2.b(2) sets the orientation policy. 0 skips metadata and
                // uses l3.h_2.c. 1 reads metadata only for MIME types listed in l3.j_2.a. 2 reads
                // it for any type.
                val exifData = when (p1.f_2.b(2)) {
                    0 -> {
                        l3.h_2.c
                    }
                    1 -> {
                        if (outMimeType == null || outMimeType !in l3.j_2.a) {
                            l3.h_2.c
                        } else {
                            val stream = B3.o(bufferedSource.peek().inputStream(), 1)
                            val exif = d2.g_2(stream)
                            val orientation = exif.c()
                            // Orientation codes 2, 4, 5 and 7 set the mirror flag. The rotation
                            // maps 3 and 4 to 180, 5 and 8 to 270, 6 and 7 to 90, and every other
                            // code to 0. For example, code 7 gives flipped true with 90 degrees.
                            val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                            val degrees = when (exif.c()) {
                                3, 4 -> 180
                                5, 8 -> 270
                                6, 7 -> 90
                                else -> 0
                            }
                            l3.h_2(flipped, degrees)
                        }
                    }
                    2 -> {
                        val stream = B3.o(bufferedSource.peek().inputStream(), 1)
                        val exif = d2.g_2(stream)
                        val orientation = exif.c()
                        val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                        val degrees = when (exif.c()) {
                            3, 4 -> 180
                            5, 8 -> 270
                            6, 7 -> 90
                            else -> 0
                        }
                        l3.h_2(flipped, degrees)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                // This catches read errors raised while the metadata stream was peeked.
                val exception2 = exceptionCatchingSource.b as Exception?

                if (exception2 != null) {
                    throw exception2
                }
                options.inMutable = false
                val requestOptions = decoder.b
                options.inPremultiplied = requestOptions.g
                var config = requestOptions.b
                val rotation = exifData.b
                val isFlipped = exifData.a
                // A later step mirrors or rotates the image by drawing it on a canvas. For that
                // path, a null config, or one that b_2.j accepts, is replaced with ARGB_8888.
                if ((isFlipped || rotation > 0) &&
                    (config == null || ru.evtatia.sdk.auth.qrAuth.failure.presentation.b_2.j(config))
                ) {
                    config = Bitmap.Config.ARGB_8888
                }
                // When requestOptions.f is set, JPEG data, which carries no alpha, is decoded as
                // RGB_565. This uses two bytes per pixel instead of four.
                if (requestOptions.f && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // On API 26 and above, a source whose outConfig is RGBA_F16 keeps that config
                // unless HARDWARE was requested. In every other case the config chosen so far
                // stands.
                if (Build.VERSION.SDK_INT < 26 || options.outConfig != Bitmap.Config.RGBA_F16 || config == Bitmap.Config.HARDWARE) {
                    // Drop through.
                } else {
                    config = Bitmap.Config.RGBA_F16
                }
                options.inPreferredConfig = config

                val size = imageSource.a()
                val targetSize = requestOptions.c

                // An l3.n_2 size combined with the u3.f_2.c target skips sampling. Density scaling
                // maps the source density size.c to the screen densityDpi instead.
                if (size is l3.n_2 && targetSize == u3.f_2.c) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = size.c
                    options.inTargetDensity = requestOptions.a.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    // When the bounds pass could not read the dimensions, no sampling or scaling
                    // is applied.
                    if (outWidth <= 0 || options.outHeight <= 0) {
                        options.inSampleSize = 1
                        options.inScaled = false
                    } else {
                        var outWidthPx: Int
                        var outHeightPx: Int
                        // For 90 or 270 degrees the axes are swapped, so the ratios are computed
                        // against the orientation the image will be shown in.
                        if (rotation == 90 || rotation == 270) {
                            outWidthPx = options.outHeight
                            outHeightPx = outWidth
                        } else {
                            outWidthPx = outWidth
                            outHeightPx = options.outHeight
                        }

                        val dstWidthPx: Int
                        val dstHeightPx: Int
                        // The u3.f_2.c target keeps the source dimensions. Any other target
                        // converts each of its dimensions through x3.e_2.e together with
                        // requestOptions.d.
                        if (targetSize == u3.f_2.c) {
                            dstWidthPx = outWidthPx
                            dstHeightPx = outHeightPx
                        } else {
                            dstWidthPx = x3.e_2.e(targetSize.a, requestOptions.d)
                            dstHeightPx = x3.e_2.e(targetSize.b, requestOptions.d)
                        }

                        // Each axis yields the largest power of two not above its source-to-target
                        // ratio. For example, 4000x3000 to 1000x1000 gives 4 and 2. Policy 0 keeps
                        // the minimum, 2, and policy 1 takes the maximum, 4.
                        var sampleSize = min(
                            Integer.highestOneBit(outWidthPx / dstWidthPx),
                            Integer.highestOneBit(outHeightPx / dstHeightPx),
                        )
                        when (p1.f_2.b(requestOptions.d)) {
                            0 -> sampleSize
                            1 -> sampleSize = max(
                                Integer.highestOneBit(outWidthPx / dstWidthPx),
                                Integer.highestOneBit(outHeightPx / dstHeightPx),
                            )
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // A target larger than the source makes the integer ratio 0, and
                        // highestOneBit(0) is 0. Clamping to 1 keeps the sample size valid.
                        sampleSize = sampleSize.coerceAtLeast(1)
                        options.inSampleSize = sampleSize
                        // These ratios give the scale still needed after sampling. With sample 2
                        // on 4000x3000 to 1000x1000, widthPercent is 1000/2000 = 0.5 and
                        // heightPercent is 1000/1500 ≈ 0.667. Policy 0 takes 0.667 and policy 1
                        // takes 0.5.
                        val widthPercent = dstWidthPx / (outWidthPx / sampleSize.toDouble())
                        val heightPercent = dstHeightPx / (outHeightPx / sampleSize.toDouble())
                        var requestedScale = when (p1.f_2.b(requestOptions.d)) {
                            0 -> max(widthPercent, heightPercent)
                            1 -> min(widthPercent, heightPercent)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // When requestOptions.e is set, the scale is capped at 1.0, so an image is
                        // never enlarged beyond its sampled size.
                        if (requestOptions.e && requestedScale > 1.0) {
                            requestedScale = 1.0
                        }
                        val isScaling = requestedScale != 1.0
                        options.inScaled = isScaling
                        if (isScaling) {
                            if (requestedScale > 1) {
                                // The scale is expressed as the ratio inTargetDensity / inDensity,
                                // with Integer.MAX_VALUE on one side to keep precision. For
                                // example, a scale of 0.5 gives inDensity MAX_VALUE and
                                // inTargetDensity of about MAX_VALUE / 2.
                                options.inDensity = (Integer.MAX_VALUE / requestedScale).roundToInt()
                                options.inTargetDensity = Integer.MAX_VALUE
                            } else {
                                options.inDensity = Integer.MAX_VALUE
                                options.inTargetDensity = (Integer.MAX_VALUE * requestedScale).roundToInt()
                            }
                        }
                    }
                }
                // use closes the buffered source once the full decode returns.
                var inputBitmap: Bitmap? = bufferedSource.use { source ->
                    BitmapFactory.decodeStream(source.inputStream(), null, options)
                }
                val exception3 = exceptionCatchingSource.b as Exception?

                if (exception3 != null) {
                    throw exception3
                }
                if (inputBitmap == null) {
                    throw IllegalStateException(
                        "BitmapFactory returned a null bitmap. " +
                                "Often this means BitmapFactory could not decode the image data read from the " +
                                "input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                    )
                }
                val inputBitmap2: Bitmap = inputBitmap

                val densityDpi = requestOptions.a.resources.displayMetrics.densityDpi
                // The bitmap takes the screen density so that the drawable reports sizes for this
                // display.
                inputBitmap2.density = densityDpi
                if (isFlipped || rotation > 0) {
                    // The matrix first mirrors about the centre and then rotates about the centre.
                    // mapRect gives the transformed bounds, and the translate moves them back to
                    // the origin. For example, a 100x50 bitmap rotated 90 degrees maps to left 25
                    // and top -25, so it is shifted by -25 and +25 into a 50x100 bitmap.
                    val matrix = Matrix()
                    val cx = inputBitmap2.width / 2f
                    val cy = inputBitmap2.height / 2f
                    if (isFlipped) {
                        matrix.postScale(-1f, 1f, cx, cy)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), cx, cy)
                    }
                    val mappedBounds = RectF(
                        0f, 0f, inputBitmap2.width.toFloat(), inputBitmap2.height.toFloat()
                    )
                    matrix.mapRect(mappedBounds)
                    if (mappedBounds.left != 0f || mappedBounds.top != 0f) {
                        matrix.postTranslate(-mappedBounds.left, -mappedBounds.top)
                    }

                    val rotationDegrees = rotation
                    // A quarter turn swaps the output width and height. A bitmap whose config is
                    // null falls back to ARGB_8888.
                    val bitmap = if (rotationDegrees == 90 || rotationDegrees == 270) {
                        Bitmap.createBitmap(
                            inputBitmap2.height,
                            inputBitmap2.width,
                            inputBitmap2.config ?: Bitmap.Config.ARGB_8888
                        )
                    } else {
                        Bitmap.createBitmap(
                            inputBitmap2.width,
                            inputBitmap2.height,
                            inputBitmap2.config ?: Bitmap.Config.ARGB_8888
                        )
                    }
                    Canvas(bitmap).drawBitmap(inputBitmap2, matrix, l3.i.a)
                    // Only the transformed copy is kept, so the decoded source bitmap is recycled
                    // right after drawing.
                    inputBitmap2.recycle()
                    inputBitmap = bitmap
                } else {
                    inputBitmap = inputBitmap2
                }
                // The flag is true whenever sampling or density scaling changed the decoded size.
                return l3.e_2(
                    BitmapDrawable(requestOptions.a.resources, inputBitmap),
                    options.inSampleSize > 1 || options.inScaled
                )
            }
            3 -> {
                val decoder = target as l3.r_2
                val source2 = decoder.a.source()

                // use closes the source once parsing finishes. An empty document is rejected on
                // the next line.
                val svg = source2.use { va.d_2.B(it.inputStream()) }
                val root = svg.b as V_2? ?: throw IllegalArgumentException("SVG document is empty")

                // The root's o rectangle, when present, is converted to a RectF, and its size
                // becomes the intrinsic size. Otherwise the intrinsic size comes from the d and e
                // fields of svg.w().
                val documentBounds = root.o.let { rect ->
                    if (rect != null) RectF(rect.b, rect.c, rect.c(), rect.d()) else null
                }

                val intrinsicWidth: Float
                val intrinsicHeight: Float

                if (documentBounds != null) {
                    intrinsicWidth = documentBounds.width()
                    intrinsicHeight = documentBounds.height()
                } else {
                    svg.b as V_2? ?: throw IllegalArgumentException("SVG document is empty")
                    intrinsicWidth = svg.w().d
                    svg.b as V_2? ?: throw IllegalArgumentException("SVG document is empty")
                    intrinsicHeight = svg.w().e
                }

                val requestOptions = decoder.b

                val scale = requestOptions.d

                val targetSize = requestOptions.c

                // The u3.f_2.c target uses the intrinsic size, with 512 replacing any non-positive
                // dimension. Other targets convert each dimension through c_2.h together with
                // requestOptions.d.
                val requestedSize = if (targetSize == u3.f_2.c) {
                    // Obey the intrinsic size of the SVG.
                    val width = if (intrinsicWidth > 0) intrinsicWidth else 512f
                    val height = if (intrinsicHeight > 0) intrinsicHeight else 512f
                    Pair(width, height)
                } else {
                    // Otherwise, use the dimensions from the constraints.
                    var width: Float
                    var height: Float

                    width = ru.evtatia.sdk.auth.qrAuth.navigation.c_2.h(targetSize.a, scale)
                    height = ru.evtatia.sdk.auth.qrAuth.navigation.c_2.h(targetSize.b, scale)
                    Pair(width, height)
                }
                val requestedWidth = requestedSize.first
                val requestedHeight = requestedSize.second
                val srcWidthRaw = intrinsicWidth
                val srcHeightRaw = intrinsicHeight
                val dstWidth: Int
                val dstHeight: Int

                // When the SVG has no usable size, the requested size is used directly. The 512
                // fallback above supplies it when no target size was set.
                if (!(intrinsicWidth > 0 && intrinsicHeight > 0)) {
                    // Pass-through the requested size when the SVG dimensions do not exist.
                    dstWidth = requestedWidth.roundToInt()
                    dstHeight = requestedHeight.roundToInt()
                } else {
                    // For example, an intrinsic size of 20x20 with a request of 100x50 gives
                    // ratios 5 and 2.5. Policy 0 takes 5, for 100x100, and policy 1 takes 2.5, for
                    // 50x50.
                    val widthPercent = requestedWidth / srcWidthRaw
                    val heightPercent = requestedHeight / srcHeightRaw
                    val requestedScale = when (p1.f_2.b(requestOptions.d)) {
                        0 -> max(widthPercent, heightPercent)
                        1 -> min(widthPercent, heightPercent)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    dstWidth = (requestedScale * intrinsicWidth).toInt()
                    dstHeight = (requestedScale * intrinsicHeight).toInt()
                }

                // With no viewBox but a positive intrinsic size, a viewBox covering that size is
                // added, so the drawing scales to the bitmap rather than keeping its native units.
                if (documentBounds == null && srcWidthRaw > 0 && srcHeightRaw > 0) {
                    val boundsRoot = svg.b as V_2? ?: throw IllegalArgumentException("SVG document is empty")
                    boundsRoot.o = T4.s_2(0f, 0f, srcWidthRaw, srcHeightRaw)
                }

                // The root's width and height are set to 100%, so they resolve against the
                // viewport built from the canvas size.
                val widthRoot = svg.b as V_2? ?: throw IllegalArgumentException("SVG document is empty")
                widthRoot.r = L0_2.s("100%")

                val heightRoot = svg.b as V_2? ?: throw IllegalArgumentException("SVG document is empty")
                heightRoot.s = L0_2.s("100%")
                val requestedConfig = requestOptions.b

                // On API 26 and above a HARDWARE request is replaced by ARGB_8888, because a
                // software Canvas cannot draw into an immutable hardware bitmap.
                val config = when {
                    requestedConfig == null -> Bitmap.Config.ARGB_8888
                    Build.VERSION.SDK_INT < 26 -> requestedConfig
                    requestedConfig == Bitmap.Config.HARDWARE -> Bitmap.Config.ARGB_8888
                    else -> requestedConfig
                }
                val bitmap = Bitmap.createBitmap(dstWidth, dstHeight, config)
                // Any value stored under the CSS key fails the cast to the expected type.
                if (requestOptions.j.a["coil#css"] != null) {
                    throw ClassCastException()
                }
                val canvas = Canvas(bitmap)
                val viewPort = T4.s_2(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
                // The renderer is wired to the canvas and the document. It then receives a fresh
                // state and fresh stacks before drawing.
                val renderer = B0_2(0)
                renderer.b = canvas
                renderer.c = svg
                val document = svg.b as V_2?
                if (document == null) {
                    // In this case the bitmap is returned without anything drawn on it.
                    Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.")
                } else {
                    val viewBox = document.o
                    val aspectRatio = document.n
                    renderer.d = z0_2()
                    renderer.e = Stack<Any?>()
                    // H0 prepares the state from U_2.a(), then f and h are reset. A copy of that
                    // baseline is pushed onto renderer.e.
                    renderer.H0(renderer.d as z0_2, U_2.a())
                    val state = renderer.d as z0_2
                    state.f = null
                    state.h = false
                    @Suppress("UNCHECKED_CAST")
                    (renderer.e as Stack<Any?>).push(z0_2(state))
                    renderer.g = Stack<Any?>()
                    renderer.f = Stack<Any?>()
                    // A non-null document.d overrides the flag h that was just reset.
                    val directRendering = document.d
                    if (directRendering != null) {
                        (renderer.d as z0_2).h = directRendering
                    }
                    renderer.E0()
                    // The canvas viewport is copied, and each non-null root length is resolved by
                    // its b() against the matching copied dimension before the document is drawn
                    // into it.
                    val viewPortCopy = T4.s_2(viewPort)
                    val documentWidth = document.r
                    if (documentWidth != null) {
                        viewPortCopy.d = documentWidth.b(renderer, viewPortCopy.d)
                    }
                    val documentHeight = document.s
                    if (documentHeight != null) {
                        viewPortCopy.e = documentHeight.b(renderer, viewPortCopy.e)
                    }
                    renderer.u0(document, viewPortCopy, viewBox, aspectRatio)
                    renderer.D0()
                }
                // The SVG result is always flagged true, because the output size is computed
                // rather than taken from decoded pixels.
                return l3.e_2(BitmapDrawable(requestOptions.a.resources, bitmap), true)
            }
            4 -> {
                val popup = target as n1.p_2
                val coordinates = n1.p_2.i(popup)
                // This is true only when the popup has layout coordinates, those coordinates pass
                // m(), and a content size is known.
                val isReady = if ((if (coordinates != null && coordinates.m()) coordinates else null) != null &&
                    popup.getPopupContentSize_bOM6tXw() != null
                ) {
                    true
                } else false
                return isReady
            }
            5 -> {
                // A missing configuration throws n2_2.a instead of returning a default.
                val initConfig = ((target as uf_2) as T7_2).a ?: throw n2_2.a
                return initConfig.resultViewNeeded
            }
            6 -> {
                ((target as t4_2).h() as O1_2).f(a2_2.b)
                return Unit
            }
            7 -> {
                val pg = target as pg
                val context = pg.a
                // n0.a_2.i derives the store name from the package name and "at_store". getOrThrow
                // rethrows any failure held in pg.c.
                val storeName = n0.a_2.i(context.packageName, "at_store")
                val storeConfig = pg.c.getOrThrow()
                return H2.b_2.a(context, storeName, storeConfig as H2.c_2)
            }
            8 -> {
                val extraPins = A1_2.h()
                val yi = target as yi
                // A missing configuration throws Dg.a. A missing pin list becomes an empty list,
                // which o8.o.x1 combines with the pins from A1_2.h().
                val sPaySdkConfigRepository = yi.d.c ?: throw Dg.a
                val pins = o8.o.x1(
                    sPaySdkConfigRepository.sslPins ?: emptyList(),
                    extraPins
                )
                return pins
            }
            9 -> {
                val response = target as Response
                val errorMessage = response.message
                val errorCode = response.headers["x-elk-error-code"]
                return npi.spay.z0_2()
            }
            10 -> {
                val f1 = target as f1
                val value = java.lang.Boolean.FALSE
                val state = f1.h
                // This writes false into f1.h through m with a null first argument.
                state.m(null, value)
                return Unit
            }
            11 -> {
                val viewModel = target as lj
                // The p.b flag is set before Ze_2(Q5_2.a) is published on F, so anything that
                // reacts to the event sees the flag already set.
                viewModel.p.b = true
                val status = Q5_2.a
                val event = Ze_2(status)
                val state = viewModel.F
                state.m(null, event)
                return Unit
            }
            12 -> {
                // Returns the captured client itself, with no copy made.
                return target as OkHttpClient
            }
            13 -> {
                return Ue_2((target as M4_2).b)
            }
            14 -> {
                (target as RedirectActivity).b.j(Uri.EMPTY)
                return Unit
            }
            15 -> {
                val q9 = target as q9_2
                // Any failure, including a missing configuration, gives null, and null then
                // becomes an empty string. The title therefore always receives exactly one format
                // argument.
                val bankApp = q9.runCatching {
                    (i.c ?: throw Dg.a).localization.bankApp
                }.getOrNull()
                val args = o8.m_2.O0(arrayOf<Any>(bankApp ?: ""))
                val bb = bb_2(R.string.spay_continue_pay_in_bank_title, args)
                val create = m0_2.c(Ef_2(bb))
                return Y9.g0_2(create)
            }
            16 -> {
                val oa = target as oa
                val context = oa.a
                // This branch builds the store the same way as branch 7, but with "session_store"
                // and oa.b.
                val storeName = n0.a_2.i(context.packageName, "session_store")
                val storeConfig = oa.b.getOrThrow()
                return H2.b_2.a(context, storeName, storeConfig as H2.c_2)
            }
            17 -> {
                (target as yj).j.m(null, hb_2())
                return Unit
            }
            18 -> {
                ((target as Se_2).h() as uk).g(w6_2.n)
                return Unit
            }
            19 -> {
                ((target as Lb_2).h() as tb).f(kf_2(Uri.EMPTY))
                return Unit
            }
            20 -> {
                val vh = target as Vh
                return C_2.e(vh.b, null, npi.spay.q_2(vh, null, 5), 3)
            }
            21 -> {
                val node = target as q0.b_2
                var layerHolder = node.q
                // The layer holder is created once and stored on the node, so later calls reuse
                // it. A graphics context is attached only while b is still null, and c() is called
                // before b is assigned.
                if (layerHolder == null) {
                    layerHolder = q0.h_2()
                    node.q = layerHolder
                }
                if (layerHolder.b == null) {
                    val graphicsContext = (L0.f_2.w(node) as z_2).graphicsContext
                    layerHolder.c()
                    layerHolder.b = graphicsContext
                }
                return layerHolder
            }
            22 -> {
                (target as r0.u_2).K0()
                return Unit
            }
            23 -> {
                val service = (target as b7).d.value as Pa_2
                // The service is taken from the lazy value in b7.d, and a new t2_2 task for it is
                // passed to service.a.a.
                service.a.a(t2_2(service, null, 0))
                return Unit
            }
            24 -> {
                // A null Da gives a null result instead of throwing.
                return ((target as ru.fp.sdk.corext.m0_2).n.a.value as Da?)?.e
            }
            25 -> {
                target as A7_2
                // The phone serial and the serial both map to the hashed format only. The Android
                // ID maps to both the hashed and the clear-text format.
                return o8.B_2.E0(
                    arrayOf(
                        Pair(e_2.PARAM_PHONE_SERIAL, h0_2.b0(g_2.FORMAT_HASHED)),
                        Pair(e_2.PARAM_SERIAL, h0_2.b0(g_2.FORMAT_HASHED)),
                        Pair(
                            e_2.PARAM_ANDROID_ID,
                            o8.m_2.R0(arrayOf(g_2.FORMAT_HASHED, g_2.FORMAT_CLEAR_TEXT))
                        ),
                    )
                )
            }
            26 -> {
                val holder = target as m7
                val mContext = holder.a.b as Context
                // The preferences file name is the prefix from holder.a.l() followed by the text
                // built from selected bytes of the array below.
                val builder = StringBuilder().append(holder.a.l())
                val encoded = byteArrayOf(
                    46, -27, -5, -53, 71, 53, 4, -43, 73, -109, -73, 66, -93, 49, -107, 20, 83, -19,
                    -100, -114, -126, 68, 123, -126, -71, -123, 75, -14, 20, 19, -96
                )
                val steps = o8.p_2.E0(arrayOf(3, 3, 2, 4, 4, 4, 4))
                val decoded = ArrayList<Any?>()
                var index = 0
                var stepIndex = 0
                // Collect every byte that is not skipped by the step list.
                while (index < 31) {
                    // K_2.a receives the current byte and index and returns the next index. While
                    // step values remain, each one is added on top of that. Once the seven steps
                    // are used up, the index advances only by K_2.a's return until it reaches 31.
                    index = K_2.a(encoded[index], decoded, index, 1)
                    if (stepIndex < steps.size) {
                        index += (steps[stepIndex] as Number).toInt()
                        stepIndex++
                    }
                }
                // The collected bytes become the name suffix, read with charset S9.a_2.a. Mode 0
                // opens the preferences file as private to the app.
                val nameBytes = o8.o.K1(decoded)
                val charset = S9.a_2.a
                return mContext.getSharedPreferences(
                    builder.append(String(nameBytes, charset)).toString(),
                    0
                )
            }
            27 -> {
                // Returns whatever B() on the captured object's b field produces.
                return (target as Ea_2).b.B()
            }
            28 -> {
                return ru.fp.sdk.corext.A1_2.g((target as B0_2).b as Context)
            }
            else -> {
                val callback = target as r4_2
                // The callback's a function is invoked with the callback itself as its argument.
                callback.a.invoke(callback)
                return Unit
            }
        }
    }
}
