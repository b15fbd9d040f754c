package app.account.models

import hy.c_2

/**
 * Device token registration body; keys here are camelCase, unlike the hyphenated keys elsewhere.
 */
data class RegisterToekn(
    @c_2("appId") val appId: String,
    @c_2("deviceName") val deviceName: String,
    @c_2("deviceType") val deviceType: String,
    @c_2("firmwareVersion") val firmwareVersion: String,
    @c_2("token") val token: String
)
