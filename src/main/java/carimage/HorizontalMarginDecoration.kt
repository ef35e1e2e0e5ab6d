/*
 * Sets item offsets for a RecyclerView. When built from the fragment, every item gets the pager
 * margin dimension on both sides. When built with a given margin, each item gets that margin on
 * its right only, except the last.
 */
package carimage

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.cyleno.vaglauncher.R

class HorizontalMarginDecoration : RecyclerView.ItemDecoration {

    private val mode: Int
    private val margin: Int

    constructor(margin: Int) {
        mode = 1
        this.margin = margin
    }

    constructor(fragment: SelectCarImageFragment) {
        mode = 0
        // The dimension is read in pixels and truncated by toInt.
        margin = fragment.requireContext()
            .resources
            .getDimension(R.dimen.viewpager_current_item_horizontal_margin)
            .toInt()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (mode) {
            0 -> {
                outRect.left = margin
                outRect.right = margin
            }
            else -> applySpanLogic(parent, view, outRect)
        }
    }

    // No right margin after the last item or for views without an adapter position.
    private fun applySpanLogic(parent: RecyclerView, view: View, outRect: Rect) {
        // Without an adapter, no right offset is set.
        val adapter = parent.adapter ?: return
        val pos = parent.getChildAdapterPosition(view)
        outRect.right = if (pos == RecyclerView.NO_POSITION || pos == adapter.itemCount - 1) 0 else margin
    }
}
