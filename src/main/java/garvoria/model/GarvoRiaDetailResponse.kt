package garvoria.model

import hy.c_2

/**
 * The data and links fields default to empty instances rather than null. The oauthToken field
 * comes from "o-auth-token" and may be null.
 */
data class GarvoRiaDetailResponse(

    @field:c_2("data")
    var data: GarvoRiaData? = GarvoRiaData(),
    @field:c_2("links")
    var links: Links? = Links(),
    @field:c_2("o-auth-token")
    var oauthToken: String? = null
) {
    /**
     * This prints oauthToken in plain text.
     */
    override fun toString(): String =
        "GarvoRiaDetailResponse(data=$data, links=$links, oauthtoken=$oauthToken)"
}
