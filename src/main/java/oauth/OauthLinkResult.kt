package oauth

import com.google.gson.annotations.SerializedName

/**
 * The account service's answer to linking an OAuth token to the device: a result code, where the
 * railcard screens read "101" as a refused link.
 */
data class OauthLinkResult(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("message") val message: String? = null
)
