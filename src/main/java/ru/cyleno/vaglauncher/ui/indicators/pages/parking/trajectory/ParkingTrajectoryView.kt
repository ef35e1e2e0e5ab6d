package ru.cyleno.vaglauncher.ui.indicators.pages.parking.trajectory

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

/**
 * The reversing trajectory drawn behind the car on the parking sensors page: two wheel tracks that
 * leave the car's rear edge and bend with the steering wheel. The page sets [bounds] to where the
 * car image is drawn, [active] from the speed and the setting, and animates [steeringAngle].
 */
class ParkingTrajectoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** The car image's drawn area in this view's coordinates; nothing is drawn before it is known. */
    var bounds: RectF? = null

    var active: Boolean = false

    /** Steering-wheel angle in degrees, negative to the left; null clears the drawing. */
    var steeringAngle: Float? = null

    /** The running angle animation, kept so a newer angle can cancel it. */
    var animator: ValueAnimator? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.rgb(255, 193, 7)
    }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val car = bounds ?: return
        val angle = steeringAngle ?: return
        if (!active) return
        paint.strokeWidth = car.width() * 0.04f
        // Full lock of the wheel (about 540 degrees) turns the road wheels by about 35 degrees;
        // reversing, the tail swings away from the side the wheel is turned to.
        val wheelRad = Math.toRadians((-angle / MAX_WHEEL_ANGLE).coerceIn(-1f, 1f) * MAX_ROAD_WHEEL_ANGLE.toDouble())
        val length = car.height() * 0.9f
        val inset = car.width() * 0.12f
        for (startX in floatArrayOf(car.left + inset, car.right - inset)) {
            val startY = car.bottom
            val endX = startX + (length * sin(wheelRad)).toFloat()
            val endY = startY + (length * cos(wheelRad)).toFloat()
            path.reset()
            path.moveTo(startX, startY)
            // The control point straight behind the wheel keeps the track tangent to the car's axis.
            path.quadTo(startX, startY + length / 2f, endX, endY)
            canvas.drawPath(path, paint)
        }
    }

    private companion object {
        const val MAX_WHEEL_ANGLE = 540f
        const val MAX_ROAD_WHEEL_ANGLE = 35f
    }
}
