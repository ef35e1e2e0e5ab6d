/*
 * Serializable route carrying the ProcessError of a failed auth finish; like other BackStackRoute
 * types, it is added to the back stack by default.
 */
package ru.evtatia.sdk.auth.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.model.ProcessError

@Serializable
@SerialName("ru.evtatia.sdk.auth.router.AuthRoute.AuthFinishingFailure")
data class AuthFinishingFailure(val processError: ProcessError, override val isAddedToBackStack: Boolean = true) :
    BackStackRoute
