/*
 * Auth outcome holding the tokens returned by a successful refresh.
 */
package id

import profile.dto.response.RefreshTokensResponse

data class Success(
    val tokens: RefreshTokensResponse,
) : AuthResult()
