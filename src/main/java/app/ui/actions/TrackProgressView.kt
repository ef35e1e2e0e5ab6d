package app.ui.actions

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The media block's track bar: a line filled to the played share of the track, which the user can
 * drag. While a drag is under way the player's position updates are not applied (the binder asks
 * [isUserDragging]), and the chosen position is reported once, when the finger lifts.
 */
class TrackProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** Track length, milliseconds. */
    var duration: Int = 0

    /** Played position, milliseconds. */
    var position: Int = 0

    var isUserDragging: Boolean = false
        private set

    /** Played share 0..1, as last drawn. */
    var progress: Float = 0f
        private set

    private var onUserDragEnd: ((Int) -> Unit)? = null

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x55FFFFFF; strokeWidth = 6f }
    private val playedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt(); strokeWidth = 6f }

    fun setOnUserDragEnd(listener: (Int) -> Unit) {
        onUserDragEnd = listener
    }

    /** Recomputes the played share from [position] and [duration]; an unknown length shows none. */
    fun updateProgress() {
        progress = if (duration <= 0) 0f else (position.toFloat() / duration).coerceIn(0f, 1f)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (duration <= 0 || width == 0) return false
        val share = (event.x / width).coerceIn(0f, 1f)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                isUserDragging = true
                position = (share * duration).toInt()
            }
            MotionEvent.ACTION_UP -> {
                position = (share * duration).toInt()
                isUserDragging = false
                onUserDragEnd?.invoke(position)
            }
            MotionEvent.ACTION_CANCEL -> isUserDragging = false
        }
        updateProgress()
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        canvas.drawLine(0f, y, width.toFloat(), y, trackPaint)
        canvas.drawLine(0f, y, width * progress, y, playedPaint)
    }
}
