package app.indicator

import android.content.Context
import android.graphics.RectF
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
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import androidx.viewbinding.ViewBindings
import app.database2.SupportUtils
import app.di.MainComponent
import app.list.BindingFragment
import dagger.Lazy
import app.di2.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.internal.DoubleCheck
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.canbus.events.CanEvent
import ru.cyleno.vaglauncher.ui.indicators.pages.parking.trajectory.ParkingTrajectoryView
import scope.ImageLoader

class ParkingSensorsFragment : BindingFragment<ParkingSensorsBinding>(R.layout.fragment_parking_sensors),
    GeneratedComponentManager<Any> {
    var contextWrapper: FragmentContextWrapper? = null
    var contextWrapperInjected = false
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var attached = false
    val viewModel: ParkingViewModel by viewModels()

    /**
     * This is a scratch rect that the pre-draw listener overwrites on every pass instead of
     * allocating a new one.
     */
    val carBounds = RectF()

    @Inject
    lateinit var imageLoader: Lazy<ImageLoader>

    /**
     * The listener is kept so onDestroyView can unregister the exact instance it added.
     */
    var preDrawListener: CarImagePreDrawListener? = null

    /**
     * Double-checked locking with a volatile field means only one FragmentComponentManager is ever
     * created, even if two threads ask at once.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * This returns null only when there is no host context and the wrapper was not marked
     * injected. Otherwise callers get the wrapper, never the raw context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextWrapperInjected) {
            return null
        }
        this.initContextWrapper()
        return contextWrapper
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return SupportUtils.createViewModelProvider(this, super.getDefaultViewModelProviderFactory())
    }

    // Each required view is looked up in turn; the id of the first missing one is reported.
    override fun createBinding(view: View): ParkingSensorsBinding {
        // The guidelines and the 92/93/9B/9C texts are only checked for presence. The binding
        // keeps the car image, the eight sensor texts and the trajectory view.
        var id = R.id.guideline_center_1_4_horizontal
        run {
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = R.id.guideline_center_3_4_horizontal
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = R.id.guideline_center_horizontal
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = R.id.guideline_vertical
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = R.id.guideline_vertical_1_4_vertical
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = R.id.guideline_vertical_1_6_vertical
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = R.id.guideline_vertical_3_4_vertical
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = R.id.guideline_vertical_5_6_vertical
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = R.id.img_car
            val imgCar = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.top_line
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = R.id.tv_screen_name
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.txt_92
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.txt_93
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.txt_9B
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.txt_9C
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.txt_front_left
            val txtFrontLeft = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.txt_front_left_center
            val txtFrontLeftCenter = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.txt_front_right
            val txtFrontRight = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.txt_front_right_center
            val txtFrontRightCenter = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.txt_rear_left
            val txtRearLeft = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.txt_rear_left_center
            val txtRearLeftCenter = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.txt_rear_right
            val txtRearRight = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.txt_rear_right_center
            val txtRearRightCenter = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.view_trajectory
            val viewTrajectory = ViewBindings.findChildViewById<ParkingTrajectoryView>(view, id) ?: return@run
            return ParkingSensorsBinding(
                view as ConstraintLayout,
                imgCar,
                txtFrontLeft,
                txtFrontLeftCenter,
                txtFrontRight,
                txtFrontRightCenter,
                txtRearLeft,
                txtRearLeftCenter,
                txtRearRight,
                txtRearRightCenter,
                viewTrajectory
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentContextWrapper(super.getContext(), this)
            contextWrapperInjected = ContextWrapperChecks.isInjected(super.getContext())
        }
    }
    /**
     * The attached flag makes injection run once, even when both onAttach overloads run for the
     * same attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.initContextWrapper()
        if (!attached) {
            attached = true
            // DoubleCheck.lazy puts off creating the ImageLoader until the first get() and then
            // returns that same instance.
            imageLoader = DoubleCheck.lazy((generatedComponent() as MainComponent).singletonComponent.imageLoaderProvider)
        }
    }

    /**
     * The listener is removed here, while binding can still reach the observer. Otherwise the
     * observer would keep holding the listener and, through it, this fragment.
     */
    override fun onDestroyView() {
        preDrawListener?.let {
            binding.imgCar.viewTreeObserver.removeOnPreDrawListener(it)
        }
        preDrawListener = null
        super.onDestroyView()
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        // Views inflated through this inflater receive a FragmentContextWrapper tied to this
        // fragment as their context.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onPause() {
        super.onPause()
        val jobs = viewModel.canBusMessages
        // Clearing the list keeps it from filling up with cancelled jobs over repeated pause and
        // resume cycles.
        jobs.forEach { it.cancel(null) }
        jobs.clear()
    }

    override fun onResume() {
        super.onResume()
        // Every sensor is reset to its defaults so readings from before the pause are not shown.
        viewModel.screenStateFlow.value = ParkingSensorsScreenState()
        viewModel.viewModelScope.launch(Dispatchers.Default) { viewModel.loadCarImage() }
        viewModel.viewModelScope.launch(Dispatchers.Default) { viewModel.loadTrajectory() }
        // The jobs are kept in the view model, so they outlive this view. The isActive check stops
        // a second set of collectors from starting.
        val jobs = viewModel.canBusMessages
        // Already collecting CAN bus events
        if (jobs.any { it.isActive }) {
            return
        }
        val canBus = viewModel.canBus
        val sensorsFlow = canBus.eventFlow(CanEvent.ParkingSensorsValues::class.java)
        // The current value is applied right away so the screen is filled before the first sampled
        // emission arrives.
        viewModel.handleParkingSensorsValues(sensorsFlow.value)
        // sample(100L) passes on at most the latest value of each 100 ms window. Wheel angle and
        // speed use 60 ms windows.
        jobs.add(
            sensorsFlow.sample(100L)
                .onEach(viewModel::handleParkingSensorsValues)
                .flowOn(Dispatchers.Default)
                .launchIn(viewModel.viewModelScope)
        )
        val wheelAngleFlow = canBus.eventFlow(CanEvent.WheelAngle::class.java)
        val angle = wheelAngleFlow.value.angle
        // -999 marks an unknown wheel angle
        if (angle != -999f) {
            viewModel.wheelAngle = angle
            viewModel.updateTrajectory()
        }
        jobs.add(
            wheelAngleFlow.sample(60L)
                .onEach(viewModel::handleWheelAngle)
                .flowOn(Dispatchers.Default)
                .launchIn(viewModel.viewModelScope)
        )
        val speedFlow = canBus.eventFlow(CanEvent.Speed::class.java)
        viewModel.handleSpeed(speedFlow.value)
        jobs.add(
            speedFlow.sample(60L)
                .onEach(viewModel::handleSpeed)
                .flowOn(Dispatchers.Default)
                .launchIn(viewModel.viewModelScope)
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // ─── Long Click ───────────────────────────────────────────────────
        binding.imgCar.setOnLongClickListener {
            findNavController(this).navigateUp()
            true
        }
        // ─── Predraw Listener ───────────────────────────────────────────────────
        preDrawListener = CarImagePreDrawListener(this)
        // One listener is registered per created view, and onDestroyView removes it.
        binding.imgCar.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        // ─── Indicator State ───────────────────────────────────────────────────
        collectWhenResumed(
            this,
            viewModel.screenStateFlow.asStateFlow(),
            IndicatorTextUpdater(this)
        )
        // ─── Car Image ───────────────────────────────────────────────────
        collectWhenResumed(
            this,
            viewModel.trajectoryStateFlow.asStateFlow(),
            { state: ParkingSensorsCarImageState ->
                val request = state.imageRequest
                // A null request is skipped, so the image currently shown stays.
                if (request != null) {
                    imageLoader.get().load(request, binding.imgCar)
                }
            }
        )
        // ─── Trajectory ──────────────────────────────────────────────────
        collectWhenResumed(
            this,
            viewModel.trajectoryFlow.asStateFlow(),
            TrajectoryUpdater(this)
        )
    }

    /**
     * Attaching to a different activity than the one the existing wrapper belongs to throws. A
     * first attach, or the same activity again, passes.
     */
    override fun onAttach(activity: android.app.Activity) {
        super.onAttach(activity)
        val wrapper = this.contextWrapper
        if (!(wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity)) {
            throw IllegalStateException("onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        }
        this.initContextWrapper()
        if (!attached) {
            attached = true
            imageLoader = DoubleCheck.lazy((generatedComponent() as MainComponent).singletonComponent.imageLoaderProvider)
        }
    }
}
