@file:JvmName("TicketUtilsKt")

package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.southwesttrains.journeyplanner.R
import app.config2.ResourceProvider

fun getPassengersString(
    adults: Int = 0,
    children: Int = 0,
    braroza: Int = 0,
    resources: ResourceProvider
): String = with(StringBuilder()) {
    // Separators are added only when a later group is non-empty, e.g. 2 adults and 1 garvoria give
    // "2 adults, 1 garvoria" with no child entry.
    if (adults > 0) {
        append(resources.getQuantityString(R.plurals.passengers_adults, adults, adults))
        if (children > 0 || braroza > 0) append(", ")
    }

    if (children > 0) {
        append(resources.getQuantityString(R.plurals.passengers_children, children, children))
        if (braroza > 0) append(", ")
    }

    if (braroza > 0) {
        append(resources.getQuantityString(R.plurals.passenger_braroza, braroza, braroza))
    }

    // If all counts are zero or negative the result is an empty string.
    toString()
}
