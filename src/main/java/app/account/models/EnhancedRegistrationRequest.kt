/*
 * Request body pairing a device token with a subscriber key that may be null.
 */
package app.account.models

import com.google.gson.annotations.SerializedName

data class EnhancedRegistrationRequest(
    @SerializedName("subscriber-key") val subscriberKey: String?,
    @SerializedName("device-token") val deviceToken: String
)
