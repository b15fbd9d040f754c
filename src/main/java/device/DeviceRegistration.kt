package device

import com.google.gson.annotations.SerializedName

/**
 * The account service's answer to a device (railcard) registration: a result code, where the
 * railcard screens read "101" to "103" as a refused code.
 */
data class DeviceRegistration(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("message") val message: String? = null
)
