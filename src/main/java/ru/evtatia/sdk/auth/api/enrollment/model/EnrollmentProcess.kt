package ru.evtatia.sdk.auth.api.enrollment.model

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.AuthProcess

/** Steps of the enrollment process (an existing account joining a new product). */
sealed class EnrollmentProcess : AuthProcess

/** The product needs an e-mail; [prefilledEmail] is offered if the account has one. */
data class EnrollmentProcessSetEmail(
    override val processId: String,
    val expireAt: OffsetDateTime,
    val addToBackStack: Boolean,
    val prefilledEmail: String?,
) : EnrollmentProcess()
