package spay.sdk.domain.model.response

/**
 * The gateway's pay-in-parts plan for the order: the schedule ([GraphBnpl.payments]) whose first
 * payment is what the payer pays now.
 */
data class PaymentPlanBnplResponseBody(
    val graphBnpl: GraphBnpl?,
    /** The plan's pay-in-parts button, whose header the order screen shows (BnplViewBinder.kt:89). */
    val buttonBnpl: spay.sdk.domain.model.response.bnpl.ButtonBnpl? = null,
) {
    data class GraphBnpl(val payments: List<Payment>?) {
        /** One payment of the plan, in kopecks. */
        data class Payment(val amount: Long)
    }
}
