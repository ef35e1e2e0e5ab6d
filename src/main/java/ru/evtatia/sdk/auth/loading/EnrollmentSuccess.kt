/*
 * Wraps an enrollment process in an ExecuteState, with the same shape as EnrollmentSetPhoneSuccess
 * but a distinct type.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess

internal data class EnrollmentSuccess(val process: EnrollmentProcess) : ExecuteState()
