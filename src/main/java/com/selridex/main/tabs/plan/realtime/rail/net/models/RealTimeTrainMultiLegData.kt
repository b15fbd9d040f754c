/*
 * Holds the body of a multi-leg rail lookup: a direct-route flag with an optional direct route,
 * the available routes, and optional disruptions.
 */
package com.selridex.main.tabs.plan.realtime.rail.net.models

import com.selridex.app.model.route.Disruption
import com.google.gson.annotations.SerializedName

/**
 * hasRoutes and hasDisruptions are taken as sent, and nothing here checks them against the lists.
 */
data class RealTimeTrainMultiLegData(
    @SerializedName("is-direct") val isDirect: Boolean,
    @SerializedName("available-routes") val availableRoutes: List<RealTimeTrainDataAvailableRoute>,
    @SerializedName("has-routes") val hasRoutes: Boolean,
    @SerializedName("direct-route") val directRoute: RealTimeTrainData?,
    @SerializedName("disruptions") val disruptions: List<Disruption>?,
    @SerializedName("has-disruptions") val hasDisruptions: Boolean
)
