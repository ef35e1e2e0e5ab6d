/*
 * An AcceptTermsAction variant whose only payload is a process id string.
 */
package ru.evtatia.sdk.auth.acceptTerms

data class Accept(val processId: String) : AcceptTermsAction()
