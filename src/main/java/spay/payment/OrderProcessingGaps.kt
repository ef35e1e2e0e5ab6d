package spay.payment

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The gaps of OrderProcessingHandler.java, declared in no first-commit file: its two field types
 * (:6-7; the left-out ProviderFactory3.kt:197, DependencyFactory.kt:117 and PaymentSessionReset.kt:12
 * name SetCookieHandler too, as a type only), the loading status it shows (:21, a status with no text of
 * its own, as LoadingContent is) and the block it runs under withContext (:22).
 */
interface ProcessingConfig

interface SetCookieHandler

class LoadingParams : CallConnectAction() {
    override fun getText(): PaymentTitleText? = null
}

/**
 * OrderProcessingCoroutine(handler, params, context, null) (OrderProcessingHandler.java:22): the compiler's
 * class of a suspend lambda with the handler, the request and the dispatcher as its captures and a null
 * completion. No file shows what the order processing does with them, so it is written in its plainest
 * working form, as FlowSink is for PageLoadCoroutine: a block that ends at once.
 */
internal class OrderProcessingCoroutine(
    val handler: OrderProcessingHandler,
    val params: GetSdkAuthUseCaseRequestParams,
    val context: CoroutineDispatcher,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
