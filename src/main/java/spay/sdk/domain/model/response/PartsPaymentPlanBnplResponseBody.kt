package spay.sdk.domain.model.response

/**
 * The gateway's pay-in-parts plan as ViewModelState.updateFromPartsBnpl takes it
 * (ViewModelState.kt:187-188). Declared in no first-commit file: written as the plan's payment
 * schedule, which is all the plan it maps to carries.
 */
data class PartsPaymentPlanBnplResponseBody(val graphBnpl: PaymentPlanBnplResponseBody.GraphBnpl?)

/** The parts plan as the plain plan, so bnplFlow and the screen data carry one shape (ViewModelState.kt:188). */
fun mapToPaymentPlanBnplResponseBody(parts: PartsPaymentPlanBnplResponseBody) =
    PaymentPlanBnplResponseBody(parts.graphBnpl)
