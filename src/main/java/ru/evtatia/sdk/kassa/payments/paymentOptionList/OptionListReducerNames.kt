package ru.evtatia.sdk.kassa.payments.paymentOptionList

/*
 * Gaps: the payment-option list reducer's state and actions under the names app/flow3/ActionReducer.kt kind 8
 * (reportPaymentOptionMetrics, :268-345) reads them, declared in no file; each holds only what is read there.
 */

/** The list's state, handed to the wrapped reducer as it is. */
interface v_2

/** An action of the list. */
interface g_2

/** The list failed to load ("screenError" is reported). */
class l0_2 : g_2

/**
 * The list loaded: [a] its content (the options, b()), [b] whether the options screen shows ("screenPaymentOptions"
 * is reported only then). spay/payment/SuspendActionRunner.kt reads a.b() the same way.
 */
class m0_2(@JvmField val a: Content, @JvmField val b: Boolean) : g_2 {
    /** The loaded list's content: b() its options. */
    interface Content {
        fun b(): List<Any?>
    }
}

/** A saved card is unbound from the list (reported as actionUnbindBankCard with q_2(0)). */
class d_2 : g_2

/** A linked card is unbound from the list (reported as actionUnbindBankCard with q_2(1)). */
class e_2 : g_2

/** The list's own reducer, which kind 8 wraps: it answers the state and action with March's Out (Vf.s_2). */
fun interface x_2 {
    fun invoke(state: v_2, action: g_2): Any?
}
