/*
 * Effect carrying a Failure, which the effect handler turns into an error notice.
 */
package ru.evtatia.sdk.auth.nickname

import ru.evtatia.sdk.auth.api.model.Failure

data class ShowError(val failure: Failure) : NicknameEffect()
