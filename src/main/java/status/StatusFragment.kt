/*
 * Shows the car status screen and wires it to StatusViewModel. createBinding builds the view
 * binding and requires each child view to exist. onViewCreated attaches click handlers and renders
 * screenState and appUpdateState into the views. onResume and onPause start and stop the compass
 * collection through the view model's compassJob, so the heading is followed only while the screen
 * is resumed. Because the view model's scope outlives the view, the listeners are cleared in
 * onDestroyView.
 */
package status

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.list.BindingFragment
import app.indicator.ModeLongClickListener
import dagger.hilt.android.AndroidEntryPoint
import databinding.StatusBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.view.CanDataIndicatorView
import ru.cyleno.vaglauncher.view.CarImageView
import ui.binding.BottomLineBinding

/**
 * Экран статуса автомобиля: габариты, компас и предупреждения приложения.
 */
@AndroidEntryPoint(BindingFragment::class)
class StatusFragment : Hilt_StatusFragment<StatusBinding>(
    R.layout.fragment_status,
) {

    /**
     * Scoped to this fragment by viewModels(), so it and its viewModelScope outlive a destroyed
     * and recreated view.
     */
    val viewModel: StatusViewModel by viewModels()

    override fun createBinding(view: View): StatusBinding {
        // id always holds the view currently being looked up, so when a lookup fails and run is
        // left early, the message after the block names exactly that view.
        var id = R.id.bottom_line
        run {
            // Each lookup that returns null jumps out of run; views that are not passed to
            // StatusBinding must still be present.
            val bottomLine = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            BottomLineBinding.bind(bottomLine)
            id = R.id.center_guideline
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = R.id.center_vertical_guideline
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = R.id.iv_car
            val ivCar = ViewBindings.findChildViewById<CarImageView>(view, id) ?: return@run
            id = R.id.iv_compass_arrow
            val ivCompassArrow = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_warning
            val ivWarning = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.status_indicator_0
            ViewBindings.findChildViewById<CanDataIndicatorView>(view, id) ?: return@run
            id = R.id.status_indicator_1
            ViewBindings.findChildViewById<CanDataIndicatorView>(view, id) ?: return@run
            id = R.id.status_indicator_2
            ViewBindings.findChildViewById<CanDataIndicatorView>(view, id) ?: return@run
            id = R.id.status_indicator_3
            ViewBindings.findChildViewById<CanDataIndicatorView>(view, id) ?: return@run
            id = R.id.top_guideline
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = R.id.tv_compass_degree
            val tvCompassDegree = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_screen_name
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_sign
            val tvSign = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.txt_apps
            val txtApps = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // Reached only when every lookup succeeded; the root must be a ConstraintLayout or the
            // cast throws.
            return StatusBinding(
                view as ConstraintLayout,
                ivCar,
                ivCompassArrow,
                ivWarning,
                tvCompassDegree,
                tvSign,
                txtApps,
            )
        }
        // Reached only after a failed lookup; for example, a missing R.id.iv_warning leaves id at
        // that value, and its resource name is reported.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        val viewModel = viewModel
        // Recomputed on every resume on the Default dispatcher, so changes made while away, such
        // as picking the default home in the settings opened by the warning icon, show up on
        // return.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel.stateUpdateCoroutine()
        }
        // Компас уже отслеживается
        val job = viewModel.compassJob
        // compassCoroutine's launchIn child keeps the job active after the function returns. A job
        // that ended because the compass is disabled is relaunched here, so the setting is reread.
        if (job != null && job.isActive) {
            return
        }
        // Passing the job's own scope makes the debounced collection a child of compassJob, so
        // cancelling the job stops it.
        viewModel.compassJob = viewModel.viewModelScope.launch {
            viewModel.compassCoroutine(this)
        }
    }

    override fun onPause() {
        super.onPause()
        val viewModel = viewModel
        // Cancelling and clearing the job stops heading updates while paused and lets the next
        // onResume start a fresh one.
        viewModel.compassJob?.cancel()
        viewModel.compassJob = null
    }

    override fun onDestroyView() {
        // Any exception from accessing the binding is swallowed so that super.onDestroyView still
        // runs; clearing the listeners drops their references to this fragment.
        runCatching {
            binding.ivWarning.setOnClickListener(null)
            binding.txtApps.setOnClickListener(null)
            binding.ivCar.setOnLongClickListener(null)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtApps.setOnClickListener {
            // Launched on viewModelScope because navigateToAllAppsCoroutine suspends while reading
            // a setting.
            viewModel.viewModelScope.launch {
                viewModel.navigateToAllAppsCoroutine()
            }
        }
        binding.ivWarning.setOnClickListener {
            // Opens the system home-app settings, since not being the default home is one of the
            // conditions behind the warning.
            startActivity(Intent(Settings.ACTION_HOME_SETTINGS))
        }
        // A long press on the car opens the picker of the main page's car picture (ModeLongClickListener kind 1).
        binding.ivCar.setOnLongClickListener(ModeLongClickListener(this, 1))
        // Runs for each new StatusScreenState with STARTED as the given lifecycle state; both
        // compass views follow isShowCompass.
        collectWhenState(viewModel.screenState.asStateFlow(), Lifecycle.State.STARTED) { state ->
            binding.ivWarning.isVisible = state.isAppHaveWarnings
            binding.ivCompassArrow.isVisible = state.isShowCompass
            binding.tvCompassDegree.isVisible = state.isShowCompass
            // The view model has already subtracted 45, so a heading of 90 turns the arrow by 45
            // degrees and a missing reading leaves it at 0.
            binding.ivCompassArrow.rotation = state.compassDegreeForArrow.toFloat()
            binding.tvCompassDegree.text = state.compassDegree
        }
        // Labels the apps button with either the plain text or the update text prepared by the
        // view model.
        collectWhenState(viewModel.appUpdateState, Lifecycle.State.STARTED) { state ->
            binding.txtApps.text = state.text
        }
    }
}
