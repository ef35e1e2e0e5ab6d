/*
 * Drives three scroll reactions from one RecyclerView listener, chosen by kind, with each casting
 * target to its own type. Kind 0 recomputes the visibility, position and length of the scrollbar
 * thumbs on DisableReason after each scroll. Kind 1 reports a settled position to a PageTracker's
 * listener when scrolling stops. Kind 2 finds the child covering a reference line on each scroll
 * and pushes its position and fraction to a CirclePageIndicator. onScrollStateChanged keeps kind
 * 1's scrolling flag and the indicator's h current, and onScrolled reads h later; a target of the
 * wrong type fails its cast.
 */
package app.listener

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import spay.payment.PageTracker
import ru.evtatia.sdk.gui.widget.pager.CirclePageIndicator
import indicator.PageIndicatorHolder

// kind selects the behaviour: 0 scrollbar decoration, 1 page tracker, 2 page indicator
class ScrollListener(
    val target: Any?,
    val kind: Int,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            1 -> {
                val tracker = target as PageTracker
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val listener = tracker.listener
                    // Reports only when a listener exists and the tracker was marked as scrolling
                    // by an earlier non-idle state, so progress fires once, on the change from
                    // moving to idle.
                    if (listener != null && tracker.scrolling) {
                        val pos = tracker.position
                        // An explicit tracker.position is used first; otherwise the position comes
                        // from the view findSnapView returns, and nothing is reported if there is
                        // no view or it maps to NO_POSITION.
                        if (pos != RecyclerView.NO_POSITION) {
                            listener.onProgress(pos)
                        } else {
                            // The !! requires the tracker's recyclerView to be set whenever
                            // position is NO_POSITION while a listener is waiting.
                            val layoutManager = tracker.recyclerView!!.getLayoutManager()
                            if (layoutManager != null) {
                                val snapView = tracker.findSnapView(layoutManager, false)
                                if (snapView != null) {
                                    val position = RecyclerView.O(snapView)?.b() ?: RecyclerView.NO_POSITION
                                    if (position != RecyclerView.NO_POSITION) {
                                        listener.onProgress(position)
                                    }
                                }
                            }
                        }
                    }
                }
                // Updated only after the check above, so that check always sees the state from
                // before this call.
                tracker.scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
            // Kind 2 only stores newState in the indicator's h, which the kind 2 branch of
            // onScrolled checks before it sets f.
            2 -> ((target as PageIndicatorHolder).indicator as CirclePageIndicator?)
                ?.h = newState
            else -> return
        }
    }


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                // Offsets come from the recyclerView passed in, while the ranges below come from
                // self.recyclerView.
                val scrollOffsetX = recyclerView.computeHorizontalScrollOffset()
                val scrollOffsetY = recyclerView.computeVerticalScrollOffset()
                val self = target as DisableReason
                val scrollRangeY = self.recyclerView.computeVerticalScrollRange()
                val viewHeight = self.viewHeight
                val minThumbSize = self.minThumbSize
                // An axis shows a thumb only if its content range exceeds the view extent and that
                // extent is at least minThumbSize.
                self.verticalVisible = scrollRangeY - viewHeight > 0 && viewHeight >= minThumbSize
                val scrollRangeX = self.recyclerView.computeHorizontalScrollRange()
                val viewWidth = self.viewWidth
                self.horizontalVisible = scrollRangeX - viewWidth > 0 && viewWidth >= minThumbSize
                // With neither axis visible, the state drops to 0 and the old thumb values are
                // left as they were.
                if (!self.verticalVisible && !self.horizontalVisible) {
                    if (self.state != 0) {
                        self.setState(0)
                    }
                    return
                }
                if (self.verticalVisible) {
                    // Scales the viewport centre into the view extent: viewHeight 500, range 2000
                    // and offset 0 give 500*250/2000 = 62, and the length is min(500,
                    // 500*500/2000) = 125.
                    self.verticalThumbPosition = (viewHeight.toFloat() * (scrollOffsetY + viewHeight.toFloat() / 2.0f) / scrollRangeY).toInt()
                    self.verticalThumbLength = minOf(viewHeight, viewHeight.toInt() * viewHeight.toInt() / scrollRangeY.toInt())
                }
                if (self.horizontalVisible) {
                    self.horizontalThumbPosition = (viewWidth.toFloat() * (scrollOffsetX + viewWidth.toFloat() / 2.0f) / scrollRangeX).toInt()
                    self.horizontalThumbLength = minOf(viewWidth, viewWidth.toInt() * viewWidth.toInt() / scrollRangeX.toInt())
                }
                // Moves to state 1 only from state 0 or 1, so any other state on DisableReason is
                // kept.
                if (self.state == 0 || self.state == 1) {
                    self.setState(1)
                }
            }
            2 -> {
                val holder = target as PageIndicatorHolder
                val layoutManager = holder.layoutManager as LinearLayoutManager
                var closestChild: View? = null
                var minEdge = Integer.MAX_VALUE
                // The search runs only when D() is nonzero; otherwise closestChild stays null and
                // the indicator is not touched.
                if (layoutManager.D() != 0) {
                    val recycler = holder.recyclerView as RecyclerView
                    val childCount = recycler.childCount
                    for (i in 0 until childCount) {
                        val child = layoutManager.u(i)
                        if (child == null) {
                            // a missing child discards the whole search
                            closestChild = null
                            break
                        }
                        val edge: Float
                        val size: Int
                        if (layoutManager.p != RecyclerView.HORIZONTAL) {
                            edge = child.y
                            size = child.measuredHeight
                            val edgeEnd = edge + size
                            // A child is picked when its end reaches the centre and lies before
                            // the start of the current pick, held in minEdge; with children at
                            // 0-100 and 100-200 and centre 150, only the second qualifies.
                            if (edgeEnd < minEdge) {
                                val measuredHeight = recycler.measuredHeight
                                for (index in 0 until recycler.childCount) {
                                    val view = recycler.getChildAt(index)
                                    if (view.measuredHeight != 0) {
                                        // Records the first nonzero child height in
                                        // holder.childSize.
                                        holder.childSize = view.measuredHeight
                                        break
                                    }
                                }
                                val center = measuredHeight / 2
                                for (index in 0 until recycler.childCount) {
                                    val view = recycler.getChildAt(index)
                                    if (view.measuredHeight != 0) {
                                        holder.childSize = view.measuredHeight
                                        break
                                    }
                                }
                                if (edgeEnd >= center) {
                                    closestChild = child
                                    minEdge = edge.toInt()
                                }
                            }
                        } else {
                            edge = child.x
                            size = child.measuredWidth
                            val edgeEnd = edge + size
                            // The horizontal case uses the same rule, with pageSize() as the
                            // reference instead of the centre.
                            if (edgeEnd < minEdge && edgeEnd >= holder.pageSize()) {
                                closestChild = child
                                minEdge = edge.toInt()
                            }
                        }
                    }
                }
                if (closestChild != null) {
                    // Falls back to NO_POSITION when RecyclerView.O(...) gives null.
                    var selectedPosition = RecyclerView.O(closestChild)?.b() ?: RecyclerView.NO_POSITION
                    val layoutManager = holder.layoutManager as LinearLayoutManager
                    val size: Int
                    val offset: Float
                    if (layoutManager.p != RecyclerView.HORIZONTAL) {
                        val recycler = holder.recyclerView as RecyclerView
                        val measuredHeight = recycler.measuredHeight
                        for (i in 0 until recycler.childCount) {
                            val child = recycler.getChildAt(i)
                            if (child.measuredHeight != 0) {
                                holder.childSize = child.measuredHeight
                                break
                            }
                        }
                        val center = measuredHeight / 2
                        for (item in 0 until recycler.childCount) {
                            val view = recycler.getChildAt(item)
                            if (view.measuredHeight != 0) {
                                holder.childSize = view.measuredHeight
                                break
                            }
                        }
                        // Vertical offset is the centre minus the child's top, and horizontal
                        // offset is pageSize() minus its left edge.
                        offset = center - closestChild.y
                        size = closestChild.measuredHeight
                    } else {
                        offset = (holder.pageSize() - closestChild.x).toFloat()
                        size = closestChild.measuredWidth
                    }
                    // margin is the share of the picked child lying before the reference line: a
                    // child at y -30 with height 100 and centre 40 gives 70/100 = 0.7.
                    val margin = offset / size.toFloat()
                    // Updates only for a fraction from 0 to 1 and a position below D(); at 0.5 or
                    // more the next position is used, so 0.7 moves to the following item.
                    if (margin.toDouble() >= 0.0 && margin.toDouble() <= 1.0 && selectedPosition < layoutManager.D()) {
                        if (margin >= 0.5) {
                            selectedPosition++
                        }
                        (holder.indicator as CirclePageIndicator?)?.apply {
                            e = selectedPosition
                            g = margin
                            invalidate()
                        }
                        (holder.indicator as CirclePageIndicator?)?.apply {
                            // f is set along with e only when o is true or h holds the idle state
                            // written by onScrollStateChanged.
                            if (o || h == RecyclerView.SCROLL_STATE_IDLE) {
                                e = selectedPosition
                                f = selectedPosition
                                invalidate()
                            }
                        }
                    }
                }
            }
            else -> return
        }
    }

}
