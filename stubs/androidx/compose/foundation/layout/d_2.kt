// Stand-in for androidx.compose.foundation.layout.d_2, the shrunk SizeKt of foundation-layout. d(modifier, dp) is
// Modifier.height (SizeKt.height-3ABfNKs), as material's Divider body inlined in
// app/ui/compose4/ViewHelpers.kt:1228-1235 shows (fillMaxWidth, then d(.., thickness), then background).
// c (the value) is fillMaxSize's whole-size element, c(modifier, fraction) fillMaxWidth, m(modifier, dp) size,
// q(modifier, dp) width, n(modifier, dp, dp) size(width, height), h(modifier, dp) requiredHeight (the one more (Modifier, dp) member the list rows call beside
// height: listitems/ListItemContent.kt:101, :216), r(modifier, min, max, mask) widthIn with its defaults mask (a set bit
// leaves that bound unspecified).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object d_2 {
    @JvmStatic fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic fun m(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic fun h(modifier: Modifier, height: Float): Modifier = modifier.requiredHeight(height.dp)

    @JvmStatic fun q(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun n(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
    @JvmStatic fun r(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier = modifier.widthIn(
        if (mask and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else min.dp,
        if (mask and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else max.dp,
    )
}
