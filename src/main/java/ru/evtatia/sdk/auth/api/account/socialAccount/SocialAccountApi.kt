/*
 * Retrofit interface for linking social accounts: three suspend endpoints, each taking the
 * complete Authorization header value. Because they return Response<T>, non-2xx replies come back
 * as responses rather than exceptions.
 */
package ru.evtatia.sdk.auth.api.account.socialAccount

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.method.ConnectSocialAccountResponse
import ru.evtatia.sdk.auth.api.account.socialAccount.method.EnterOauthCodeResponse
import ru.evtatia.sdk.auth.api.account.socialAccount.method.SocialAccountEnterOauthCodeRequest
import ru.evtatia.sdk.auth.api.account.socialAccount.method.SocialAccountRequest
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

interface SocialAccountApi {

    /**
     * Retrofit turns the OauthServiceProvider into the path segment using a registered string
     * converter, or toString() by default.
     */
    @DELETE("account/social-account/{oauthService}")
    suspend fun disconnectSocialAccount(
        @Header("Authorization") authorizationHeader: String,
        @Path("oauthService") oauthService: OauthServiceProvider,
    ): Response<UserAccount>

    /**
     * The trailing slash stays in the relative URL that is resolved against the base URL.
     */
    @POST("account/social-account/")
    suspend fun connectSocialAccount(
        @Header("Authorization") authorizationHeader: String,
        @Body request: SocialAccountRequest,
    ): Response<ConnectSocialAccountResponse>

    /**
     * Callers pass the full header, such as "Bearer abc", as enterOauthCode builds it, because
     * Retrofit adds no scheme.
     */
    @POST("account/social-account/{connectSocialAccountProcessId}/enter-oauth-code")
    suspend fun enterOauthCode(
        @Header("Authorization") authorizationHeader: String,
        @Path("connectSocialAccountProcessId") connectSocialAccountProcessId: String,
        @Body request: SocialAccountEnterOauthCodeRequest,
    ): Response<EnterOauthCodeResponse>
}
