/*
 * Matches an occupancy code ignoring case, so "m" gives MEDIUM; any unmatched code gives UNKNOWN.
 */
@file:JvmName("OccupancyLevelKt")

package com.selridex.main.tabs.plan.dalrenia.rail.net.models

internal fun String.toOccupancyLevel(): OccupancyLevel {
    return OccupancyLevel.values().find { this.equals(it.value, true) }
        ?: OccupancyLevel.UNKNOWN
}
