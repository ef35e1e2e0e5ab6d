/*
 * Holds two four-argument bodies, chosen by [id]. Id 0 composes one row of a lazy price list: it
 * takes the record at the given index from the receiver list and compares its price with the next
 * item of the state passed as argument. Any other id reads the four ints as bounds, stores them in
 * the receiver's rectangle and asks the platform AutofillManager to fill the virtual node named by
 * the argument LayoutNode's semantics id.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") package app.checkout

import androidx.compose.ui.node.LayoutNode
import Z.*
import android.view.autofill.AutofillManager
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import fuel.FuelPriceRecord as PriceRecord
import kotlin.jvm.internal.Lambda

/**
 * Four-argument lambdas grouped into one class; [id] selects the body.
 */
class ComposeLambda(val id: Int, val receiver: Any?, val argument: Any?) :
    Lambda<Any>(4), (Any?, Any?, Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        return when (id) {
            0 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // When bits 6 of changed are clear, dirty takes bit 4 or 2 from composer.g on the
                // item scope; the index check below adds bit 32 or 16 in the same way.
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as o).g(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as o).e(index)) 32 else 16)
                }
                // The row is skipped only when dirty masked by 0x93 equals 0x92 and x() returns
                // true; for example dirty 0x92 can skip, while 0x94 masks to 0x90 and always
                // composes.
                val shouldCompose = (dirty and 0x93) != 146
                val composerImpl = composer as o
                if (shouldCompose || !composerImpl.x()) {
                    // The index must lie within the receiver list, or the list access throws.
                    val record = (receiver as List<*>)[index] as PriceRecord
                    composerImpl.T(-1031562867)
                    // getOrNull gives null for the last row, which leads to PriceTrend.NONE;
                    // prices 3.2 then 3.0 give UP, and 3.0 then 3.2 give DOWN.
                    val nextRecord = (argument as FuelPriceHistoryState).items.getOrNull(index + 1) as PriceRecord?
                    val price = record.price
                    val nextPrice: Float? = nextRecord?.price
                    // the trend compares each price with the following entry
                    PriceRow(
                        record,
                        if (nextPrice == null) PriceTrend.NONE
                        else if (price > nextPrice) PriceTrend.UP
                        else if (price < nextPrice) PriceTrend.DOWN
                        else PriceTrend.NONE,
                        null,
                        composerImpl,
                        0
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.N()
                }
                Unit
            }
            else -> {
                val left = (p1 as Number).toInt()
                val top = (p2 as Number).toInt()
                val right = (p3 as Number).toInt()
                val bottom = (p4 as Number).toInt()
                val autofill = receiver as n0.c_2
                // The rectangle is updated in place before the request, so the request always
                // carries the bounds passed in this call.
                autofill.f.set(left, top, right, bottom)
                val nodeId = (argument as LayoutNode).semanticsId
                (autofill.a.b as AutofillManager).requestAutofill(autofill.c, nodeId, autofill.f)
                Unit
            }
        }
    }
}
