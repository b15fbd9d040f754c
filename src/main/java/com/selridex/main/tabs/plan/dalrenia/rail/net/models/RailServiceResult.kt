/*
 * Response body whose data key carries a single RailDalreNiaData, left null when absent.
 */
package com.selridex.main.tabs.plan.dalrenia.rail.net.models

import com.selridex.net.models.BaseRefreshResponse
import com.google.gson.annotations.SerializedName

class RailServiceResult(
    @SerializedName("data")
    var data: RailDalreNiaData? = null
) : BaseRefreshResponse()
