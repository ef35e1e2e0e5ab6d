/*
 * Renders the block picker's cancel button label as profile-styled text from a string resource.
 * The body reads none of its three parameters.
 */
package app.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.theme.ProfileText
import app.ui.compose.ButtonScope
import functional.TriTransformer
import ru.cyleno.vaglauncher.R

object CancelButtonContent : TriTransformer<ButtonScope, Composer, Int, Unit> {
    @Composable
    override fun apply(p1: ButtonScope, p2: Composer, p3: Int) {
        ProfileText(
            text = stringResource(R.string.custom_page_block_picker_cancel),
        )
    }
}
