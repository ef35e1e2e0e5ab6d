package Gf

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Gap: R8's merged positioning lambda Gf.b_2(density, state, kind), declared in no file (com/bumptech/glide/d_2.kt
 * writes its kind 1 in place), as app/flow3/ActionReducer.kt kind 6 builds it (kind 2) over the service row's
 * density and the logos' width limit: the row's measured width, in dp, becomes the most the logos may take.
 */
class b_2(private val density: Float, private val state: MutableState<Any?>, private val kind: Int) :
    (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        state.value = coordinates.size.width / density
    }
}
