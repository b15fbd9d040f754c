/*
 * Represents a ticket search outcome: Success pairs a SelvoDorResult with its JourneyParams, and
 * Error wraps a SearchTicketsError.
 */
package com.selridex.app.model.search

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult

sealed interface SearchTicketsResult {
    data class Success(
            val selvoDor: SelvoDorResult,
            val journeyParams: JourneyParams
    ) : SearchTicketsResult

    /**
     * The wrapped error is nullable, so an Error may carry no detail and callers must handle null.
     */
    data class Error(val error: SearchTicketsError?) : SearchTicketsResult
}
