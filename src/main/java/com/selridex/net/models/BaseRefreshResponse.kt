/*
 * Response to a token refresh that turns its error list into a single exception.
 */
package com.selridex.net.models

import com.google.gson.annotations.SerializedName

open class BaseRefreshResponse(

    @SerializedName("new-token")
    val newToken: String? = null,

    @SerializedName("retail-hub-refresh-token-used")
    val retailHubRefreshTokenUsed: Boolean? = null,

    rhErrors: List<ErrorItem> = emptyList(),
    mobileBackend: MbeResponse? = null
) : BaseResponse(rhErrors, mobileBackend) {

    /**
     * Precedence is any user-friendly error, then any error codes, then any errors at all. Codes
     * can come from the mobile backend, so an empty rhErrors can still yield FGErrorCodeException.
     * A null rhErrors yields null.
     */
    fun getThrowable(): Exception? {
        return rhErrors?.let { errors ->
            when {
                errors.any { it.userFriendlyError != null } -> UserFriendlyException(errors)
                getErrorsCodes().isNotEmpty() -> FGErrorCodeException(getErrorsCodes())
                errors.isNotEmpty() -> UncategorisedErrorException(errors)
                else -> null
            }
        }
    }
}
