/*
 * Wraps an enrollment process as a LoadingState rather than an ExecuteState.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess

internal data class ShowEnrollment(val process: EnrollmentProcess) : LoadingState()
