package ru.evtatia.sdk.auth.api.enrollment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.AuthProcess
import ru.evtatia.sdk.auth.api.deserializer.OffsetDateTimeSerializer

/** Steps of the enrollment process (an existing account joining a new product). */
@Serializable
sealed class EnrollmentProcess : AuthProcess

/** The product needs an e-mail; [prefilledEmail] is offered if the account has one. */
@Serializable
@SerialName("EnrollmentSetEmail")
data class EnrollmentProcessSetEmail(
    override val processId: String,
    @Serializable(with = OffsetDateTimeSerializer::class) val expireAt: OffsetDateTime,
    val addToBackStack: Boolean,
    val prefilledEmail: String?,
) : EnrollmentProcess()
