package button

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.auth.ui.compose.AuthTheme

/** A quiet text button under a form ("forgot ..."): it leads away from the step, not on. */
@Composable
fun ForgotButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text = text, style = AuthTheme.typography.body)
    }
}
