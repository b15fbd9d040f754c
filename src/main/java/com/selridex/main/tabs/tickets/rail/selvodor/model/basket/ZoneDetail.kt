/*
 * Carries one fare zone's code, description, and peak and off-peak fare ids and pence costs, each
 * read by Gson as a nullable String.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Keys missing from the JSON leave their property null, and the costs arrive as text, so they must
 * be parsed before any arithmetic.
 */
@Parcelize
data class ZoneDetail(
    @SerializedName("description") var description: String? = null,
    @SerializedName("off-peak-restricted-cost-pence") var offPeakRestrictedCostPence: String? = null,
    @SerializedName("off-peak-restricted-fare_id") var offPeakRestrictedFareId: String? = null,
    @SerializedName("off-peak-unrestricted-cost-pence") var offPeakUnrestrictedCostPence: String? = null,
    @SerializedName("off-peak-unrestricted-fare-id") var offPeakUnrestrictedFareId: String? = null,
    @SerializedName("peak-fare-cost-pence") var peakFareCostPence: String? = null,
    @SerializedName("peak-fare-id") var peakFareId: String? = null,
    @SerializedName("zone-code") var zoneCode: String? = null
) : Parcelable, Serializable
