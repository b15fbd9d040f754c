package device

import com.google.gson.annotations.SerializedName

/**
 * The account service's answer to a device (railcard) registration: a result code, where the
 * railcard screens read "101" to "103" as a refused code.
 */
data class DeviceRegistration(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("message") val message: String? = null,
    /** On success: the railcard service's access token, and the device's client id (id) and secret (name). */
    @SerializedName("token") val token: String? = null,
    @SerializedName("device") val device: Device? = null
) {
    data class Device(@SerializedName("id") val id: String? = null, @SerializedName("name") val name: String? = null)
}
