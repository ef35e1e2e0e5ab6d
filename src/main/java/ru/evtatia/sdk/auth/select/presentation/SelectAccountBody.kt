/*
 * Lays out the select-account screen body as a full-size column that is inset by the padding the
 * caller passes in and holds the account selection content. The class keeps all screen data and
 * callbacks as properties. invoke forwards them unchanged to SelectAccountContent, handing
 * onAccountSelected on as onSelectAccount.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account

class SelectAccountBody(
    val state: SelectState,
    val processType: ProcessType,
    val productType: Config.ProductType,
    val accounts: List<Account>,
    val remoteConfig: RemoteConfig,
    val showServices: Boolean,
    val createAccountEnabled: Boolean,
    val onCreateAccount: () -> Unit,
    val onAccountSelected: (Account) -> Unit
) {
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        // Padding is applied before fillMaxSize, so the column fills the space that remains inside
        // the insets.
        Column(
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // state is typed SelectState, so the single branch matches every value and the content
            // is always rendered.
            when (state) {

                is SelectState -> {
                    SelectAccountContent(
                        processType = processType,
                        productType = productType,
                        accounts = accounts,
                        remoteConfig = remoteConfig,
                        showServices = showServices,
                        createAccountEnabled = createAccountEnabled,
                        onCreateAccount = onCreateAccount,
                        onSelectAccount = onAccountSelected
                    )

                }
            }
        }
    }
}
