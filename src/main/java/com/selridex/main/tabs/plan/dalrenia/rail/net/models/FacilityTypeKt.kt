/*
 * Resolves a facility string to its constant ignoring case, e.g. "bikespace" gives BIKE_SPACE,
 * otherwise UNKNOWN.
 */
@file:JvmName("FacilityTypeKt")

package com.selridex.main.tabs.plan.dalrenia.rail.net.models

internal fun String.toFacilityType(): FacilityType {
    return FacilityType.values().find { this.equals(it.value, true) } ?: FacilityType.UNKNOWN
}
