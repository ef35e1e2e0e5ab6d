package app.overlay.tint

import android.view.View

/**
 * The climate overlay's fade (the first commit's callers name it app.ui.util.ComposeHelpers
 * .fadeViewVisibility, a file that stays out): the overlay window itself stays, its content fades.
 */
object OverlayFade {
    private const val FADE_MILLIS = 200L

    /** Shows or hides the overlay's content with a short fade; the window itself stays. An unset view: nothing to fade. */
    fun fadeViewVisibility(view: View?, visible: Boolean) {
        if (view == null) return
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
