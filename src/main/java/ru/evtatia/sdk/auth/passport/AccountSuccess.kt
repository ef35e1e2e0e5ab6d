/*
 * PassportEvent2 variant pairing a UserAccount with a ProcessType that may be null.
 */
package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.model.UserAccount

data class AccountSuccess(val account: UserAccount, val processType: ProcessType?): PassportEvent2()
