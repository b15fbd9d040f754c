package app.account.models

import hy.c_2

/**
 * Body for a password change; each property is sent under its hyphenated key.
 */
data class ChangePasswordRequest(
    @c_2("existing-password")
    val existingPassword: String,
    @c_2("new-password")
    val newPassword: String,
    @c_2("new-password-repeated")
    val confirmNewPassword: String
)
