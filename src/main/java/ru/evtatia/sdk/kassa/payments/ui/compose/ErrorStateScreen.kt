package ru.evtatia.sdk.kassa.payments.ui.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.cyleno.vaglauncher.R

/** A screen's failed state: what went wrong and a button that tries again. */
@Composable
fun ErrorStateScreen(modifier: Modifier, infoText: String, retryText: String, onRetryClick: () -> Unit) {
    Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(infoText)
        Button(onClick = onRetryClick) { Text(retryText) }
    }
}

/**
 * The tokenize sheet's failed state (auth/phone/countries/presentation/CountriesUtils.kt:107-112): the formatted
 * [message], a retry button, and system back leading out of the sheet.
 */
@Composable
fun ErrorStateScreen(modifier: Modifier, message: String, onRetry: () -> Unit, navigateBack: () -> Unit) {
    BackHandler(onBack = navigateBack)
    ErrorStateScreen(modifier, message, stringResource(R.string.ym_retry), onRetry)
}
