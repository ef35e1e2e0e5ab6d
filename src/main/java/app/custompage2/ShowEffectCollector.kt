/*
 * Turns UI effects into Android UI: a short toast, or an add-page dialog whose three panel options
 * report back to the view model. Each OpenAddPageDialog effect inflates a fresh layout and shows a
 * new dialog. The view model gets only the chosen option index, and only after that dialog is
 * dismissed.
 */
package app.custompage2

import android.app.AlertDialog
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.viewbinding.ViewBindings
import app.composables.showImmersiveDialog
import ru.cyleno.vaglauncher.R

class ShowEffectCollector(private val fragment: SettingsSelectScreensFragment) {
    /**
     * ShowToast shows its text; OpenAddPageDialog asks how many panels the new page gets.
     */
    fun collect(effect: UiEffect) {
        // Only ShowToast and OpenAddPageDialog are handled, and any other effect does nothing
        // here.
        when (effect) {
            is ShowToast -> Toast.makeText(fragment.requireContext(), effect.message, Toast.LENGTH_SHORT).show()

            OpenAddPageDialog -> {
                val view = fragment.layoutInflater.inflate(R.layout.dialog_add_custom_page, null, false)

                fun missingView(id: Int) =
                    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

                // Each option row must exist in the layout. A missing one throws
                // NullPointerException naming the resource before any dialog is shown.
                val onePanel    = ViewBindings.findChildViewById<LinearLayout>(view, R.id.option_one_panel)
                    ?: throw missingView(R.id.option_one_panel)
                val threePanels = ViewBindings.findChildViewById<LinearLayout>(view, R.id.option_three_panels)
                    ?: throw missingView(R.id.option_three_panels)
                val twoPanels   = ViewBindings.findChildViewById<LinearLayout>(view, R.id.option_two_panels)
                    ?: throw missingView(R.id.option_two_panels)
                // The inflated root must itself be a LinearLayout, or this cast throws.
                val layout = view as LinearLayout

                // showImmersiveDialog returns the shown dialog, which the option listeners later
                // dismiss.
                val dialog = showImmersiveDialog(
                    AlertDialog.Builder(fragment.requireContext(), R.style.AppDetailsDialog)
                        .setView(layout)
                        .setNegativeButton(android.R.string.cancel) { d, _ -> d.dismiss() }
                )

                // Built after the dialog is shown so the option listener can dismiss that dialog
                // instance before the page is created.
                val onOptionChosen = { option: Int ->
                    dialog.dismiss()
                    fragment.viewModel.onAddCustomPageOption(option)
                }

                // Indices are the panel count minus one: one panel sends 0, two sends 1, three
                // sends 2.
                onePanel.setOnClickListener(View.OnClickListener { onOptionChosen(0) })
                twoPanels.setOnClickListener(View.OnClickListener { onOptionChosen(1) })
                threePanels.setOnClickListener(View.OnClickListener { onOptionChosen(2) })
            }
        }
    }
}
