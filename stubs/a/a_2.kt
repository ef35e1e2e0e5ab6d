// Stand-in for a shrunk Compose text member that Java cannot name: a.a_2.d(resId, weight, mask) is
// compose-ui-text's androidx.compose.ui.text.font.Font(resId, weight) (FontKt.Font, whose value-class
// parameters give it a mangled JVM name), called with its defaults mask; it hands on to that function.
package a

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

object a_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(resId: Int, weight: FontWeight, mask: Int): Font = Font(resId, weight)
}
