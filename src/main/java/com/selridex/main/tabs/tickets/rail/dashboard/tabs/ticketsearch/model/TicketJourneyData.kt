/*
 * Carries one journey's departure time and its departure and arrival stations as TrainCodeData,
 * with Gson names matching the property names.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model

import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainCodeData
import com.google.gson.annotations.SerializedName

class TicketJourneyData(
        @SerializedName("departureTime") var departureTime: String,
        @SerializedName("departureTrainStation") var departureTrainStation: TrainCodeData,
        @SerializedName("arrivalTrainStation") var arrivalTrainStation: TrainCodeData
)
