/*
 * Response links block in which self maps the self key and defaults to null.
 */
package app.prilalor

import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("self")
    var self: String? = null
)
