package app.seatmap

import seats.ui.SeatItem

/**
 * A seat choice. The new seat and coach fall back to the original seat when not set.
 */
data class Selection (
    private val id: String,
    private val originalSeat: SeatItem.SeatEntry? = null,
    private var newSeat: String? = null,
    private var newCoach: String? = null,

) {



    fun getNewSeat(): String? {
        return newSeat
  }

    fun setNewCoach(value: String?) {
        newCoach = value
    }

    /**
     * With no new coach set, the coach comes from the original seat's first part.
     */
    fun getNewCoach():String? {
        val localNewCoach = newCoach
        return if (localNewCoach == null){
            originalSeat?.firstPart
        } else {
            localNewCoach
        }
    }

    fun setNewSeat(value: String?){
        newSeat = value
    }


    fun getId(): String {
        return id
    }

    fun getOriginalSeat(): SeatItem.SeatEntry? {
        return originalSeat
    }

    // Falls back to the original seat number, zero-padded to two digits
    fun getFormattedSeat(): String? {
        // A new seat is returned exactly as set, with no padding; only the original seat is
        // formatted, e.g. "7" gives "07".
        return if (newSeat != null) {
            newSeat
        } else
            originalSeat?.secondPart?.toIntOrNull()?.let { "%02d".format(it) }

    }



}
