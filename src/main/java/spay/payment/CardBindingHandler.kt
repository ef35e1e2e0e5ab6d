package spay.payment

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The card-binding step CardBindingContinuation (first commit) runs as its suspend block. Declared in no
 * first-commit file; only the member the block calls is written, in the use cases' (params, dispatcher)
 * shape (GetPayOnlineUseCase.kt:18-20).
 */
interface CardBindingHandler {
    suspend fun bindCard(request: CardBindingRequest, dispatcher: CoroutineDispatcher)
}
