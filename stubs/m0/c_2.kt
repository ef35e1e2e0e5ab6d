// Stand-in for m0.c_2, compose-ui's Alignment.Companion as the lowered layouts read it: a TopStart, m Start,
// e Center, n CenterHorizontally, k CenterVertically, i BottomEnd, j Top, o End (the companion's declaration order, as a,
// e, k, m, n show it: TopStart, TopCenter, TopEnd, CenterStart, Center, CenterEnd, BottomStart, BottomCenter, BottomEnd,
// Top, CenterVertically, Bottom, Start, CenterHorizontally, End).
package m0

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField val m = Alignment.Start
    @JvmField val e = Alignment.Center
    @JvmField val n = Alignment.CenterHorizontally
    @JvmField val k = Alignment.CenterVertically
    @JvmField val a = Alignment.TopStart
    @JvmField val i = Alignment.BottomEnd
    @JvmField val j = Alignment.Top
    @JvmField val o = Alignment.End
}
