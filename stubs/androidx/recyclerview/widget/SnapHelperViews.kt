// Stand-in that hands app/listener/CarouselSmoothScroller.kt (kind 0, PagerSnapHelper's own smooth scroller,
// PagerSnapHelper$1.onTargetFound) SnapHelper's package-private mRecyclerView, the RecyclerView the helper is
// attached to, which no public member returns.
package androidx.recyclerview.widget

val SnapHelper.recyclerView: RecyclerView
    get() = mRecyclerView
