package spay.payment

import spay.seamlessAuth.core.data.network.request.ExchangeTokenRequest

/**
 * The OIDC stand's token exchange as TokenExchanger.kt:20 calls it: one suspend call of the
 * request, whose answer is a [ValueResult] holding the response DTO or an [EmptyResult]
 * (TokenExchanger.kt:21-22; any other answer is a NoWhenBranchMatchedException there).
 * Declared in no first-commit file; app/di3/DependencyProvider.kt:98-100 builds it as AppTokenApi.
 */
interface TokenApi {
    suspend fun exchangeToken(request: ExchangeTokenRequest): Any?
}

/** An answer with a body: TokenExchanger reads [value] as its ExchangeTokenResponseDto. */
class ValueResult(val value: Any?)

/** An answer without a body: TokenExchanger gives null for it. */
object EmptyResult
