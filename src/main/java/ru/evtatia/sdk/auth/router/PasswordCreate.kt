/*
 * Holds the serializable navigation route for creating a password in an auth process, with expiry
 * and the email flag as optional fields.
 */
package ru.evtatia.sdk.auth.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime

/**
 * The fixed serial name keeps the encoded route's type name stable even if the class moves.
 */
@Serializable
@SerialName("ru.evtatia.sdk.auth.router.AuthRoute.PasswordCreate")
data class PasswordCreate(
    val processId: String,
    val processType: ProcessType,
    val expireAt: WrappedOffsetDateTime? = null,
    val isEmailSet: Boolean = false,
    override val isAddedToBackStack: Boolean = true,
) : BackStackRoute
