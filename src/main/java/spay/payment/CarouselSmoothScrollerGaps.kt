// Gap: the payment SDK's snap helper that app/listener/CarouselSmoothScroller.kt's kind 2 scrolls for (R8 name
// na_2, declared in no file). Only what that kind reads: p, the RecyclerView the helper is attached to; j, its
// scroll speed in milliseconds per inch (divided by densityDpi); b, its distance from a view to the final snap
// (SnapHelper.calculateDistanceToFinalSnap's shape). No file shows their values or body, so they stay abstract.
package spay.payment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface na_2 {
    val p: RecyclerView?
    val j: Float
    fun b(layoutManager: RecyclerView.LayoutManager, view: View): IntArray
}
