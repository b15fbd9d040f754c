package tickets.list

import carriage.Counter

/** One coach as the carriage view draws it. */
interface Carriage {
    val listPosition: Int?
    val isOccupancyPresent: Boolean
    val isTypePowercar: Boolean
    val capacityText: Int?
    val displayText: String?
    val firstClassText: Int?

    fun getCapacityDrawable(carriageType: Counter): Int?
}
