package carimage

import androidx.lifecycle.viewModelScope
import settings.items.CarImageUiItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Kind 0 saves the tapped image as the selection; any other kind loads that item on the default
 * dispatcher.
 */
class CarImageCallback(
    private val kind: Int,
    private val fragment: SelectCarImageFragment
) : Function1<CarImageUiItem, Unit> {

    override fun invoke(uiItem: CarImageUiItem) {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                val type = fragment.selectCarImageType
                // The empty handler swallows any failure while applying, so nothing is shown and
                // the screen is not dismissed.
                viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                    applyCarImage(viewModel, type, uiItem)
                }
            }
            else -> {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(Dispatchers.Default) {
                    viewModel.load(uiItem)
                }
            }
        }
    }
}
