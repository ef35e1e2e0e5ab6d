package informer

import android.text.style.URLSpan
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.core.text.HtmlCompat

/**
 * An informing text under a step's form (the phone step's identification note). Its links (HTML `<a href>`, read as
 * the SDK's mapToSpannable reads them) carry the "URL" annotation; a click on one hands the address to [onUrlClick].
 */
@Composable
fun Informer(modifier: Modifier = Modifier, text: String, textStyle: TextStyle, onUrlClick: (String) -> Unit) {
    val html = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    val annotated = buildAnnotatedString {
        append(html.toString())
        html.getSpans(0, html.length, URLSpan::class.java).forEach { addStringAnnotation("URL", it.url, html.getSpanStart(it), html.getSpanEnd(it)) }
    }
    @Suppress("DEPRECATION")
    ClickableText(text = annotated, modifier = modifier, style = textStyle) { offset ->
        annotated.getStringAnnotations("URL", offset, offset).firstOrNull()?.let { onUrlClick(it.item) }
    }
}
