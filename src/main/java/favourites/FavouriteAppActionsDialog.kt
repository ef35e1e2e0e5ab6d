/*
 * Builds and shows the action menu for one favourite slot. It resolves the slot's stored package
 * and always offers a clear entry. Slots that support it also get an icon toggle, labelled by the
 * current setting. The tapped option goes to the view model. Nothing shows when the slot has no
 * package, no stored value or no bound view.
 */
package favourites

import android.app.AlertDialog
import android.content.Context
import android.widget.ArrayAdapter
import model.ActionOption
import ru.cyleno.vaglauncher.R
import app.composables.showImmersiveDialog

class FavouriteAppActionsDialog(
    private val viewModel: FavouriteAppsViewModel,
    private val kind: String
) {

    suspend operator fun invoke() {
        val packageName = viewModel.resolveFavouriteId(kind) ?: return
        // A null stored value ends the call; the value is otherwise unused, so this line only acts
        // as a check.
        viewModel.appSettingsHolder.readString(packageName) ?: return
        // Only these slots can switch between the app's own icon and the default icon
        val supportsShowIcon = kind == "navigation" || kind == "phone" || kind == "music"
        val showIcon = if (supportsShowIcon)
            when (kind) {
                "navigation" -> viewModel.appSettingsHolder.readBoolean("nav_show_app_icon", false)
                "phone" -> viewModel.appSettingsHolder.readBoolean("phone_show_app_icon", false)
                "music" -> viewModel.appSettingsHolder.readBoolean("music_show_app_icon", false)
                else -> false
            }
        else
            false
        val options = buildList {
            add(ActionOption(0, viewModel.resourceProvider.formatString(R.string.favourite_app_action_clear)))
            if (supportsShowIcon) {
                // Only the option opposite the current state is offered: showIcon true gives id 1,
                // false gives id 2.
                if (showIcon) add(ActionOption(1, viewModel.resourceProvider.formatString(R.string.favourite_app_action_show_default_icon)))
                else add(ActionOption(2, viewModel.resourceProvider.formatString(R.string.favourite_app_action_show_app_icon)))
            }
        }
        val action = ActionEntry(options, packageName)
        val host = viewModel.dialogHost()
        val onSelected = { option: ActionOption -> viewModel.onActionSelected(option, action) }
        val binding = host.binding
        if (binding != null) {
            val context: Context? = binding.root.context
            if (context != null) {
                val adapter = ArrayAdapter(context, R.layout.item_adapter_title_list_item, R.id.txt_title, options)
                val builder = AlertDialog.Builder(context, R.style.AppDetailsDialog)
                // which indexes action.options, the same list the adapter shows, so positions line
                // up.
                builder.setAdapter(adapter) { _, which -> onSelected(action.options[which]) }
                showImmersiveDialog(builder)
            }
        }
    }
}
