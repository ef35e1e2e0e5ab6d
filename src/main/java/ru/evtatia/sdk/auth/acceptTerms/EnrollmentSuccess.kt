/*
 * An AcceptTermsAction variant that wraps a single EnrollmentProcess as its payload.
 */
package ru.evtatia.sdk.auth.acceptTerms

import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess

data class EnrollmentSuccess(val process: EnrollmentProcess) : AcceptTermsAction()
