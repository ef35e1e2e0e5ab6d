package spay.payment

/**
 * The step that met a bonus-payment error (PayBonusesError, ShowPayBonusesError), so the error
 * screen can hand the payer back to it. No built step declares itself one yet.
 */
interface ErrorCaller {
    /** The payer tapped "try again" on the error screen (PayBonusesErrorFragment.kt:66, through SPayBnplViewModel). */
    fun onTryAgain()

    /** The payer tapped "to payment methods" on the error screen (PayBonusesErrorFragment.kt:69). */
    fun onPaymentMethods()
}
