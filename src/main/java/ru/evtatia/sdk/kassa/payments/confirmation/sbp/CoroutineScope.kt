package ru.evtatia.sdk.kassa.payments.confirmation.sbp

/**
 * The state the fast-payment (SBP) confirmation sheet reports: [Dismissed] when the user closed
 * it, another state when the user confirmed with a bank. The state collector runs the dismiss or
 * the confirm callback by which one it gets. (An abstract class, not a sealed one: the states are
 * Java classes.)
 */
abstract class CoroutineScope
