package app.carselection

import androidx.lifecycle.viewModelScope
import app.list.ListItem
import settings.items.TitleUiItem
import kotlinx.coroutines.launch

/**
 * kind 0 handles list item clicks. Every other kind handles title items.
 */
class SettingsItemHandler(
    val fragment: SettingsFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                // An item of the wrong type throws ClassCastException here.
                item as ListItem
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(block = ItemListLambda(item, viewModel, null))
            }

            else -> {
                item as TitleUiItem
                val viewModel = fragment.viewModel

                // Only index -1 triggers the permission check. Other titles are ignored.
                if (item.index == -1) {
                    viewModel.checkStoragePermissions()
                }
            }
        }
    }
}
