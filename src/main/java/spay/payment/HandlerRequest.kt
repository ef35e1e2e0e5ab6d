package spay.payment

import kotlin.coroutines.Continuation

/**
 * The block StatusFlowAction's default kind hands SdkState.process (StatusFlowAction.java:53), built as
 * (completion, sheet); declared in no file, and no file shows what it does: it holds its sheet only.
 */
class HandlerRequest(
    completion: Continuation<*>?,
    val handler: PaymentEventHandler,
)
