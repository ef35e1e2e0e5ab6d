/*
 * Compose screen shown when the payment option list fails, displaying the formatted error and a
 * retry button that sends RetryAction back into the list state.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.kassa.payments.ui.compose.ErrorStateScreen
import ru.evtatia.sdk.kassa.payments.ui.compose.MoneyPaymentComposeContent

@Composable
internal fun PaymentOptionListErrorContent(state: PaymentOptionListState, error: Throwable) {
    MoneyPaymentComposeContent {
        // The retry lambda is remembered keyed on state, so recomposition with the same state
        // reuses one callback, and a new state yields a new one.
        ErrorStateScreen(
                modifier = Modifier.fillMaxSize(),
                infoText = state.errorFormatter.format(error).toString(),
                retryText = stringResource(R.string.ym_retry),
                onRetryClick = remember(state) { { state.handleEvent(RetryAction.INSTANCE) } }
        )
    }
}
