/*
 * An AcceptTermsAction variant carrying the ProcessType to send screen analytics for.
 */
package ru.evtatia.sdk.auth.acceptTerms

import ru.evtatia.sdk.auth.api.ProcessType

data class SendAnalyticsForScreen(val processType: ProcessType) : AcceptTermsAction()
