package spay.payment

/**
 * Suspend block that starts card binding for [request].
 */
internal fun CardBindingHandler.cardBindingContinuation(
    request: CardBindingRequest,
    dispatcher: kotlinx.coroutines.CoroutineDispatcher
): suspend () -> Unit = {
    bindCard(request, dispatcher)
}
