/*
 * Login request body sending email, password and a device UUID under the deviceuuid key.
 */
package app.account.models

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("deviceuuid")
    val deviceUuid: String
)
