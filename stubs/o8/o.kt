// Stand-in for o8.o, kotlin's CollectionsKt___CollectionsKt as the lowered bodies call it: b1(iterable) is distinct()
// (app/flow3/ActionReducer.kt kind 8: the list of payment-option types it reports).
package o8

object o {
    @JvmStatic fun <T> b1(elements: Iterable<T>): List<T> = elements.distinct()
}
