// Stand-in for app.ui.compose.PaddingSpec, foundation-layout's PaddingValuesImpl as Java builds it, new
// PaddingSpec(start, top, end, bottom) in dp (the real constructor takes Dp values, which Java cannot pass): it hands
// every side on to PaddingValues(start, top, end, bottom).
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

class PaddingSpec(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
