/*
 * Carries a process id as a CloseWindowContinuation value.
 */
package ru.evtatia.sdk.auth.qrAuth.info

internal data class LoadInfo(val processId: String) : CloseWindowContinuation()
