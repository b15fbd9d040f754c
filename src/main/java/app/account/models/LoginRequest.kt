package app.account.models

import hy.c_2

/**
 * Login body; the device id is sent under the key "deviceuuid".
 */
data class LoginRequest(
    @c_2("email")
    val email: String,
    @c_2("password")
    val password: String,
    @c_2("deviceuuid")
    val deviceUuid: String
)
