/*
 * Supplies composable button content for dialogs. Two shared instances render the platform's
 * built-in OK and Cancel strings, so the labels follow the system locale.
 */
package account.delete

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text as ProfileText
import app.ui.compose.ButtonScope
import androidx.compose.ui.res.stringResource

internal class DialogButtonContent private constructor(private val variant: Int) : @Composable (ButtonScope) -> Unit {
    companion object {
        @JvmField val okButton = DialogButtonContent(0)
        @JvmField val cancelButton = DialogButtonContent(1)
    }
    @Composable
    override fun invoke(scope: ButtonScope) {
        // Variant 0 shows OK; any other variant, including 1, shows Cancel.
        when (variant) {
            0 -> ProfileText(text = stringResource(android.R.string.ok))
            else -> ProfileText(text = stringResource(android.R.string.cancel))
        }
    }
}
