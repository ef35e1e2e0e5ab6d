/*
 * Drawable with two modes fixed at construction. Mode 0 fills its area with a gradient shader
 * built from a ShimmerConfig, tilted and offset on each draw by a ValueAnimator's fraction. Mode 1
 * wraps another drawable: each bounds change renders a lambda into an offscreen bitmap, and each
 * draw keeps the wrapped drawable's pixels scaled by that bitmap's alpha. The untyped fields hold
 * different objects in each mode, so methods cast them according to kind.
 */
package ui.shimmer

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import app.listener.UpdateListener
import math.Interpolation

class ShimmerDrawable private constructor(private val kind: Int) : Drawable() {

    private var source: Any? = null
    /**
     * This private bounds shadows Drawable's bounds inside the class. Mode 0 stores an
     * origin-based Rect here and mode 1 the content lambda, so the real bounds are read through
     * getBounds().
     */
    private var bounds: Any? = null
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
    }
    private var matrix: Any? = null

    constructor() : this(0) {
        this.source = UpdateListener(this, 2)
        this.bounds = Rect()
        this.matrix = Matrix()
    }

    constructor(source: Drawable, drawContent: (Canvas) -> Unit) : this(1) {
        this.source = source
        this.bounds = drawContent
        // With DST_IN, drawing the content bitmap through this paint scales the destination by the
        // bitmap's alpha, so the bitmap acts as a mask.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        // A separate output paint takes alpha and the colour filter without touching the masking
        // paint.
        this.config = Paint().apply {
            isAntiAlias = true
        }
    }
    /**
     * animator is read as a ValueAnimator in mode 0 and holds the content bitmap in mode 1. config
     * is read as a ShimmerConfig in mode 0 and as the output Paint in mode 1.
     */
    var animator: Any? = null
    var config: Any? = null

    override fun getIntrinsicWidth(): Int =
        when (kind) {
            1 -> (this.source as Drawable).intrinsicWidth
            else -> super.getIntrinsicWidth()
        }

    override fun getIntrinsicHeight(): Int =
        when (kind) {
            1 -> (this.source as Drawable).intrinsicHeight
            else -> super.getIntrinsicHeight()
        }

    /**
     * Starts only if an animator exists and is idle, the config asks for auto-start and a Callback
     * is attached.
     */
    fun startAnimation() {
        val anim = animator as? ValueAnimator ?: return
        if (anim.isStarted) return
        val cfg = config as? ShimmerConfig ?: return
        if (!cfg.autoStart) return
        if (callback != null) {
            (animator as ValueAnimator).start()
        }
    }

    public override fun onBoundsChange(b: Rect) {
        when (kind) {
            0 -> {
                super.onBoundsChange(b)
                val w = b.width()
                val h = b.height()
                (this.bounds as Rect).set(0, 0, w, h)
                updateShader()
                startAnimation()
            }
            else -> {
                super.onBoundsChange(b)
                val width = b.width()
                val height = b.height()
                (this.matrix as Bitmap?)?.recycle()
                if (width <= 0 || height <= 0) {
                    (this.animator as Bitmap?)?.recycle()
                    this.matrix = null
                    this.animator = null
                    return
                }
                this.matrix = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                (this.animator as Bitmap?)?.recycle()
                val mask = this.matrix as Bitmap?
                this.animator = mask?.let { Bitmap.createScaledBitmap(it, width, height, true) }
                val scaled = this.animator as Bitmap? ?: throw IllegalArgumentException("Required value was null.")
                val maskCanvas = Canvas(scaled)
                @Suppress("UNCHECKED_CAST")
                val draw = bounds as (Canvas) -> Unit
                draw(maskCanvas)
            }
        }
    }

    fun updateShader() {
        val b = getBounds()
        val boundsWidth = b.width()
        val boundsHeight = b.height()
        // A zero-sized area keeps whatever shader was set before.
        if (boundsWidth == 0 || boundsHeight == 0) {
            return
        }
        val cfg = config as? ShimmerConfig ?: return
        // A positive fixed size wins. Otherwise the ratio scales the bounds, so 200 wide with
        // widthRatio 1.5 gives 300.
        val shaderWidth = if (cfg.fixedWidth > 0) {
            cfg.fixedWidth
        } else {
            Math.round(cfg.widthRatio * boundsWidth)
        }
        val shaderHeight = if (cfg.fixedHeight > 0) {
            cfg.fixedHeight
        } else {
            Math.round(cfg.heightRatio * boundsHeight)
        }
        val shader: Shader = when (cfg.gradientType) {
            1 -> {
                // The radius is half the diagonal of a square on the larger side: for 300×100 it
                // is 300/√2 ≈ 212.1.
                val radius = Math.max(shaderWidth, shaderHeight) / Math.sqrt(2.0)
                RadialGradient(
                    shaderWidth / 2f,
                    shaderHeight / 2f,
                    radius.toFloat(),
                    cfg.colors,
                    cfg.positions,
                    Shader.TileMode.CLAMP
                )
            }
            else -> {
                // Directions 1 and 3 run the gradient down the height, and any other value runs it
                // across the width.
                val isVertical = cfg.direction == 1 || cfg.direction == 3
                val endX = if (isVertical) 0f else shaderWidth.toFloat()
                val endY = if (isVertical) shaderHeight.toFloat() else 0f
                LinearGradient(
                    0f,
                    0f,
                    endX,
                    endY,
                    cfg.colors,
                    cfg.positions,
                    Shader.TileMode.CLAMP
                )
            }
        }
        paint.shader = shader
    }

    override fun draw(canvas: Canvas) {
        when (kind) {
            0 -> {
                val cfg = config as? ShimmerConfig ?: return
                // Nothing is drawn until updateShader has set a shader, which needs a non-empty
                // area and a ShimmerConfig.
                if (paint.shader == null) {
                    return
                }
                // The tilt lengthens the travel. Tilt 20° gives dx ≈ 0.364, so for a 200×100 rect
                // translateWidth ≈ 236.4 and translateHeight ≈ 172.8.
                val dx = Math.tan(Math.toRadians(cfg.tilt.toDouble())).toFloat()
                val rect = bounds as Rect
                val w = rect.width()
                val h = rect.height()
                val extraX = h * dx
                val extraY = w * dx
                val translateWidth = w + extraX
                val translateHeight = h + extraY
                val progress = (animator as ValueAnimator?)?.animatedFraction ?: 0f
                val translateY: Float
                val translateX: Float
                // Directions 1 and 3 pass the same height endpoints in opposite order, as do 2 and
                // the default case for the width.
                when (cfg.direction) {
                    1 -> {
                        translateX = 0f
                        translateY = Interpolation.interpolate(translateHeight, -translateHeight, progress, -translateHeight)
                    }
                    3 -> {
                        translateX = 0f
                        translateY = Interpolation.interpolate(-translateHeight, translateHeight, progress, translateHeight)
                    }
                    2 -> {
                        translateX = Interpolation.interpolate(-translateWidth, translateWidth, progress, translateWidth)
                        translateY = 0f
                    }
                    else -> {
                        translateX = Interpolation.interpolate(translateWidth, -translateWidth, progress, -translateWidth)
                        translateY = 0f
                    }
                }
                val localMatrix = matrix as Matrix
                // The rotation about the centre is set first and the translation is post-applied,
                // so the offset moves the already tilted gradient.
                localMatrix.reset()
                localMatrix.setRotate(cfg.tilt, w / 2f, h / 2f)
                localMatrix.postTranslate(translateX, translateY)
                paint.shader.setLocalMatrix(localMatrix)
                canvas.drawRect(rect, paint)
            }
            else -> {
                val mask = this.matrix as Bitmap? ?: return
                val maskCanvas = Canvas(mask)
                // DST_IN with a transparent colour clears the reused mask before the wrapped
                // drawable is drawn into it again.
                maskCanvas.drawColor(0, PorterDuff.Mode.DST_IN)
                (this.source as Drawable).draw(maskCanvas)
                val gradientBitmap = this.animator as Bitmap? ?: throw IllegalArgumentException("Required value was null.")
                // The output paint then applies alpha and the colour filter to the masked result.
                maskCanvas.drawBitmap(gradientBitmap, 0f, 0f, this.paint)
                canvas.drawBitmap(mask, 0f, 0f, this.config as Paint)
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        when (kind) {
            // Mode 0 has no output paint, so alpha and the colour filter are ignored there.
            0 -> return
            else -> (this.config as Paint).setAlpha(alpha)
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        when (kind) {
            0 -> return
            else -> {
                (this.config as Paint).colorFilter = colorFilter
            }
        }
    }

    override fun getOpacity(): Int {
        return when (kind) {
            0 -> {
                val cfg = config as? ShimmerConfig
                // Mode 0 reports opaque unless its config is translucent or tinted, including when
                // no ShimmerConfig is present.
                if (cfg != null && (cfg.translucent || cfg.tinted)) PixelFormat.TRANSLUCENT else PixelFormat.OPAQUE
            }
            else -> PixelFormat.TRANSLUCENT
        }
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) = when (kind) {
        1 -> {
            // super.setBounds runs onBoundsChange when the rect changes, rebuilding the mask
            // before the wrapped drawable gets the same bounds.
            super.setBounds(left, top, right, bottom)
            val d = this.source as Drawable
            d.setBounds(left, top, right, bottom)
        }
        else -> {
            super.setBounds(left, top, right, bottom)
        }
    }

}
