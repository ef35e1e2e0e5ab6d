// Written like the class the Android view-binding generator makes from
// res/layout/fragment_parking_sensors.xml; ParkingSensorsFragment.createBinding looks the views up.
package app.indicator

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ru.cyleno.vaglauncher.ui.indicators.pages.parking.trajectory.ParkingTrajectoryView

class ParkingSensorsBinding(
    private val rootView: ConstraintLayout,
    @JvmField val imgCar: ImageView,
    @JvmField val frontLeftText: TextView,
    @JvmField val frontCenterLeftText: TextView,
    @JvmField val frontRightText: TextView,
    @JvmField val frontCenterRightText: TextView,
    @JvmField val rearLeftText: TextView,
    @JvmField val rearCenterLeftText: TextView,
    @JvmField val rearRightText: TextView,
    @JvmField val rearCenterRightText: TextView,
    @JvmField val viewTrajectory: ParkingTrajectoryView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
