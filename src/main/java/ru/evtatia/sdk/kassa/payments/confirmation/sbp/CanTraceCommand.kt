package ru.evtatia.sdk.kassa.payments.confirmation.sbp

/**
 * The SBP confirmation sheet's confirmed state: the state collector hands [first] and [second] to
 * the screen's confirm callback, as they came.
 */
class CanTraceCommand(@JvmField val first: Any?, @JvmField val second: Any?) : CoroutineScope()
