/*
 * Writes the Climate snapshot passed in at construction into the overlay that the owner's
 * lazyClimateView holds. If that overlay has no view yet, bind first inflates one and adds it as a
 * window. It then looks up every required child view, fades the root in, animates the fan-speed
 * arc, and sets each indicator's tint and the two temperature texts. The overlay's view and
 * tintUpdater are shared by every call. Each bind cancels the tintUpdater post left by the
 * previous bind and posts it again 3000 ms later, so it runs 3 seconds after the latest bind
 * rather than the first.
 */
package app.climate

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.overlay.tint.OverlayClickListener
import app.overlay.tint.OverlayFade
import app.overlay.tint.TintOverlay
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.view.ArcProgressView
import vehicle.display.Climate

/**
 * Pushes one Climate snapshot into the tint overlay (on the main thread). On the first call it also inflates the
 * overlay and attaches it as a window.
 */
class ClimateBindingContinuation(
    private val owner: ClimateViewModel,
    private val climateState: Climate
) {
    /**
     * Adds a window and changes views, so it must run on the thread that owns them. Calling it
     * again with the same snapshot repeats every step but skips the arc animation when the stored
     * progress already equals the fan speed.
     */
    fun bind() {
        val climateViewLazy = owner.lazyClimateView
        // Reading value builds the TintOverlay on the first call; later calls get the same
        // instance.
        val climateView = climateViewLazy.value as TintOverlay

        // A null view means nothing has been inflated yet. The view is stored before addView, so
        // later binds find it set and skip this block.
        if (climateView.view == null) {
            val inflaterLazy = climateView.inflater
            val inflater = inflaterLazy.value as LayoutInflater
            // Inflated with no parent, so the root gets no layout params from a container; the
            // window params below size it instead.
            val inflated = inflater.inflate(R.layout.fragment_climate, null as ViewGroup?)
            climateView.view = inflated

            val context = climateView.context
            val resources = context.resources
            val metrics = resources.displayMetrics
            // The window spans the full display width and half the display height; on a 1920x720
            // display that is 1920x360.
            val width = metrics.widthPixels
            val height = metrics.heightPixels / 2
            val params = WindowManager.LayoutParams(width, height, 2038, 552, -3)
            params.gravity = 80

            val windowManager = climateView.windowManager
            windowManager.addView(inflated, params)

            // Read back from the overlay instead of using inflated, so the click listener goes on
            // whichever view the overlay now holds.
            val view = climateView.view
            if (view != null) {
                val clickListener = OverlayClickListener()
                view.setOnClickListener(clickListener)
            }
        }

        val view = climateView.view
        if (view != null) {
            // Every lookup below is required. The first missing ID throws a NullPointerException
            // naming that resource before anything in the overlay is updated.
            val acIndicator = view.findViewById<View>(R.id.ac_indicator)
            if (acIndicator == null) {
                val resName = view.resources.getResourceName(R.id.ac_indicator)
                throw NullPointerException("Missing required view with ID: $resName")
            }

            val autoIndicator = view.findViewById<View>(R.id.auto_indicator)
            if (autoIndicator == null) {
                val resName = view.resources.getResourceName(R.id.auto_indicator)
                throw NullPointerException("Missing required view with ID: $resName")
            }

            // The cast does not check the type beforehand: a view of another class under this ID
            // throws ClassCastException instead of the NullPointerException below.
            val climateButtons = view.findViewById<View>(R.id.climate_buttons) as ImageView?
            if (climateButtons == null) {
                val resName = view.resources.getResourceName(R.id.climate_buttons)
                throw NullPointerException("Missing required view with ID: $resName")
            }

            val climateDirBottom = view.findViewById<View>(R.id.climate_dir_bottom)
            if (climateDirBottom == null) {
                val resName = view.resources.getResourceName(R.id.climate_dir_bottom)
                throw NullPointerException("Missing required view with ID: $resName")
            }

            val climateDirFront = view.findViewById<View>(R.id.climate_dir_front)
            if (climateDirFront == null) {
                val resName = view.resources.getResourceName(R.id.climate_dir_front)
                throw NullPointerException("Missing required view with ID: $resName")
            }

            val climateDirTop = view.findViewById<View>(R.id.climate_dir_top)
            if (climateDirTop == null) {
                val resName = view.resources.getResourceName(R.id.climate_dir_top)
                throw NullPointerException("Missing required view with ID: $resName")
            }

            val climateOffIndicator = view.findViewById<View>(R.id.climate_off_indicator)
            if (climateOffIndicator == null) {
                val resName = view.resources.getResourceName(R.id.climate_off_indicator)
                throw NullPointerException("Missing required view with ID: $resName")
            }

            val climateProgress = view.findViewById<View>(R.id.climate_progress) as ArcProgressView?
            if (climateProgress == null) {
                val resName = view.resources.getResourceName(R.id.climate_progress)
                throw NullPointerException("Missing required view with ID: $resName")
            }

            val heatRearGlass = view.findViewById<View>(R.id.heat_rear_glass)
            if (heatRearGlass == null) {
                val resName = view.resources.getResourceName(R.id.heat_rear_glass)
                throw NullPointerException("Missing required view with ID: $resName")
            }

            val leftSeatHeat1 = view.findViewById<View>(R.id.left_seat_heat_1)
            if (leftSeatHeat1 == null) {
                val resName = view.resources.getResourceName(R.id.left_seat_heat_1)
                throw NullPointerException("Missing required view with ID: $resName")
            }

            val leftSeatHeat2 = view.findViewById<View>(R.id.left_seat_heat_2)
            if (leftSeatHeat2 == null) {
                val resName = view.resources.getResourceName(R.id.left_seat_heat_2)
                throw NullPointerException("Missing required view with ID: $resName")
            }

            val leftSeatHeat3 = view.findViewById<View>(R.id.left_seat_heat_3)
            if (leftSeatHeat3 == null) {
                val resName = view.resources.getResourceName(R.id.left_seat_heat_3)
                throw NullPointerException("Missing required view with ID: $resName")
            }

            val maxAcIndicator = view.findViewById<View>(R.id.max_ac_indicator)
            if (maxAcIndicator == null) {
                val resName = view.resources.getResourceName(R.id.max_ac_indicator)
                throw NullPointerException("Missing required view with ID: $resName")
            }

            val maxTopIndicator = view.findViewById<View>(R.id.max_top_indicator)
            if (maxTopIndicator == null) {
                val resName = view.resources.getResourceName(R.id.max_top_indicator)
                throw NullPointerException("Missing required view with ID: $resName")
            }

            val rightSeatHeat1 = view.findViewById<View>(R.id.right_seat_heat_1)
            if (rightSeatHeat1 == null) {
                val resName = view.resources.getResourceName(R.id.right_seat_heat_1)
                throw NullPointerException("Missing required view with ID: $resName")
            }

            val rightSeatHeat2 = view.findViewById<View>(R.id.right_seat_heat_2)
            if (rightSeatHeat2 == null) {
                val resName = view.resources.getResourceName(R.id.right_seat_heat_2)
                throw NullPointerException("Missing required view with ID: $resName")
            }

            val rightSeatHeat3 = view.findViewById<View>(R.id.right_seat_heat_3)
            if (rightSeatHeat3 == null) {
                val resName = view.resources.getResourceName(R.id.right_seat_heat_3)
                throw NullPointerException("Missing required view with ID: $resName")
            }

            val txtClimateLeftTemperature = view.findViewById<View>(R.id.txt_climate_left_temperature) as TextView?
            if (txtClimateLeftTemperature == null) {
                val resName = view.resources.getResourceName(R.id.txt_climate_left_temperature)
                throw NullPointerException("Missing required view with ID: $resName")
            }

            val txtClimateRightTemperature = view.findViewById<View>(R.id.txt_climate_right_temperature) as TextView?
            if (txtClimateRightTemperature == null) {
                val resName = view.resources.getResourceName(R.id.txt_climate_right_temperature)
                throw NullPointerException("Missing required view with ID: $resName")
            }

            // The inflated root must be a LinearLayout, or this cast throws.
            val root = view as LinearLayout
            val tintUpdater = climateView.tintUpdater
            // Drops the tintUpdater post from the previous bind so it does not run on its old
            // schedule; it is posted again at the end.
            root.removeCallbacks(tintUpdater)
            OverlayFade.fadeViewVisibility(root, true)

            val currentProgress = climateProgress.progress
            val speed = climateState.fanSpeed
            // The arc only moves when the fan speed differs from the stored progress. Because the
            // stored value is clamped, a speed above inset never matches it, so each such bind
            // restarts an animation toward the same full angle.
            if (currentProgress != speed) {
                val inset = climateProgress.inset
                // Clamps the speed to inset: with inset 7.0, a speed of 9 is stored as 7 and a
                // speed of 4 stays 4.
                val progress = if (speed > inset) {
                    inset.toInt()
                } else {
                    speed
                }
                climateProgress.progress = progress

                // The full sweep is 165 less startOffset; with startOffset 15 it is 150.
                val sweep = 165.0f - climateProgress.startOffset
                val animator = climateProgress.animator
                // Cancelling first keeps two animators from writing sweepAngle at the same time.
                if (animator != null) {
                    animator.cancel()
                }
                climateProgress.animator = null

                val progVal = climateProgress.progress
                // Progress 0 maps straight to 0. This also covers inset 0, where any positive
                // speed clamps to 0 and 0/inset would give NaN. Otherwise the angle is
                // progress/inset of the sweep: progress 3, inset 7 and sweep 150 give about 64.3.
                val targetAngle = if (progVal == 0) {
                    0.0f
                } else {
                    (progVal.toFloat() / inset) * sweep
                }

                // Starting from the current sweepAngle, which may be partway through a cancelled
                // animation, lets the arc carry on from where it is drawn instead of jumping.
                val startAngle = climateProgress.sweepAngle
                val newAnimator = ValueAnimator.ofFloat(startAngle, targetAngle)
                // Each frame stores the new angle and invalidates so the arc is redrawn with it.
                val updateListener = ValueAnimator.AnimatorUpdateListener { animation ->
                    climateProgress.sweepAngle = animation.animatedValue as Float
                    climateProgress.invalidate()
                }
                newAnimator.addUpdateListener(updateListener)
                val interpolator = AccelerateDecelerateInterpolator()
                newAnimator.setInterpolator(interpolator)
                newAnimator.start()
                // Kept on the view so that the next speed change can cancel this animation.
                climateProgress.animator = newAnimator
            }

            climateView.applyTint(maxAcIndicator, climateState.isMaxAcEnabled)
            climateView.applyTint(climateOffIndicator, climateState.isClimateDisabled)
            climateView.applyTint(heatRearGlass, climateState.isRearHeatEnabled)
            climateView.applyTint(maxTopIndicator, climateState.isMaxTopEnabled)
            climateView.applyTint(autoIndicator, climateState.isAutoEnabled)
            climateView.applyTint(acIndicator, climateState.isAcEnabled)
            climateView.applyTint(climateDirTop, climateState.isTopEnabled)
            climateView.applyTint(climateDirFront, climateState.isFrontEnabled)
            climateView.applyTint(climateDirBottom, climateState.isBottomEnabled)

            // Each side's heater value goes with that side's three level views, passed in order 1,
            // 2, 3.
            climateView.applyStatusTints(climateState.leftSeatHeater, leftSeatHeat1, leftSeatHeat2, leftSeatHeat3)
            climateView.applyStatusTints(climateState.rightSeatHeater, rightSeatHeat1, rightSeatHeat2, rightSeatHeat3)

            txtClimateLeftTemperature.setText(climateState.leftTemperature)
            txtClimateRightTemperature.setText(climateState.rightTemperature)

            // If the overlay's view is null at this point, tintUpdater is not posted again and
            // stays removed.
            val tintView = climateView.view
            if (tintView != null) {
                // Removing once more before posting keeps a single pending tintUpdater, so the
                // 3000 ms delay always counts from the latest bind.
                tintView.removeCallbacks(tintUpdater)
                tintView.postDelayed(tintUpdater, 3000L)
            }
        }
    }
}
