package app.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** The button's label text, for ButtonLabel (ButtonLabel.java). */
@Composable
fun buttonLabelText(label: String) {
    Text(text = label)
}
