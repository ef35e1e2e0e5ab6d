/*
 * Opens dialogs for effects the car info view model emits: a single-choice brand list, a free-text
 * model input and a single-choice year list. Each dialog passes the user's answer to a save call
 * launched in the view model's scope, which stores it and reloads the screen. Effects of any other
 * type are ignored.
 */
package settings.carinfo

import android.app.AlertDialog
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.composables.showImmersiveDialog
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R

class CarInfoDialogCoroutine(
	private val fragment: CarInfoFragment,
) : suspend (CarInfoEffect) -> Unit {

	override suspend fun invoke(event: CarInfoEffect) {
		when (event) {
			is IndexedList -> {
				val builder = AlertDialog.Builder(fragment.requireContext(), R.style.AppDetailsDialog)
				val adapter = ArrayAdapter(
					fragment.requireContext(),
					android.R.layout.select_dialog_singlechoice,
					event.items,
				)
				// event.index preselects a row. The brand loader passes the stored brand position,
				// or -1 when none is saved, which checks no row.
				builder.setSingleChoiceItems(
					adapter,
					event.index,
					CarInfoChoiceListener(fragment, 0),
				).showImmersiveDialog()
			}

			is EmptyComponentWrapper -> {
				val dialogView = fragment.layoutInflater.inflate(R.layout.dialog_input_car_model, null as ViewGroup?, false)
				// Throws, naming the missing view's resource, if the inflated layout lacks the
				// input field.
				val input = ViewBindings.findChildViewById<EditText>(dialogView, R.id.et_car_model)
					?: throw NullPointerException(
						"Missing required view with ID: ${dialogView.resources.getResourceName(R.id.et_car_model)}"
					)
				val holder = InputDialogHolder(
					text = input,
					root = dialogView as LinearLayout,
				)
				val builder = AlertDialog.Builder(fragment.requireContext(), R.style.AppDetailsDialog)
					.setView(holder.root)
					.setPositiveButton(android.R.string.ok) { dialog, _ ->
						dialog.dismiss()
						val viewModel = fragment.viewModel
						// The live Editable is passed; its text is read, trimmed and saved only
						// when the coroutine runs.
						viewModel.viewModelScope.launch(block = SaveCarModelCoroutine(holder.text.text, viewModel))
					}
					.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
				builder.showImmersiveDialog()
			}

			is IndexedListValue -> {
				val builder = AlertDialog.Builder(fragment.requireContext(), R.style.AppDetailsDialog)
				val adapter = ArrayAdapter(
					fragment.requireContext(),
					android.R.layout.select_dialog_singlechoice,
					event.items,
				)
				builder.setSingleChoiceItems(
					adapter,
					event.index,
				) { dialog, which ->
					dialog.dismiss()
					// The rows are the years themselves, so the tapped row's value is stored.
					val year = event.items[which].toString().toInt()
					val viewModel = fragment.viewModel
					viewModel.viewModelScope.launch { viewModel.saveCarYear(year) }
				}.showImmersiveDialog()
			}

			else -> Unit
		}
	}
}
