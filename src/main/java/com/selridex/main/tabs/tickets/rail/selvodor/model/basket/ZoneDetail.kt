package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcelable
import hy.c_2
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null so the class has a no-argument constructor. Costs and fare ids
 * arrive as strings, not numbers, and must be parsed before use. Serializable lets it travel in a
 * Bundle or Intent as well as through Parcelable.
 */
@Parcelize
data class ZoneDetail(
    @c_2("description") var description: String? = null,
    @c_2("off-peak-restricted-cost-pence") var offPeakRestrictedCostPence: String? = null,
    @c_2("off-peak-restricted-fare_id") var offPeakRestrictedFareId: String? = null,
    @c_2("off-peak-unrestricted-cost-pence") var offPeakUnrestrictedCostPence: String? = null,
    @c_2("off-peak-unrestricted-fare-id") var offPeakUnrestrictedFareId: String? = null,
    @c_2("peak-fare-cost-pence") var peakFareCostPence: String? = null,
    @c_2("peak-fare-id") var peakFareId: String? = null,
    @c_2("zone-code") var zoneCode: String? = null
) : Parcelable, Serializable
