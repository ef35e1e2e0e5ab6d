package account.delete

import androidx.compose.runtime.Composable
import app.theme.ProfileText
import app.ui.compose.ButtonScope
import com.bumptech.glide.e_2

/**
 * Renders the platform OK string for variant 0 and Cancel for any other variant.
 */
internal class DialogButtonContent private constructor(private val variant: Int) : @Composable (ButtonScope.() -> Unit) {
    companion object {
        /**
         * The private constructor limits callers to these two shared instances.
         */
        val okButton = DialogButtonContent(0)
        val cancelButton = DialogButtonContent(1)
    }
    @Composable
    override fun invoke(scope: ButtonScope) {
        when (variant) {
            0 -> ProfileText(text = e_2.O(android.R.string.ok))
            else -> ProfileText(text = e_2.O(android.R.string.cancel))
        }
    }
}
