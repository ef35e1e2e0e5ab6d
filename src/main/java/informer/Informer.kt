package informer

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

/**
 * An informing text under a step's form (the phone step's identification note). Its links carry
 * the "URL" annotation; a click on one hands the address to [onUrlClick].
 */
@Composable
fun Informer(modifier: Modifier = Modifier, text: String, textStyle: TextStyle, onUrlClick: (String) -> Unit) {
    val annotated = AnnotatedString(text)
    @Suppress("DEPRECATION")
    ClickableText(text = annotated, modifier = modifier, style = textStyle) { offset ->
        annotated.getStringAnnotations("URL", offset, offset).firstOrNull()?.let { onUrlClick(it.item) }
    }
}
