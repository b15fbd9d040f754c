package app.account.models

import hy.c_2

/**
 * Error, token and urn are nullable; links and success are not.
 */
data class EnhancedRegistrationResponse(
    @c_2("links") var links: Links,
    @c_2("success") var success: Boolean,
    @c_2("error") var error: String?,
    @c_2("token") var token: String?,
    @c_2("urn") var urnCode: String?
)
