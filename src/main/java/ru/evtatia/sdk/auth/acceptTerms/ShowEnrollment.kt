/*
 * An AcceptTermsEffect variant, not an action, carrying the EnrollmentProcess to show.
 */
package ru.evtatia.sdk.auth.acceptTerms

import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess

data class ShowEnrollment(val process: EnrollmentProcess) : AcceptTermsEffect()
