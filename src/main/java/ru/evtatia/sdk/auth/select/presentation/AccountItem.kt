/*
 * List entry pairing an account with whether its services are shown.
 */
package ru.evtatia.sdk.auth.select.presentation

import ru.evtatia.sdk.auth.api.model.Account

data class AccountItem(
    val account: Account,
    val showServices: Boolean
) : SelectItem()
