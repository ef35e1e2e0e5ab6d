/*
 * Shows one trip-computer memory page. createBinding binds the layout's views by hand and fails
 * loudly if one is absent. onViewCreated sets tags, the title, click handlers and the collectors
 * that copy screen-state fields into the views. Each onResume tells the view model the page type,
 * then, unless jobs from an earlier resume are still active, subscribes to the car bus readings
 * for that type and feeds them to the view model, whose screen state the collectors redraw from.
 * The jobs run in the view model's scope and are kept in its jobs list, so they can outlive a
 * single view.
 */
package app.dashboard2

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.list.BindingFragment
import app.indicator.ModeLongClickListener
import dagger.hilt.android.AndroidEntryPoint
import databinding.FuelConsumptionBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.update
import statemapping.StateFieldFlow
import car.CarImages
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.view.CanDataIndicatorView
import ru.cyleno.vaglauncher.view.CarImageView
import ui.binding.BottomLineBinding
import vehicle.display.AverageFuelConsumptionOverLongPeriod
import vehicle.display.AverageFuelConsumptionSinceLaunch
import vehicle.display.FuelRemaining
import vehicle.display.MileageOverLongPeriod
import vehicle.display.MileageSinceLaunch
import vehicle.display.PowerReserve
import vehicle.display.TimeOverLongPeriod
import vehicle.display.TimeSinceLaunch

/**
 * The fuel-consumption page of the home pager: one trip memory of the car's computer (since the
 * engine start, or over the long period) with the average speed worked out from it, the fuel left
 * with its range, and the car with its lights. Its Hilt base is the one Hilt's processor makes from
 * the annotation.
 */
@AndroidEntryPoint(BindingFragment::class)
class FuelConsumptionFragment : Hilt_FuelConsumptionFragment<FuelConsumptionBinding>(R.layout.fragment_fuel_consumption) {

    /**
     * Obtained with viewModels(), so the instance belongs to this fragment and its jobs and screen
     * state survive view recreation and configuration changes.
     */
    val viewModel: FuelConsumptionViewModel by viewModels()

    /**
     * The "type" argument is an enum ordinal. The home pager gives its page no arguments, so a
     * missing key (or none at all) reads as 0, the first constant: the memory since the engine
     * start. An index past the last constant throws.
     */
    val type: FuelConsumptionHelper.Type by lazy {
        FuelConsumptionHelper.Type.values()[arguments?.getInt("type") ?: 0]
    }

    override fun createBinding(view: View): FuelConsumptionBinding {
        // missingId is moved forward before each lookup, so when a lookup returns null and
        // return@run leaves the block, it names the view that failed; the order of lookups decides
        // which id is reported if several are absent.
        var missingId = R.id.bottom_line
        run {
            // bottom_line, center_horizontal, road_center and top_guideline are only checked for
            // presence (bottom_line is also bound to BottomLineBinding); none of them is passed
            // into the binding.
            val bottomLine = ViewBindings.findChildViewById<View>(view, R.id.bottom_line) ?: return@run
            BottomLineBinding.bind(bottomLine)
            missingId = R.id.center_horizontal
            ViewBindings.findChildViewById<Guideline>(view, R.id.center_horizontal) ?: return@run
            missingId = R.id.fuel_station
            val fuelStation = ViewBindings.findChildViewById<ImageView>(view, R.id.fuel_station) ?: return@run
            missingId = R.id.indicator_0
            val indicator0 = ViewBindings.findChildViewById<CanDataIndicatorView>(view, R.id.indicator_0)
                ?: return@run
            missingId = R.id.indicator_1
            val indicator1 = ViewBindings.findChildViewById<CanDataIndicatorView>(view, R.id.indicator_1)
                ?: return@run
            missingId = R.id.indicator_2
            val indicator2 = ViewBindings.findChildViewById<CanDataIndicatorView>(view, R.id.indicator_2)
                ?: return@run
            missingId = R.id.indicator_3
            val indicator3 = ViewBindings.findChildViewById<CanDataIndicatorView>(view, R.id.indicator_3)
                ?: return@run
            missingId = R.id.iv_car
            val ivCar = ViewBindings.findChildViewById<CarImageView>(view, R.id.iv_car) ?: return@run
            missingId = R.id.iv_warning
            val ivWarning = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_warning) ?: return@run
            missingId = R.id.road
            val road = ViewBindings.findChildViewById<ImageView>(view, R.id.road) ?: return@run
            missingId = R.id.road_center
            ViewBindings.findChildViewById<View>(view, R.id.road_center) ?: return@run
            missingId = R.id.top_guideline
            ViewBindings.findChildViewById<Guideline>(view, R.id.top_guideline) ?: return@run
            missingId = R.id.tv_screen_name
            val tvScreenName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_screen_name) ?: return@run
            missingId = R.id.txt_apps
            val txtApps = ViewBindings.findChildViewById<TextView>(view, R.id.txt_apps) ?: return@run
            missingId = R.id.txt_avg_speed
            val txtAvgSpeed = ViewBindings.findChildViewById<TextView>(view, R.id.txt_avg_speed) ?: return@run
            missingId = R.id.txt_fuel
            val txtFuel = ViewBindings.findChildViewById<TextView>(view, R.id.txt_fuel) ?: return@run
            missingId = R.id.txt_fuel_consumption
            val txtFuelConsumption = ViewBindings.findChildViewById<TextView>(view, R.id.txt_fuel_consumption)
                ?: return@run
            missingId = R.id.txt_mileage
            val txtMileage = ViewBindings.findChildViewById<TextView>(view, R.id.txt_mileage) ?: return@run
            missingId = R.id.txt_time
            val txtTime = ViewBindings.findChildViewById<TextView>(view, R.id.txt_time) ?: return@run
            // Because run is inline, this return leaves createBinding itself; the cast throws a
            // ClassCastException if the root view is not a ConstraintLayout.
            return FuelConsumptionBinding(
                view as ConstraintLayout,
                fuelStation, indicator0, indicator1, indicator2, indicator3,
                ivCar, ivWarning, road, tvScreenName, txtApps,
                txtAvgSpeed, txtFuel, txtFuelConsumption, txtMileage, txtTime
            )
        }
        // Reached only when some lookup returned null; for example, if txt_mileage is missing, the
        // message names it, and every view looked up before it was found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onPause() {
        super.onPause()
        // The pause is passed to the view model only; the jobs list is not touched in this class.
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        // type is read once here so the page type, the screen state and the readings below all
        // agree.
        val type = type
        // pageType and the screen state are set before the early return below, so they are
        // refreshed on every resume even when the jobs are already running.
        viewModel.pageType = type
        viewModel.screenState.update { it.copy(type = type) }
        val eventsProvider = viewModel.canBusEventsProvider
        // jobs is the view model's own list and its jobs run in viewModelScope; if any is still
        // active from an earlier resume, nothing new is added, so readings are not handled twice.
        val jobs = viewModel.jobs
        // Already following the car
        if (jobs.any { it.isActive }) return
        // Each reading is applied once right away, then at most one value each 250 ms. The
        // handler's kind picks the event type: consumption, mileage, time.
        val readings = when (type) {
            // The when is used as an expression over the enum, so it must cover every Type;
            // CURRENT takes the since-launch readings with kinds 0 to 2, AVERAGE the long-period
            // ones with kinds 3 to 5.
            FuelConsumptionHelper.Type.CURRENT -> listOf(
                AverageFuelConsumptionSinceLaunch::class.java to 0,
                MileageSinceLaunch::class.java to 1,
                TimeSinceLaunch::class.java to 2,
            )
            FuelConsumptionHelper.Type.AVERAGE -> listOf(
                AverageFuelConsumptionOverLongPeriod::class.java to 3,
                MileageOverLongPeriod::class.java to 4,
                TimeOverLongPeriod::class.java to 5,
            )
        }
        for ((eventClass, kind) in readings) {
            // One handler per reading, built with its kind and used both for the value already
            // present and for the sampled stream.
            val handler = ScreenEventHandler(viewModel, kind)
            val flow = eventsProvider.getStateFlow(eventClass)
            flow.value?.let(handler::invoke)
            // sample keeps only the newest value of each 250 ms window: values at 10, 100 and 200
            // ms lead to one call with the 200 ms value. flowOn moves filterNotNull, sample and
            // the handler calls to Dispatchers.Default, while launchIn collects in viewModelScope.
            jobs.add(
                flow.filterNotNull()
                    .sample(250L)
                    .onEach { handler(it) }
                    .flowOn(Dispatchers.Default)
                    .launchIn(viewModel.viewModelScope)
            )
        }

        val fuelRemainingFlow = eventsProvider.getStateFlow(FuelRemaining::class.java)
        val powerReserveFlow = eventsProvider.getStateFlow(PowerReserve::class.java)
        // Both values are cast to nullable types, so a reading that has not arrived yet passes
        // null into updateTripSummary instead of being skipped.
        viewModel.updateTripSummary(fuelRemainingFlow.value as FuelRemaining?, powerReserveFlow.value as PowerReserve?)
        // combine waits until both flows have a value, then emits the pair again whenever either
        // changes; the same 250 ms sampling and Default dispatcher apply as for the readings
        // above.
        jobs.add(
            combine(fuelRemainingFlow, powerReserveFlow) { fuelRemaining, powerReserve ->
                fuelRemaining as FuelRemaining? to powerReserve as PowerReserve?
            }
                .sample(250L)
                .onEach { (fuelRemaining, powerReserve) -> viewModel.updateTripSummary(fuelRemaining, powerReserve) }
                .flowOn(Dispatchers.Default)
                .launchIn(viewModel.viewModelScope)
        )
        // Re-checks the warnings and the pictures off the main thread on each resume.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel.updateScreenValues()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tags carry the page type's text, so indicator 2 on one page type gets a different
        // tag from indicator 2 on the other.
        binding.indicator0.tag = "${type.text}_indicator_0"
        binding.indicator1.tag = "${type.text}_indicator_1"
        binding.indicator2.tag = "${type.text}_indicator_2"
        binding.indicator3.tag = "${type.text}_indicator_3"
        binding.tvScreenName.setText(type.titleRes)
        binding.txtApps.setOnClickListener { viewModel.onAppsClicked() }
        binding.ivWarning.setOnClickListener { viewModel.onWarningClicked() }
        // A long press opens the picker of the main screen's car picture (ModeLongClickListener kind 3).
        binding.ivCar.setOnLongClickListener(ModeLongClickListener(this, 3))

        val screenState = viewModel.screenState.asStateFlow()
        // show maps one text field out of the state and drops repeats with distinctUntilChanged,
        // so a view's text is set only when that field actually changes.
        fun show(field: (FuelConsumptionUiScreenState) -> CharSequence, view: TextView) =
            collectWhenResumed(screenState.map(field).distinctUntilChanged()) { view.text = it }
        show(FuelConsumptionUiScreenState::consumption, binding.txtFuelConsumption)
        show(FuelConsumptionUiScreenState::speed, binding.txtAvgSpeed)
        show(FuelConsumptionUiScreenState::fuel, binding.txtFuel)
        show(FuelConsumptionUiScreenState::mileage, binding.txtMileage)
        show(FuelConsumptionUiScreenState::time, binding.txtTime)
        // Variant 0 of the merged field collector (FuelConsumptionFieldFlow) picks fuelStationImageId.
        collectWhenResumed(StateFieldFlow(screenState, 0).distinctUntilChanged()) {
            // The cast to Int is needed because StateFieldFlow yields untyped values; a non-Int
            // value would throw here.
            binding.fuelStation.setImageResource(it as Int)
        }
        collectWhenResumed(screenState.map { it.roadImageId }.distinctUntilChanged()) {
            binding.road.setImageResource(it)
        }
        collectWhenResumed(screenState.map { it.isAppHaveWarnings }.distinctUntilChanged()) {
            binding.ivWarning.isVisible = it
        }
        // filterNotNull skips states that have no car images yet, so the collector only sees set
        // values; the cast lets CarImagesUpdate serve as the suspending collector for that stream.
        @Suppress("UNCHECKED_CAST")
        collectWhenResumed(screenState.map { it.carImages }.distinctUntilChanged().filterNotNull(), CarImagesUpdate(this, null) as suspend (CarImages) -> Unit)
        // Each side is set on its own, so both turn lights can be on at once.
        collectWhenResumed(screenState.map { it.carLightsState }.distinctUntilChanged()) {
            binding.ivCar.setCarLightState(it)
        }
    }
}
