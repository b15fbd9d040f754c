/*
 * Response wrapper holding Title entries under the titles key, empty by default.
 */
package app.account.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Data(
    @SerializedName("titles") var titles: ArrayList<Title> = ArrayList()
)
