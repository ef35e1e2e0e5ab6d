package spay.payment

/** PayBindingCoroutine.kt:13's loading status: the first-commit PaymentLoading (the loading text). */
typealias PayLoadingStatus = PaymentLoading
