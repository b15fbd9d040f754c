package com.selridex.app.model

/**
 * The state of a ticket's order, by the backend's order-status word.
 */
enum class TicketStatus(val status: String) {
    ACTIVE("ACTIVE"),
    CANCELLED("CANCELLED"),
    REFUNDED("REFUNDED")
}
