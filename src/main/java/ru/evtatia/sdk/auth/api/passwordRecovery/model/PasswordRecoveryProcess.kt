package ru.evtatia.sdk.auth.api.passwordRecovery.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.AuthProcess
import ru.evtatia.sdk.auth.api.deserializer.OffsetDateTimeSerializer
import ru.evtatia.sdk.auth.api.model.ProcessError

/**
 * Steps of the password recovery process. Like the login's, each answer names its step in
 * "type"; the serial names are the server's.
 */
@Serializable
sealed class PasswordRecoveryProcess : AuthProcess

/** The recovery ended with [error] although the request itself was answered. */
@Serializable
@SerialName("RecoveryFailure")
data class PasswordRecoveryProcessFailure(
    override val processId: String,
    val error: ProcessError,
) : PasswordRecoveryProcess()

/** A code went to the account's [email]. */
@Serializable
@SerialName("RecoveryConfirmEmail")
data class PasswordRecoveryProcessConfirmEmail(
    override val processId: String,
    val email: String,
    @Serializable(with = OffsetDateTimeSerializer::class) val expireAt: OffsetDateTime,
    @Serializable(with = OffsetDateTimeSerializer::class) val nextResendFrom: OffsetDateTime,
    val secretLength: Int = 6,
) : PasswordRecoveryProcess()

/** A code went to the account's [phone]. */
@Serializable
@SerialName("RecoveryConfirmPhone")
data class PasswordRecoveryProcessConfirmPhone(
    override val processId: String,
    val phone: String,
    @Serializable(with = OffsetDateTimeSerializer::class) val expireAt: OffsetDateTime,
    @Serializable(with = OffsetDateTimeSerializer::class) val nextResendFrom: OffsetDateTime,
    val secretLength: Int = 6,
) : PasswordRecoveryProcess()

/** The owner is confirmed; the new password may be set until [expireAt]. */
@Serializable
@SerialName("RecoverySetPassword")
data class PasswordRecoveryProcessSetPassword(
    override val processId: String,
    @Serializable(with = OffsetDateTimeSerializer::class) val expireAt: OffsetDateTime,
) : PasswordRecoveryProcess()

/** The new password is set; the user signs in with it. */
@Serializable
@SerialName("RecoverySuccess")
data class PasswordRecoveryProcessSuccess(
    override val processId: String,
) : PasswordRecoveryProcess()
