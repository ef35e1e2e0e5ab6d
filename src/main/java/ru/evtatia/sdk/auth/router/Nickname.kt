package ru.evtatia.sdk.auth.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed, so moving or renaming the class keeps saved routes decodable.
 */
@Serializable
@SerialName("ru.evtatia.sdk.auth.router.AuthRoute.Nickname")
public data class Nickname(
    val nickname: String? = null,
    override val isAddedToBackStack: Boolean = true
) : BackStackRoute
