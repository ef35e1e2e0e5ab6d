/*
 * Fills the available space, padded by 12 dp, with centred text from the
 * custom_page_widget_unavailable string, coloured and styled from the current Material theme.
 */
package app.widget2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.cyleno.vaglauncher.R

/**
 * Because it is an object with an operator invoke, callers write UnavailableWidgetContent() inside
 * other composables.
 */
object UnavailableWidgetContent {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize().padding(12.dp),
            contentAlignment = Alignment.Center,
        ) {
            // TextAlign.Center also centres wrapped lines, while the Box alignment only centres
            // the text block as a whole.
            Text(
                text = stringResource(R.string.custom_page_widget_unavailable),
                color = MaterialTheme.colorScheme.onPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
