// Stand-in for com.jetradarmobile.snowfall.SnowfallView (android-snowfall, not served by Maven
// Central): a view that lets white flakes fall over the screen while it is shown. MainActivity's
// layout holds one and shows it in the snow season.
package com.jetradarmobile.snowfall

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

class SnowfallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private class Flake(var x: Float, var y: Float, val radius: Float, val speed: Float)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xCCFFFFFF.toInt() }
    private val random = Random(0)
    private val flakes = ArrayList<Flake>()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        flakes.clear()
        repeat(FLAKES) {
            flakes += Flake(random.nextFloat() * w, random.nextFloat() * h, 2f + random.nextFloat() * 4f, 1f + random.nextFloat() * 3f)
        }
    }

    override fun onDraw(canvas: Canvas) {
        for (flake in flakes) {
            canvas.drawCircle(flake.x, flake.y, flake.radius, paint)
            flake.y += flake.speed
            if (flake.y > height) {
                flake.y = -flake.radius
                flake.x = random.nextFloat() * width
            }
        }
        if (visibility == VISIBLE && flakes.isNotEmpty()) postInvalidateOnAnimation()
    }

    private companion object {
        const val FLAKES = 60
    }
}
