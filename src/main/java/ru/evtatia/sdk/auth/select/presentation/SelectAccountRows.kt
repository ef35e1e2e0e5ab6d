package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.ui.compose.AuthTheme

/**
 * The "create a new account" row of a registration's or enrollment's account list; it is always
 * the last row.
 */
object NewAccountItem : SelectItem()

/** What the choose-account list draws: [isProgress] while a choice is on its way to the server. */
data class SelectAccountState(val isProgress: Boolean)

/**
 * One account of the list: its title and, when the host shows them, the products it is used in;
 * a divider closes the row (as the list's rows are separated).
 */
@Composable
fun AccountRow(item: AccountItem, onClick: (Account) -> Unit) {
    val account = item.account
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("SelectAccount.${account.uid}")
            .clickable { onClick(account) }
            .padding(horizontal = AuthTheme.dimens.spaceHorizontal, vertical = AuthTheme.dimens.spaceVertical),
    ) {
        Text(account.title, style = AuthTheme.typography.body, color = AuthTheme.colors.text.primary)
        if (item.showServices && account.services.isNotEmpty()) {
            Text(
                account.services.joinToString(", "),
                style = AuthTheme.typography.caption,
                color = AuthTheme.colors.text.secondary,
            )
        }
    }
    Divider()
}

@Composable
fun NewAccountRow(enabled: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("SelectAccount.createNew")
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = AuthTheme.dimens.spaceHorizontal, vertical = AuthTheme.dimens.spaceVertical),
        horizontalArrangement = Arrangement.spacedBy(AuthTheme.dimens.spaceS),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(R.drawable.ic_socialnetworks_l), contentDescription = null, modifier = Modifier.size(32.dp))
        Text(stringResource(R.string.auth_select_account_create_new_account), style = AuthTheme.typography.body)
    }
}
