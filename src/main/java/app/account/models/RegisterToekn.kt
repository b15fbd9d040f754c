/*
 * Request body sending a token along with app id, device name, device type and firmware version,
 * all under camel-case keys.
 */
package app.account.models

import com.google.gson.annotations.SerializedName

data class RegisterToekn(
    @SerializedName("appId") val appId: String,
    @SerializedName("deviceName") val deviceName: String,
    @SerializedName("deviceType") val deviceType: String,
    @SerializedName("firmwareVersion") val firmwareVersion: String,
    @SerializedName("token") val token: String
)
