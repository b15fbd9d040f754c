package app.refunds.basket

class PairFirstComparator<T>(
        private val comparator: java.util.Comparator<T>
): Comparator<T> {
    /**
     * The wrapped comparator decides first; pair firsts are compared only on a tie.
     */
    override fun compare(o1: T, o2: T): Int {
        val result = comparator.compare(o1, o2)
        // Both values must be Pair instances whose first is Comparable or null; null sorts first.
        if (result == 0) {
            // Ties are broken by the first value of the pair
            return compareValues(
                    (o1 as Pair<*, *>).first as Comparable<*>?,
                    ((o2 as Pair<*, *>).first as Comparable<*>?)
            )
        }
        return result
    }
}
