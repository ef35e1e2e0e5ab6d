// Stand-in for C.k_2, foundation-layout's Arrangement as the lowered layouts read it: c Top.
package C

import androidx.compose.foundation.layout.Arrangement

object k_2 {
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
}
