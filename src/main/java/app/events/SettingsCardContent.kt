/*
 * Draws a padded column with a caption and one button, both read from string resource ids given at
 * construction, and the button runs the supplied callback. Content is an extension on ColumnScope,
 * so it can only be called from inside another column layout.
 */
package app.events

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

// Card body: a caption text followed by a single action button.
class SettingsScreenContent(
    private val titleRes: Int,
    private val buttonRes: Int,
    private val onButtonClick: () -> Unit,
) {
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The ids are resolved during composition, so each must be a valid string resource id
            // or the lookup throws.
            Text(stringResource(titleRes), style = MaterialTheme.typography.bodyMedium)
            Button(
                onClick = onButtonClick,
                modifier = Modifier.padding(top = 8.dp),
            ) {
                Text(stringResource(buttonRes))
            }
        }
    }
}
