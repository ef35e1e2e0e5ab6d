/*
 * Retrofit suspend endpoint that fetches the developer contacts for the app_key query parameter.
 */
package contacts.data

import retrofit2.http.GET
import retrofit2.http.Query

internal interface DeveloperContactsApi {
    @GET("api/v1/developer-contacts")
    suspend fun fetchContacts(
        @Query("app_key") appKey: String,
    ): DeveloperContactsResponseDto
}
