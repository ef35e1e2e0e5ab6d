package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The sign-in SDK's design tokens: the screens read their colours, spacings and text styles
 * here rather than from the host's theme, so the SDK looks the same in any host. The screens
 * name it AuthTheme or theme.AppTheme; it is one set of values.
 */
object AuthTheme {
    val colors = Colors()
    val dimens = Dimens()
    val typography = Typography()

    class Colors(
        val background: Background = Background(),
        val text: Text = Text(),
        val theme: Theme = Theme(),
        /** The lists' row divider (the country picker's, app/refuel/list/ListItemContent.kt). */
        val divider: Color = Color(0x1F000000),
    )

    /**
     * The brand's tints: [Tints.primary] marks links and active actions, [accent] the progress
     * indicator, [IconColors.hint] the help icon.
     */
    class Theme(
        val tints: Tints = Tints(),
        val accent: Color = tints.primary,
        val iconColors: IconColors = IconColors(),
        val background: Color = Background().main,
    ) {
        /** The e-mail code step's name for [tints] (tint.main: its links). */
        val tint get() = tints
    }

    class IconColors(val hint: Color = Color(0x99000000))

    class Tints(val primary: Color = Color(0xFF1F6FEB)) {
        val main get() = primary
    }

    /** [main] behind the code steps, [screen] behind the lists. */
    class Background(
        val main: Color = Color(0xFFFFFFFF),
        val screen: Color = Color(0xFFF5F5F7),
    )

    class Text(
        val primary: Color = Color(0xDE000000),
        val secondary: Color = Color(0x99000000),
        val error: Color = Color(0xFFB00020),
    )

    class Dimens(
        val spaceXS: androidx.compose.ui.unit.Dp = 4.dp,
        val spaceS: androidx.compose.ui.unit.Dp = 8.dp,
        val spaceM: androidx.compose.ui.unit.Dp = 16.dp,
        val spaceL: androidx.compose.ui.unit.Dp = 16.dp,
        val spaceXL: androidx.compose.ui.unit.Dp = 24.dp,
        val spaceXl: androidx.compose.ui.unit.Dp = 32.dp,
        val spaceXXL: androidx.compose.ui.unit.Dp = 32.dp,
        val spaceHorizontal: androidx.compose.ui.unit.Dp = 16.dp,
        val spaceVertical: androidx.compose.ui.unit.Dp = 12.dp,
    ) {
        /** The names the info screens read the same steps by (authSpacing()). */
        val small get() = spaceS
        val medium get() = spaceM
        val large get() = spaceXL

        /** The e-mail code step's names for the screen's side and between-rows spacings. */
        val horizontal get() = spaceHorizontal
        val vertical get() = spaceVertical

        /**
         * The shrunk names the button pieces of app/ui/util/ComposeHelpers read (xf.b_2), in dp: the side
         * padding around the progress indicator (d) and the label (e), the indicator's size (D) and stroke (E).
         */
        val d: Float get() = spaceM.value
        val e: Float get() = spaceM.value
        @get:JvmName("getIndicatorSize") val D: Float get() = 24f
        @get:JvmName("getIndicatorStroke") val E: Float get() = 2f
    }

    class Typography(
        val title: TextStyle = TextStyle(fontSize = 24.sp, lineHeight = 30.sp, fontWeight = FontWeight.Bold),
        /** The QR wait sheet's heading (ConfirmationHelpContent kind 9). */
        val headline: TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.Bold),
        val body: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp),
        val caption: TextStyle = TextStyle(fontSize = 13.sp, lineHeight = 18.sp),
        val link: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium),
        /** The marketing-offers consent beside its checkbox. */
        val offersText: TextStyle = TextStyle(fontSize = 13.sp, lineHeight = 18.sp),
    ) {
        /** The button label's style under the shrunk name app/ui/util/ComposeHelpers.buttonText reads (xf.i.l). */
        val l: TextStyle get() = link
    }
}

/** The SDK's tokens as the screens written against a theme accessor read them. */
fun authColors(): AuthTheme.Colors = AuthTheme.colors

fun authSpacing(): AuthTheme.Dimens = AuthTheme.dimens

fun authDimens(): AuthTheme.Dimens = AuthTheme.dimens

fun authTypography(): AuthTheme.Typography = AuthTheme.typography
