/*
 * Auxiliary authorization state that keeps the account and application info while loading is in
 * progress.
 */
package ru.evtatia.sdk.auth.auxToken

import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.ApplicationInfo

internal data class AuxAuthorizationLoadingState(
    val account: UserAccount,
    val applicationInfo: ApplicationInfo
) : AuxAuthorizationState() {
    /**
     * Prints only the simple class name and leaves both fields out.
     */
    override fun toString(): String = AuxAuthorizationLoadingState::class.java.simpleName
}
