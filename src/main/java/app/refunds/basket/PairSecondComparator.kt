package app.refunds.basket

class PairSecondComparator<T>(
        private val comparator: java.util.Comparator<T>
): Comparator<T> {
    /**
     * The wrapped comparator decides first; pair seconds are compared only on a tie.
     */
    override fun compare(o1: T, o2: T): Int {
        val result = comparator.compare(o1, o2)
        // Both values must be Pair instances whose second is Comparable or null; null sorts first.
        if (result == 0) {
            // Ties are broken by the second value of the pair
            return compareValues(
                    (o1 as Pair<*, *>).second as Comparable<*>?,
                    ((o2 as Pair<*, *>).second as Comparable<*>?)
            )
        }
        return result
    }
}
