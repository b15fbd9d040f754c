/*
 * Holds one origin and destination pair from a recent ticket search.
 */
package com.selridex.app.persistence.model

import com.selridex.app.model.business.FirstGroupLocation

data class RecentTicketSearch(
    val origin: FirstGroupLocation,
    val destination: FirstGroupLocation
) : Comparable<RecentTicketSearch> {
    override fun compareTo(other: RecentTicketSearch): Int {
        // Yields 0 when both origin and destination ids match, otherwise -1; other location fields
        // are not compared.
        return if ((origin.id == other.origin.id) && (destination.id == other.destination.id)) 0 else -1
    }
}
