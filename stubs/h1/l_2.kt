// Stand-in for h1.l_2, compose-ui-text's TextDecoration companion: c is TextDecoration.Underline.
package h1

import androidx.compose.ui.text.style.TextDecoration

object l_2 {
    @JvmField val c: TextDecoration = TextDecoration.Underline
}
