package spay.payment

/**
 * The pay sheet's holder SPayFlowCoroutine (first commit) runs on: it loads through the holder's
 * repository, reads its payment source's state and hands navigation on as an event. The frame types it
 * PaymentViewModel, a decompiler name that the first commit gives to several shapes (and this project to
 * its order-screen view model, which has none of these members); declared in no first-commit file, so
 * only what SPayFlowCoroutine.kt:19, :22 and :30 use is written.
 */
interface PaymentFlowHolder {
    val repository: PaymentDataLoader
    val paymentSource: PaymentSource
    fun emitEvent(event: PaymentEvent)
}

/** The holder's repository: the one call SPayFlowCoroutine.kt:19 makes on the IO dispatcher. */
interface PaymentDataLoader {
    suspend fun load()
}
