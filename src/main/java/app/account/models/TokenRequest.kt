package app.account.models

import hy.c_2

/**
 * Request body carrying a token.
 */
class TokenRequest(@c_2("token") val token: String? = null)
