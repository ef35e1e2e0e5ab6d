// Stand-in for m0.c_2, compose-ui's Alignment.Companion as the lowered layouts read it (its fields in declaration
// order): a TopStart, m Start.
package m0

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField val a = Alignment.TopStart
    @JvmField val m = Alignment.Start
}
