/*
 * Row-scoped composable content that shows one localized cancel label from string resources.
 */
package app.compose4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.cyleno.vaglauncher.R

val CancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.custom_page_block_apps_cancel))
}
