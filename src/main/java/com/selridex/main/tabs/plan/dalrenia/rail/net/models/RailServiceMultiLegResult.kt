/*
 * Response body whose data key carries a list of RailDalreNiaData, defaulting to an empty list.
 */
package com.selridex.main.tabs.plan.dalrenia.rail.net.models

import com.selridex.net.models.BaseRefreshResponse
import com.google.gson.annotations.SerializedName

data class RailServiceMultiLegResult(
    @SerializedName("data")
    val list: List<RailDalreNiaData> = emptyList()
) : BaseRefreshResponse()
