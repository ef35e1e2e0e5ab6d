/*
 * Shows eight parking distances around a car picture, plus a steering trajectory drawn over that
 * picture. onViewCreated wires a long press on the car, a pre-draw listener that passes the
 * picture's drawn bounds to the trajectory view, and three collectors that update the distance
 * texts, load the car picture and animate the trajectory angle. onResume resets the readings,
 * starts two settings loads and, unless earlier jobs are still active, starts three sampled CAN
 * bus collections. Their jobs are kept in the view model's canBusMessages list and run in its
 * scope, so only onPause stops them. onDestroyView removes the pre-draw listener it added.
 */
package app.indicator

import android.animation.ValueAnimator
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.list.BindingFragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.ui.indicators.pages.parking.trajectory.ParkingTrajectoryView
import scope.ImageLoader
import vehicle.display.DistanceValue
import vehicle.display.ParkingSensorsValues
import vehicle.display.SteeringAngle

/**
 * The parking sensors page: the eight sensor distances around the car image and the reversing
 * trajectory. Its Hilt base is the one Hilt's processor makes from the annotation.
 */
@AndroidEntryPoint(BindingFragment::class)
class ParkingSensorsFragment : Hilt_ParkingSensorsFragment<ParkingSensorsBinding>(R.layout.fragment_parking_sensors) {
    /**
     * Scoped to this fragment, so the view model and the jobs it holds outlive the view; view
     * teardown alone does not stop the CAN bus collections.
     */
    val viewModel: ParkingViewModel by viewModels()

    /**
     * Scratch rectangle that CarImagePreDrawListener overwrites on every pass with the car
     * picture's mapped bounds.
     */
    val carBounds = RectF()

    /**
     * Lazy, so the loader is first obtained only when a non-null car image request has to be
     * loaded.
     */
    @Inject
    lateinit var imageLoader: Lazy<ImageLoader>

    /**
     * Kept so that onDestroyView removes the same instance that onViewCreated added.
     */
    var preDrawListener: CarImagePreDrawListener? = null

    // Each required view is looked up in turn; the id of the first missing one is reported.
    override fun createBinding(view: View): ParkingSensorsBinding {
        // id always names the lookup in progress: a null result leaves the run block through
        // return@run with id still set, so the error below names that view. The guidelines and the
        // txt_92/93/9B/9C labels must exist, but only their presence is checked; they are not
        // stored in the binding.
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
            // The root must be a ConstraintLayout, or this cast throws. The binding keeps the car
            // image, the eight distance labels and the trajectory view.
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
        // Reached only through return@run, that is, when a required view is missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Removes the listener from the image's observer before super runs. If onViewCreated never set
     * the field, the null check skips the removal.
     */
    override fun onDestroyView() {
        preDrawListener?.let {
            binding.imgCar.viewTreeObserver.removeOnPreDrawListener(it)
        }
        preDrawListener = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Cancelling and then clearing the list means that onResume finds no active job and starts
        // a fresh set of collections.
        val jobs = viewModel.canBusMessages
        jobs.forEach { it.cancel() }
        jobs.clear()
    }

    override fun onResume() {
        super.onResume()
        // Posts the defaults (-1 and blank text), so readings from before the pause are not shown
        // until new messages arrive.
        viewModel.screenStateFlow.value = ParkingSensorsScreenState()
        // These two loads run on every resume, even when the early return below skips the CAN bus
        // setup.
        viewModel.viewModelScope.launch(Dispatchers.Default) { loadParkingImageSettings(viewModel) }
        viewModel.viewModelScope.launch(Dispatchers.Default) { loadTrajectoryFlag(viewModel) }
        val jobs = viewModel.canBusMessages
        // Already collecting CAN bus events
        if (jobs.any { it.isActive }) {
            return
        }
        val canBus = viewModel.canBusEventsProvider
        // The flow's current value is handled at once, so the page fills in without waiting a full
        // sample period. The as? cast skips a value of another type or a null.
        val sensorsFlow = canBus.getStateFlow(ParkingSensorsValues::class.java)
        (sensorsFlow.value as? ParkingSensorsValues)?.let(viewModel::onCanMessage)
        // sample emits only the latest value in each 100 ms window, so there are at most about ten
        // sensor updates per second. flowOn moves the sampling, filtering and handler onto
        // Dispatchers.Default.
        jobs.add(
            sensorsFlow.sample(100L)
                .filterIsInstance<ParkingSensorsValues>()
                .onEach(viewModel::onCanMessage)
                .flowOn(Dispatchers.Default)
                .launchIn(viewModel.viewModelScope)
        )
        // The steering angle and the distance value below are sampled every 60 ms, in the same
        // pattern as the sensors.
        val wheelAngleFlow = canBus.getStateFlow(SteeringAngle::class.java)
        (wheelAngleFlow.value as? SteeringAngle)?.let(viewModel::onSteeringAngle)
        jobs.add(
            wheelAngleFlow.sample(60L)
                .filterIsInstance<SteeringAngle>()
                .onEach(viewModel::onSteeringAngle)
                .flowOn(Dispatchers.Default)
                .launchIn(viewModel.viewModelScope)
        )
        val speedFlow = canBus.getStateFlow(DistanceValue::class.java)
        (speedFlow.value as? DistanceValue)?.let(viewModel::onSensorEvent)
        jobs.add(
            speedFlow.sample(60L)
                .filterIsInstance<DistanceValue>()
                .onEach(viewModel::onSensorEvent)
                .flowOn(Dispatchers.Default)
                .launchIn(viewModel.viewModelScope)
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // ─── Long Click ───────────────────────────────────────────────────
        // A long press on the car opens the picker of this page's car picture (ModeLongClickListener kind 0).
        binding.imgCar.setOnLongClickListener(ModeLongClickListener(this, 0))
        // ─── Predraw Listener ───────────────────────────────────────────────────
        preDrawListener = CarImagePreDrawListener(this)
        // Registered after the binding exists; returning true from the listener lets every draw
        // continue.
        binding.imgCar.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        // ─── Indicator State ───────────────────────────────────────────────────
        @Suppress("UNCHECKED_CAST")
        collectWhenResumed(viewModel.screenStateFlow.asStateFlow(), IndicatorTextUpdater(this, null) as suspend (ParkingSensorsScreenState) -> Unit)
        // ─── Car Image ───────────────────────────────────────────────────
        collectWhenResumed(viewModel.trajectoryStateFlow.asStateFlow()) { state ->
            val request = state.imageRequest
            // A null request leaves the current picture in place.
            if (request != null) {
                imageLoader.get().load(request, binding.imgCar)
            }
        }
        // ─── Trajectory ──────────────────────────────────────────────────
        collectWhenResumed(viewModel.trajectoryFlow.asStateFlow()) { state ->
            val trajectory = binding.viewTrajectory
            val angle = state.angleDeg
            // active is set on every emission, even when the angle is unchanged.
            trajectory.active = state.visible
            // Read before the cancel, so a new animation starts from the value where an
            // interrupted one stopped, not from its target.
            val currentAngle = trajectory.steeringAngle
            // Stops a running animation so that two animators never write steeringAngle at once.
            trajectory.animator?.cancel()
            // With no old or no new angle there is nothing to tween between, so the value
            // (possibly null) is set directly.
            if (angle == null || currentAngle == null) {
                trajectory.steeringAngle = angle
            } else {
                // For example, going from 10f to 30f over 120 ms sets intermediate angles frame by
                // frame and redraws each one.
                val animator = ValueAnimator.ofFloat(currentAngle, angle)
                animator.duration = 120L
                animator.addUpdateListener {
                    trajectory.steeringAngle = it.animatedValue as Float
                    trajectory.invalidate()
                }
                animator.start()
                // Stored so that the next emission can cancel this animation.
                trajectory.animator = animator
            }
            // Redraws for the active change and for the direct-set branch, which has no update
            // listener.
            trajectory.invalidate()
        }
    }
}
