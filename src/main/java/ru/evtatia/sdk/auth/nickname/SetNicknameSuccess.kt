/*
 * Nickname event carrying the UserAccount returned by a successful nickname update.
 */
package ru.evtatia.sdk.auth.nickname

import ru.evtatia.sdk.auth.api.account.model.UserAccount

data class SetNicknameSuccess(val userAccount: UserAccount) : NicknameEvent()
