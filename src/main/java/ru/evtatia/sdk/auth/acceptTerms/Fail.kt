/*
 * An AcceptTermsAction variant wrapping a Failure; equality compares only that failure.
 */
package ru.evtatia.sdk.auth.acceptTerms

import ru.evtatia.sdk.auth.api.model.Failure

data class Fail(val failure: Failure) : AcceptTermsAction()
