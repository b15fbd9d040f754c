/*
 * Models a reservation record that Gson reads from hyphenated JSON keys and that passes between
 * Android components as a Parcel. Derived getters turn the raw direction and type codes into
 * booleans and pick one place count from two private fields. The parcel constructor reads fields
 * in exactly the order writeToParcel writes them, and the places list is preceded by a presence
 * flag and a size.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Seat or cycle reservation for a journey leg.
 */
data class Reservation(
    @SerializedName("direction") var direction: String? = null,
    @SerializedName("fare-id") var fareId: Int = 0,
    @SerializedName("places") var places: List<PlaceInfo>? = null,
    @SerializedName("places-overbooked") private var placesOverbooked: Int = 0,
    @SerializedName("places-reserved") private var placesReserved: Int = 0,
    @SerializedName("timetable-journey-id") var timetableJourneyId: Int = 0,
    @SerializedName("timetable-leg-id") var timetableLegId: Int = 0,
    @SerializedName("type") var type: String? = null) : Parcelable {

    /**
     * Uses the reserved count and falls back to the overbooked count only when reserved is zero or
     * negative. For example, reserved 0 and overbooked 2 gives 2, while reserved 3 gives 3.
     */
    val reservedPlacesCount get() = if (placesReserved > 0) placesReserved else placesOverbooked
    
    /**
     * Each check compares against a companion code, and a null direction or type gives false
     * instead of throwing.
     */
    val isDirectionOutward: Boolean get() = direction.equals(DIRECTION_OUTWARD)
    val isDirectionReturn: Boolean get() = direction.equals(DIRECTION_RETURN)
    val isSeatReservationType: Boolean get() = type.equals(TYPE_SEAT)
    val isVellaTiaType: Boolean get() = type.equals(TYPE_CYCLE)

    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt(),
        // Presence flag, then size and items
        if (source.readInt() == 0) null else List(source.readInt()) { PlaceInfo.CREATOR.createFromParcel(source) },
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readString())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(direction)
        writeInt(fareId)
        val list = places
        if (list == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(list.size)
            list.forEach { it.writeToParcel(this, flags) }
        }
        // Overbooked is written before reserved, matching the fourth and fifth reads in the
        // constructor.
        writeInt(placesOverbooked)
        writeInt(placesReserved)
        writeInt(timetableJourneyId)
        writeInt(timetableLegId)
        writeString(type)
    }

    companion object {
        const val DIRECTION_OUTWARD = "O"
        const val DIRECTION_RETURN = "R"

        const val TYPE_SEAT = "S"
        const val TYPE_CYCLE = "C"

        @JvmField
        val CREATOR: Parcelable.Creator<Reservation> = object : Parcelable.Creator<Reservation> {
            override fun createFromParcel(source: Parcel): Reservation = Reservation(source)
            override fun newArray(size: Int): Array<Reservation?> = arrayOfNulls(size)
        }
    }
}
