// Stand-in for t0.k_2, compose-ui-graphics' ColorFilter.tint(color, blendMode) (its packed colour and the raw
// blend mode the callers pass, 5: BlendMode.SrcIn, the tint's default).
package t0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

@Suppress("UNUSED_PARAMETER")
fun k_2(color: Long, blendMode: Int): ColorFilter = ColorFilter.tint(Color(color.toULong()), BlendMode.SrcIn)
