/*
 * Renders each state emission: the item list goes to the adapter, and a selected app opens an
 * options dialog.
 */
package allapps

import android.app.AlertDialog
import android.widget.ArrayAdapter
import app.evverio.DialogClickListener
import app.composables.showImmersiveDialog
import ru.cyleno.vaglauncher.R

internal class ScreenStateCollector(
    private val adapter: AppsAdapter,
    private val fragment: AllAppsFragment
) {

    suspend fun collect(state: AllApplicationsScreenState) {
        adapter.submitList(state.uiItems)
        // A null selection, the usual case, only updates the list.
        state.selectedApp?.let { app ->
            val options = state.selectedAppOptions
            // Rows show each option's toString in txt_title; taps go to DialogClickListener with
            // the app and options.
            val dialog = AlertDialog.Builder(fragment.requireContext(), R.style.AppDetailsDialog)
                .setAdapter(
                    ArrayAdapter(fragment.requireContext(), R.layout.item_adapter_title_list_item, R.id.txt_title, options),
                    DialogClickListener(fragment, app, options)
                )
            showImmersiveDialog(dialog)
        }
    }
}
