/*
 * Holds the arguments of one composable call so it can be replayed later. When invoked, it takes
 * its first argument as the Composer and passes every stored value to Pa.d_2.d, then returns Unit.
 */
package app.flow2

import C.b0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import y.S

class ComposableContent(
    val modifier: Modifier,
    val owner: LoadFuelVolumeAction,
    val layout: b0_2,
    val enabled: Boolean,
    val style: S,
    val expanded: Boolean,
    val config: androidx.compose.foundation.OverscrollEffect,
    val insets: androidx.compose.ui.Alignment.Horizontal,
    val policy: androidx.compose.foundation.layout.Arrangement.Vertical,
    val density: m0.i,
    val colors: androidx.compose.foundation.layout.Arrangement.Horizontal,
    val onChange: Function1<Any?, Any?>,
    val changedFlags: Int,
    val defaultFlags: Int,
    val forceFlags: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any, p2: Any): Any {
        val composer = p1 as Composer
        // Bit 0 is set in changedFlags before they go through Z.b_2.A. The default flags pass
        // through unchanged and forceFlags is passed directly.
        val changed = Z.b_2.A(changedFlags or 1)
        val changed1 = Z.b_2.A(defaultFlags)
        Pa.d_2.d(modifier, owner, layout, enabled, style, expanded, config, insets, policy, density, colors, onChange, composer, changed, changed1, forceFlags)
        return Unit
    }
}
