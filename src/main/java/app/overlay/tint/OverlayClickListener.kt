package app.overlay.tint

import android.view.View

/** A tap on the climate overlay dismisses it at once, without waiting for its fade-out. */
class OverlayClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        OverlayFade.fadeViewVisibility(view, false)
    }
}
