@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package K

import androidx.compose.foundation.combinedClickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Gap: R8's merged lambda K.I0_2(kind, a, b), declared in no file, as app/flow3/ActionReducer.kt kind 0 builds it
 * (kind 5) for Modifier.composed (m0.a_2.a): the filled panel's clicks, a on a tap and b on a long press.
 */
class I0_2(private val kind: Int, private val a: Function0<*>, private val b: Function0<*>) :
    Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.combinedClickable(onLongClick = { b() }, onClick = { a() })
}
