package spay.payment

/**
 * Suspend block that starts card binding for [request].
 */
internal fun CardBindingHandler.cardBindingContinuation(
    request: CardBindingRequest,
    dispatcher: V9.v_2
): suspend () -> Unit = {
    bindCard(request, dispatcher)
}
