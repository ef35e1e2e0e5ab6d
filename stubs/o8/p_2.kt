// Stand-in for o8.p_2, kotlin's CollectionsKt as the lowered bodies call it: E0(array) is listOf(vararg elements),
// G0(array) arrayListOf(vararg elements) (spay/payment/FraudCheckRegistry.java types its value as an ArrayList).
package o8

object p_2 {
    @JvmStatic fun <T> E0(elements: Array<out T>): List<T> = listOf(*elements)

    @JvmStatic fun <T> G0(elements: Array<out T>): ArrayList<T> = arrayListOf(*elements)
}
