/*
 * Before each draw, maps the car drawable's intrinsic size through the ImageView's image matrix
 * and shifts it by the view's left and top, giving the picture's drawn rectangle in the parent's
 * coordinates; the trajectory view receives that rectangle and is redrawn.
 */
package app.indicator

import android.graphics.RectF
import android.view.ViewTreeObserver

class CarImagePreDrawListener(
    private val fragment: ParkingSensorsFragment
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val fragment = fragment
        if (fragment.view != null) {
            val binding = fragment.binding
            val imgCar = binding.imgCar
            val drawable = imgCar.drawable
            if (drawable != null) {
                val bounds = fragment.carBounds
                bounds.set(
                    0f,
                    0f,
                    drawable.intrinsicWidth.toFloat(),
                    drawable.intrinsicHeight.toFloat()
                )
                // For example, a 200×100 drawable scaled by 2 and centred in a 500-wide view maps
                // to 50..450 by 0..200, before the offsets below are added.
                imgCar.imageMatrix.mapRect(bounds)
                val trajectoryBinding = fragment.binding
                val left = imgCar.left + bounds.left
                val top = imgCar.top + bounds.top
                val right = imgCar.left + bounds.right
                val bottom = imgCar.top + bounds.bottom
                val trajectoryView = trajectoryBinding.viewTrajectory
                trajectoryView.bounds = RectF(left, top, right, bottom)
                trajectoryView.invalidate()
            }
        }
        return true
    }
}
