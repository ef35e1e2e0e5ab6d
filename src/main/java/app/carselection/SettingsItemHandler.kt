/*
 * Handles clicks for both list delegates. Kind 0 casts the item to a car and saves it in the view
 * model's scope. Any other kind casts it to a title row and checks storage permission only when
 * its itemId is -1.
 */
package app.carselection

import androidx.lifecycle.viewModelScope
import app.settings.items.CarItem
import settings.items.TitleUiItem
import kotlinx.coroutines.launch

class SettingsItemHandler(
    val fragment: SettingsFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                item as CarItem
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch { SettingsSaver(item, viewModel).save() }
            }

            else -> {
                item as TitleUiItem
                val viewModel = fragment.viewModel

                if (item.itemId == -1) {
                    viewModel.checkStoragePermissions()
                }
            }
        }
    }
}
