/*
 * A FinishEvent pairing an access token with its resolved UserAccount.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.account.model.UserAccount

data class Finish(
    val accessToken: String,
    val userAccount: UserAccount
) : FinishEvent()
