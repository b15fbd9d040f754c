package com.selridex.app.model.backend

import com.google.gson.annotations.SerializedName

/**
 * One backend error: its code and its text ("description", or "detail" in newer answers).
 */
data class ErrorDetails(
    @SerializedName(value = "error-code", alternate = ["title"])
    val code: String? = null,
    @SerializedName(value = "description", alternate = ["detail"])
    val detail: String? = null
)
