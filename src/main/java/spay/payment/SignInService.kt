package spay.payment

/** Result of the payer's sign-in at the bank; the emission screens only ask whether it worked. */
interface SignInService {
    fun authSucceeded(): Boolean
}
