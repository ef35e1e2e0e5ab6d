/*
 * Routes one callback value to SettingsSelectScreensFragment or its view model, based on the kind
 * fixed at construction. Each kind casts the value to the type it expects, so a value of any other
 * type throws ClassCastException.
 */
package app.custompage2

import android.app.AlertDialog
import androidx.activity.OnBackPressedCallback
import app.composables.showImmersiveDialog
import ru.cyleno.vaglauncher.R
import settings.items.CheckableUiItem
import settings.items.CustomPageUiItem

// kind selects which fragment callback this handler forwards to.
class SettingsActionHandler(
    private val fragment: SettingsSelectScreensFragment,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            // Kinds 0 and 2 behave the same: a drag starts at the row's position.
            0 -> fragment.startDrag(value as Int)
            1 -> fragment.viewModel.onScreenToggled(value as CheckableUiItem)
            2 -> fragment.startDrag(value as Int)
            3 -> fragment.viewModel.onCustomPageToggled(value as CustomPageUiItem)
            4 -> {
                val page = value as CustomPageUiItem
                // Nothing is deleted here. Only the dialog's positive button reaches
                // onCustomPageDeleteConfirmed, and cancel just dismisses.
                val builder = AlertDialog.Builder(fragment.requireContext(), R.style.AppDetailsDialog)
                    .setTitle(fragment.getString(R.string.custom_page_delete_confirm_title, page.title))
                    .setMessage(R.string.custom_page_delete_confirm_message)
                    .setPositiveButton(R.string.custom_page_delete_confirm_positive) { dialog, _ ->
                        dialog.dismiss()
                        fragment.viewModel.onCustomPageDeleteConfirmed(page)
                    }
                    .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                showImmersiveDialog(builder)
            }
            // Back-press callback registered via addCallback.
            else -> {
                // The cast only checks the type, and the callback object is not used. Any kind
                // outside 0 to 4 also lands in this branch.
                value as OnBackPressedCallback
                fragment.closeScreen()
            }
        }
    }
}
