// Stand-ins for compose-ui-text's annotated-string pieces under their shrunk names (package W0): d_2 is
// AnnotatedString.Builder (e pushStyle, c append, d pop, f toAnnotatedString), L_2 SpanStyle's constructor with
// its defaults mask (only colour and text decoration are given by the callers), N_2 LinkAnnotation.Url, T_2.a
// TextStyle.copy with its defaults mask (only the colour is given).
package W0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

typealias d_2 = AnnotatedString.Builder

fun d_2.e(style: SpanStyle): Int = pushStyle(style)
fun d_2.c(text: String) = append(text)
fun d_2.d() = pop()
fun d_2.f(): AnnotatedString = toAnnotatedString()

@Suppress("UNUSED_PARAMETER")
fun L_2(
    color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    fontFeatureSettings: Any?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
    localeList: Any?, background: Long, textDecoration: TextDecoration?, shadow: Any?, defaults: Int
): SpanStyle = SpanStyle(
    color = if (defaults and 1 != 0) Color.Unspecified else Color(color.toULong()),
    textDecoration = if (defaults and 0x1000 != 0) null else textDecoration,
)

fun N_2(url: String?): LinkAnnotation.Url = LinkAnnotation.Url(url!!)

object T_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long,
        background: Long, textAlign: Any?, textDecoration: Any?, defaults: Int
    ): TextStyle = if (defaults and 2 != 0) style else style.copy(color = Color(color.toULong()))
}
