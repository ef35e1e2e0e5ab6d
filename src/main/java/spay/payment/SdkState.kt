package spay.payment

/**
 * The state SPayViewModel4.stateFlow starts from (`SdkState(null)`, SPayViewModel4.kt:12). Declared in
 * no first-commit file: only the one-argument constructor used, and process(block), which StatusFlowAction's
 * default kind (StatusFlowAction.java:53) calls with a HandlerRequest; what it does with the block stands in
 * no file, so it ends at once.
 */
class SdkState(val value: Any?) {
    suspend fun process(block: Any?) = Unit
}
