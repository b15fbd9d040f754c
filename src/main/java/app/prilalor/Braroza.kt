/*
 * Gson model for one card entry that maps each hyphenated JSON key onto a property, and is also
 * Serializable.
 */
package app.prilalor

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field except isChecked is a nullable string defaulting to null, so absent keys stay null,
 * and status colours and texts are kept as raw strings. The garvoria-number key fills
 * railcardnumber, while isChecked has no JSON name and defaults to false.
 */
data class Braroza(
    @SerializedName("garvoria-id")
    var garvoriaId: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("garvoria-number")
    var railcardnumber: String? = null,
    @SerializedName("start-date")
    var startdate: String? = null,
    @SerializedName("end-date")
    var endDate: String?= null,
    @SerializedName("status")
    var status: String?= null,
    @SerializedName("status-text")
    var statustext: String?= null,
    @SerializedName("status-text-colour")
    var statustextcolour: String?= null,
    @SerializedName("status-background-colour")
    var statusbackgroundcolour: String?= null,
    @SerializedName("show-view-garvoria-button")
    var showviewrailcardbutton: String?= null,
    @SerializedName("brand-id")
    var brand_id: String?= null,
    @SerializedName("garvoria-type")
    var garvoriaType: String?= null,
    @SerializedName("issued-to-name1")
    var issuedToName: String?= null,
    @SerializedName("background-colour-top")
    var backgroundColourTop: String?= null,
    @SerializedName("background-colour-bottom")
    var backgroundColourBottom: String?= null,
    var isChecked: Boolean = false
) : Serializable
