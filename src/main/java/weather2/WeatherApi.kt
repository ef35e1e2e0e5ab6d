/*
 * Retrofit interface with one suspending GET to v1/forecast.json, which sends place, language, day
 * count and key as query parameters.
 */
package weather2

import app.models.weather.ForecastResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherApi {

    @GET("v1/forecast.json")
    suspend fun getForecast(
        @Query("q") q: String,
        @Query("lang") lang: String,
        @Query("days") days: Int,
        @Query("key") appId: String
    ): ForecastResponse
}
