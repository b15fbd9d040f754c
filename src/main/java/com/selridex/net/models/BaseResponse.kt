/*
 * Base for API responses. Gson fills the error list and the mobile backend block, and the getters
 * read errors from the errors list first, falling back to the mobile backend's list when that list
 * is empty.
 */
package com.selridex.net.models

import com.selridex.app.model.backend.ErrorDetails
import com.google.gson.annotations.SerializedName

open class BaseResponse(
        @SerializedName("errors")
        var rhErrors: List<ErrorItem>? = emptyList(),

        @SerializedName("mbe-response")
        val mobileBackend: MbeResponse? = null
) {

    /**
     * Falls back from the first user-friendly code, to the first error's code, to the status code,
     * which gives "-1" until statusCode is set.
     */
    fun getErrorCode(): String =
        getUserFriendlyErrors()?.firstOrNull()?.code
            ?: getErrors().firstOrNull()?.errorCode?.errorCode
            ?: statusCode.toString()

    fun getErrorMessage(): String? = getUserFriendlyErrors()?.firstOrNull()?.detail ?: getErrors().firstOrNull()?.errorDesc

    fun getErrors(): List<ErrorItem> {
        // Only an empty list falls back to the mobile backend; a null rhErrors gives an empty list
        // without consulting it.
        val errors = rhErrors?.let { it.ifEmpty { mobileBackend?.mobileBackendErrors } }
        return errors ?: emptyList()
    }

    /**
     * User-friendly codes that createOrNull rejects are dropped. Raw error codes are used only
     * when none parse, and mobile backend codes only after that.
     */
    fun getErrorsCodes(): List<FGErrorCode> {
        return rhErrors?.let { errors ->
            errors.mapNotNull { it.userFriendlyError }
                .mapNotNull { it.code?.let { code -> FGErrorCode.createOrNull(code) } }
                .ifEmpty {
                    errors.mapNotNull { it.errorCode }
                }
                .ifEmpty {
                    mobileBackend?.mobileBackendErrors?.mapNotNull { it.errorCode }
                }
        } ?: emptyList()
    }

    fun getUserFriendlyErrors(): List<UserFriendlyError>? {
        return rhErrors?.let { errors ->
            errors.mapNotNull { it.userFriendlyError }
                .ifEmpty {
                    mobileBackend?.mobileBackendErrors?.mapNotNull { it.userFriendlyError }
                }
        }
    }

    fun getErrorDetails(): ErrorDetails? {
        val error = getErrors().firstOrNull()
        return error?.let { ErrorDetails(it.errorCode?.errorCode, it.errorDesc) }
    }

    val isErrorGraceful: Boolean
        get() = statusCode in 400..499

    val isSuccessful: Boolean
        get() = statusCode in 200..299

    /**
     * Defaults to -1, so isSuccessful and isErrorGraceful are both false until it is set.
     */
    var statusCode: Int = -1
}
