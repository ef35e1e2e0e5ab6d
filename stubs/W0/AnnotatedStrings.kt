// Stand-ins for compose-ui-text's annotated-string pieces under their shrunk names (package W0): AnnotatedString.Builder's
// members e pushStyle, c append, d pop, f toAnnotatedString; L_2 SpanStyle's constructor with its defaults mask
// (only colour and text decoration are given by the callers), N_2 LinkAnnotation.Url (T_2.a, TextStyle.copy, stands
// in T_2.kt).
package W0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

fun AnnotatedString.Builder.e(style: SpanStyle): Int = pushStyle(style)
fun AnnotatedString.Builder.c(text: String) = append(text)
fun AnnotatedString.Builder.d() = pop()
fun AnnotatedString.Builder.f(): AnnotatedString = toAnnotatedString()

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
