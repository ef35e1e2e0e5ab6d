/*
 * Carries an info string as a CloseWindowContinuation value.
 */
package ru.evtatia.sdk.auth.qrAuth.info

internal data class LoadInfoSuccess(val info: String) : CloseWindowContinuation()
