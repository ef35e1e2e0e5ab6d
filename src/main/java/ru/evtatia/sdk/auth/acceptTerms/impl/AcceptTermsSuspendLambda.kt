/*
 * Three suspend handlers act on an AcceptTermsAction: acceptTerms sends an Accept's processId to
 * the scope's MultiTypeAdapter and returns its result, while showEnrollment and showError rewrap
 * an EnrollmentSuccess process or a Fail failure as ShowEnrollment or ShowError for the scope's
 * ActionHandler.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl

import app.dispatch.MultiTypeAdapter
import flow.ActionHandler
import app.flow3.DependencyHolder
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsAction
import ru.evtatia.sdk.auth.acceptTerms.Accept
import ru.evtatia.sdk.auth.acceptTerms.EnrollmentSuccess
import ru.evtatia.sdk.auth.acceptTerms.Fail
import ru.evtatia.sdk.auth.acceptTerms.ShowEnrollment
import ru.evtatia.sdk.auth.acceptTerms.ShowError

suspend fun acceptTerms(
    scope: DependencyHolder,
    event: AcceptTermsAction,
): Any? {
    val adapter = scope.adapter as MultiTypeAdapter
    // Each handler casts the event to one subtype, so passing any other action throws
    // ClassCastException.
    val processId = (event as Accept).processId
    return adapter.acceptTerms(processId)
}

suspend fun showEnrollment(
    scope: DependencyHolder,
    event: AcceptTermsAction,
) {
    val handler = scope.actionHandler as ActionHandler
    handler(ShowEnrollment((event as EnrollmentSuccess).process))
}

suspend fun showError(
    scope: DependencyHolder,
    event: AcceptTermsAction,
) {
    val handler = scope.actionHandler as ActionHandler
    handler(ShowError((event as Fail).failure))
}
