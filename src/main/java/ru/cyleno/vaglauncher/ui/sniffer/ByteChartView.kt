/*
 * Draws a line chart of the integers in history on a 0..255 scale: faint guides at 0, 128 and 255,
 * a polyline spread evenly across the width, and a dot on the newest value, or a single centred
 * dot when there is only one value. Only assigning history redraws the view, so changing the deque
 * in place needs a separate invalidate() call.
 */
package ru.cyleno.vaglauncher.ui.sniffer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * Простой sparkline-график для значений 0..255.
 * Рисуется на Canvas.
 */
class ByteChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF1976D2.toInt()
        strokeWidth = 3f
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF1976D2.toInt()
        style = Paint.Style.FILL
    }
    private val gridPaint = Paint().apply {
        color = 0x33FFFFFF // white @ 20%
        strokeWidth = 1f
    }

    private val path = Path()
    private val padding = 6f

    /**
     * The capacity 51 is only an initial size, and nothing here caps how long the history grows.
     */
    var history: ArrayDeque<Int> = ArrayDeque(51)
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // An empty history draws nothing at all, not even the guides.
        if (history.isEmpty()) return
        val max = 255f
        val min = 0f
        val plotW = w - padding * 2
        val plotH = h - padding * 2

        // Горизонтальные направляющие
        listOf(0, 128, 255).forEach { v ->
            val y = padding + plotH * (1f - (v - min) / (max - min))
            // Value 255 maps to the top edge (y = padding) and 0 to the bottom; with a height of
            // 106, value 128 lands near y 52.8. Values outside 0..255 are not clamped.
            canvas.drawLine(padding, y, w - padding, y, gridPaint)
        }

        val n = history.size
        if (n < 2) {
            // одна точка
            val v = history.first().toFloat()
            val x = w / 2f
            val y = padding + plotH * (1f - (v - min) / (max - min))
            canvas.drawCircle(x, y, 4f, fillPaint)
            return
        }

        // Needs n >= 2; with 5 values and a plotW of 200, dx is 50, so the points sit at x 6, 56,
        // 106, 156 and 206.
        val dx = plotW / (history.size - 1)

        // The path field is reused between draws, so it must be cleared before the new points are
        // added.
        path.reset()
        var i = 0
        history.forEach { v ->
            val x = padding + dx * i
            val y = padding + plotH * (1f - (v - min) / (max - min))
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            i++
        }
        canvas.drawPath(path, strokePaint)

        // последняя точка
        val lastV = history.last().toFloat()
        val lx = padding + dx * (history.size - 1)
        val ly = padding + plotH * (1f - (lastV - min) / (max - min))
        canvas.drawCircle(lx, ly, 4f, fillPaint)
    }
}
