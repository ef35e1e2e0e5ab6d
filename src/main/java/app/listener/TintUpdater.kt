package app.listener

import app.overlay.tint.OverlayFade
import app.overlay.tint.TintOverlay

/**
 * The climate overlay's fade-out, which app/overlay/tint/TintOverlay.java builds as TintUpdater(this, 5)
 * and the climate code posts on the overlay view after each change (ClimateBindingContinuation, 3 s;
 * app/climate/HideDelayCoroutine, 1 s): when it runs, the overlay's content fades out.
 */
class TintUpdater(private val overlay: TintOverlay, private val kind: Int) : Runnable {
    override fun run() {
        overlay.view?.let { OverlayFade.fadeViewVisibility(it, false) }
    }
}
