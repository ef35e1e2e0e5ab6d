package weather

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.list.BindingFragment
import app.location.GeoLocationProvider
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentWeatherBinding
import javax.inject.Inject
import ru.cyleno.vaglauncher.R

/**
 * The weather page of the home screen (IndicatorType.WEATHER): [WeatherViewModel]'s state as it
 * stands. The view model loads a forecast for each fix of the app's location stream; on start the
 * page offers that stream the last known GPS fix, as the refuel handler does, so a forecast loads
 * without waiting for another reader to fetch one.
 */
@AndroidEntryPoint(BindingFragment::class)
class WeatherFragment : Hilt_WeatherFragment<FragmentWeatherBinding>(R.layout.fragment_weather) {

    private val viewModel: WeatherViewModel by viewModels()

    @Inject
    lateinit var locationProvider: GeoLocationProvider

    override fun createBinding(view: View): FragmentWeatherBinding = FragmentWeatherBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectWhenState(viewModel.screenState, Lifecycle.State.STARTED, ::show)
    }

    override fun onStart() {
        super.onStart()
        val permitted = locationProvider.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) ||
            locationProvider.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        if (permitted) {
            locationProvider.locationManager.value.getLastKnownLocation("gps")?.let { locationProvider.events.tryEmit(it) }
        }
    }

    /** The loading and error texts stand where the condition does, as the view model sets them. */
    private fun show(state: WeatherScreenState) = with(binding) {
        txtCity.text = state.city
        txtCurrentTemp.text = state.currentTemp
        txtCondition.text = state.currentCondition
        txtTodayTemps.text = listOf(state.todayMaxTemp, state.todayMinTemp).filter { it.isNotEmpty() }.joinToString("   ")
        loadIcon(state.currentImageUrl, ivCurrentIcon)
        llDays.removeAllViews()
        state.days.forEach { day ->
            val row = LayoutInflater.from(llDays.context).inflate(R.layout.item_weather_day, llDays, false)
            row.findViewById<TextView>(R.id.txt_weekday).text = day.weekday
            row.findViewById<TextView>(R.id.txt_avg_temp).text = day.avgTemp
            loadIcon(day.iconUrl, row.findViewById(R.id.iv_day_icon))
            llDays.addView(row)
        }
    }

    private fun loadIcon(url: String?, view: ImageView) {
        if (url == null) view.setImageDrawable(null) else Glide.with(this).load(url).into(view)
    }
}
