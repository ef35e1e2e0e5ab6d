package app.database2

import dto.CheckState
import ru.cyleno.vaglauncher.R
import settings.items.CarInfoAbilitiesUiItem

/**
 * The one member of the R8-merged app/database2/SupportUtils.kt (reason 3) that a built file calls:
 * its getCheckboxIcon, under the name app/settings2/SettingsIconBinder gives it. An ability the
 * car's VIN unlocks gets the ticked box.
 */
object SupportUtils {
    @JvmStatic
    fun getAbilityIcon(item: CarInfoAbilitiesUiItem, ability: CheckState): Int =
        if (item.availableAbilities.contains(ability)) R.drawable.ic_checkbox_checked_40dp else R.drawable.ic_checkbox_unchecked_40dp
}
