// Stand-in for t0.M_2, compose-ui-graphics' SolidColor (its colour as the packed Long the lowered code passes).
package t0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

fun M_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
