package app.pellalia

import java.util.Calendar

/**
 * Holds departure information for one travel direction.
 */
data class CojDepartureInformation(
    /**
     * Outward / Return
     */
    val travelDirection: JourneyDirection = JourneyDirection.OUTWARD,

    /**
     * The destination name.
     */
    val destination: String? = null,

    val isEnabled: Boolean = false,

    /**
     * The info string for adult passengers.
     */
    val adultPassengerInfo: String? = null,

    /**
     * The info string for child passengers.
     */
    val childPassengerInfo: String? = null,

    val originalDateTime: Calendar? = null,

    /**
     * The currently selected datetime.
     */
    val selectedDateTime: Calendar? = null,

    val isSelected: Boolean = false,

    val adultCount: Int = 0,
    val childCount: Int = 0) {
}
