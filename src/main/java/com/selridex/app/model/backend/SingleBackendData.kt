package com.selridex.app.model.backend

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseRefreshResponse

/**
 * An answer whose payload sits under "data", with the error fields of every answer.
 */
open class SingleBackendData<T>(
    @SerializedName("data")
    var data: T? = null
) : BaseRefreshResponse()
