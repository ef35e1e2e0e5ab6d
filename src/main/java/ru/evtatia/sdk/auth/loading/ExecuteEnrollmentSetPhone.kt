/*
 * Pairs a phone identifier with an enrollment process in one ExecuteState, and equality compares
 * both fields.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.PhoneIdentifier
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess

internal data class ExecuteEnrollmentSetPhone(
    val phoneIdentifier: PhoneIdentifier,
    val process: EnrollmentProcess
) : ExecuteState()
