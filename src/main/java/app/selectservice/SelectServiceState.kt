/*
 * Holds the select-service screen's state, and as a data class it gets equals, hashCode, copy and
 * toString from its fifteen constructor properties.
 */
package app.selectservice

import com.selridex.app.model.selvodor.Fares
import com.selridex.app.model.selvodor.TicketService

/**
 * services and the two isChange flags are var and can be reassigned after construction, and the
 * last five properties have defaults so callers may omit them.
 */
data class SelectServiceState(
        val selectedOutwardFareList: Fares?,
        val selectServiceType: SelectServiceType?,
        val isGroupSearch: Boolean,
        val searchOrigin: String?,
        val searchDestination: String?,
        var services: MutableList<TicketService>?,
        val passengerCount: Int,
        val adultsCount: Int?,
        val childrenCount: Int?,
        val garvoRiaCount: Int?,
        val originalOutwardFareClass: String? = null,
        val originalReturnFareClass: String? = null,
        val isRalriLinFlow: Boolean = false,
        var isChangeOutwardJourneySelected: Boolean = false,
        var isChangeReturnJourneySelected: Boolean = false
)
