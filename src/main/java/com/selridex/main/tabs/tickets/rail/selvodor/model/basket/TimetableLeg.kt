/*
 * Gives one timetable leg of a rail basket two forms: Gson maps its fields from hyphenated JSON
 * keys, and the Parcelable code flattens it for Android parcels. writeToParcel and
 * CREATOR.createFromParcel walk the fields in one fixed order, with an int presence flag before
 * each nullable list or enum, so the two must be changed together.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.selridex.app.model.selvodor.Reservation
import com.selridex.app.model.selvodor.SeatReservationType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class TimetableLeg(

    @field:Expose
    @field:SerializedName("arrival-station")
    var arrivalStation: String? = null,

    @field:Expose
    @field:SerializedName("departure-station")
    var departureStation: String? = null,

    @field:Expose
    @field:SerializedName("departure-time")
    var departureTime: String? = null,

    @field:Expose
    @field:SerializedName("arrival-time")
    var arrivalTime: String? = null,

    @field:Expose
    @field:SerializedName("id")
    var id: Int = 0,

    @field:Expose
    @field:SerializedName("retail-train-id")
    var retailTrainId: String? = null,

    @field:SerializedName("reservations")
    var reservations: MutableList<Reservation>? = null,

    @field:Expose
    @field:SerializedName("mode")
    var mode: String? = "",

    @field:Expose
    @field:JsonAdapter(SeatReservationType.Adapter::class)
    @field:SerializedName("seat-reservation")
    var seatReservation: SeatReservationType? = null,

    @field:Expose
    var departureStationName: String? = null,

    @field:Expose
    var arrivalStationName: String? = null

): Parcelable {

    companion object CREATOR : Parcelable.Creator<TimetableLeg> {

        /**
         * Reads the fields back in the order writeToParcel wrote them: four strings, id, train id,
         * reservations, mode, seat type, then the two names. A single step out of line shifts
         * every later value.
         */
        override fun createFromParcel(out: Parcel): TimetableLeg {
            return TimetableLeg(
                out.readString(),
                out.readString(),
                out.readString(),
                out.readString(),
                out.readInt(),
                out.readString(),
                when (out.readInt()) {
                    // Flag 0 means the list was null. Any other flag is followed by a count and
                    // that many reservations, so an empty list comes back empty rather than null.
                    0 -> null
                    else -> {
                        val items = mutableListOf<Reservation>()
                        val size = out.readInt()
                        for (i in 0 until size) {
                            items.add(Reservation.createFromParcel(out))
                        }
                        items
                    }
                },
                out.readString(),
                when (out.readInt()) {
                    // The enum was written by its constant name, so valueOf needs that name to
                    // still exist.
                    0 -> null
                    else -> SeatReservationType.valueOf(out.readString()!!)
                },
                departureStationName = out.readString(),
                arrivalStationName = out.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<TimetableLeg>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(arrivalStation)
        out.writeString(departureStation)
        out.writeString(departureTime)
        out.writeString(arrivalTime)
        out.writeInt(id)
        out.writeString(retailTrainId)
        // The flag and size let the reader tell a null list from an empty one. For example, two
        // reservations write 1, then 2, then each reservation's own fields.
        if(reservations == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(reservations?.size!!)
            reservations?.forEach { it.writeToParcel(out, flags) }
        }
        // mode defaults to "" in the constructor, but whatever is written here, including null, is
        // what the reader passes back.
        out.writeString(mode)
        // Uses the same scheme as the list: 0 for null, otherwise 1 followed by the constant name.
        if (seatReservation == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(seatReservation?.name)
        }
        out.writeString(departureStationName)
        out.writeString(arrivalStationName)
    }
}
