/*
 * Models one leg of a rail journey as parsed from JSON by Gson, with reservations nested as lists
 * of JourneyLegReservation, each holding JourneyLegReservationPlace entries. A leg can be
 * flattened into one display line of coaches and seats, using a ResourceProvider string for each
 * coach label. It also travels through an Android Parcel, where writeToParcel and
 * Creator.createFromParcel must visit the fields in the same order. The nested reservations are
 * written and read inline through their own CREATOR.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcel
import android.os.Parcelable
import app.config2.ResourceProvider
import com.southwesttrains.journeyplanner.R
import com.google.gson.annotations.SerializedName

data class JourneyLeg(
        @SerializedName("mode") val mode: String? = null,
        @SerializedName("arrival-location") val arrivalLocation: String? = null,
        @SerializedName("arrival-time") val arrivalTime: String? = null,
        @SerializedName("departure-time") val departureTime: String? = null,
        @SerializedName("operator-name") val operatorName: String? = null,
        @SerializedName("reservations") val reservations: List<JourneyLegReservation>? = null,
        @SerializedName("departure-location") val departureLocation: String? = null
) : Parcelable {
    // Groups the reserved seats by coach, one "coach ... seats" entry per coach; null when nothing is reserved
    fun getJourneyLegSeatReservationDisplayString(resourceProvider: ResourceProvider): String? {
        // Example: places (" B ", "12"), ("A", "10"), ("A", "3") and ("A", "") become coach A with
        // 3, 10 and coach B with 12, and the empty place id is dropped. The output is the coach A
        // label, then " 3, 10; ", then the coach B label and " 12". A null reservations list
        // yields null from let, and takeIf also turns an empty joined string into null.
        return reservations?.let {
            it.flatMap { reservation -> reservation.places ?: emptyList() }
                    .map {
                        // Coach and place id are passed through trim before filtering, so
                        // entries are dropped on the converted value, not the raw one.
                        JourneyLegReservationPlace(
                                coach = it.coach?.let { coach -> coach.trim().toString() },
                                placeId = it.placeId?.let { placeId -> placeId.trim().toString() }
                        )
                    }
                    .filter { !it.coach.isNullOrEmpty() && !it.placeId.isNullOrEmpty() }
                    .sortedBy { it.coach!! }
                    .groupBy({ it.coach!! }, { it.placeId!! })
                    .mapValues {
                        // Seats within a coach are ordered by toIntOrNull rather than as plain strings;
                        // coaches themselves are ordered as strings by sortedBy.
                        it.value.asSequence().sortedBy { placeId -> placeId.toIntOrNull() }.joinToString(", ")
                    }
                    .map { "${resourceProvider.getString(R.string.ticket_info_ticket_leg_coach, it.key)} ${it.value}" }
                    .joinToString("; ")
        }.takeIf { !it.isNullOrEmpty() }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mode)
        parcel.writeString(arrivalLocation)
        parcel.writeString(arrivalTime)
        parcel.writeString(departureTime)
        parcel.writeString(operatorName)
        // 0 marks a null list, otherwise 1 followed by the size and the items
        if (reservations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reservations.size)
            for (reservation in reservations) {
                // Each reservation writes its fields directly with no class marker, so the reader
                // must know the type and call JourneyLegReservation.CREATOR itself.
                reservation.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(departureLocation)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<JourneyLeg> {
        override fun createFromParcel(parcel: Parcel): JourneyLeg {
            val mode = parcel.readString()
            val arrivalLocation = parcel.readString()
            val arrivalTime = parcel.readString()
            val departureTime = parcel.readString()
            val operatorName = parcel.readString()
            val reservations: ArrayList<JourneyLegReservation>?
            if (parcel.readInt() == 0) {
                reservations = null
            } else {
                val size = parcel.readInt()
                reservations = ArrayList(size)
                var index = 0
                while (index != size) {
                    reservations.add(JourneyLegReservation.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            // departureLocation is read last because writeToParcel writes it after the reservation
            // block; changing the order on only one side shifts every later read.
            val departureLocation = parcel.readString()
            return JourneyLeg(
                mode,
                arrivalLocation,
                arrivalTime,
                departureTime,
                operatorName,
                reservations,
                departureLocation
            )
        }

        override fun newArray(size: Int): Array<JourneyLeg?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<JourneyLeg> = Creator()
    }
}
