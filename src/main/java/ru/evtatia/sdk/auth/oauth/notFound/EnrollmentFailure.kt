/*
 * notFound event carrying the Failure of an enrollment attempt.
 */
package ru.evtatia.sdk.auth.oauth.notFound

import ru.evtatia.sdk.auth.api.model.Failure

data class EnrollmentFailure(val failure: Failure) : NotFoundEvent()
