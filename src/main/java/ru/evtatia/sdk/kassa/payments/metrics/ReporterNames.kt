package ru.evtatia.sdk.kassa.payments.metrics

/*
 * Gaps: the checkout's metrics reporter and its parameters under the names app/flow3/ActionReducer.kt kind 8
 * (:268-345) uses, declared in no file; spay/payment/ProviderFactory3.kt hands the reporter out as h_2.
 */

/** Sends the event [name] with its parameters. */
interface h_2 {
    fun a(name: String, params: List<*>)
}

/** One parameter of an event. */
interface e_2

/** The tokenize scheme parameter (kind 8's fourth slot answers one or null). */
interface n_2 : e_2

/** The payment-option types shown ("wallet", "bank-card", "sber-pay", "sbp"). */
class g_2(@JvmField val a: List<String>) : e_2

/** Which unbind action ran: 0 a saved card, 1 a linked card. */
class q_2(@JvmField val a: Int) : e_2
