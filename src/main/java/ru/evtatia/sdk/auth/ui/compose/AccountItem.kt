package ru.evtatia.sdk.auth.ui.compose

import ru.evtatia.sdk.auth.api.account.model.Service
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The account a step acts on (e.g. whose password is asked): its [name] and the products it is
 * used in. [image] is the account's logo address; the SDK has no image loader in the build, so
 * only the texts are drawn.
 */
@Composable
fun AccountItem(name: String, image: String?, services: List<Service>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AuthTheme.dimens.spaceL, vertical = AuthTheme.dimens.spaceS),
    ) {
        Text(name, style = AuthTheme.typography.body, color = AuthTheme.colors.text.primary)
        if (services.isNotEmpty()) {
            Text(services.joinToString(", ") { it.title }, style = AuthTheme.typography.caption, color = AuthTheme.colors.text.secondary)
        }
    }
}
