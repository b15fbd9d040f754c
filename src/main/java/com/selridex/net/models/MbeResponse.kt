package com.selridex.net.models

import com.google.gson.annotations.SerializedName

/**
 * The mobile backend's own block of an answer ("mbe-response"), with the errors it raised.
 */
data class MbeResponse(
    @SerializedName("errors")
    val mobileBackendErrors: List<ErrorItem>? = null
)
