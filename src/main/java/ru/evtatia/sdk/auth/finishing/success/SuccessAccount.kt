/*
 * A LoadEvent holding a ProcessType, an access token and a UserAccount, plus a binding result that
 * may be null.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult

/**
 * Its accessToken and userAccount have the same types as the two fields that Finish carries.
 */
data class SuccessAccount(
    val processType: ProcessType,
    val accessToken: String,
    val userAccount: UserAccount,
    val bindSocialAccountResult: BindSocialAccountResult?
) : LoadEvent()
