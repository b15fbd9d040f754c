/*
 * Builds a zone label by appending a space, Z and the zones, so Travelcard and 1-6 give Travelcard
 * Z1-6.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

internal object ZoneLabel : (String, String) -> String {
    override fun invoke(description: String, zones: String): String {
        return "$description Z$zones"
    }
}
