package app.custompage2

import android.app.AlertDialog
import android.widget.LinearLayout
import android.widget.Toast
import app.auth.compose.DispatchLambda
import app.canbus.settings.DismissClickListener
import app.composables.showImmersiveDialog
import app.ui.compose4.ViewHelpers
import bytes.ProtoRuntimeException
import ru.cyleno.vaglauncher.R

class ShowEffectCollector(private val fragment: CustomPagesSettingsFragment) {
    /**
     * Only ShowToast and OpenAddPageDialog are handled; any other effect throws.
     */
    fun collect(effect: UiEffect) {
        when (effect) {
            is ShowToast -> Toast.makeText(fragment.requireContext(), effect.message, Toast.LENGTH_SHORT).show()

            OpenAddPageDialog -> {
                val view = fragment.layoutInflater.inflate(R.layout.dialog_add_custom_page, null, false)

                // Names the missing panel's resource in the exception so a broken layout fails
                // loudly at inflation time.
                fun missingView(id: Int) =
                    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

                val onePanel    = ViewHelpers.findChildViewById(view, R.id.option_one_panel) as LinearLayout?
                    ?: throw missingView(R.id.option_one_panel)
                val threePanels = ViewHelpers.findChildViewById(view, R.id.option_three_panels) as LinearLayout?
                    ?: throw missingView(R.id.option_three_panels)
                val twoPanels   = ViewHelpers.findChildViewById(view, R.id.option_two_panels) as LinearLayout?
                    ?: throw missingView(R.id.option_two_panels)
                // The root must be a LinearLayout for setView; any other root throws
                // ClassCastException.
                val layout = view as LinearLayout

                val dialog = showImmersiveDialog(
                    AlertDialog.Builder(fragment.requireContext(), R.style.AppDetailsDialog)
                        .setView(layout)
                        .setNegativeButton(android
                                .R.string.cancel, DismissClickListener(3))
                )

                // Built after the dialog is shown so the option listener can refer to that dialog
                // instance.
                val onOptionChosen = DispatchLambda(12, dialog, fragment)

                // Option indices are 0, 1 and 2 for one, two and three panels, whatever order the
                // lookups ran in.
                onePanel.setOnClickListener(PanelOptionClickListener(onOptionChosen, 0))
                twoPanels.setOnClickListener(PanelOptionClickListener(onOptionChosen, 1))
                threePanels.setOnClickListener(PanelOptionClickListener(onOptionChosen, 2))
            }

            else -> throw ProtoRuntimeException()
        }
    }
}
