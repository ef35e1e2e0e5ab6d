/*
 * Passport screen state that carries the loaded user account for display.
 */
package ru.evtatia.sdk.auth.passport.presentation

import ru.evtatia.sdk.auth.api.account.model.UserAccount

data class Content(
    val account: UserAccount,
) : PassportState
