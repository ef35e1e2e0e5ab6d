package ru.evtatia.sdk.auth.router

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult
import ru.evtatia.sdk.auth.api.model.ApplicationInfo

object AuthRoute {

    /**
     * ProcessType, BindSocialAccountResult and ApplicationInfo must stay serializable, or this
     * route fails to compile.
     */
    @Serializable
    data class AuthFinishingSuccess(
        val processId: String,
        val processType: ProcessType,
        val accessToken: String = "",
        val bindSocialAccountResult: BindSocialAccountResult? = null,
        val applicationInfo: ApplicationInfo? = null,
        override val isAddedToBackStack: Boolean = true
    ) : BackStackRoute

    /**
     * AuthLoading() alone means non-forced registration and is added to the back stack.
     */
    @Serializable
    data class AuthLoading(
        val isForcedRegistration: Boolean = false,
        override val isAddedToBackStack: Boolean = true
    ) : BackStackRoute
}
