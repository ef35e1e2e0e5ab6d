// Stand-in for m0.p_2, compose-ui's Modifier companion as lowered bodies read it: b is the empty Modifier.
package m0

import androidx.compose.ui.Modifier

object p_2 {
    @JvmField val b: Modifier = Modifier
}
