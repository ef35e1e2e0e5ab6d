// Stand-ins for compose-ui's layout names as R8 shrank them (package J0): K_2 MeasurePolicy, P_2 ContentScale,
// j_2 ContentScale.Companion (a its first value, Crop).
package J0

import androidx.compose.ui.layout.ContentScale

typealias K_2 = androidx.compose.ui.layout.MeasurePolicy
typealias P_2 = ContentScale

object j_2 {
    @JvmField val a: ContentScale = ContentScale.Crop
}
