/*
 * Maps seat feature codes to display labels and builds the list of icon and label pairs for a
 * feature string. matchingFeatures walks every constant in declaration order, so the output
 * follows the enum order, not the input order. FORWARD and FACE share a label, as do BACKWARD and
 * BACK, so one input can produce that label twice.
 */
package galrarex

import android.annotation.SuppressLint
import android.util.Pair
import com.southwesttrains.journeyplanner.R

@SuppressLint("DefaultLocale")
enum class GalraRex(val id: String, val value: String) {
    PRIORITY_SEAT("PSEA", "Priority seat"),
    RESTRICTED_VIEW("NOWI", "Restricted view"),
    WINDOW("WIND", "Window"),
    AISLE("AISL", "Aisle"),
    FORWARD("ODR", "Forward"),
    FACE("FACE", "Forward"),
    BACKWARD("IDR", "Backward"),
    BACK("BACK", "Backward"),
    POWER_SOCKET("POWE", "Power Socket"),
    TABLE("TABL", "Table"),
    AIRLINE("AIRL", "Airline"),
    QUIET_COACH("QUIE", "Quiet coach"),
    NEAR_LUGGAGE("LUGG", "Near luggage"),
    NEAR_TOILET("NRWC", "Near toilet"),
    FREE_WIFI("INFW", "Free wifi");

    companion object {
        /**
         * Matching is a case-sensitive substring test. AIRLINE is added only when the input lacks
         * TABLE's code, so "WIND" yields Window then Airline, while "WINDTABL" yields Window then
         * Table.
         */
        fun matchingFeatures(input: String): ArrayList<Pair<Int, String>> {
            val featureList = arrayListOf<Pair<Int, String>>()

            values().forEach {
                when {
                    it.id.equals(AIRLINE.id, ignoreCase = true) -> {
                        if (!input.contains(TABLE.id)) {
                            featureList.add(Pair(iconResource(it.id), it.value))
                        }
                    }
                    input.contains(it.id) -> featureList.add(Pair(iconResource(it.id), it.value))
                }
            }

            return featureList
        }

        /**
         * Only RESTRICTED_VIEW gets the restricted icon; every other feature gets the checked
         * icon.
         */
        private fun iconResource(id: String): Int = when {
            id.equals(RESTRICTED_VIEW.id, ignoreCase = true) -> R.drawable.ic_seat_feature_restricted
            else -> R.drawable.ic_seat_feature_checked
        }
    }
}
