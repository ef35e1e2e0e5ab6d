// Written like the class the Android view-binding generator makes from
// res/layout/fragment_fuel_consumption.xml; FuelConsumptionFragment.createBinding looks the views up itself.
package databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ru.cyleno.vaglauncher.view.CanDataIndicatorView
import ru.cyleno.vaglauncher.view.CarImageView

class FuelConsumptionBinding(
    private val rootView: ConstraintLayout,
    @JvmField val fuelStation: ImageView,
    @JvmField val indicator0: CanDataIndicatorView,
    @JvmField val indicator1: CanDataIndicatorView,
    @JvmField val indicator2: CanDataIndicatorView,
    @JvmField val indicator3: CanDataIndicatorView,
    @JvmField val ivCar: CarImageView,
    @JvmField val ivWarning: ImageView,
    @JvmField val road: ImageView,
    @JvmField val tvScreenName: TextView,
    @JvmField val txtApps: TextView,
    @JvmField val txtAvgSpeed: TextView,
    @JvmField val txtFuel: TextView,
    @JvmField val txtFuelConsumption: TextView,
    @JvmField val txtMileage: TextView,
    @JvmField val txtTime: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
