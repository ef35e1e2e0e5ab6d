package spay.sdk.domain.model

/**
 * A gap, declared in no file of the first commit: the pay-in-parts order's key and merchant login, which
 * the order task sends instead of the merchant's once the payer chose BNPL (PaymentSuspendLambda.kt:62, :69).
 * Nothing built sets it; unset, both are null.
 */
class BnplPaymentData(val apiKey: String?, val merchantLogin: String?) {
    companion object {
        var bnplPaymentData: BnplPaymentData = BnplPaymentData(null, null)
    }
}
