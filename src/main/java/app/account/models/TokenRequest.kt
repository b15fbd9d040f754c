package app.account.models

import com.google.gson.annotations.SerializedName

/**
 * Request body carrying a token.
 */
class TokenRequest(@SerializedName("token") val token: String? = null)
