/*
 * Fills the top bar row for the email confirmation screen. Only the content state shows a help
 * button, and only when the product type is not WEBBANKIR.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ui.compose.helpButton

internal class EmailConfirmTopBar(
    val state: EmailConfirmState,
    val productType: Config.ProductType,
    val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke(topBarDefault: RowScope) {
        when (state) {
            is EmailConfirmContent -> {
                // WEBBANKIR gets an empty top bar.
                if (productType != Config.ProductType.WEBBANKIR) {
                    // The lambda parameter holds isProgress, and its negation is passed, so the
                    // button is disabled while a request is in progress. For example, isProgress
                    // true passes false.
                    state.isProgress.let { enabled ->
                        helpButton(
                            onBack,
                            !enabled
                        )
                    }
                }
            }
            else -> Unit
        }
    }
}
