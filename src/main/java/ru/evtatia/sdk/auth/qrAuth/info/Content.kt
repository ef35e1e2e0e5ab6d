/*
 * Carries an info string as a FlowSink value.
 */
package ru.evtatia.sdk.auth.qrAuth.info

internal data class Content(val info: String) : FlowSink()
