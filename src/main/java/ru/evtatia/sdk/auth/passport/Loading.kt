/*
 * PassportEvent variant that, like Content, holds only a UserAccount.
 */
package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.account.model.UserAccount

data class Loading(val account: UserAccount): PassportEvent()
