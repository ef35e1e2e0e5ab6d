package settings.carinfo

import android.app.AlertDialog
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.composables.showImmersiveDialog
import app.canbus.settings.DismissClickListener
import app.canbus.settings.PlatformDialogClickListener
import ru.cyleno.vaglauncher.R

class CarInfoDialogCoroutine(
	private val fragment: CarInfoFragment,
) : suspend (CarInfoEvent) -> Unit {

	override suspend fun invoke(event: CarInfoEvent) {
		when (event) {
			is BrandChoiceEvent -> {
				val builder = AlertDialog.Builder(fragment.requireContext(), R.style.AppDetailsDialog)
				val adapter = ArrayAdapter(
					fragment.requireContext(),
					android.R.layout.select_dialog_singlechoice,
					event.items,
				)
				// A selected value of -1 (no saved brand) leaves every row unchecked.
				builder.setSingleChoiceItems(
					adapter,
					event.selected,
					CarInfoChoiceListener(fragment, 0),
				).showImmersiveDialog()
			}

			is ModelInputEvent -> {
				// Inflated with no parent and not attached, because the dialog hosts the view.
				val dialogView = fragment.layoutInflater.inflate(R.layout.dialog_input_car_model, null as ViewGroup?, false)
				// Fails fast with the resource name if the layout lacks et_car_model.
				val input = ViewBindings.findChildViewById<EditText>(dialogView, R.id.et_car_model)
					?: throw NullPointerException(
						"Missing required view with ID: ${dialogView.resources.getResourceName(R.id.et_car_model)}"
					)
				// The cast throws ClassCastException if the layout root is not a LinearLayout.
				val holder = InputDialogHolder(
					text = input,
					root = dialogView as LinearLayout,
				)
				// OK passes the holder so its listener can read the typed text. Cancel only
				// dismisses.
				val builder = AlertDialog.Builder(fragment.requireContext(), R.style.AppDetailsDialog)
					.setView(holder.root)
					.setPositiveButton(android.R.string.ok, PlatformDialogClickListener(2, fragment, holder))
					.setNegativeButton(android.R.string.cancel, DismissClickListener(1))
				builder.showImmersiveDialog()
			}

			is YearChoiceEvent -> {
				val builder = AlertDialog.Builder(fragment.requireContext(), R.style.AppDetailsDialog)
				val adapter = ArrayAdapter(
					fragment.requireContext(),
					android.R.layout.select_dialog_singlechoice,
					event.items,
				)
				builder.setSingleChoiceItems(
					adapter,
					event.selected,
					PlatformDialogClickListener(1, fragment, event),
				).showImmersiveDialog()
			}
		}
	}
}
