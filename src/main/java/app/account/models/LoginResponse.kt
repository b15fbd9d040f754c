/*
 * Login response body carrying type, id, customer key, and access and refresh tokens, and
 * extending BaseRefreshResponse.
 */
package app.account.models

import com.selridex.net.models.BaseRefreshResponse
import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName(value = "type") var type: String,
    @SerializedName(value = "id") var id: String,
    @SerializedName(value = "access-token") var accessToken: String,
    @SerializedName(value = "refresh-token") var refreshToken: String,
    @SerializedName(value = "customer-key") var customerKey: String
) : BaseRefreshResponse()
