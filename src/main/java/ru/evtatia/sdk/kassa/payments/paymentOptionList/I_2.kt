package ru.evtatia.sdk.kassa.payments.paymentOptionList

/**
 * The checkout's payment-option list screen as its dialog listeners read it (app/di/CancelDispatcher's
 * last kind): the lazies l (the swipe helper) and e (the screen's action sink). A gap, declared in no
 * file of the first commit; only the members read are written.
 */
interface I_2 {
    val l: Lazy<Any?>
    val e: Lazy<Any?>
}
