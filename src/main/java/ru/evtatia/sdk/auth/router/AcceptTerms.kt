/*
 * Serializable route carrying a process id and its ProcessType; it joins the back stack unless
 * isAddedToBackStack is false.
 */
package ru.evtatia.sdk.auth.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.ProcessType

@Serializable
@SerialName("ru.evtatia.sdk.auth.router.AuthRoute.AcceptTerms")
data class AcceptTerms(val processId: String, val processType: ProcessType, override val isAddedToBackStack: Boolean = true) : BackStackRoute
