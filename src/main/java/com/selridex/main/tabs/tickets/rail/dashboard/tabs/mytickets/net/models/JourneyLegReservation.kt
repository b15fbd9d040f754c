/*
 * Holds one reservation on a journey leg, made of a nullable list of seat places and a direction
 * string read from JSON by Gson. Its Parcel form nests inside JourneyLeg's: a presence flag, then
 * the size and each place written inline, then the direction, and createFromParcel reads them back
 * in that order.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JourneyLegReservation(
        @SerializedName("places") val places: List<JourneyLegReservationPlace>? = null,
        @SerializedName("direction") val direction: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a null list, otherwise 1 followed by the size and the items
        if (places == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(places.size)
            for (place in places) {
                // Places carry no type marker in the parcel, so reading them relies on
                // JourneyLegReservationPlace.CREATOR.
                place.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(direction)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<JourneyLegReservation> {
        override fun createFromParcel(parcel: Parcel): JourneyLegReservation {
            val places: ArrayList<JourneyLegReservationPlace>?
            if (parcel.readInt() == 0) {
                places = null
            } else {
                val size = parcel.readInt()
                places = ArrayList(size)
                var index = 0
                while (index != size) {
                    places.add(JourneyLegReservationPlace.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            return JourneyLegReservation(
                    places,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<JourneyLegReservation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JourneyLegReservation> = Creator()
    }

}
