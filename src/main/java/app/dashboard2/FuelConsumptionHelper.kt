package app.dashboard2

import androidx.annotation.StringRes
import ru.cyleno.vaglauncher.R

/**
 * The two trip-computer memories the fuel-consumption page can show: since the engine start, and
 * over the long period. [text] keeps the indicator tags of the two pages apart.
 */
object FuelConsumptionHelper {
    enum class Type(val text: String, @StringRes val titleRes: Int) {
        CURRENT("current", R.string.screen_fuel_consumption),
        AVERAGE("average", R.string.fuel_consumption_long_period_title),
    }
}
