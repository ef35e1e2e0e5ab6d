/*
 * Builds the rows of a lazy account list, where each entry becomes either a create-account row or
 * an account row, followed by an optional footer. The class is itself a function over
 * LazyListScope, so an instance can be passed wherever list content is expected, and invoke adds
 * the items.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import listitems.IconTitleItem
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.ui.compose.AccountListItem
import ru.evtatia.sdk.auth.ui.compose.ListDivider

class AccountListContent(
    val accounts: ArrayList<SelectAccountItem>,
    val showFooter: Boolean,
    val onCreateAccountClick: () -> Unit,
    val onAccountClick: (Account) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyScope: LazyListScope) {
        lazyScope.itemsIndexed(accounts) { idx, item ->
            when (item) {
                is CreateAccountItem -> {
                    IconTitleItem(
                        stringResource(R.string.auth_select_account_create_new_account),
                        null,
                        null,
                        painterResource(R.drawable.ic_socialnetworks_l),
                        false,
                        false,
                        null,
                        onCreateAccountClick
                    )
                }

                is AccountItem -> {
                    // A null logo URL is passed on as an empty string. Services are shown only
                    // when the entry's showServices flag is set; otherwise an empty list is
                    // passed.
                    val account = item.account
                    AccountListItem(
                        title = account.title,
                        logoUrl = account.logoUrl ?: "",
                        services = if (item.showServices) {
                            account.services
                        } else emptyList(),
                        onClick = { onAccountClick(account) }
                    )
                    // Divider between accounts, none after the last one
                    if (idx < accounts.lastIndex) {
                        // lastIndex counts every entry, including create-account entries. With
                        // three entries (lastIndex 2), an account at index 0 or 1 gets a divider
                        // and an account at index 2 does not. A create-account row never gets one.
                        ListDivider()
                    }
                }
            }
        }
        // The footer is one extra item added after all indexed entries, so the divider check never
        // applies to it.
        if (showFooter) {
            lazyScope.item { NewAccountTitle() }
        }
    }
}
