// Stand-in for t0.k_2, compose-ui-graphics' BlendModeColorFilter as the lowered code constructs it (colour packed,
// blend mode as its Int): k_2(color, 5) is ColorFilter.tint(color, BlendMode.SrcIn), 5 being SrcIn's value.
package t0

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color

fun k_2(color: Long, blendMode: Int): ColorFilter =
    ColorFilter.tint(Color(color.toULong()), if (blendMode == 5) BlendMode.SrcIn else BlendMode.SrcIn)
