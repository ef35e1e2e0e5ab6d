// Stand-in for androidx.compose.ui.layout.a_2, compose-ui's OnGloballyPositionedModifierKt: d(modifier, callback) is
// Modifier.onGloballyPositioned(callback), which it hands on to.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

object a_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun d(modifier: Modifier, onPositioned: Function1<*, *>): Modifier =
        modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
}
