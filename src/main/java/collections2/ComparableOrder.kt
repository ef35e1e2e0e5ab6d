/*
 * Orders comparables either ascending or descending, choosing the direction by a flag.
 */
package collections2

class ComparableOrder(val direction: Int) :
    Comparator<Comparable<Any>> {

    companion object {
        private const val ASC = 0
        private const val DESC = 1

        val ASCENDING = ComparableOrder(ASC)
        val DESCENDING = ComparableOrder(DESC)
    }

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        // Any direction other than 0 sorts descending; for example, 5 acts like DESCENDING.
        return when (direction) {
            ASC -> a.compareTo(b)
            else -> b.compareTo(a)
        }
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return when (direction) {
            // This returns the shared opposite instance rather than wrapping this comparator.
            ASC -> DESCENDING
            else -> ASCENDING
        }
    }
}
