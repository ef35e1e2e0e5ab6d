package app.ui.compose3

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.a0_2
import B5.FragmentProvider
import Rd.IxdeRiaFragment
import Ud.CheckoutFragment

class ScreenFactory(
    val source: FuelTypesAction,
    val kind: Int
) : FragmentProvider {

    /**
     * kind 0 requires a NavigateToIxdeRia source and any other kind requires
     * NavigateToPriceHistory; a mismatch throws ClassCastException.
     */
    override fun invoke(it: a0_2): Fragment {
        return when (kind) {
            0 -> {
                val id = (source as NavigateToIxdeRia).id
                IxdeRiaFragment().apply {
                    // A null id is passed as -1.
                    arguments = bundleOf("arg_fuel_id" to (id ?: -1))
                }
            }

            else -> {
                val action = source as NavigateToPriceHistory
                val fuelTypeId = action.fuelTypeId
                val fuelTypeName = action.name

                CheckoutFragment().apply {
                    arguments = bundleOf(
                        "arg_fuel_id" to fuelTypeId,
                        "arg_fuel_name" to fuelTypeName
                    )
                }
            }
        }
    }
}
