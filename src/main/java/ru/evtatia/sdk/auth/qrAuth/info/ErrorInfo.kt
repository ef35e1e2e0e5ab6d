/*
 * Wraps a Failure as a FlowSink value.
 */
package ru.evtatia.sdk.auth.qrAuth.info

import ru.evtatia.sdk.auth.api.model.Failure

internal data class ErrorInfo(val failure: Failure) : FlowSink()
