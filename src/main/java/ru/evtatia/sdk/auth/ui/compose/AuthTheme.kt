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
    ) {
        /** The text colours under the shrunk name the lowered screens read (e_2.o's a). */
        val a: Text get() = text

        /** The brand's tints under the shrunk name the passport avatar slot reads (xf.k_2's c). */
        val c: Theme get() = theme
    }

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

        /** The icon colours under the shrunk name the passport avatar slot reads (c.i). */
        val i: IconColors get() = iconColors

        /** The sheet's background packed as the lowered sheets pass colours (forgotpassword's sheet column, c.e). */
        val e: Long get() = background.value.toLong()
    }

    /** [placeholder] behind an avatar that has no picture, whose icon is tinted [hint]. */
    class IconColors(val hint: Color = Color(0x99000000), val placeholder: Color = Color(0xFFEDEEF0)) {
        /** The shrunk names the passport avatar slot reads, packed as lowered code passes colours: c, f. */
        val c: Long get() = placeholder.value.toLong()
        val f: Long get() = hint.value.toLong()
    }

    class Tints(val primary: Color = Color(0xFF1F6FEB)) {
        val main get() = primary
    }

    /** [main] behind the code steps, [screen] behind the lists. */
    class Background(
        val main: Color = Color(0xFFFFFFFF),
        val screen: Color = Color(0xFFF5F5F7),
    ) {
        /** The name the nickname screen's scaffold reads the screen background by (app/util/ComposeUtils.kt:375). */
        val primary: Color get() = main
    }

    class Text(
        val primary: Color = Color(0xDE000000),
        val secondary: Color = Color(0x99000000),
        val error: Color = Color(0xFFB00020),
    ) {
        /** The primary text colour packed as the lowered screens pass colours (a.a, a Long). */
        val a: Long get() = primary.value.toLong()

        /** The secondary text colour packed as the lowered screens pass colours (a.b, a Long). */
        val b: Long get() = secondary.value.toLong()

        /** The accept-terms screen's version line colour (app/flow3/ComposeLambda2.kt kind 3, a.j): the secondary text. */
        val j: Long get() = b

        /** The sheet's drag handle, in the secondary text colour (forgotpassword's sheet column, a.f, a Long). */
        val f: Long get() = b
    }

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
        /**
         * The confirm dialog's width (app/util/ComposeUtils.kt:550-553): [dialogWidthSmall] on screens 360 to 600 dp
         * wide, else [dialogWidthScale] of the screen's width. Their values stand in no file; these are material's
         * dialog width (a 320 dp phone's) and the 0.8 the dialog's own comment takes for an example.
         */
        val dialogWidthSmall: androidx.compose.ui.unit.Dp get() = 320.dp
        val dialogWidthScale: Float get() = 0.8f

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

        /**
         * The nickname form's shrunk names (app/util/ComposeUtils.kt:410, :430), in dp: the space above the input (h)
         * and above the button (f). Their values stand in no file; these are the form's own steps, spaceM and spaceXL.
         */
        val h: Float get() = spaceM.value
        val f: Float get() = spaceXL.value

        /** The space above the accept-terms screen's version line (app/flow3/ComposeLambda2.kt kind 3). */
        val i: Float get() = spaceS.value
        @get:JvmName("getIndicatorSize") val D: Float get() = 24f
        @get:JvmName("getIndicatorStroke") val E: Float get() = 2f

        /** An avatar's size in dp (the passport list's, xf.b_2's Q): the placeholder art's 40 (ic_contact_l). */
        val Q: Float get() = 40f

        /**
         * The list row's shrunk names (listitems/ListItemContent.kt), in dp: the row's height, Y regular and Z compact
         * (:94, :98), the badge's top and bottom padding in a regular row (c, :146; a compact row takes e), the size of
         * the badge's corner painter (R, :190). Their values stand in no file: material's two- and one-line list item
         * heights, the small step spaceS, and the avatar's 40 (Q).
         */
        val Y: Float get() = 72f
        val Z: Float get() = 56f
        val c: Float get() = spaceS.value
        val R: Float get() = Q

        /**
         * More of the list items' shrunk names (com/bumptech/glide/d_2.kt's ListItemRow and HeaderText; d_2.kt reads c
         * above too, as the trailing badge's start padding and the header's text size), in dp or sp: a the space
         * between a block's title and subtitle rows, h0 the header's smallest text size. Their values stand in no file;
         * these are the kit's own step spaceXS and a caption's 12.
         */
        val a: Float get() = spaceXS.value
        val h0: Float get() = 12f

        /** The sheet's drag handle height in dp (forgotpassword's sheet column, b; its width is h): the step spaceXS. */
        val b: Float get() = spaceXS.value

        /**
         * The service-logos row's shrunk names (app/flow3/ActionReducer.kt kind 6, :194, :245), in dp: V the logos
         * box's height, K one logo's size (each logo is moved h further). Their values stand in no file: the kit's
         * 24 icon size.
         */
        val V: Float get() = 24f
        val K: Float get() = 24f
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

        /** The shrunk names the lowered screens read (e_2.q): f the screen's title, k its body text. */
        val f: TextStyle get() = title
        val k: TextStyle get() = body

        /** The accept-terms screen's title (app/flow3/ComposeLambda2.kt kind 3). */
        val g: TextStyle get() = headline

        /** The list items' subtitle style under the shrunk name AppComposeUtils.ItemSubtitle reads (xf.i.n). */
        val n: TextStyle get() = caption

        /** The list header's style under the shrunk name glide/d_2.kt's HeaderText reads (xf.i.i_2). */
        val i_2: TextStyle get() = headline
    }
}

/** The SDK's tokens as the screens written against a theme accessor read them. */
fun authColors(): AuthTheme.Colors = AuthTheme.colors

fun authSpacing(): AuthTheme.Dimens = AuthTheme.dimens

fun authDimens(): AuthTheme.Dimens = AuthTheme.dimens

fun authTypography(): AuthTheme.Typography = AuthTheme.typography
