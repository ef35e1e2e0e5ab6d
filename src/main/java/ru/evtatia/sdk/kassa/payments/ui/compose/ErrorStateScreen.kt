package ru.evtatia.sdk.kassa.payments.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A screen's failed state: what went wrong and a button that tries again. */
@Composable
fun ErrorStateScreen(modifier: Modifier, infoText: String, retryText: String, onRetryClick: () -> Unit) {
    Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(infoText)
        Button(onClick = onRetryClick) { Text(retryText) }
    }
}
