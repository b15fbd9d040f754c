package app.account.models

import com.google.gson.annotations.SerializedName

/**
 * Data class for a user logout request
 *
 * @property refreshToken the refresh token
 */
data class LogoutRequest(
    @SerializedName("refresh-token")
    val refreshToken: String
)
