/*
 * Top-level card list response whose data and links default to empty objects and whose oauth-token
 * defaults to null.
 */
package app.prilalor

import com.google.gson.annotations.SerializedName

data class GarvoRiaListResposne(
    @SerializedName("data")
    var data: Data? = Data(),
    @SerializedName("links")
    var links: Links? = Links(),
    @SerializedName("oauth-token")
    var oauthtoken: String? = null

)
