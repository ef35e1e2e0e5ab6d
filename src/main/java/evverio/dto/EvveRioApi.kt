/*
 * Retrofit endpoints that take the full URL on each call; the first decodes the response into an
 * EvveRioValue, the other two return the raw body.
 */
package evverio.dto

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface EvveRioApi {

    @GET
    suspend fun fetchTelemetry(@Url url: String): EvveRioValue

    @GET
    suspend fun fetchResponseBody(@Url url: String): ResponseBody

    @GET
    suspend fun fetchRawBody(@Url url: String): ResponseBody
}
