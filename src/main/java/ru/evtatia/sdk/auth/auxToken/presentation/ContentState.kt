/*
 * Screen state holding the account and application info for the aux token request, with
 * isIssuingToken marking that issuing is underway.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.ApplicationInfo

data class ContentState(
    val account: UserAccount,
    val applicationInfo: ApplicationInfo,
    val isIssuingToken: Boolean
) : AuxTokenViewState {
    override fun toString() =
        "Content(account=$account, applicationInfo=$applicationInfo, isIssuingToken=$isIssuingToken)"
}
