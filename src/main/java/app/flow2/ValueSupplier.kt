/*
 * Reads one MutableState in the way kind selects. Kinds 0 and 1 wrap the stored function as lazy
 * list or lazy grid interval content, 2 calls it, and 3 and 4 read it as a list or a Boolean.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow2

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class ValueSupplier(val source: MutableState<Any?>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when(kind) {
            2-> (source.value as () -> Any?).invoke()
            1-> LazyGridIntervalContent(source.value as Function1<androidx.compose.foundation.lazy.grid.LazyGridScope, Unit>)
            // A null stored value passes the nullable List cast and returns null.
            3-> (source as State<*>?)?.value as List<*>?
            4-> (source.value as Boolean)
            0-> LazyListIntervalContent(source.value as Function1<androidx.compose.foundation.lazy.LazyListScope, Unit>)
            else->{
                // Any other kind flips the stored Boolean in place and returns Unit; for example,
                // false becomes true.
                source.value=!(source.value as Boolean)
                Unit
            }
        }
    }
}
