package app.prilalor

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All server fields stay as raw strings, including dates, colours and the button flag, so callers
 * parse them.
 */
data class Braroza(
    @SerializedName("garvoria-id")
    var railcardid: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("garvoria-number")
    var railcardnumber: String? = null,
    @SerializedName("start-date")
    var startdate: String? = null,
    @SerializedName("end-date")
    var enddate: String?= null,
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
    var garvoria_type: String?= null,
    @SerializedName("issued-to-name1")
    var name: String?= null,
    @SerializedName("background-colour-top")
    var backColorTop: String?= null,
    @SerializedName("background-colour-bottom")
    var backColorBottom: String?= null,
    var isChecked: Boolean = false
) : Serializable
