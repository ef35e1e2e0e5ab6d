/*
 * Fills a lazy list with one picker row per item. It shares a single PickerItemContent across all
 * rows, so every row reads the same items, limit and selection state.
 */
package app.picker

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.profile.ListIndexLambda
import kotlin.jvm.functions.Function1 as Transformer
import kotlin.jvm.functions.Function3 as TriTransformer

class PickerListContent(
    private val items: List<Any?>,
    private val keyOf: Transformer<Any?, Any>?,
    private val maxSelected: Int,
    private val label: TriTransformer<Any?, Composer, Int, Any?>,
    private val icon: Transformer<Any?, Int?>?,
    private val selection: MutableState<List<Any?>>
) : Transformer<LazyListScope, Unit> {

    override fun invoke(p1: LazyListScope) {
        val items = items
        val itemContent = PickerItemContent(
            items = items,
            maxSelected = maxSelected,
            label = label,
            icon = icon,
            selection = selection
        )
        p1.items(
            count = items.size,
            key = keyOf?.let {
                { index ->
                    it.invoke(items[index])
                }
            },
            contentType = ListIndexLambda(5, items),
            itemContent = { index ->
                with(itemContent) { invoke(index) }
            }
        )
    }
}
