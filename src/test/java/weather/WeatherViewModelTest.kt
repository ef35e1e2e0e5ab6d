package weather

import android.content.Context
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.location.GeoLocationProvider
import app.resources.StringResources
import app.testing.idleUntil
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.cyleno.vaglauncher.R
import stubs.weather.WeatherApiServer
import weather2.WeatherModule

/**
 * The weather screen's state: a location fix from the device location source loads the forecast
 * from the weather service (the stand-in on 127.0.0.1) through the app's own client and cache.
 */
@RunWith(AndroidJUnit4::class)
class WeatherViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = WeatherApiServer()
    private val location = GeoLocationProvider(context)

    private fun viewModel(): WeatherViewModel {
        System.setProperty("vaglauncher.weather.baseUrl", server.baseUrl)
        val api = WeatherModule.weatherApi(OkHttpClient.Builder())
        return WeatherViewModel(WeatherModule.forecastRepository(api), location, StringResources(context))
    }

    private fun fix(lat: Double, lon: Double) = Location("gps").apply { latitude = lat; longitude = lon }

    @After
    fun stop() {
        System.clearProperty("vaglauncher.weather.baseUrl")
        server.close()
    }

    @Test
    fun aLocationFixShowsTodayAndTheComingDays() {
        server.places += WeatherApiServer.Place(
            "Kazan", 55.796, 49.108, 4.5, "Cloudy", "//cdn/64x64/day/119.png",
            (0 until 6).map { WeatherApiServer.Day(1_765_800_000L + it * 86_400L, 6.0 + it, -1.0, 2.5, "Rain", "//cdn/64x64/day/296.png") },
        )
        val viewModel = viewModel()
        assertTrue(viewModel.screenState.value.isLoading)

        location.events.tryEmit(fix(55.79612, 49.10835))
        idleUntil { !viewModel.screenState.value.isLoading }

        val state = viewModel.screenState.value
        assertFalse(state.isError)
        assertEquals("Kazan", state.city)
        assertEquals("Max: 6.0", state.todayMaxTemp)
        assertEquals("https://cdn/64x64/day/119.png", state.currentImageUrl)
        // today is dropped from the list, which counts from 1 and shows the larger icons
        assertEquals(5, state.days.size)
        assertEquals(1, state.days.first().dayIndex)
        assertEquals("https://cdn/128x128/day/296.png", state.days.first().iconUrl)
    }

    @Test
    fun aFailedLoadSaysSoAndStopsLoading() {
        val viewModel = viewModel()

        location.events.tryEmit(fix(10.0, 10.0))
        idleUntil { !viewModel.screenState.value.isLoading }

        val state = viewModel.screenState.value
        assertTrue(state.isError)
        assertEquals(context.getString(R.string.weather_loading_error), state.currentCondition)
    }
}
