package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName annotation sets the JSON key the list is sent under.
 */
data class GetWalletBody(
    @field:SerializedName("cached-booking-references") val cachedBookingReferences: List<String>
)
