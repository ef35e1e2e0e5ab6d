/*
 * Holds reusable row content for the form's buttons: a small progress spinner and localized save
 * and back labels, each a composable lambda meant to be passed as a button's RowScope content.
 */
package norriria

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.cyleno.vaglauncher.R

object RefuelButtonContent {
    /**
     * Sized at 18dp with a 2dp stroke so the spinner fits inside a button row.
     */
    val CYLENO_BUTTON: @Composable RowScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier
                .padding(start = 8.dp)
                .size(18.dp),
            strokeWidth = 2.dp,
        )
    }

    val SAVE_BUTTON: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.feature_refuel_ui_save))
    }

    val BACK_BUTTON: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.feature_refuel_ui_back))
    }
}
