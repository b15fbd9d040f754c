package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import hy.c_2

/**
 * The c_2 annotation sets the JSON key the list is sent under.
 */
data class GetWalletBody(
    @field:c_2("cached-booking-references") val cachedBookingReferences: List<String>
)
