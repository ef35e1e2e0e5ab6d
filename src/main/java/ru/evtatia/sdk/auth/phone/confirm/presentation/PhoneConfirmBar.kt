package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import ru.evtatia.sdk.auth.Config

/**
 * The SMS-code step's top bar as PhoneConfirmScreen draws it: the first commit's slot lambda
 * [ConfirmScreenContent] run in place (the back arrow, the help action of [PhoneConfirmTopBar] for the
 * state and product, and a shadow once the body is scrolled, com.bumptech.glide.k).
 */
@Composable
internal fun PhoneConfirmTopBar(
    onBack: () -> Unit,
    isScrolled: Boolean,
    productType: Config.ProductType,
    state: ConfirmState,
    onHelpClick: () -> Unit,
) {
    ConfirmScreenContent(onBack, rememberUpdatedState(isScrolled), productType, state, onHelpClick)
        .invoke(currentComposer, 0)
}
