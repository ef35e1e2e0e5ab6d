/*
 * Shows the help button in the top bar, but only for product types other than WEBBANKIR and only
 * once the content state is present.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.runtime.Composable
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ui.compose.helpButton as HelpButton

@Composable
internal fun PhoneConfirmTopBar(
    productType: Config.ProductType,
    state: ConfirmState,
    onHelp: () -> Unit,
) {
    if (productType != Config.ProductType.WEBBANKIR) {
        if (state is PhoneConfirmContent) {
            // The second argument is false while state.isProgress is true.
            HelpButton(onHelp, !state.isProgress)
        }
    }
}
