package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The code field's cell sizes, as app/auth/compose/DigitTextField's renderChar reads them. */
class Dimensions(
    val horizontalPadding: Dp = 4.dp,
    val cellWidth: Dp = 40.dp,
    val cellHeight: Dp = 52.dp,
    val cornerRadius: Dp = 8.dp,
    val bottomPadding: Dp = 4.dp,
)

/** The code field's colours: a light-grey cell with dark digits. */
class AppColors(val background: Background = Background(), val text: Text = Text()) {
    class Background(val digitCell: Color = Color(0xFFEDEDF0))
    class Text(val digit: Color = Color(0xDE000000))
}

class AppTypography(
    val digit: TextStyle = TextStyle(fontSize = 24.sp, lineHeight = 30.sp, fontWeight = FontWeight.Medium),
)

val LocalAppColors = staticCompositionLocalOf { AppColors() }

val LocalAppTypography = staticCompositionLocalOf { AppTypography() }
