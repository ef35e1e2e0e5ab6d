/*
 * Serializable back-stack route in which every field has a default, so PassportProfile() alone is
 * a valid route with a null account and a null message.
 */
package ru.evtatia.sdk.auth.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.account.model.UserAccount

@Serializable
@SerialName("ru.evtatia.sdk.auth.router.AuthRoute.PassportProfile")
internal data class PassportProfile(
    val account: UserAccount? = null,
    val processTypeCode: Int = -1,
    val successMessage: String? = null,
    override val isAddedToBackStack: Boolean = true
) : BackStackRoute
