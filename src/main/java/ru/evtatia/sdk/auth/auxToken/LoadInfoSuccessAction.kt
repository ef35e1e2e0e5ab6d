/*
 * Action delivering the loaded user account and application info. Data-class equality covers both,
 * and toString uses the LoadAuxAuthorizationInfoSuccess label.
 */
package ru.evtatia.sdk.auth.auxToken

import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.ApplicationInfo

internal data class LoadInfoSuccessAction(
    val account: UserAccount,
    val applicationInfo: ApplicationInfo
) : AuxTokenAction() {
    override fun toString(): String =
        "LoadAuxAuthorizationInfoSuccess(account=$account, applicationInfo=$applicationInfo)"
}
