/*
 * Holds one reserved seat, a coach and a place id as strings parsed from JSON, which JourneyLeg
 * trims and groups for display. In a Parcel it is just the two strings, coach first, and
 * createFromParcel reads them back in that same order, so nulls and values return to the same
 * fields.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JourneyLegReservationPlace(
        @SerializedName("coach") val coach: String? = null,
        @SerializedName("place-id") val placeId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coach)
        parcel.writeString(placeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<JourneyLegReservationPlace> {
        override fun createFromParcel(parcel: Parcel): JourneyLegReservationPlace {
            return JourneyLegReservationPlace(
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<JourneyLegReservationPlace?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JourneyLegReservationPlace> = Creator()
    }
}
