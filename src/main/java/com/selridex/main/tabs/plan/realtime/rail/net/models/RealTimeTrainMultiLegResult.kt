/*
 * Top-level response that nests the multi-leg payload under the "data" key and extends
 * BaseRefreshResponse.
 */
package com.selridex.main.tabs.plan.realtime.rail.net.models

import com.selridex.net.models.BaseRefreshResponse
import com.google.gson.annotations.SerializedName

data class RealTimeTrainMultiLegResult(
    @SerializedName("data") val data: RealTimeTrainMultiLegData
) : BaseRefreshResponse()
