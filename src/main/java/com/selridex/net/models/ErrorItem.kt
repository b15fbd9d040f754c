/*
 * Gson model of one error entry. Each field accepts an alternate JSON name, and the error code
 * goes through ErrorCodeTypeAdapter, so a code that can't be read becomes null.
 */
package com.selridex.net.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class ErrorItem(
    @JsonAdapter(ErrorCodeTypeAdapter::class)
    @SerializedName(value = "error-code", alternate = ["title"])
    val errorCode: FGErrorCode? = null,

    @SerializedName(value = "description", alternate = ["detail"])
    val errorDesc: String? = null,

    @SerializedName("user-friendly")
    val userFriendlyError: UserFriendlyError? = null
)
