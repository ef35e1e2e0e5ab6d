package oauthfailure

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The OAuth failure step's loading state: a progress indicator whose click hands on onClick. */
@Composable
fun LoadingIndicator(onClick: () -> Unit) {
    Box(modifier = Modifier.clickable(onClick = onClick)) {
        CircularProgressIndicator()
    }
}
