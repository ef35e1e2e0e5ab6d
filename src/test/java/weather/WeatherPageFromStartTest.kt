package weather

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import app.indicators.IndicatorType
import app.pages.PresetIndicatorPage
import app.testing.LauncherFromStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.cyleno.vaglauncher.R
import stubs.weather.WeatherApiServer

/**
 * The weather page as the launcher routes it: MainActivity's start screen, the pager moved onto
 * the weather page, the device's last GPS fix at Kazan, and the weather service's stand-in
 * answering from the forecast the test gave it (or failing, without one).
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class WeatherPageFromStartTest {

    @get:Rule val launcher = LauncherFromStart()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = WeatherApiServer().also { System.setProperty("vaglauncher.weather.baseUrl", it.baseUrl) }

    @After
    fun stop() {
        System.clearProperty("vaglauncher.weather.baseUrl")
        server.close()
    }

    private fun openTheWeatherPage(): WeatherFragment {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java))
            .setLastKnownLocation("gps", Location("gps").apply { latitude = 55.79612; longitude = 49.10835 })
        val screen = launcher.start()
        launcher.await("the pages") { screen.viewModel.pages.value.isNotEmpty() }
        val index = screen.viewModel.pages.value.indexOf(PresetIndicatorPage(IndicatorType.WEATHER))
        check(index >= 0) { "the weather page is not among the start screen's pages" }
        screen.requireView().findViewById<ViewPager2>(R.id.pager).setCurrentItem(index, false)
        var page: WeatherFragment? = null
        launcher.await("the weather page") {
            page = screen.childFragmentManager.fragments.filterIsInstance<WeatherFragment>().firstOrNull { it.isResumed && it.view != null }
            page != null
        }
        return page!!
    }

    private fun WeatherFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun theWeatherPageShowsTheForecastForTheCarsPlace() {
        server.places += WeatherApiServer.Place(
            "Kazan", 55.796, 49.108, 4.5, "Cloudy", "//cdn/64x64/day/119.png",
            (0 until 6).map { WeatherApiServer.Day(1_765_800_000L + it * 86_400L, 6.0 + it, -1.0, 2.5 + it, "Rain", "//cdn/64x64/day/296.png") },
        )
        val page = openTheWeatherPage()

        launcher.await("the forecast shown") { page.text(R.id.txt_city) == "Kazan" }
        assertEquals("4.5 C", page.text(R.id.txt_current_temp))
        assertEquals("Rain", page.text(R.id.txt_condition))
        assertEquals("Max: 6.0   Min: -1.0", page.text(R.id.txt_today_temps))
        // Today is not among the days: the five that follow, each with its average
        val days = page.binding.llDays
        assertEquals(5, days.childCount)
        assertEquals("3.5 C", days.getChildAt(0).findViewById<TextView>(R.id.txt_avg_temp).text.toString())
        assertEquals("7.5 C", days.getChildAt(4).findViewById<TextView>(R.id.txt_avg_temp).text.toString())
    }

    @Test
    fun theWeatherPageSaysSoWhenTheServiceFails() {
        // The stand-in holds no place, so it answers 400 as the service does
        val page = openTheWeatherPage()

        launcher.await("the error shown") { page.text(R.id.txt_condition) == launcher.text(R.string.weather_loading_error) }
        assertEquals(0, page.binding.llDays.childCount)
    }
}
