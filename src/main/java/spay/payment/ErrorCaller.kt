package spay.payment

/**
 * The step that met a bonus-payment error (PayBonusesError, ShowPayBonusesError), so the error
 * screen can hand the payer back to it. No built step declares itself one yet.
 */
interface ErrorCaller
