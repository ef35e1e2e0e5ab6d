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
    @JvmField val txtFrontLeft: TextView,
    @JvmField val txtFrontLeftCenter: TextView,
    @JvmField val txtFrontRight: TextView,
    @JvmField val txtFrontRightCenter: TextView,
    @JvmField val txtRearLeft: TextView,
    @JvmField val txtRearLeftCenter: TextView,
    @JvmField val txtRearRight: TextView,
    @JvmField val txtRearRightCenter: TextView,
    @JvmField val viewTrajectory: ParkingTrajectoryView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
