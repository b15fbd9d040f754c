/*
 * Holds one record that Gson fills from the JSON keys named in the SerializedName annotations.
 * Start, end and season-ticket times stay as raw strings with no parsing. Layout details arrive as
 * a list of LayoutElement name/value pairs.
 */
package garvoria.model

import com.google.gson.annotations.SerializedName

/**
 * These are rail card details mapped from JSON by the SerializedName keys. Every field is nullable because
 * any of them may be missing.
 */
data class GarvoRiaData(

    @field:SerializedName("garvoria-id")
    var garvoriaId: String? = null,
    @field:SerializedName("description")
    var description: String? = null,
    @field:SerializedName("garvoria-type")
    var garvoriaType: String? = null,
    @field:SerializedName("garvoria-start-date-time")
    var garvoriaStartDateTime: String? = null,
    @field:SerializedName("garvoria-end-date-time")
    var garvoriaEndDateTime: String? = null,
    @field:SerializedName("season-ticket-end-date-time")
    var seasonTicketEndDateTime: String? = null,
    @field:SerializedName("layout-elements")
    var layoutElements: ArrayList<LayoutElement>? = null,
    @field:SerializedName("status")
    var status: String? = null
) {
    /**
     * Replaces the data-class text with lower-case labels that differ from the property names. For
     * example, garvoriaId prints as railcardid=…, so searching logs for the property name will not
     * find it.
     */
    override fun toString(): String =
        "Data(railcardid=$garvoriaId, description=$description, railcardtype=$garvoriaType, " +
            "railcardstartdatetime=$garvoriaStartDateTime, railcardenddatetime=$garvoriaEndDateTime, " +
            "seasonticketenddatetime=$seasonTicketEndDateTime, layoutelements=$layoutElements, status=$status)"
}
