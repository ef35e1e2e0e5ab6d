/*
 * Builds the fragment for a navigation action. kind chooses between an IxdeRiaFragment and a
 * CheckoutFragment, and the action's fields become fragment arguments under arg_fuel_id and, for
 * checkout, arg_fuel_name.
 */
package app.ui.compose3

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.checkout.CheckoutFragment
import app.fragment.FragmentCreator
import app.ixderia.IxdeRiaFragment

class ScreenFactory(
    val source: FuelTypesAction,
    val kind: Int
) : FragmentCreator {

    /**
     * kind 0 requires a NavigateToIxdeRia source and any other kind requires
     * NavigateToPriceHistory; a mismatch throws ClassCastException.
     */
    override fun createForKind(factory: FragmentFactory): Fragment {
        return when (kind) {
            0 -> {
                val id = (source as NavigateToIxdeRia).id
                IxdeRiaFragment().apply {
                    // A null id is stored as -1, so the fragment always receives an Int under
                    // arg_fuel_id.
                    arguments = bundleOf("arg_fuel_id" to (id ?: -1))
                }
            }

            else -> {
                val action = source as NavigateToPriceHistory
                val fuelTypeId = action.fuelTypeId
                val fuelTypeName = action.name

                // The price history action opens CheckoutFragment and passes both the id and the
                // name as arguments.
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
