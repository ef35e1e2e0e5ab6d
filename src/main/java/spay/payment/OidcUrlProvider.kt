/*
 * Builds an OIDC URL. It exchanges the stored app token for an exchange token, then appends that
 * token as the token query parameter to the current OIDC stand's normalized base URL.
 */
package spay.payment

import spay.seamlessAuth.core.data.model.OIDCStand

class OidcUrlProvider(
    private val tokenRepository: AppTokenStore,
    private val tokenFetcher: TokenExchanger
) {
    suspend fun buildAuthUrl(companyName: String, deviceId: String): ExchangeTokenModel? {
        // Returns null when there is no app token or no exchange token. Without an app token, the
        // exchange call is never made.
        val sessionToken = tokenRepository.getAppToken() ?: return null
        val exchangedToken = tokenFetcher.exchangeToken(
            appToken = sessionToken,
            deviceId = deviceId,
            companyName = companyName
        )?.exchangeToken ?: return null

        val oidcBaseUrl = OIDCStand.getActualOIDCStand().url.normalizeUrl()
        val url = "$oidcBaseUrl?token=$exchangedToken"
        return ExchangeTokenModel(
            url = url,
            clientId = sessionToken.clientId,
            secredId = sessionToken.secretId
        )
    }
}
