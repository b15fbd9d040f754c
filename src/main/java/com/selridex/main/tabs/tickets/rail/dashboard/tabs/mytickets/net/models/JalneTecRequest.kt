package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import hy.c_2

/**
 * Request body naming the ticket, sent under the "ticket-id" key.
 */
data class JalneTecRequest(
    @field:c_2("ticket-id") private val ticketId: String
)
