package spay.payment

/** A gap written from SpayConverter (:20, :72): the one callback it overrides. */
interface ProgressListener {
    fun onProgress(percentage: Int)
}
