// Stand-in for C.b0_2, the shrunk PaddingValuesImpl of foundation-layout (new b0_2(start, top, end, bottom),
// in dp; the real class's constructor is private to Java): it hands on to PaddingValues(start, top, end, bottom).
package C

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

class b0_2(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
