// Written like the class the Android view-binding generator makes from
// res/layout/fragment_clock.xml; ClockFragment.createBinding looks the views up itself.
package databinding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

class FragmentClockBinding(
    private val rootView: ConstraintLayout,
    @JvmField val clockHourArrow: ImageView,
    @JvmField val clockMinuteArrow: ImageView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
