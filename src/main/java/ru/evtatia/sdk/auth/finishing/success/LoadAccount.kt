/*
 * A LoadEvent carrying a ProcessType and an access token; bindSocialAccountResult is nullable, so
 * an instance may be built without any binding result.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult

data class LoadAccount(
    val processType: ProcessType,
    val accessToken: String,
    val bindSocialAccountResult: BindSocialAccountResult?
) : LoadEvent()
