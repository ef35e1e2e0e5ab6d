package ru.evtatia.sdk.kassa.payments.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A screen's waiting state while its data loads: the checkout's composable singletons show it on
 * its own and inside [MoneyPaymentComposeContent]; the country list gives it a minimum height.
 */
@Composable
fun LoadingStateScreen(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
