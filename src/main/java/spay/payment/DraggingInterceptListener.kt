/*
 * Intercepts a RecyclerView's touch stream while its scrollState is 1 (SCROLL_STATE_DRAGGING), so
 * child views get no touches during a drag; both kind branches give the same answer.
 */
package spay.payment

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class DraggingInterceptListener(
    private val kind: Int
) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = when (kind) {
        0 -> rv.scrollState == 1
        else -> rv.scrollState == 1
    }

    /**
     * Once interception returns true, the events land in these no-op handlers and are simply
     * consumed.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
