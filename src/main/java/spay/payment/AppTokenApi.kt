package spay.payment

import spay.seamlessAuth.core.data.network.request.ExchangeTokenRequest

/**
 * The connection app/di3/DependencyProvider.kt kind 5 builds [AppTokenApi] over. Declared in no first-commit
 * file: written as the one call AppTokenApi hands on.
 */
interface CommonConnector {
    suspend fun exchangeToken(request: ExchangeTokenRequest): Any?
}

/**
 * The token API app/di3/DependencyProvider.kt builds (kind 5, over a [CommonConnector]) and hands to
 * TokenExchanger (kind 7), which takes it as its [TokenApi]. Declared in no first-commit file: the
 * exchange is the connector's.
 */
class AppTokenApi(private val connector: CommonConnector) : TokenApi {
    override suspend fun exchangeToken(request: ExchangeTokenRequest): Any? = connector.exchangeToken(request)
}
