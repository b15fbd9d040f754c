/*
 * Wraps a seat-entry comparator so that ties are broken by secondPart. It accepts Any? but casts
 * both arguments, so only SeatEntry values can be sorted with it.
 */
package app.compare

import seats.ui.SeatItem

/**
 * Delegates to [comparator]; on a tie, orders entries by their second part, with missing values last.
 */
class NameTieBreakComparator(private val comparator: Comparator<SeatItem.SeatEntry>) : Comparator<Any?> {
    override fun compare(
        x: Any?,
        y: Any?
    ): Int {
        // Both casts throw ClassCastException for a null or non-SeatEntry argument, before any
        // tie-break happens.
        return comparator.compare(x as SeatItem.SeatEntry, y as SeatItem.SeatEntry).let { result ->
            if (result == 0) {
                y as SeatItem.SeatEntry
                val x = x as SeatItem.SeatEntry
                val firstLetter = x.secondPart
                val secondLetter = y.secondPart
                if (firstLetter != null && secondLetter != null) {
                    firstLetter.compareTo(secondLetter)
                } else if (firstLetter == null && secondLetter == null) {
                    0
                } else {
                    // Exactly one side is null here; a null x returns 1, so x sorts after y.
                    if (x.secondPart == null) 1 else -1
                }
            } else {
                result
            }
        }
    }

}
