/*
 * Request body carrying one ticket id, which Gson sends under the "ticket-id" key.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.google.gson.annotations.SerializedName

data class JalneTecRequest(
    @field:SerializedName("ticket-id") private val ticketId: String
)
