/*
 * Draws the body of the email confirmation screen inside a full-size box that applies the
 * scaffold's inner padding. While the state is EmailConfirmLoadingState the box stays empty. Once
 * the state is EmailConfirmContent, every stored flag, config value and callback goes unchanged to
 * EmailConfirmContentScreen. The object holds one state snapshot, so a new state needs a new
 * instance to be drawn.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType

internal class EmailConfirmBody(
    val state: EmailConfirmState,
    val currentUserAccountEmail: Boolean,
    val remoteConfig: RemoteConfig,
    val processType: ProcessType,
    val productType: Config.ProductType,
    val onHelp: () -> Unit,
    val onConfirm: (String) -> Unit,
    val onChangeEmail: (String) -> Unit,
    val onBack: () -> Unit,
    val onSuccess: () -> Unit,
    val onOpenSupport: () -> Unit,
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        // The padding argument keeps the content clear of the scaffold's bars.
        Box(modifier = Modifier.fillMaxSize().padding(it)) {
            // The branches only choose what to draw and return nothing, so the loading branch
            // yields Unit and leaves the box blank.
            when (state) {
                is EmailConfirmLoadingState -> Unit
                is EmailConfirmContent -> {
                    EmailConfirmContentScreen(
                        state = state,
                        currentUserAccountEmail = currentUserAccountEmail,
                        remoteConfig = remoteConfig,
                        processType = processType,
                        productType = productType,
                        onHelp = onHelp,
                        onConfirm = onConfirm,
                        onChangeEmail = onChangeEmail,
                        onBack = onBack,
                        onSuccess = onSuccess,
                        onOpenSupport = onOpenSupport,
                    )
                }
            }
        }
    }
}
