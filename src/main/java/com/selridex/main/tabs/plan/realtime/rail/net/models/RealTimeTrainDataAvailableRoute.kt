/*
 * Holds one candidate rail route as Gson reads it from JSON, with each hyphenated key mapped
 * through SerializedName. Times, duration and delay stay as raw strings, and each route carries
 * its own list of TrainService entries.
 */
package com.selridex.main.tabs.plan.realtime.rail.net.models

import com.google.gson.annotations.SerializedName

/**
 * Only the two display thresholds and platform are declared nullable. Gson fills fields by
 * reflection, so a key missing from the JSON can still leave a non-null property null at runtime.
 */
data class RealTimeTrainDataAvailableRoute(
    @SerializedName("departure-time") val departureTime: String,
    @SerializedName("arrival-time") val arrivalTime: String,
    @SerializedName("duration") val duration: String,
    @SerializedName("from-station") val fromStation: String,
    @SerializedName("from-crs-code") val fromCrsCode: String,
    @SerializedName("to-station") val toStation: String,
    @SerializedName("to-crs-code") val toCrsCode: String,
    @SerializedName("max-countdown-display-mins") val maxCountDownDisplayMins: Int?,
    @SerializedName("now-arriving-display-threshold-mins") val nowArrivingThresholdMins: Int?,
    @SerializedName("changes") val changes: Int,
    @SerializedName("platform") val platform: String?,
    @SerializedName("has-delays") val hasDelays: Boolean,
    @SerializedName("delay-time") val delayTime: String,
    @SerializedName("services") val services: List<TrainService>
)
