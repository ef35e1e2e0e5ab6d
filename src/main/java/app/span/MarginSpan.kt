/*
 * Draws a filled, rounded bullet in a paragraph's leading margin and reserves margin width for it.
 * The constructor turns leading margin plus indent into a start offset and measures the gap to
 * marginEnd, and getLeadingMargin reserves space only when that gap is negative. drawLeadingMargin
 * draws a leadingMargin-by-textSize pill, centred on the line. It draws only on the line where the
 * span begins, then restores the paint's style and alpha.
 */
package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.Fill
import kotlin.math.abs
import kotlin.math.round
import kotlin.math.roundToInt

class MarginSpan(
    private val leadingMargin: Float,
    private val textSize: Float,
    indent: Float,
    density: androidx.compose.ui.unit.Density,
    marginEnd: Float
) : LeadingMarginSpan {

    /**
     * Example: leadingMargin 10.4 and indent 4.8 round to a start of 15. marginEnd 40 then gives
     * actualWidth 25, while marginEnd 8 gives -7.
     */
    private val start = (leadingMargin + indent).roundToInt()
    private val actualWidth = marginEnd.roundToInt() - start

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        c ?: return
        val middle = (top + bottom) / 2f
        // Moves the bullet back by start from the given x, clamped at zero; x 20 with start 15
        // places it at 5.
        val startX = (x - this.start).coerceAtLeast(minimumValue = 0)
        val mode = (text as Spanned).getSpanStart(this)
        // Only the line whose start offset equals the span's start gets a bullet, so later lines
        // of the same span draw nothing.
        if (mode != start) return
        p ?: return
        // Saved so the caller's paint style can be put back after drawing.
        val tmp = p.style
        val drawStyle = Fill
        if (drawStyle == Fill) {
            p.style = Paint.Style.FILL
        }
        val size = Size(leadingMargin, textSize)

        // Draws a bullet with fully rounded corners, vertically centered on the line
        val drawBullet = {
            val radius = size.minDimension / 2f
            val cornerRadius = CornerRadius(radius, radius)
            val rect = Rect(Offset.Zero, size)
            val roundRect = RoundRect(
                rect.left,
                rect.top,
                rect.right,
                rect.bottom,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            )
            Outline.Rounded(roundRect)
            val left = startX.toFloat()
            if (!roundRect.isSimple) {
                // The path route translates the canvas so that a rect built at the origin lands at
                // the bullet position, then restores the canvas.
                val path = Path()
                path.addRoundRect(roundRect)
                c.save()
                c.translate(left, middle - roundRect.height / 2f)
                c.drawPath(path.asAndroidPath(), p)
                c.restore()
            } else {
                // The right edge multiplies the width by dir, so with dir -1 the bullet extends
                // leftward from left. A 10 by 16 size gives a corner radius of 5.
                val cornerX = cornerRadius.x
                c.drawRoundRect(
                    left,
                    middle - roundRect.height / 2f,
                    roundRect.width * dir + left,
                    roundRect.height / 2f + middle,
                    cornerX,
                    cornerX,
                    p
                )
            }
        }

        var previousAlpha: Int? = null
        if (!1.0f.isNaN()) {
            // The current alpha is saved, and the paint is set to full opacity, 255, for the
            // bullet; it is restored afterwards.
            previousAlpha = p.alpha
            p.alpha = round(1.0f * 255f).toInt()
        }
        drawBullet()
        if (previousAlpha != null) {
            p.alpha = previousAlpha
        }
        p.style = tmp
    }

    /**
     * Using the values above, actualWidth 25 reserves 0 pixels and actualWidth -7 reserves 7.
     */
    override fun getLeadingMargin(first: Boolean) = if (actualWidth >= 0) {
        0
    } else {
        abs(actualWidth)
    }
}
