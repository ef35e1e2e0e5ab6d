package spay.payment

/**
 * The SDK component HelperItemAdapter.kt:30 takes its image loader and context from. A gap, declared in no
 * file of the first commit; only the member called (its body stands in no file).
 */
interface SdkComponentImpl {
    fun imageContext(): ImageContext
}
