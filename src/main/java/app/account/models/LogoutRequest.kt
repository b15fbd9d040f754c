package app.account.models

import hy.c_2

/**
 * Data class for a user logout request
 *
 * @property refreshToken the refresh token
 */
data class LogoutRequest(
    @c_2("refresh-token")
    val refreshToken: String
)
