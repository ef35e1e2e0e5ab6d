/*
 * Draws one round-capped orange arc that starts 15 degrees past the leftmost point and sweeps by
 * sweepAngle, inside bounds recomputed at each measure pass. Nothing here redraws on its own, so
 * any change to sweepAngle needs an invalidate() call before it shows.
 */
package ru.cyleno.vaglauncher.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ru.cyleno.vaglauncher.R

class ArcProgressView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet, 0) {

    /** The running sweep animation, kept so the next change can cancel it. */
    var animator: ValueAnimator? = null

    private val arcPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcBounds = RectF()
    var sweepAngle: Float = defaultValue.toFloat()
    var progress: Int = defaultValue
    val startOffset = 15f
    /** The highest progress the arc shows (the fan's top speed). */
    val inset = 7f

    companion object {
        private const val defaultValue = 0
    }

    init {
        arcPaint.color = ContextCompat.getColor(context, R.color.orange)
        arcPaint.strokeWidth = resources.getDimension(R.dimen.stroke_size)
        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        // Canvas angles run clockwise from 3 o'clock, so 195 degrees begins just above the
        // leftmost point.
        val startAngle = 180f + startOffset // с учетом смещения

        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaint)
    }

    /**
     * The stroke is centred on the arc, so the bounds are inset by a full stroke width beyond the
     * padding; a 200 px square with no padding and a 10 px stroke gives bounds of 10..190.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Уменьшаем ширину и высоту кривой
        arcBounds.set(
            paddingLeft.toFloat() + arcPaint.strokeWidth,
            paddingTop.toFloat() + arcPaint.strokeWidth,
            measuredWidth.toFloat() - paddingRight - arcPaint.strokeWidth,
            measuredHeight.toFloat() - paddingBottom - arcPaint.strokeWidth
        )
    }
}
