// Written like the class the Android view-binding generator makes from
// res/layout/item_settings_car_abilities.xml (which CAN features the car's VIN unlocks).
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.cyleno.vaglauncher.R

class CarAbilitiesBinding(
    private val rootView: LinearLayout,
    @JvmField val exhaustControl: TextView,
    @JvmField val refuel: TextView,
    @JvmField val showLights: TextView,
    @JvmField val trafficSign: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CarAbilitiesBinding {
            val root = inflater.inflate(R.layout.item_settings_car_abilities, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): CarAbilitiesBinding {
            var id = R.id.tv_exhaust_control
            run {
                val exhaustControl = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                id = R.id.tv_refuel
                val refuel = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                id = R.id.tv_show_lights
                val showLights = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                id = R.id.tv_show_traffic_signs
                val trafficSign = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                return CarAbilitiesBinding(rootView as LinearLayout, exhaustControl, refuel, showLights, trafficSign)
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
