package app.ixderia

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.util.ComposeHelpers

/** ixdeRiaContent's recompose block: runs ComposeHelpers.ixdeRiaContent again with the same arguments. */
class IxdeRiaContentRestart(
    private val state: IxdeRiaTypeState,
    private val onNameChanged: (String) -> Unit,
    private val onPriceChanged: (String) -> Unit,
    private val onGasStationChanged: (String) -> Unit,
    private val onSaveClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = ComposeHelpers.ixdeRiaContent(
        state, onNameChanged, onPriceChanged, onGasStationChanged, onSaveClick, onBackClick, modifier, composer,
        changed or 1
    )
}
