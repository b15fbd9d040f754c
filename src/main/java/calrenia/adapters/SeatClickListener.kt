package calrenia.adapters

import seats.ui.SeatItem

/**
 * Told when a seat of the seat row is tapped, with its position in the row and its entry.
 */
interface SeatClickListener {
    fun onSeatClick(position: Int, seatData: SeatItem.SeatEntry)
}
