package app.theme

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** material3's Text with a style, for the stand-in ProfileText.render (ProfileText.java), which names it. */
@Composable
fun profileText(text: String, modifier: Modifier, style: TextStyle) {
    Text(text = text, modifier = modifier, style = style)
}

/** material3's Text in its default style, for the stand-in ProfileText.text (ProfileText.java) when the style is left to its default. */
@Composable
fun profileText(text: String) {
    Text(text = text)
}
