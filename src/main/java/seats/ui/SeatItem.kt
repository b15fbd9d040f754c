package seats.ui

import com.southwesttrains.journeyplanner.R
import recyclerview.BaseSeatItem
import app.seating.Seat

/**
 * Each subtype passes its own layout resource as its layoutId, which is also its view type, so
 * the adapter picks the layout from the item's type.
 */
sealed class SeatItem(
    override val layoutId: Int
) : BaseSeatItem() {

    class SeatEntry(
        val seatId: String,
        var firstPart: String? = null,
        var secondPart: String? = null,
        var seatInfo: Seat? = null,
        val count: Int? = null,
        var selected: Boolean = false,
        val options: List<GalraRex>? = null
    ) : SeatItem(R.layout.item_seats) {
        /**
         * Returns a label only when both parts are non-empty; for example "A" and "12" give "A12",
         * while "A" and null give null.
         */
        fun getLabel(): String? =
            if (firstPart.isNullOrEmpty() || secondPart.isNullOrEmpty()) {
                null
            } else {
                "$firstPart$secondPart"
            }

        /**
         * Returns true if either part has text, so an entry can show text even when getLabel() is
         * null.
         */
        fun hasText(): Boolean =
            !(firstPart.isNullOrEmpty() && secondPart.isNullOrEmpty())
    }

    class GalraRex(
        val label: String? = null,
        val iconRes: Int? = null
    ) : SeatItem(R.layout.item_seat_feature)
}
