package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import listitems.IconTitleItem
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.ui.compose.AccountListItem
import ru.evtatia.sdk.auth.ui.compose.ListDivider

/**
 * The "create a new account" row of a registration's or enrollment's account list; it is always
 * the last row.
 */
object NewAccountItem : SelectItem()

/** The create-account row as select/presentation/AccountListContent names it. */
typealias CreateAccountItem = NewAccountItem

/** What the choose-account list draws: [isProgress] while a choice is on its way to the server. */
data class SelectAccountState(val isProgress: Boolean)

/**
 * One account of SelectAccountList: the first commit's account row of AccountListContent
 * (AccountListItem with the services the host shows), then a divider.
 */
@Composable
fun AccountRow(item: AccountItem, onClick: (Account) -> Unit) {
    val account = item.account
    AccountListItem(
        title = account.title,
        logoUrl = account.logoUrl ?: "",
        services = if (item.showServices) account.services else emptyList(),
        onClick = { onClick(account) },
        modifier = Modifier.testTag("SelectAccount.${account.uid}"),
    )
    ListDivider()
}

/** SelectAccountList's create-account row: AccountListContent's IconTitleItem, clickable while [enabled]. */
@Composable
fun NewAccountRow(enabled: Boolean, onClick: () -> Unit) {
    IconTitleItem(
        stringResource(R.string.auth_select_account_create_new_account),
        null,
        null,
        painterResource(R.drawable.ic_socialnetworks_l),
        false,
        false,
        null,
        onClick,
        modifier = Modifier.testTag("SelectAccount.createNew"),
        enabled = enabled,
    )
}
