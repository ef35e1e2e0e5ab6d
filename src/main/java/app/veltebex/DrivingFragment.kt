package app.veltebex

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import base.BaseFragment
import bindingapi.LayoutBinding
import checks.Preconditions
import clicks.FragmentClickListener
import combiners.ValueCombiner
import contextfix.ContextFixFlags
import coroutines.Builders
import coroutines.DispatcherSet
import databinding.FragmentDrivingBinding
import dataitems.AverageFuelConsumption
import dataitems.CarPosition
import dataitems.FuelConsumptionUnits
import dataitems.FuelLevel
import vehicle.display.MileageOverLongPeriod
import vehicle.display.MileageSinceLaunch
import dataitems.OverLongPeriodFuelConsumption
import dataitems.OverLongPeriodTime
import vehicle.display.RuntimeFuelConsumption
import di.ComponentProvider
import diapi.LazyValue
import dicomponents.FragmentComponentImpl
import app.di2.FragmentComponentManager
import app.di2.FragmentContextWrapper
import dilazy.LazyFactory
import flows.CombinedFlow
import flows.FlowOperators
import flows.ReadOnlyState
import flowsteps.EachFlow
import ui.binding.BottomLineBinding
import longclicks.FragmentLongClickListener
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.view.CanDataIndicatorView
import ru.evtatia.sdk.kassa.payments.api.a_2
import statemapping.StateFieldFlow
import viewlookup.ViewFinder

/**
 * Shows fuel, consumption, mileage, time and car position from the view model's screenState. The
 * data observers run only between onResume and onPause.
 */
class DrivingFragment : BaseFragment(R.layout.fragment_driving), ComponentProvider {

    var componentContext: FragmentContextWrapper? = null
    var disableGetContextFix = false

    @Volatile
    var componentManager: FragmentComponentManager? = null
    var animator: ValueAnimator? = null
    var injectedDependency: LazyValue<*>? = null
    val componentManagerLock = Any()
    var injected = false

    val viewModel: DrivingViewModel by viewModels()

    override fun component(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.component()
    }

    /**
     * Before attach, super.getContext() is null and null is returned unless disableGetContextFix
     * is set. Otherwise callers always get the FragmentContextWrapper, never the raw host context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = a_2.y(this, super.defaultViewModelProviderFactory)

    /**
     * Every view is looked up in a fixed order, including ones whose result is not kept, so the
     * layout must contain all of them. The first missing one aborts the binding.
     */
    override fun createBinding(view: View): LayoutBinding {
        // Id of the view that is looked up last; reported when it is missing
        var missingId = R.id.bottom_line
        // Any failed lookup leaves this block through return@run and reaches the throw below. Only
        // a complete lookup returns a binding.
        run {
            // bottom_line is bound only so that its own required children are checked. The
            // BottomLineBinding result is dropped.
            val bottomLine = ViewFinder.findChildViewById<View>(view, R.id.bottom_line) ?: return@run
            BottomLineBinding.bind(bottomLine)
            // missingId is set before each lookup, so on bailout it names the view being searched
            // for at that moment.
            missingId = R.id.car
            val car = ViewFinder.findChildViewById<ImageView>(view, R.id.car) ?: return@run
            missingId = R.id.center_horizontal
            ViewFinder.findChildViewById<Guideline>(view, R.id.center_horizontal) ?: return@run
            missingId = R.id.center_last_quarter_vertical
            ViewFinder.findChildViewById<Guideline>(view, R.id.center_last_quarter_vertical) ?: return@run
            missingId = R.id.center_quarter_vertical
            ViewFinder.findChildViewById<Guideline>(view, R.id.center_quarter_vertical) ?: return@run
            missingId = R.id.center_vertical
            ViewFinder.findChildViewById<Guideline>(view, R.id.center_vertical) ?: return@run
            missingId = R.id.driving_indicator_0
            ViewFinder.findChildViewById<CanDataIndicatorView>(view, R.id.driving_indicator_0) ?: return@run
            missingId = R.id.driving_indicator_1
            ViewFinder.findChildViewById<CanDataIndicatorView>(view, R.id.driving_indicator_1) ?: return@run
            missingId = R.id.driving_indicator_2
            ViewFinder.findChildViewById<CanDataIndicatorView>(view, R.id.driving_indicator_2) ?: return@run
            missingId = R.id.driving_indicator_3
            ViewFinder.findChildViewById<CanDataIndicatorView>(view, R.id.driving_indicator_3) ?: return@run
            missingId = R.id.fuel_station
            val fuelStation = ViewFinder.findChildViewById<ImageView>(view, R.id.fuel_station) ?: return@run
            missingId = R.id.road
            val road = ViewFinder.findChildViewById<ImageView>(view, R.id.road) ?: return@run
            missingId = R.id.road_center
            ViewFinder.findChildViewById<View>(view, R.id.road_center) ?: return@run
            missingId = R.id.top_line
            ViewFinder.findChildViewById<Guideline>(view, R.id.top_line) ?: return@run
            missingId = R.id.tv_screen_name
            ViewFinder.findChildViewById<TextView>(view, R.id.tv_screen_name) ?: return@run
            missingId = R.id.txt_apps
            val txtApps = ViewFinder.findChildViewById<TextView>(view, R.id.txt_apps) ?: return@run
            missingId = R.id.txt_fuel
            val txtFuel = ViewFinder.findChildViewById<TextView>(view, R.id.txt_fuel) ?: return@run
            missingId = R.id.txt_over_long_period_avg_fuel_consumption
            val txtOverLongPeriodAvgFuelConsumption =
                ViewFinder.findChildViewById<TextView>(view, R.id.txt_over_long_period_avg_fuel_consumption)
                    ?: return@run
            missingId = R.id.txt_over_long_period_avg_fuel_consumption_units
            ViewFinder.findChildViewById<TextView>(view, R.id.txt_over_long_period_avg_fuel_consumption_units)
                ?: return@run
            missingId = R.id.txt_over_long_period_mileage
            val txtOverLongPeriodMileage =
                ViewFinder.findChildViewById<TextView>(view, R.id.txt_over_long_period_mileage) ?: return@run
            missingId = R.id.txt_over_long_period_time
            val txtOverLongPeriodTime =
                ViewFinder.findChildViewById<TextView>(view, R.id.txt_over_long_period_time) ?: return@run
            missingId = R.id.txt_over_long_period_title
            ViewFinder.findChildViewById<TextView>(view, R.id.txt_over_long_period_title) ?: return@run
            missingId = R.id.txt_since_launch_avg_fuel_consumption
            val txtSinceLaunchAvgFuelConsumption =
                ViewFinder.findChildViewById<TextView>(view, R.id.txt_since_launch_avg_fuel_consumption)
                    ?: return@run
            missingId = R.id.txt_since_launch_avg_fuel_consumption_units
            ViewFinder.findChildViewById<TextView>(view, R.id.txt_since_launch_avg_fuel_consumption_units)
                ?: return@run
            missingId = R.id.txt_since_launch_mileage
            val txtSinceLaunchMileage =
                ViewFinder.findChildViewById<TextView>(view, R.id.txt_since_launch_mileage) ?: return@run
            missingId = R.id.txt_since_launch_time
            val txtSinceLaunchTime =
                ViewFinder.findChildViewById<TextView>(view, R.id.txt_since_launch_time) ?: return@run
            missingId = R.id.txt_since_launch_title
            ViewFinder.findChildViewById<TextView>(view, R.id.txt_since_launch_title) ?: return@run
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

    /**
     * Runs at most once per fragment instance, because later calls see a non-null wrapper. The
     * flag is read from the host context once and later changes are ignored.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix = ContextFixFlags.isContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        // The injected guard creates the dependency once, even if onAttach runs again or both
        // onAttach overloads run. Keep this block in sync with the deprecated overload.
        if (!injected) {
            injected = true
            injectedDependency = LazyFactory.create(
                ((component() as DrivingFragmentInjector) as FragmentComponentImpl).appComponent.injectedDependencyProvider
            )
        }
    }

    override fun onDestroyView() {
        // Cancelled before the view is torn down so the animator stops driving views of the
        // destroyed hierarchy. It is then nulled to drop the reference.
        animator?.cancel()
        animator = null
        super.onDestroyView()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned with the fragment-bound wrapper, so inflated views receive that
        // context instead of the host's.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onPause() {
        // The jobs live in viewModelScope and would outlive the visible screen, so they are
        // cancelled here. Clearing the list lets onResume start a fresh set; an empty list does
        // nothing.
        super.onPause()
        val jobs = viewModel.jobs
        for (job in jobs) {
            job.cancel(null)
        }
        jobs.clear()
    }

    override fun onResume() {
        super.onResume()
        val drivingViewModel = viewModel
        val jobs = drivingViewModel.jobs
        // Observers are started again only when none of the previous jobs is still running
        if (jobs.none { it.isRunning() }) {
            val dataSource = drivingViewModel.dataSource
            val screenState = drivingViewModel.screenState

            // Each updater is first applied to the current value so the screen has data before the
            // flow's first emission. It reads screenState.value after the previous set, so earlier
            // seeded fields are kept.
            val fuelLevelUpdater = StateUpdater(drivingViewModel, 5)
            screenState.set(
                fuelLevelUpdater.invoke(dataSource.observe(FuelLevel::class.java).value, screenState.value)
            )
            // The flow is passed through limitRate before each value reaches the updater, and the
            // resulting job is stored so onPause can cancel it.
            jobs.add(
                FlowOperators.launchIn(
                    EachFlow(
                        8,
                        FlowOperators.limitRate(dataSource.observe(FuelLevel::class.java), 250L),
                        FuelLevelUpdate(drivingViewModel, fuelLevelUpdater, null),
                    ),
                    drivingViewModel.viewModelScope,
                )
            )

            val overLongPeriodTimeUpdater = StateUpdater(drivingViewModel, 6)
            screenState.set(
                overLongPeriodTimeUpdater.invoke(
                    dataSource.observe(OverLongPeriodTime::class.java).value,
                    screenState.value,
                )
            )
            jobs.add(
                FlowOperators.launchIn(
                    EachFlow(
                        8,
                        FlowOperators.limitRate(dataSource.observe(OverLongPeriodTime::class.java), 250L),
                        OverLongPeriodTimeUpdate(drivingViewModel, overLongPeriodTimeUpdater, null),
                    ),
                    drivingViewModel.viewModelScope,
                )
            )

            // Not added to jobs, so onPause does not cancel it and it does not count in the
            // isRunning check above.
            Builders.launch(drivingViewModel.viewModelScope, null, null, StartupTask(drivingViewModel, null), 3)

            // Both the consumption value and its units feed one combined flow, so a change in
            // either re-emits. Unlike the others, this field is not seeded, and keeps its previous
            // contents until the first combined emission.
            val runtimeConsumption = FlowOperators.limitRate(
                CombinedFlow(
                    dataSource.observe(RuntimeFuelConsumption::class.java),
                    dataSource.observe(FuelConsumptionUnits::class.java),
                    ValueCombiner(3, null, 1),
                    1,
                ),
                250L,
            )
            jobs.add(
                FlowOperators.launchIn(
                    FlowOperators.runOn(
                        EachFlow(8, runtimeConsumption, RuntimeConsumptionUpdate(drivingViewModel, null)),
                        DispatcherSet.background,
                    ),
                    drivingViewModel.viewModelScope,
                )
            )

            val averageConsumptionUpdater = StateUpdater(drivingViewModel, 2)
            screenState.set(
                averageConsumptionUpdater.invoke(
                    dataSource.observe(AverageFuelConsumption::class.java).value,
                    screenState.value,
                )
            )
            jobs.add(
                FlowOperators.launchIn(
                    EachFlow(
                        8,
                        FlowOperators.limitRate(dataSource.observe(AverageFuelConsumption::class.java), 250L),
                        AverageConsumptionUpdate(drivingViewModel, averageConsumptionUpdater, null),
                    ),
                    drivingViewModel.viewModelScope,
                )
            )

            val overLongPeriodConsumptionUpdater = StateUpdater(drivingViewModel, 3)
            screenState.set(
                overLongPeriodConsumptionUpdater.invoke(
                    dataSource.observe(OverLongPeriodFuelConsumption::class.java).value,
                    screenState.value,
                )
            )
            jobs.add(
                FlowOperators.launchIn(
                    EachFlow(
                        8,
                        FlowOperators.limitRate(dataSource.observe(OverLongPeriodFuelConsumption::class.java), 250L),
                        OverLongPeriodConsumptionUpdate(drivingViewModel, overLongPeriodConsumptionUpdater, null),
                    ),
                    drivingViewModel.viewModelScope,
                )
            )

            val mileageSinceLaunchUpdater = StateUpdater(drivingViewModel, 4)
            screenState.set(
                mileageSinceLaunchUpdater.invoke(
                    dataSource.observe(MileageSinceLaunch::class.java).value,
                    screenState.value,
                )
            )
            jobs.add(
                FlowOperators.launchIn(
                    EachFlow(
                        8,
                        FlowOperators.limitRate(dataSource.observe(MileageSinceLaunch::class.java), 250L),
                        MileageSinceLaunchUpdate(drivingViewModel, mileageSinceLaunchUpdater, null),
                    ),
                    drivingViewModel.viewModelScope,
                )
            )

            val mileageOverLongPeriodUpdater = StateUpdater(drivingViewModel, 0)
            screenState.set(
                mileageOverLongPeriodUpdater.invoke(
                    dataSource.observe(MileageOverLongPeriod::class.java).value,
                    screenState.value,
                )
            )
            jobs.add(
                FlowOperators.launchIn(
                    EachFlow(
                        8,
                        FlowOperators.limitRate(dataSource.observe(MileageOverLongPeriod::class.java), 250L),
                        MileageOverLongPeriodUpdate(drivingViewModel, mileageOverLongPeriodUpdater, null),
                    ),
                    drivingViewModel.viewModelScope,
                )
            )

            val carPositionUpdater = StateUpdater(drivingViewModel, 1)
            screenState.set(
                carPositionUpdater.invoke(dataSource.observe(CarPosition::class.java).value, screenState.value)
            )
            jobs.add(
                FlowOperators.launchIn(
                    EachFlow(
                        8,
                        FlowOperators.limitRate(dataSource.observe(CarPosition::class.java), 250L),
                        CarPositionUpdate(drivingViewModel, carPositionUpdater, null),
                    ),
                    drivingViewModel.viewModelScope,
                )
            )
        }
        // Launched on every resume, even when the previous observers are still running, and never
        // tracked in jobs.
        Builders.launch(drivingViewModel.viewModelScope, null, null, ResumeTask(drivingViewModel, null), 3)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireBinding() as FragmentDrivingBinding).car.setOnLongClickListener(FragmentLongClickListener(this, 4))
        (requireBinding() as FragmentDrivingBinding).txtApps.setOnClickListener(FragmentClickListener(this, 29))

        // distinct lets a collector touch its view only when its field of screenState actually
        // changes.
        BaseFragment.collectFlow(
            this,
            FlowOperators.distinct(StateFieldFlow(ReadOnlyState(viewModel.screenState), 20)),
            FuelTextCollector(this, null),
        )
        BaseFragment.collectFlow(
            this,
            FlowOperators.distinct(StateFieldFlow(ReadOnlyState(viewModel.screenState), 21)),
            OverLongPeriodTimeCollector(this, null),
        )
        BaseFragment.collectFlow(
            this,
            FlowOperators.distinct(StateFieldFlow(ReadOnlyState(viewModel.screenState), 22)),
            SinceLaunchTimeCollector(this, null),
        )
        BaseFragment.collectFlow(
            this,
            FlowOperators.distinct(StateFieldFlow(ReadOnlyState(viewModel.screenState), 23)),
            AverageConsumptionCollector(this, null),
        )
        BaseFragment.collectFlow(
            this,
            FlowOperators.distinct(StateFieldFlow(ReadOnlyState(viewModel.screenState), 24)),
            OverLongPeriodConsumptionCollector(this, null),
        )
        BaseFragment.collectFlow(
            this,
            FlowOperators.distinct(StateFieldFlow(ReadOnlyState(viewModel.screenState), 25)),
            MileageSinceLaunchCollector(this, null),
        )
        BaseFragment.collectFlow(
            this,
            FlowOperators.distinct(StateFieldFlow(ReadOnlyState(viewModel.screenState), 26)),
            MileageOverLongPeriodCollector(this, null),
        )
        // The car position and secondaryState flows are not passed through distinct, so every
        // emission reaches their collectors.
        BaseFragment.collectFlow(
            this,
            StateFieldFlow(ReadOnlyState(viewModel.screenState), 27),
            CarPositionCollector(this, null),
        )
        BaseFragment.collectFlow(
            this,
            ReadOnlyState(viewModel.secondaryState),
            SecondaryStateCollector(this, null),
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = this.componentContext
        // Once a wrapper exists, the fragment must be attached to the same activity it wraps.
        // Reattaching to another activity would leave the wrapper bound to the old one, so it
        // fails here.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            injectedDependency = LazyFactory.create(
                ((component() as DrivingFragmentInjector) as FragmentComponentImpl).appComponent.injectedDependencyProvider
            )
        }
    }
}
