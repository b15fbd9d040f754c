/*
 * Parcelable model of one journey leg, which Gson fills from the hyphenated JSON keys given in
 * @SerializedName. The origin and destination names are non-null, while mode, times, operator,
 * coach and seat are optional and default to null.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RestrictionLeg(
    @SerializedName("origin-name")
    var originName: String,
    @SerializedName("destination-name")
    var destinationName: String,

    @SerializedName("mode")
    var mode: String? = null,
    @SerializedName("aimed-departure-time")
    var aimedDepartureTime: String? = null,
    @SerializedName("aimed-arrival-time")
    var aimedArrivalTime: String? = null,
    @SerializedName("operator")
    var operator: String? = null,
    @SerializedName("coach")
    var coach: String? = null,
    @SerializedName("seat")
    var seat: String? = null
) : Parcelable
