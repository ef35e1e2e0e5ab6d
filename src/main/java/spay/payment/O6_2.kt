package spay.payment

/**
 * The bank-pay SDK's sheet event sink: its callers (app/di/CancelDispatcher kind 1,
 * screens/ClickDispatcher kinds 12 and 14) only hand it an event through a(event). A gap, declared in
 * no file of the first commit: written as the interface of that one call, with no body of its own.
 */
interface O6_2 {
    fun a(event: Any)
}
