/*
 * PassportEvent variant, not PassportEvent2, that holds just a UserAccount.
 */
package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.account.model.UserAccount

data class Content(val account: UserAccount): PassportEvent()
