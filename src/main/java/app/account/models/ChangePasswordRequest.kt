/*
 * Request body for changing a password, sending the current password and the new one twice under
 * hyphenated Gson keys.
 */
package app.account.models

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("existing-password")
    val existingPassword: String,
    @SerializedName("new-password")
    val newPassword: String,
    @SerializedName("new-password-repeated")
    val confirmNewPassword: String
)
