// Written like the class the Android view-binding generator makes from
// res/layout/fragment_status.xml; StatusFragment.createBinding looks the views up itself.
package databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ru.cyleno.vaglauncher.view.CarImageView

class StatusBinding(
    private val rootView: ConstraintLayout,
    @JvmField val ivCar: CarImageView,
    @JvmField val ivCompassArrow: ImageView,
    @JvmField val ivWarning: ImageView,
    @JvmField val tvCompassDegree: TextView,
    @JvmField val tvSign: TextView,
    @JvmField val txtApps: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
