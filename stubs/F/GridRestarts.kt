// Stand-ins for the lazy grid copy's recompose blocks (package F; compose-foundation's LazyGridDslKt restart
// lambdas): f_2 runs app/ui/util/ComposeHelpers.lazyVerticalGrid again with the same arguments, e_2
// lazyVerticalGridContent.
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package F

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.util.ComposeHelpers

class f_2(
    private val columns: GridCells, private val modifier: Modifier, private val state: LazyGridState,
    private val contentPadding: C.b0_2, private val verticalArrangement: Arrangement.Vertical,
    private val horizontalArrangement: Arrangement.Horizontal, private val flingBehavior: FlingBehavior,
    private val userScrollEnabled: Boolean, private val content: Function1<*, *>, private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = ComposeHelpers.lazyVerticalGrid(
        columns, modifier, state, contentPadding, verticalArrangement, horizontalArrangement, flingBehavior,
        userScrollEnabled, content, composer, changed or 1
    )
}

class e_2(
    private val columns: GridCells, private val modifier: Modifier, private val state: LazyGridState,
    private val contentPadding: C.b0_2, private val verticalArrangement: Arrangement.Vertical,
    private val horizontalArrangement: Arrangement.Horizontal, private val flingBehavior: FlingBehavior,
    private val userScrollEnabled: Boolean, private val overscrollEffect: OverscrollEffect,
    private val content: Function1<*, *>, private val changed: Int, private val changed1: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = ComposeHelpers.lazyVerticalGridContent(
        columns, modifier, state, contentPadding, verticalArrangement, horizontalArrangement, flingBehavior,
        userScrollEnabled, overscrollEffect, content, composer, changed or 1, changed1
    )
}
