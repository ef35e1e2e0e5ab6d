package spay.payment

/**
 * The bank-pay SDK's holder that app/di/CancelDispatcher (kind 1) reads its sheet's store from:
 * only the member called there, j(), is written (a gap, declared in no file of the first commit).
 */
interface hi {
    fun j(): Any?
}
