package ru.evtatia.sdk.auth.api.account

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import ru.evtatia.sdk.auth.api.account.model.UserAccount

/**
 * The signed-in user's side of the auth center. The finishing step loads the account with the
 * access token it has just acquired, so the host gets the profile with the token.
 */
interface AccountApi {
    @GET("account")
    suspend fun getAccount(@Header("Authorization") accessToken: String): Response<UserAccount>
}
