/*
 * Wraps one detail response. If built without arguments, it starts with empty data and links
 * objects rather than nulls, and the token is null.
 */
package garvoria.model

import com.google.gson.annotations.SerializedName

data class GarvoRiaDetailResponse(

    @field:SerializedName("data")
    var data: GarvoRiaData? = GarvoRiaData(),
    @field:SerializedName("links")
    var links: Links? = Links(),
    @field:SerializedName("o-auth-token")
    var oauthToken: String? = null
) {
    override fun toString(): String =
        "GarvoRiaDetailResponse(data=$data, links=$links, oauthtoken=$oauthToken)"
}
