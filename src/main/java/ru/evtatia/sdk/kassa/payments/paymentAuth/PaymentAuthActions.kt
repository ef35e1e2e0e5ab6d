package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount

/** Asks the payment-auth view model to send [amount] for confirmation (with the link-wallet flag). */
data class SendAmountAction(val amount: Amount, val linkWallet: Boolean)

/** The payment-auth step failed for [amount] (with the link-wallet flag): the error lambda sends it. */
data class PaymentAuthErrorEvent(val amount: Amount, val linkWallet: Boolean)
