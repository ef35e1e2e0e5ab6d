/*
 * notFound event carrying the EnrollmentProcess from a successful enrollment.
 */
package ru.evtatia.sdk.auth.oauth.notFound

import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess

data class EnrollmentSuccess(val process: EnrollmentProcess) : NotFoundEvent()
