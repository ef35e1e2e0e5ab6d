/*
 * Holds the serializable navigation route for entering a password, carrying the process identity,
 * a required expiry and a nullable account.
 */
package ru.evtatia.sdk.auth.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import ru.evtatia.sdk.auth.api.model.Account

/**
 * Unlike PasswordCreate, expireAt has no default, so decoding fails when it is missing.
 */
@Serializable
@SerialName("ru.evtatia.sdk.auth.router.AuthRoute.PasswordEnter")
data class PasswordEnter(
    val processId: String,
    val processType: ProcessType,
    val expireAt: WrappedOffsetDateTime,
    val account: Account?,
    override val isAddedToBackStack: Boolean = true,
) : BackStackRoute
