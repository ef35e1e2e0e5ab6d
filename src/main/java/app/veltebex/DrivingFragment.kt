package app.veltebex

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.list.BindingFragment
import app.indicator.ModeLongClickListener
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentDrivingBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.view.CanDataIndicatorView
import scope.ImageLoader
import statemapping.StateFieldFlow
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
 * The driving page (trip computer): fuel left and range, the car on its road to the fuel station
 * (as far along as the tank is used), mileage, time and average consumption since the engine start
 * and over the long period. The data observers run only between onResume and onPause. Its Hilt
 * base is the one Hilt's processor makes from the annotation.
 */
@AndroidEntryPoint(BindingFragment::class)
class DrivingFragment : Hilt_DrivingFragment<FragmentDrivingBinding>(R.layout.fragment_driving) {

    var animator: ValueAnimator? = null

    @Inject
    lateinit var imageLoader: Lazy<ImageLoader>

    val viewModel: VelteBexViewModel by viewModels()

    /**
     * Every view is looked up in a fixed order, including ones whose result is not kept, so the
     * layout must contain all of them. The first missing one aborts the binding.
     */
    override fun createBinding(view: View): FragmentDrivingBinding {
        // Id of the view that is looked up last; reported when it is missing
        var missingId = R.id.bottom_line
        // Any failed lookup leaves this block through return@run and reaches the throw below. Only
        // a complete lookup returns a binding.
        run {
            // bottom_line is bound only so that its own required children are checked. The
            // BottomLineBinding result is dropped.
            val bottomLine = ViewBindings.findChildViewById<View>(view, R.id.bottom_line) ?: return@run
            BottomLineBinding.bind(bottomLine)
            // missingId is set before each lookup, so on bailout it names the view being searched
            // for at that moment.
            missingId = R.id.car
            val car = ViewBindings.findChildViewById<ImageView>(view, R.id.car) ?: return@run
            missingId = R.id.center_horizontal
            ViewBindings.findChildViewById<Guideline>(view, R.id.center_horizontal) ?: return@run
            missingId = R.id.center_last_quarter_vertical
            ViewBindings.findChildViewById<Guideline>(view, R.id.center_last_quarter_vertical) ?: return@run
            missingId = R.id.center_quarter_vertical
            ViewBindings.findChildViewById<Guideline>(view, R.id.center_quarter_vertical) ?: return@run
            missingId = R.id.center_vertical
            ViewBindings.findChildViewById<Guideline>(view, R.id.center_vertical) ?: return@run
            missingId = R.id.driving_indicator_0
            ViewBindings.findChildViewById<CanDataIndicatorView>(view, R.id.driving_indicator_0) ?: return@run
            missingId = R.id.driving_indicator_1
            ViewBindings.findChildViewById<CanDataIndicatorView>(view, R.id.driving_indicator_1) ?: return@run
            missingId = R.id.driving_indicator_2
            ViewBindings.findChildViewById<CanDataIndicatorView>(view, R.id.driving_indicator_2) ?: return@run
            missingId = R.id.driving_indicator_3
            ViewBindings.findChildViewById<CanDataIndicatorView>(view, R.id.driving_indicator_3) ?: return@run
            missingId = R.id.fuel_station
            val fuelStation = ViewBindings.findChildViewById<ImageView>(view, R.id.fuel_station) ?: return@run
            missingId = R.id.road
            val road = ViewBindings.findChildViewById<ImageView>(view, R.id.road) ?: return@run
            missingId = R.id.road_center
            ViewBindings.findChildViewById<View>(view, R.id.road_center) ?: return@run
            missingId = R.id.top_line
            ViewBindings.findChildViewById<Guideline>(view, R.id.top_line) ?: return@run
            missingId = R.id.tv_screen_name
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_screen_name) ?: return@run
            missingId = R.id.txt_apps
            val txtApps = ViewBindings.findChildViewById<TextView>(view, R.id.txt_apps) ?: return@run
            missingId = R.id.txt_fuel
            val txtFuel = ViewBindings.findChildViewById<TextView>(view, R.id.txt_fuel) ?: return@run
            missingId = R.id.txt_over_long_period_avg_fuel_consumption
            val txtOverLongPeriodAvgFuelConsumption =
                ViewBindings.findChildViewById<TextView>(view, R.id.txt_over_long_period_avg_fuel_consumption)
                    ?: return@run
            missingId = R.id.txt_over_long_period_avg_fuel_consumption_units
            ViewBindings.findChildViewById<TextView>(view, R.id.txt_over_long_period_avg_fuel_consumption_units)
                ?: return@run
            missingId = R.id.txt_over_long_period_mileage
            val txtOverLongPeriodMileage =
                ViewBindings.findChildViewById<TextView>(view, R.id.txt_over_long_period_mileage) ?: return@run
            missingId = R.id.txt_over_long_period_time
            val txtOverLongPeriodTime =
                ViewBindings.findChildViewById<TextView>(view, R.id.txt_over_long_period_time) ?: return@run
            missingId = R.id.txt_over_long_period_title
            ViewBindings.findChildViewById<TextView>(view, R.id.txt_over_long_period_title) ?: return@run
            missingId = R.id.txt_since_launch_avg_fuel_consumption
            val txtSinceLaunchAvgFuelConsumption =
                ViewBindings.findChildViewById<TextView>(view, R.id.txt_since_launch_avg_fuel_consumption)
                    ?: return@run
            missingId = R.id.txt_since_launch_avg_fuel_consumption_units
            ViewBindings.findChildViewById<TextView>(view, R.id.txt_since_launch_avg_fuel_consumption_units)
                ?: return@run
            missingId = R.id.txt_since_launch_mileage
            val txtSinceLaunchMileage =
                ViewBindings.findChildViewById<TextView>(view, R.id.txt_since_launch_mileage) ?: return@run
            missingId = R.id.txt_since_launch_time
            val txtSinceLaunchTime =
                ViewBindings.findChildViewById<TextView>(view, R.id.txt_since_launch_time) ?: return@run
            missingId = R.id.txt_since_launch_title
            ViewBindings.findChildViewById<TextView>(view, R.id.txt_since_launch_title) ?: return@run
            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return FragmentDrivingBinding(
                view as ConstraintLayout,
                car,
                fuelStation,
                road,
                txtApps,
                txtFuel,
                txtOverLongPeriodAvgFuelConsumption,
                txtOverLongPeriodMileage,
                txtOverLongPeriodTime,
                txtSinceLaunchAvgFuelConsumption,
                txtSinceLaunchMileage,
                txtSinceLaunchTime,
            )
        }
        // The numeric id is turned into its resource name so the error names the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Cancelled before the view is torn down so the animator stops driving views of the
        // destroyed hierarchy. It is then nulled to drop the reference.
        animator?.cancel()
        animator = null
        super.onDestroyView()
    }

    override fun onPause() {
        // The jobs live in viewModelScope and would outlive the visible screen, so they are
        // cancelled here. Clearing the list lets onResume start a fresh set; an empty list does
        // nothing.
        super.onPause()
        val jobs = viewModel.jobs
        for (job in jobs) {
            job.cancel()
        }
        jobs.clear()
    }

    override fun onResume() {
        super.onResume()
        val drivingViewModel = viewModel
        val jobs = drivingViewModel.jobs
        // Observers are started again only when none of the previous jobs is still running
        if (jobs.none { it.isActive }) {
            val events = drivingViewModel.canBusEventsProvider
            // Each reading is first applied to the current value so the screen has data before the
            // flow's first emission; then at most one value each 250 ms is reduced into the state.
            // The reducer's case picks the event type.
            val readings = listOf(
                TimeSinceLaunch::class.java to 0,
                TimeOverLongPeriod::class.java to 1,
                AverageFuelConsumptionSinceLaunch::class.java to 3,
                AverageFuelConsumptionOverLongPeriod::class.java to 4,
                MileageSinceLaunch::class.java to 5,
                MileageOverLongPeriod::class.java to 6,
            )
            for ((eventClass, case) in readings) {
                val update = ScreenStateUpdater(drivingViewModel, StateReducer(drivingViewModel, case))
                val flow = events.getStateFlow(eventClass)
                flow.value?.let(update::invoke)
                jobs.add(
                    flow.filterNotNull()
                        .sample(250L)
                        .onEach { update(it) }
                        .flowOn(Dispatchers.Default)
                        .launchIn(drivingViewModel.viewModelScope)
                )
            }

            // Fuel left and range move the car together: the tank volume is loaded first, then
            // every pair of both readings places the car.
            val progress = ProgressUpdater(drivingViewModel)
            jobs.add(
                drivingViewModel.viewModelScope.launch(Dispatchers.Default) {
                    progress()
                    combine(
                        events.getStateFlow(FuelRemaining::class.java).filterIsInstance<FuelRemaining>(),
                        events.getStateFlow(PowerReserve::class.java).filterIsInstance<PowerReserve>(),
                    ) { fuelRemaining, powerReserve -> fuelRemaining to powerReserve }
                        .sample(250L)
                        .collect { (fuelRemaining, powerReserve) -> progress.apply(fuelRemaining, powerReserve) }
                }
            )
        }
        // Launched on every resume, even when the previous observers are still running, and never
        // tracked in jobs: the car picture or the season may have changed meanwhile.
        drivingViewModel.viewModelScope.launch { LoadDrivingCarImageAction(drivingViewModel)() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtApps.setOnClickListener {
            viewModel.viewModelScope.launch { NavigateToAllAppsAction(viewModel)() }
        }
        // A long press on the car opens the picker of this page's car picture (the side view;
        // ModeLongClickListener kind 4).
        binding.car.setOnLongClickListener(ModeLongClickListener(this, 4))

        // distinctUntilChanged lets a collector touch its view only when its field of screenState
        // actually changes. The fields are picked by the merged field collector's variants 1-8
        // (FuelConsumptionFieldFlow), the texts set by the first commit's seven collectors.
        val screenState = viewModel.screenState.asStateFlow()
        @Suppress("UNCHECKED_CAST")
        fun show(variant: Int, collector: Function2<Any, Any, Any>) =
            collectWhenResumed(StateFieldFlow(screenState, variant).distinctUntilChanged(), collector as suspend (Any) -> Unit)
        show(1, TextSetCoroutineF(this, null))
        show(2, TextSetCoroutineG(this, null))
        show(3, TextSetCoroutineH(this, null))
        show(4, TextSetCoroutineI(this, null))
        show(5, TextSetCoroutineJ(this, null))
        show(6, TextSetCoroutineK(this, null))
        show(7, TextSetCoroutineL(this, null))
        // The car position is not passed through distinct; the animation skips an unchanged bias.
        collectWhenResumed(StateFieldFlow(screenState, 8)) { AnimateDrivingCarHeightAction(this)(it as Float) }
        collectWhenResumed(viewModel.drivingCarState.asStateFlow()) { ApplyDrivingCarImagesAction(this)(it) }
    }
}
