package properties

import com.southwesttrains.journeyplanner.R

/**
 * The seat features a seat map names in a seat's data-seat-properties (comma separated codes,
 * e.g. "WIND,TABL,FACE"), each with its icon and the text the seat details list shows.
 */
enum class SeatProperty(val code: String, val iconRes: Int, val description: String) {
    WINDOW("WIND", R.drawable.ic_seat_feature_checked, "Window seat"),
    AISLE("AISL", R.drawable.ic_seat_feature_checked, "Aisle seat"),
    TABLE("TABL", R.drawable.ic_seat_feature_checked, "Table seat"),
    FORWARD("FACE", R.drawable.ic_seat_feature_checked, "Forward facing"),
    BACKWARD("BACK", R.drawable.ic_seat_feature_checked, "Backward facing"),
    QUIET("QUIE", R.drawable.ic_seat_feature_checked, "Quiet coach"),
    RESTRICTED("REST", R.drawable.ic_seat_feature_restricted, "Restricted view");

    companion object {
        /** The (icon, description) of each known code in the list, in its order; unknown codes are left out. */
        fun fromSeatProperties(dataSeatProperties: String): List<Pair<Int, String>> =
            dataSeatProperties.split(',', ' ')
                .mapNotNull { code -> values().firstOrNull { it.code.equals(code.trim(), ignoreCase = true) } }
                .map { it.iconRes to it.description }
    }
}
