package app.overlay.tint

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.resources.StringResources
import ru.cyleno.vaglauncher.R
import vehicle.display.ClimateSettings

/**
 * The climate overlay window: its view (inflated on the first climate change and then kept in the
 * window), the tints that light its indicators, and [tintUpdater], which fades the overlay out
 * once the climate has stopped changing for a while.
 */
class TintOverlay(
    val resources: StringResources,
    val context: Context,
    val windowManager: WindowManager,
) {
    val inflater: Lazy<LayoutInflater> = lazy { LayoutInflater.from(context) }
    val orangeTint: Lazy<Int> = lazy { ContextCompat.getColor(context, R.color.orange) }
    val grayTint: Lazy<Int> = lazy { ContextCompat.getColor(context, R.color.gray) }
    val activeTint: Lazy<ColorStateList> = lazy { ColorStateList.valueOf(orangeTint.value) }
    val inactiveTint: Lazy<ColorStateList> = lazy { ColorStateList.valueOf(grayTint.value) }

    var view: View? = null

    /** Posted on the view after each change; when it runs, the overlay fades out. */
    val tintUpdater = Runnable { view?.let { fadeViewVisibility(it, false) } }

    fun applyTint(view: View, enabled: Boolean) {
        // True selects the orange-based active tint, and false the gray inactive one.
        view.backgroundTintList = if (enabled) activeTint.value else inactiveTint.value
    }

    /**
     * The level lights that many of the three views, in argument order: TWO lights the first and
     * the second.
     */
    fun applyStatusTints(level: ClimateSettings, first: View, second: View, third: View) {
        val lit = level.ordinal
        listOf(first, second, third).forEachIndexed { index, view -> applyTint(view, index < lit) }
    }

    companion object {
        private const val FADE_MILLIS = 200L

        /** Shows or hides the overlay's content with a short fade; the window itself stays. */
        fun fadeViewVisibility(view: View, visible: Boolean) {
            view.animate().cancel()
            if (visible) {
                if (view.visibility != View.VISIBLE) {
                    view.alpha = 0f
                    view.visibility = View.VISIBLE
                }
                view.animate().alpha(1f).setDuration(FADE_MILLIS).start()
            } else {
                view.animate().alpha(0f).setDuration(FADE_MILLIS)
                    .withEndAction { view.visibility = View.GONE }
                    .start()
            }
        }
    }
}
