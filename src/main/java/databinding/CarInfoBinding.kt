// Written like the class the Android view-binding generator makes from
// res/layout/item_settings_car_info.xml (the car-info row: make, model, year, tank volume).
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.cyleno.vaglauncher.R

class CarInfoBinding(
    private val rootView: LinearLayout,
    @JvmField val brandContainer: LinearLayout,
    @JvmField val modelContainer: LinearLayout,
    @JvmField val sbFuelTank: SeekBar,
    @JvmField val txtCarBrand: TextView,
    @JvmField val txtCarModel: TextView,
    @JvmField val txtCarYear: TextView,
    @JvmField val txtFuelVolume: TextView,
    @JvmField val yearContainer: LinearLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CarInfoBinding {
            val root = inflater.inflate(R.layout.item_settings_car_info, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): CarInfoBinding {
            var id = R.id.brand_container
            run {
                val brandContainer = ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
                id = R.id.fuel_container
                ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
                id = R.id.model_container
                val modelContainer = ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
                id = R.id.sb_fuel_tank
                val sbFuelTank = ViewBindings.findChildViewById<SeekBar>(rootView, id) ?: return@run
                id = R.id.txt_car_brand
                val txtCarBrand = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                id = R.id.txt_car_model
                val txtCarModel = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                id = R.id.txt_car_year
                val txtCarYear = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                id = R.id.txt_fuel_volume
                val txtFuelVolume = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                id = R.id.year_container
                val yearContainer = ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
                return CarInfoBinding(
                    rootView as LinearLayout, brandContainer, modelContainer, sbFuelTank,
                    txtCarBrand, txtCarModel, txtCarYear, txtFuelVolume, yearContainer,
                )
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
