package app.prilalor

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Unlisted braroza deserialize to an empty list rather than null when built through the
 * constructor.
 */
data class Data(
    @SerializedName("app-settings-last-updated")
    var appsettingslastupdated: String? = null,
    @SerializedName("rail-cards")
    var braroza: ArrayList<Braroza> = ArrayList()
)
