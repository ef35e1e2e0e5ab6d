/*
 * PassportEvent2 variant pairing a UserAccount with a non-null success message string.
 */
package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.account.model.UserAccount

data class AccountWithMessage(val account: UserAccount, val successMessage: String): PassportEvent2()
