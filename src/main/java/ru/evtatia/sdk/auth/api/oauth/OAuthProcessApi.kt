/*
 * Declares a Retrofit call that posts a client id to create-process, with the token sent as the
 * Authorization header.
 */
package ru.evtatia.sdk.auth.api.oauth

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.evtatia.sdk.auth.api.oauth.domain.CreateProcessRequestApi

interface OAuthProcessApi {
    /**
     * The response body is left untyped as Any.
     */
    @POST("create-process")
    fun createProcess(@Header("Authorization") token: String,
                      @Body request: CreateProcessRequestApi): Call<Any>
}
