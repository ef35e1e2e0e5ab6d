package ru.evtatia.sdk.auth.api.enrollment.method

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.login.method.StepResponseSerializer
import ru.evtatia.sdk.auth.api.model.ProcessError

/** Body of the enrollment's set-email step (EnrollmentContext.setEmail, EmailEnterProcessor). */
@Serializable
data class EnrollmentSetEmailRequest(val email: String)

/** The set-email step's answer: the next enrollment step or {"error": {...}}. */
@Serializable(with = EnrollmentSetEmailResponseSerializer::class)
sealed class EnrollmentSetEmailResponse

data class EnrollmentSetEmailSuccessResponse(val process: EnrollmentProcess) : EnrollmentSetEmailResponse()

data class EnrollmentSetEmailErrorResponse(val error: ProcessError) : EnrollmentSetEmailResponse()

object EnrollmentSetEmailResponseSerializer : StepResponseSerializer<EnrollmentSetEmailResponse, EnrollmentProcess>(
    "EnrollmentSetEmailResponse", EnrollmentProcess.serializer(), ::EnrollmentSetEmailSuccessResponse,
    ::EnrollmentSetEmailErrorResponse, { (it as? EnrollmentSetEmailSuccessResponse)?.process },
    { (it as? EnrollmentSetEmailErrorResponse)?.error })

/** Body of the enrollment's set-password step (EnrollmentContext.setPassword). */
@Serializable
data class EnrollmentSetPasswordRequest(val password: String)

/** The step's answer: the next enrollment step or {"error": {...}}. */
@Serializable(with = EnrollmentSetPasswordResponseSerializer::class)
sealed class EnrollmentSetPasswordResponse

data class EnrollmentSetPasswordSuccessResponse(val process: EnrollmentProcess) : EnrollmentSetPasswordResponse()

data class EnrollmentSetPasswordErrorResponse(val error: ProcessError) : EnrollmentSetPasswordResponse()

object EnrollmentSetPasswordResponseSerializer : StepResponseSerializer<EnrollmentSetPasswordResponse, EnrollmentProcess>(
    "EnrollmentSetPasswordResponse", EnrollmentProcess.serializer(), ::EnrollmentSetPasswordSuccessResponse,
    ::EnrollmentSetPasswordErrorResponse, { (it as? EnrollmentSetPasswordSuccessResponse)?.process },
    { (it as? EnrollmentSetPasswordErrorResponse)?.error })
