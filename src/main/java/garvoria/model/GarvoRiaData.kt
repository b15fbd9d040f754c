package garvoria.model

import hy.c_2

/**
 * These are rail card details mapped from JSON by the c_2 keys. Every field is nullable because
 * any of them may be missing.
 */
data class GarvoRiaData(

    @field:c_2("garvoria-id")
    var garvoriaId: String? = null,
    @field:c_2("description")
    var description: String? = null,
    @field:c_2("garvoria-type")
    var garvoriaType: String? = null,
    @field:c_2("garvoria-start-date-time")
    var garvoriaStartDateTime: String? = null,
    @field:c_2("garvoria-end-date-time")
    var garvoriaEndDateTime: String? = null,
    @field:c_2("season-ticket-end-date-time")
    var seasonTicketEndDateTime: String? = null,
    @field:c_2("layout-elements")
    var layoutElements: ArrayList<LayoutElement>? = null,
    @field:c_2("status")
    var status: String? = null
) {
    /**
     * This toString is written by hand, so new fields must be added here too.
     */
    override fun toString(): String =
        "Data(railcardid=$garvoriaId, description=$description, railcardtype=$garvoriaType, " +
            "railcardstartdatetime=$garvoriaStartDateTime, railcardenddatetime=$garvoriaEndDateTime, " +
            "seasonticketenddatetime=$seasonTicketEndDateTime, layoutelements=$layoutElements, status=$status)"
}
