/*
 * Retrofit service that sends a GET to whatever URL string the caller passes and returns the full
 * Response around an HtmlPage body.
 */
package spay.payment

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

internal interface UrlFetchApi {

    @GET
    suspend fun fetchUrl(@Url url: String): Response<HtmlPage>
}
