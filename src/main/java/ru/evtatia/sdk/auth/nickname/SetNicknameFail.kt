/*
 * Nickname event carrying the Failure of an unsuccessful nickname update.
 */
package ru.evtatia.sdk.auth.nickname

import ru.evtatia.sdk.auth.api.model.Failure

data class SetNicknameFail(val failure: Failure) : NicknameEvent()
