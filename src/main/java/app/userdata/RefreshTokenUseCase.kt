/*
 * Exchanges the stored refresh token for a new Tokens set via fetchSettings, turning the
 * response's nullable fields into a Tokens object.
 */
package app.userdata

import api.bearer.BearerApiClient
import app.coroutine3.UserDataAdapter
import billing.model.Tokens
import dto.request.RefreshTokenRequest

class RefreshTokenUseCase(
    private val repository: BearerApiClient,
    private val userDataProvider: UserDataAdapter,
) : suspend () -> Result<Tokens> {

    override suspend operator fun invoke(): Result<Tokens> {
        return run {
            val userData = userDataProvider.readUserData()
            val refreshToken = userData?.tokensData?.refreshToken
            // Blank tokens are rejected as well as null, so an empty string never reaches the
            // request; return leaves invoke from inside run.
            if (refreshToken.isNullOrBlank()) {
                return Result.failure(IllegalArgumentException("Refresh token is null or empty"))
            }
            repository.fetchSettings(RefreshTokenRequest(refreshToken = refreshToken)).map {
                // A missing accessToken, refreshToken or expiresIn makes error() throw
                // IllegalStateException inside map, which Result.map rethrows instead of wrapping;
                // only tokenType falls back to bearer.
                Tokens(
                    accessToken = it.accessToken ?: error("Access token is required but was null"),
                    refreshToken = it.refreshToken ?: error("Refresh token is required but was null"),
                    tokenType = it.tokenType ?: "bearer",
                    expiresIn = it.expiresIn ?: error("Expires in is required but was null"),
                )
            }
        }
    }
}
