package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ixderia.IxdeRiaTypeState
import app.ui.util.ComposeHelpers

/**
 * The fuel-type editor as the first commit's IxdeRiaFragment calls it (its import ui.IxdeRiaScreen; the name is
 * declared in no first-commit file): the screen is the first commit's ComposeHelpers.ixdeRiaContent (the same
 * seven parameters in the same order, app/ui/util/ComposeHelpers.kt:406), handed on as it stands.
 */
@Composable
fun IxdeRiaScreen(
    state: IxdeRiaTypeState,
    onNameChanged: (String) -> Unit,
    onPriceChanged: (String) -> Unit,
    onGasStationChanged: (String) -> Unit,
    onSaveClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ComposeHelpers.ixdeRiaContent(
        state, onNameChanged, onPriceChanged, onGasStationChanged, onSaveClick, onBackClick, modifier, currentComposer, 0,
    )
}
