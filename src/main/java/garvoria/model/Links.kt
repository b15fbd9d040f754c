/*
 * Holds the response's self link, read from the self key; it may be null.
 */
package garvoria.model

import com.google.gson.annotations.SerializedName

data class Links(

    @field:SerializedName("self")
    var self: String? = null
)
