/*
 * Answers whether the first argument is a CarImageUiItem; the list and position arguments are
 * cast, so wrong types throw, but otherwise ignored.
 */
package app.ui.bindings

import functional.TriTransformer
import settings.items.CarImageUiItem
import kotlin.jvm.internal.Lambda

class TypeMatchPredicate(arity: Int) : Lambda<Any?>(arity), TriTransformer {
    override fun apply(first: Any?, second: Any?, third: Any?): Any? {
        val items = second as List<Any>
        val position = (third as Number).toInt()
        return first is CarImageUiItem
    }
}
