// Stand-in for Y9.Y_2, kotlinx.coroutines.flow's read-only flow wrapper (ReadonlyStateFlow: what asStateFlow()/
// asSharedFlow() make, internal to the library): R8 inlined the view models' `val x get() = _x.asStateFlow()` into the
// screens as `Y9.Y_2(flow, 0)` (SPayNoCardFragment.kt:65, NoMatchingCardsFragment.kt:85-89, CardSelectionFragment.kt:33,
// BnplOrderFragment.kt:44, TdsBindingActivity.kt:47 ...). Every member hands on to the wrapped flow; the second
// argument (0 at every call site) is what is left of the wrapper's Job, which the library passes as null.
@file:Suppress("UNUSED_PARAMETER")
package Y9

import kotlinx.coroutines.flow.Flow

class Y_2<T>(private val flow: Flow<T>, job: Any?) : Flow<T> by flow
