// Composable hand-ons for the lowered material3 calls of stubs/U (I3_2, R2_2): Java stand-ins cannot name
// material3's Text or CircularProgressIndicator (value-class parameters mangle their JVM names). The packed
// values come as the lowered calls pass them: a Color's ULong bits, a TextUnit's raw Long (unit type in the
// high word: 1 sp, 2 em).
package U

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

internal fun textUnitOf(raw: Long): TextUnit {
    val value = Float.fromBits(raw.toInt())
    return when (raw and 0xFF00000000L) {
        1L shl 32 -> value.sp
        2L shl 32 -> value.em
        else -> TextUnit.Unspecified
    }
}

/** material3's Text with the arguments the defaults mask leaves given (text always; the others by bit). */
@Composable
fun m3Text(text: String, modifier: Modifier?, color: Long, fontSize: Long, style: TextStyle?, defaults: Int) {
    Text(
        text,
        modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
        color = if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = if (defaults and 8 != 0) TextUnit.Unspecified else textUnitOf(fontSize),
        style = if (defaults and 0x10000 != 0 || style == null) LocalTextStyle.current else style,
    )
}

/** material3's indeterminate CircularProgressIndicator, its modifier given unless bit 0 of defaults is set. */
@Composable
fun m3Progress(modifier: Modifier?, defaults: Int) {
    CircularProgressIndicator(if (defaults and 1 != 0 || modifier == null) Modifier else modifier)
}
