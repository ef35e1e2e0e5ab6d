// Written like the class the Android view-binding generator makes from
// res/layout/fragment_fuel_consumption.xml; FuelConsumptionFragment.createBinding looks the views up itself.
package databinding

import android.view.View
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
    // Read by the first commit's app/dashboard2 HeaderVisibilityToggle (panelView) and
    // PanelVisibilityToggle (titleView, iconView, badgeView). Which views they are stands in no file:
    // the first commit's createBinding (40b1d2d FuelConsumptionFragment.kt :83-139) looks up only the
    // fifteen above, and no first-commit file builds either toggle; so they stay unset (types as the
    // left-out TitleTextUpdate/IconResUpdate/BadgeResUpdate use them: setText, setImageResource).
    @JvmField var panelView: View? = null
    @JvmField var titleView: TextView? = null
    @JvmField var iconView: ImageView? = null
    @JvmField var badgeView: ImageView? = null

    // Written by the first commit's app/dashboard2 SubtitleTextUpdate, DetailTextUpdate and StatusTextUpdate
    // (setText of a CharSequence); like the four above, no first-commit file says which views they are.
    @JvmField var subtitleView: TextView? = null
    @JvmField var detailView: TextView? = null
    @JvmField var statusView: TextView? = null

    override fun getRoot(): ConstraintLayout = rootView
}
