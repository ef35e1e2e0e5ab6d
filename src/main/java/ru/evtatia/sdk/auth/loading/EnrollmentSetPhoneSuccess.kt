/*
 * Wraps an enrollment process in an ExecuteState, compared by that process alone.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess

internal data class EnrollmentSetPhoneSuccess(val process: EnrollmentProcess) : ExecuteState()
