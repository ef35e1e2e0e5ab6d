/*
 * Wraps a Failure as a CloseWindowContinuation value.
 */
package ru.evtatia.sdk.auth.qrAuth.info

import ru.evtatia.sdk.auth.api.model.Failure

internal data class AcceptFailure(val failure: Failure) : CloseWindowContinuation()
