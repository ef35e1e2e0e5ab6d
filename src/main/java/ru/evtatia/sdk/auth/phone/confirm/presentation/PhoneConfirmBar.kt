package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.auth.Config

/**
 * The SMS-code step's top bar as PhoneConfirmScreen draws it (its body stands in the compiled slot
 * lambda ConfirmScreenContent): the back arrow, the help action of [PhoneConfirmTopBar] for the
 * state and product, and a shadow once the body is scrolled.
 */
@Composable
internal fun PhoneConfirmTopBar(
    onBack: () -> Unit,
    isScrolled: Boolean,
    productType: Config.ProductType,
    state: ConfirmState,
    onHelpClick: () -> Unit,
) {
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onBack, modifier = Modifier.testTag("TopBar.back")) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = { PhoneConfirmTopBar(productType, state, onHelpClick) },
        backgroundColor = Color.Transparent,
        elevation = if (isScrolled) 4.dp else 0.dp,
    )
}
