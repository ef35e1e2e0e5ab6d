package weather2

import retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.test.runTest
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.test.ext.junit.runners.AndroidJUnit4
import retrofit2.HttpException
import retrofit2.Retrofit
import stubs.weather.WeatherApiServer

/** Robolectric runs it: coroutines on a plain JVM with android-all on the class path break the Robolectric tests after it. */
@RunWith(AndroidJUnit4::class)
class ForecastRepositoryTest {

    private val server = WeatherApiServer()

    private val repository = ForecastRepository(
        Retrofit.Builder()
            .baseUrl(server.baseUrl)
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(WeatherApi::class.java),
    )

    @After
    fun stop() = server.close()

    @Test
    fun forecastForTheRoundedCoordinatesComesBackAsSixDays() = runTest {
        server.places += WeatherApiServer.Place(
            "Kazan", 55.796, 49.108, 4.5, "Cloudy", "//cdn/64x64/day/119.png",
            (0 until 8).map { WeatherApiServer.Day(1_765_800_000L + it * 86_400L, 6.0 + it, -1.0, 2.5, "Rain", "//cdn/64x64/day/296.png") },
        )

        val forecast = repository.loadForecast(55.79612, 49.10835).getOrThrow()

        // the request carries the coordinates rounded to three places with '.' and asks for six days
        assertEquals("55.796,49.108", server.queries.single()["q"])
        assertEquals("6", server.queries.single()["days"])
        assertEquals("Kazan", forecast.location?.name)
        assertEquals(4.5f, forecast.current?.tempC)
        assertEquals(6, forecast.forecast?.forecastday?.size)
        assertEquals(7.0f, forecast.forecast?.forecastday?.get(1)?.day?.maxTemp)
    }

    @Test
    fun aSecondLoadForTheSameCoordinatesWithinTheHourComesFromTheCache() = runTest {
        server.places += WeatherApiServer.Place(
            "Kazan", 55.796, 49.108, 4.5, "Cloudy", "//cdn/64x64/day/119.png",
            (0 until 6).map { WeatherApiServer.Day(1_765_800_000L + it * 86_400L, 6.0 + it, -1.0, 2.5, "Rain", "//cdn/64x64/day/296.png") },
        )

        repository.loadForecast(55.796, 49.108).getOrThrow()
        val again = repository.loadForecast(55.796, 49.108).getOrThrow()

        assertEquals(1, server.queries.size)
        assertEquals("Kazan", again.location?.name)
    }

    @Test
    fun aSecondLoadForCoordinatesWithMoreThanThreePlacesComesFromTheCache() = runTest {
        server.places += WeatherApiServer.Place(
            "Kazan", 55.796, 49.108, 4.5, "Cloudy", "//cdn/64x64/day/119.png",
            (0 until 6).map { WeatherApiServer.Day(1_765_800_000L + it * 86_400L, 6.0 + it, -1.0, 2.5, "Rain", "//cdn/64x64/day/296.png") },
        )

        repository.loadForecast(55.79612, 49.10835).getOrThrow()
        val again = repository.loadForecast(55.79612, 49.10835).getOrThrow()

        assertEquals(1, server.queries.size)
        assertEquals("Kazan", again.location?.name)
    }

    @Test
    fun aRefusedRequestIsAFailureNotAThrow() = runTest {
        val result = repository.loadForecast(10.0, 10.0)
        assertTrue(result.exceptionOrNull() is HttpException)
    }
}
