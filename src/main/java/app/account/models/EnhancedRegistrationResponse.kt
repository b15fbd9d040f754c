/*
 * Response body for enhanced registration, giving a success flag, links, and optional error, token
 * and urn values.
 */
package app.account.models

import com.google.gson.annotations.SerializedName

data class EnhancedRegistrationResponse(
    @SerializedName("links") var links: LinksData,
    @SerializedName("success") var success: Boolean,
    @SerializedName("error") var error: String?,
    @SerializedName("token") var token: String?,
    @SerializedName("urn") var urnCode: String?
)
