package spay.payment

/** One row of the pay-in-parts schedule as the order screen lists it (BnplViewBinder.kt:61). Declared in no first-commit file. */
data class PaymentPlanString(val text: String)
