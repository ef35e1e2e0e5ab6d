// Written like the class the Android view-binding generator makes from res/layout/fragment_weather.xml.
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.cyleno.vaglauncher.R

class FragmentWeatherBinding(
    private val rootView: LinearLayout,
    @JvmField val txtCity: TextView,
    @JvmField val ivCurrentIcon: ImageView,
    @JvmField val txtCurrentTemp: TextView,
    @JvmField val txtCondition: TextView,
    @JvmField val txtTodayTemps: TextView,
    @JvmField val llDays: LinearLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): FragmentWeatherBinding {
            var id = R.id.txt_city
            run {
                val txtCity = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                id = R.id.iv_current_icon
                val ivCurrentIcon = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
                id = R.id.txt_current_temp
                val txtCurrentTemp = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                id = R.id.txt_condition
                val txtCondition = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                id = R.id.txt_today_temps
                val txtTodayTemps = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                id = R.id.ll_days
                val llDays = ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
                return FragmentWeatherBinding(rootView as LinearLayout, txtCity, ivCurrentIcon, txtCurrentTemp, txtCondition, txtTodayTemps, llDays)
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
