// Written like the class the Android view-binding generator makes from
// res/layout/fragment_driving.xml; DrivingFragment.createBinding looks the views up itself.
package databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

class FragmentDrivingBinding(
    private val rootView: ConstraintLayout,
    @JvmField val car: ImageView,
    @JvmField val fuelStation: ImageView,
    @JvmField val road: ImageView,
    @JvmField val txtApps: TextView,
    @JvmField val txtFuel: TextView,
    @JvmField val txtOverLongPeriodAvgFuelConsumption: TextView,
    @JvmField val txtOverLongPeriodMileage: TextView,
    @JvmField val txtOverLongPeriodTime: TextView,
    @JvmField val txtSinceLaunchAvgFuelConsumption: TextView,
    @JvmField val txtSinceLaunchMileage: TextView,
    @JvmField val txtSinceLaunchTime: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
