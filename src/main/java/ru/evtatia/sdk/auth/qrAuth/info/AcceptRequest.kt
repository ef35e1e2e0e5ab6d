/*
 * Carries a process id as a CloseWindowContinuation; toString labels it Accept.
 */
package ru.evtatia.sdk.auth.qrAuth.info

internal data class AcceptRequest(val processId: String) : CloseWindowContinuation() {
    override fun toString(): String = "Accept(processId=$processId)"
}
