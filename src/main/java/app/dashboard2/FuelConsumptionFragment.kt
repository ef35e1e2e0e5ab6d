package app.dashboard2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.list.BindingFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.di2.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import databinding.FuelConsumptionBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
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
 * Hilt wiring is written out here by hand, so the context wrapping, the once-only injection and
 * the view model factory below must stay in step with FragmentComponentManager.
 */
class FuelConsumptionFragment : BindingFragment<FuelConsumptionBinding>(R.layout.fragment_fuel_consumption),
    GeneratedComponentManager<Any> {


    val viewModel: FuelConsumptionViewModel by viewModels()
    /**
     * The "type" argument is an enum ordinal. A missing key reads as 0, the first constant, and an
     * index past the last constant throws. requireArguments() throws when the fragment has no
     * arguments at all.
     */
    val type: FuelConsumptionHelper.Type by lazy {
        FuelConsumptionHelper.Type.values()[requireArguments().getInt("type")]
    }

    private var componentContext: Context? = null
    /**
     * Volatile so the double-checked lock in requireComponentManager never hands out a half-built
     * manager.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var contextInjected = false
    private var refreshableInjected = false


    /**
     * missingId always names the view being looked up, so an early exit reports exactly which ID
     * is absent from the layout.
     */
    override fun createBinding(view: View): FuelConsumptionBinding {
        var missingId = R.id.bottom_line
        run {
            val bottomLine = ViewBindings.findChildViewById<View>(view, R.id.bottom_line) ?: return@run
            BottomLineBinding.bind(bottomLine)
            missingId = R.id.center_horizontal
            // The guidelines and road_center are not stored in the binding but must still exist,
            // or binding fails.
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
            // The cast requires the layout root to be a ConstraintLayout; any other root throws
            // ClassCastException here, not the NullPointerException below.
            return FuelConsumptionBinding(
                view as ConstraintLayout,
                fuelStation, indicator0, indicator1, indicator2, indicator3,
                ivCar, ivWarning, road, tvScreenName, txtApps,
                txtAvgSpeed, txtFuel, txtFuelConsumption, txtMileage, txtTime
            )
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The wrapper is built once per attachment. contextInjected lets getContext() keep returning
     * the wrapper after detach when the context fix is disabled.
     */
    private fun initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentContextWrapper(super.getContext(), this)
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        // Both onAttach overloads can run for one attachment, since Fragment.onAttach(Context)
        // calls onAttach(Activity); the flag keeps injection to a single time.
        if (!refreshableInjected) {
            refreshableInjected = true
            generatedComponent() as FuelConsumptionFragmentInjector
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // A re-attach is allowed only to the same activity the existing wrapper points at; a
        // different activity fails this check.
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        if (!refreshableInjected) {
            refreshableInjected = true
            generatedComponent() as FuelConsumptionFragmentInjector
        }
    }

    override fun generatedComponent(): Any = requireComponentManager().generatedComponent()

    override fun getContext(): Context? {
        // Returns null while detached unless contextInjected is set. Otherwise callers get the
        // wrapper, never the raw host context.
        return if (super.getContext() == null && !contextInjected) {
            null
        } else {
            initContextWrapper()
            componentContext
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The clone makes inflated views see the fragment's wrapped context rather than the
        // activity's.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    private fun requireComponentManager(): FragmentComponentManager {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check stops two threads from building two managers.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        // type is read once here so the page type, the screen state and the branch below all
        // agree.
        val type = type
        viewModel.pageType = type
        viewModel.screenState.update { it.copy(type = type) }
        val eventsProvider = viewModel.canBusEventsProvider
        // Each value is applied once right away, then followed with a 250 ms debounce
        when (type) {
            FuelConsumptionHelper.Type.CURRENT -> {
                val onAverageConsumption: (AverageFuelConsumptionSinceLaunch?) -> Unit = {
                    viewModel.screenValues.averageConsFuel.value = it?.data?.value
                }
                val averageConsumptionFlow = eventsProvider.focusOn(AverageFuelConsumptionSinceLaunch::class.java)
                onAverageConsumption(averageConsumptionFlow.value)
                // Example: if updates arrive every 100 ms, none is applied until they stop for 250
                // ms, and then only the last one. flowOn also moves the onEach setter onto
                // Dispatchers.Default.
                averageConsumptionFlow
                    .debounce(250L)
                    .onEach { onAverageConsumption(it) }
                    .flowOn(Dispatchers.Default)
                    .launchIn(viewModel.viewModelScope)
                val onMileage: (MileageSinceLaunch?) -> Unit = {
                    viewModel.screenValues.passedDistanceValue.value = it?.data?.value
                }
                val mileageFlow = eventsProvider.focusOn(MileageSinceLaunch::class.java)
                onMileage(mileageFlow.value)
                mileageFlow
                    .debounce(250L)
                    .onEach { onMileage(it) }
                    .flowOn(Dispatchers.Default)
                    .launchIn(viewModel.viewModelScope)
                val onTime: (TimeSinceLaunch?) -> Unit = {
                    viewModel.screenValues.elapsedTimeValue.value = it?.data?.value
                }
                val timeFlow = eventsProvider.focusOn(TimeSinceLaunch::class.java)
                onTime(timeFlow.value)
                timeFlow
                    .debounce(250L)
                    .onEach { onTime(it) }
                    .flowOn(Dispatchers.Default)
                    .launchIn(viewModel.viewModelScope)
            }

            FuelConsumptionHelper.Type.AVERAGE -> {
                val onAverageConsumption: (AverageFuelConsumptionOverLongPeriod?) -> Unit = {
                    viewModel.screenValues.averageConsFuel.value = it?.data?.value
                }
                val averageConsumptionFlow = eventsProvider.focusOn(AverageFuelConsumptionOverLongPeriod::class.java)
                onAverageConsumption(averageConsumptionFlow.value)
                averageConsumptionFlow
                    .debounce(250L)
                    .onEach { onAverageConsumption(it) }
                    .flowOn(Dispatchers.Default)
                    .launchIn(viewModel.viewModelScope)
                val onMileage: (MileageOverLongPeriod?) -> Unit = {
                    viewModel.screenValues.passedDistanceValue.value = it?.data?.value
                }
                val mileageFlow = eventsProvider.focusOn(MileageOverLongPeriod::class.java)
                onMileage(mileageFlow.value)
                mileageFlow
                    .debounce(250L)
                    .onEach { onMileage(it) }
                    .flowOn(Dispatchers.Default)
                    .launchIn(viewModel.viewModelScope)
                val onTime: (TimeOverLongPeriod?) -> Unit = {
                    viewModel.screenValues.elapsedTimeValue.value = it?.data?.value
                }
                val timeFlow = eventsProvider.focusOn(TimeOverLongPeriod::class.java)
                onTime(timeFlow.value)
                timeFlow
                    .debounce(250L)
                    .onEach { onTime(it) }
                    .flowOn(Dispatchers.Default)
                    .launchIn(viewModel.viewModelScope)
            }
        }

        // Reading .value first fills the trip summary at once. combine waits until both flows have
        // emitted before its first pair.
        val fuelRemainingFlow = eventsProvider.focusOn(FuelRemaining::class.java)
        val powerReserveFlow = eventsProvider.focusOn(PowerReserve::class.java)
        viewModel.updateTripSummary(fuelRemainingFlow.value, powerReserveFlow.value)
        // The pair is built power reserve first, but updateTripSummary takes fuel remaining first.
        // Keep both orders when editing.
        combine(powerReserveFlow, fuelRemainingFlow) { powerReserve, fuelRemaining ->
            powerReserve to fuelRemaining
        }
            .debounce(250L)
            .onEach { (powerReserve, fuelRemaining) -> viewModel.updateTripSummary(fuelRemaining, powerReserve) }
            .flowOn(Dispatchers.Default)
            .launchIn(viewModel.viewModelScope)
        // Light changes are not debounced, so every change reaches updateCarLights.
        viewModel.carLightsHelper.carLights.asStateFlow()
            .onEach { viewModel.updateCarLights(it) }
            .launchIn(viewModel.viewModelScope)
        // Recomputes screen values off the main thread on each resume.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel.updateScreenValues()
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tags include type.text so that indicators on the CURRENT and AVERAGE pages never
        // share a tag.
        binding.indicator0.tag = "${type.text}_indicator_0"
        binding.indicator1.tag = "${type.text}_indicator_1"
        binding.indicator2.tag = "${type.text}_indicator_2"
        binding.indicator3.tag = "${type.text}_indicator_3"
        binding.tvScreenName.setText(type.titleRes)
        binding.txtApps.setOnClickListener { viewModel.onAppsClicked() }
        binding.ivWarning.setOnClickListener { viewModel.onWarningClicked() }
        // Returning true consumes the long press, so no click is delivered after it.
        binding.ivCar.setOnLongClickListener {
            viewModel.onCarLongClicked()
            true
        }

        val screenState = viewModel.screenState
        // Each field is mapped and passed through distinctUntilChanged, so a view is touched only
        // when its own value changes, not on every screenState update.
        collectWhenResumed(screenState.asStateFlow().map { it.fuelConsumption }.distinctUntilChanged()) {
            binding.txtFuelConsumption.text = it
        }
        collectWhenResumed(screenState.asStateFlow().map { it.averageSpeed }.distinctUntilChanged()) {
            binding.txtAvgSpeed.text = it
        }
        collectWhenResumed(screenState.asStateFlow().map { it.fuelRemaining }.distinctUntilChanged()) {
            binding.txtFuel.text = it
        }
        collectWhenResumed(screenState.asStateFlow().map { it.mileage }.distinctUntilChanged()) {
            binding.txtMileage.text = it
        }
        collectWhenResumed(screenState.asStateFlow().map { it.time }.distinctUntilChanged()) {
            binding.txtTime.text = it
        }
        collectWhenResumed(screenState.asStateFlow().map { it.appsIcon }.distinctUntilChanged()) {
            // Sets only the start drawable; 0 clears the top, end and bottom drawables.
            binding.txtApps.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
        }
        collectWhenResumed(screenState.asStateFlow().map { it.fuelIcon }.distinctUntilChanged()) {
            binding.fuelStation.setImageResource(it)
        }
        collectWhenResumed(screenState.asStateFlow().map { it.roadImage }.distinctUntilChanged()) {
            binding.road.setImageResource(it)
        }
        collectWhenResumed(screenState.asStateFlow().map { it.lowFuelWarning }.distinctUntilChanged()) {
            binding.ivWarning.isVisible = it
        }
        collectWhenResumed(screenState.asStateFlow().map { it.carImage }.distinctUntilChanged()) {
            binding.ivCar.setImageResource(it)
        }
        collectWhenResumed(screenState.asStateFlow().map { it.indicatorsVisible }.distinctUntilChanged()) {
            binding.indicator0.isVisible = it
            binding.indicator1.isVisible = it
            binding.indicator2.isVisible = it
            binding.indicator3.isVisible = it
        }

    }

    /**
     * The Hilt factory wraps the default one so that viewModels() can build the injected
     * FuelConsumptionViewModel.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
}
