package spay.payment

/** The pay result HandlePayResult carries (PayBindingCoroutine.kt:30: SUCCESS). */
sealed class PaymentStatusHolder : AmountFormatter() {
    object SUCCESS : PaymentStatusHolder()
}
