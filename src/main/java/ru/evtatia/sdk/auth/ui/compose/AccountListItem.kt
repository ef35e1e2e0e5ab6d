package ru.evtatia.sdk.auth.ui.compose

import ru.evtatia.sdk.auth.api.account.model.Service
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * One account of a list: its [title] and the products it is used in ([services], empty when the
 * host hides them), the row clicking [onClick]. [logoUrl] is the account's logo address; the SDK
 * has no image loader in the build, so only the texts are drawn (as [AccountItem]). Written from
 * its use in select/presentation/AccountListContent.kt:40.
 */
@Composable
fun AccountListItem(
    title: String,
    logoUrl: String,
    services: List<Service>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = AuthTheme.dimens.spaceHorizontal, vertical = AuthTheme.dimens.spaceVertical),
    ) {
        Text(title, style = AuthTheme.typography.body, color = AuthTheme.colors.text.primary)
        if (services.isNotEmpty()) {
            Text(services.joinToString(", ") { it.title }, style = AuthTheme.typography.caption, color = AuthTheme.colors.text.secondary)
        }
    }
}

/** The line between two rows of a list (select/presentation/AccountListContent.kt:51). */
@Composable
fun ListDivider() {
    androidx.compose.material.Divider()
}
