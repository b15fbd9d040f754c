/*
 * Models one journey in a rail basket. Gson fills it from the serialized names, and it is passed
 * between Android components as a Parcelable. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them. Every list goes through the paired readNullableList and
 * writeNullableList helpers, which keep a null list apart from an empty one. The other methods
 * derive values from the lists: the fare discount total, the bike-space count, the route text,
 * per-leg seat reservations and combined passenger counts.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Journey(
    @SerializedName("destination") var destinationNLC: String? = null,
    @SerializedName("fares") var fareList: List<FareData>? = null,
    @SerializedName("locations") var locationInfoList: List<LocationInfo>? = null,
    @SerializedName("origin") var originNLC: String? = null,
    @SerializedName("outward-timetable-journeys") var outwardTimetableJourneyList: List<TimetableJourney>? = null,
    @SerializedName("passengers") var passengerInfoList: List<PassengerInfo>? = null,
    @SerializedName("reservations") var reservationList: List<Reservation>? = null,
    @SerializedName("return-timetable-journeys") var returnTimetableJourneyList: List<TimetableJourney>? = null,
    @SerializedName("routes") var routeDataList: List<RouteData>? = null,
    @SerializedName("ticket-types") var ticketTypeInfoList: List<TicketTypeInfo>? = null
) : Parcelable {
    /**
     * The read order must match writeToParcel field for field, because moving one entry would
     * shift every later read. Both timetable lists are read with the same TimetableJourney
     * creator.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        readNullableList(source, FareData.CREATOR),
        readNullableList(source, LocationInfo.CREATOR),
        source.readString(),
        readNullableList(source, TimetableJourney.CREATOR),
        readNullableList(source, PassengerInfo.CREATOR),
        readNullableList(source, Reservation.CREATOR),
        readNullableList(source, TimetableJourney.CREATOR),
        readNullableList(source, RouteData.CREATOR),
        readNullableList(source, TicketTypeInfo.CREATOR)
    )

    /**
     * Adds up discountAmount across all fares. A null or empty fare list gives 0.0, and fares of
     * 1.5 and 2.0 give 3.5.
     */
    fun getDiscountAmount(): Double {
        var discountAmount = 0.0

        fareList?.forEach {
            discountAmount += it.discountAmount
        }

        return discountAmount
    }

    /**
     * Keeps reservations that are isVellaTiaType with a non-negative count, then returns the
     * smallest count, not the sum. Counts 2 and 1 give 1, and no match gives 0.
     */
    fun getReservedBikeSpaceCount(): Int {
        return reservationList?.filter {
            it.isVellaTiaType && it.reservedPlacesCount >= 0
        }?.minByOrNull {
            it.reservedPlacesCount
        }?.reservedPlacesCount ?: 0
    }

    // First route description that is neither empty nor a lone "."
    fun getRouteDescriptions(): String? {
        // Returns null when the list is null or no description qualifies.
        return routeDataList
            ?.firstOrNull { !it.description.isNullOrEmpty() && it.description != "." }
            ?.description
    }

    /**
     * Direction "O" matches only when isOutward is true and "R" only when it is false, so any
     * other direction never matches. The result is null when reservationList is null.
     */
    fun getSeatReservationsForLeg(leg: TimetableLeg, isOutward: Boolean) =
        reservationList?.filter {
            ((it.direction == "O" && isOutward) || (it.direction == "R" && !isOutward))
                && it.isSeatReservationType && leg.id == it.timetableLegId
        }

    /**
     * Turns each place of every matching reservation into one app-level Reservation. A missing
     * place, coach or placeId becomes an empty string, and no matches give an empty list.
     */
    fun getTimetableLegSeatReservations(leg: TimetableLeg, isOutward: Boolean): List<com.selridex.app.model.selvodor.Reservation> {
        val reservations = mutableListOf<com.selridex.app.model.selvodor.Reservation>()

        getSeatReservationsForLeg(leg, isOutward)?.forEach { res ->
            res.places?.forEach { place ->
                reservations += com.selridex.app.model.selvodor.Reservation(
                    place.place?.coach ?: "",
                    place.place?.placeId ?: ""
                )
            }
        }

        return reservations
    }

    /**
     * Gives null rather than false when reservationList is null.
     */
    fun hasSeatReservation() = reservationList?.any { it.isSeatReservationType }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Journey> = object : Parcelable.Creator<Journey> {
            override fun createFromParcel(source: Parcel): Journey = Journey(source)
            override fun newArray(size: Int): Array<Journey?> = arrayOfNulls(size)
        }

        // Lists are parcelled as a presence flag (0 = null), then the size, then each item
        private fun <T> readNullableList(source: Parcel, creator: Parcelable.Creator<T>): List<T>? {
            // A flag of 1 with size 0 decodes to an empty list, which keeps it distinct from null.
            if (source.readInt() == 0) return null
            val size = source.readInt()
            val list = ArrayList<T>(size)
            for (index in 0 until size) {
                list.add(creator.createFromParcel(source))
            }
            return list
        }

        /**
         * Each item writes itself, so its own CREATOR has to read back the same layout.
         */
        private fun writeNullableList(dest: Parcel, list: List<Parcelable>?, flags: Int) {
            if (list == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(list.size)
                for (item in list) {
                    item.writeToParcel(dest, flags)
                }
            }
        }
    }

    override fun describeContents() = 0

    /**
     * The with block's last expression is Unit, which gives writeToParcel its required Unit
     * return.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(destinationNLC)
        writeNullableList(this, fareList, flags)
        writeNullableList(this, locationInfoList, flags)
        writeString(originNLC)
        writeNullableList(this, outwardTimetableJourneyList, flags)
        writeNullableList(this, passengerInfoList, flags)
        writeNullableList(this, reservationList, flags)
        writeNullableList(this, returnTimetableJourneyList, flags)
        writeNullableList(this, routeDataList, flags)
        writeNullableList(this, ticketTypeInfoList, flags)
        Unit
    }

    /**
     * Returns only the first passenger entry, not a total.
     */
    fun getPassengerInfo(): PassengerInfo? = passengerInfoList?.firstOrNull()
    fun getAllPassengerInfo(): PassengerInfo? {
        // Adds up adults and children across every entry. Entries (2,1) and (1,0) give (3,1), a
        // null list gives null, and an empty list gives (0,0).
        val adults = passengerInfoList?.map { it.adults }?.sum() ?: return null
        val children = passengerInfoList?.map { it.children }?.sum() ?: return null
        return PassengerInfo(adults, children)
    }
    fun getFirstTicketType(): TicketTypeInfo? = ticketTypeInfoList?.firstOrNull()
}
