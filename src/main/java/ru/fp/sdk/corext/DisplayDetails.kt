package ru.fp.sdk.corext

import android.content.Context
import android.hardware.display.DisplayManager
import android.util.DisplayMetrics
import android.view.Display

/** The details of an attached display: its id and name (null when the display was not at hand). */
data class DisplayDetail(val displayId: Int, val name: String?) : Detail

/** A display removed before its details were read: only its id is known. */
data class RemovedDisplayDetail(val displayId: Int) : Detail

/** Reads the details of [display], which has the id [displayId]. */
fun createDetail(display: Display?, displayId: Int): Detail = DisplayDetail(displayId, display?.name)

/** The size and density of one display. */
data class DisplayMetricsBlock(val widthPixels: Int, val heightPixels: Int, val densityDpi: Int) : MetricsBlock

/** Reads the screen metrics of displays through the display service of [context]. */
class MetricsResolver(private val context: Context) {
    /** The metrics of the display [displayId], or null when that display is not attached. */
    fun metricsFor(displayId: Int): MetricsBlock? {
        val manager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager? ?: return null
        val display = manager.getDisplay(displayId) ?: return null
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        display.getRealMetrics(metrics)
        return DisplayMetricsBlock(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi)
    }
}
