/*
 * Serializable singleton route that carries no data and always reports false for
 * isAddedToBackStack.
 */
package ru.evtatia.sdk.auth.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.evtatia.sdk.auth.router.AuthRoute.OauthFailure")
internal data object OauthFailure : BackStackRoute {
    override val isAddedToBackStack: Boolean = false
}
