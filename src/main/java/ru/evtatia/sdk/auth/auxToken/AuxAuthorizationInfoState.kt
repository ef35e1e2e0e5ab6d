/*
 * Auxiliary authorization state holding the user account and application info. Data-class equality
 * covers both, and toString uses the AuxAuthorizationInfo label.
 */
package ru.evtatia.sdk.auth.auxToken

import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.ApplicationInfo

internal data class AuxAuthorizationInfoState(
    val account: UserAccount,
    val applicationInfo: ApplicationInfo
) : AuxAuthorizationState() {
    override fun toString(): String =
        "AuxAuthorizationInfo(account=$account, applicationInfo=$applicationInfo)"
}
