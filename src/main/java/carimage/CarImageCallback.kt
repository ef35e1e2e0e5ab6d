package carimage

import androidx.lifecycle.viewModelScope
import settings.items.CarImageUiItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.core.logger.Logger

/**
 * Kind 0 saves the tapped image as the selection; any other kind flips that item (top views) on
 * the default dispatcher.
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
                // A failure while applying is only logged, so nothing is shown and the screen is not
                // dismissed.
                viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, e ->
                    Logger.e(CarImageViewModel.TAG, "Failed update app settings", e)
                }) {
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
