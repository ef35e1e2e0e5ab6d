/*
 * Effect that ends the nickname flow, carrying the updated UserAccount for the success handler.
 */
package ru.evtatia.sdk.auth.nickname

import ru.evtatia.sdk.auth.api.account.model.UserAccount

data class Finish(val userAccount: UserAccount) : NicknameEffect()
