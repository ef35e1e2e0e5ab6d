/*
 * Shows an analogue clock whose hour and minute arrow images are turned to angles from
 * ClockViewModel. createBinding checks the inflated layout for every required view before building
 * the binding. onViewCreated then collects the view model's state from STARTED on and sets each
 * arrow's rotation from the latest angles.
 */
package clock2

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBindings
import app.list.BindingFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentClockBinding
import kotlinx.coroutines.flow.asStateFlow
import ru.cyleno.vaglauncher.R

/**
 * The analogue clock block of the home page. Its Hilt base (context wrapper, injection on attach,
 * the view-model factory) is the one Hilt's processor makes from the annotation.
 */
@AndroidEntryPoint(BindingFragment::class)
class ClockFragment : Hilt_ClockFragment<FragmentClockBinding>(R.layout.fragment_clock) {
    private val clockViewModel: ClockViewModel by viewModels()

    override fun createBinding(view: View): FragmentClockBinding {
        // The id is advanced just before each lookup, so when a lookup fails it still names the
        // first missing view. The background, shadow and centre images are checked for presence
        // only and are not kept in the binding.
        var id = R.id.clock_bg
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.clock_bg) != null) {
            id = R.id.clock_bg_shadow
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.clock_bg_shadow) != null) {
                id = R.id.clock_center
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.clock_center) != null) {
                    id = R.id.clock_hour_arrow
                    val hourArrow = ViewBindings.findChildViewById<ImageView>(view, R.id.clock_hour_arrow)
                    if (hourArrow != null) {
                        id = R.id.clock_minute_arrow
                        val minuteArrow = ViewBindings.findChildViewById<ImageView>(view, R.id.clock_minute_arrow)
                        if (minuteArrow != null) {
                            return FragmentClockBinding(view as ConstraintLayout, hourArrow, minuteArrow)
                        }
                    }
                }
            }
        }
        // Reports the missing view by its full resource name, of the form package:id/name, for
        // example the centre image's id when only that one is absent.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        collectWhenState(clockViewModel.uiState.asStateFlow(), Lifecycle.State.STARTED) { state ->
            binding.clockHourArrow.rotation = state.hourAngle
            // View rotation is in degrees about the pivot, so the 0 to 360 angles from the view
            // model apply directly.
            binding.clockMinuteArrow.rotation = state.minuteAngle
        }
    }
}
