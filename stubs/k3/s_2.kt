// Stand-in for k3.s_2, coil-compose's LocalImageLoader under its shrunk name: a is the local (none provided by
// default; X2.t_2.N then hands out the process's one loader).
package k3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object s_2 {
    @JvmField val a: ProvidableCompositionLocal<coil.ImageLoader?> = staticCompositionLocalOf { null }
}
