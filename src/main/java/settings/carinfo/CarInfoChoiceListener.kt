package settings.carinfo

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The brand dialog's row click (kind 0 of the merged DialogClickListener): the tapped row is the
 * brand's ordinal, which is what the screen stores.
 */
class CarInfoChoiceListener(
    private val fragment: CarInfoFragment,
    @Suppress("unused") private val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(block = SaveCarBrandCoroutine(which, viewModel))
    }
}
