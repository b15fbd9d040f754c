/*
 * Holds one journey leg as parsed by Gson from hyphenated JSON keys, and writes it to and reads it
 * from an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel walk the fields in
 * the same fixed order, so adding, removing or reordering a field needs the same change in both.
 * Disruption info, notices and reservations are handled by their own parcel code.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Leg(

    @SerializedName("departure-location")
    var departureLocation: String = "",

    @SerializedName("arrival-location")
    var arrivalLocation: String = "",

    @SerializedName("service-location")
    var serviceLocation: String = "",

    @SerializedName("is-disrupted")
    var isDisrupted: Boolean = false,

    @SerializedName("has-bus-replacement")
    var isHasBusReplacement: Boolean = false,

    @SerializedName("disruption-info")
    var disruptionInfo: DisruptionInfo? = null,

    @SerializedName("mode")
    var mode: String? = "",

    @SerializedName("departure-time")
    var departureTime: String = "",

    @SerializedName("arrival-time")
    var arrivalTime: String = "",

    @SerializedName("operator-name")
    var operatorName: String = "",

    @SerializedName("nre-notices")
    var nreNotices: List<NreNotice> = emptyList(),

    @SerializedName("reservations")
    var reservations: List<Reservation>? = null,

    @SerializedName("bike-spaces")
    var bikeSpaces: Int = 0

) : Parcelable {
    /**
     * True when any of the three signals is set; for example, not disrupted, no bus replacement
     * and one notice still gives true.
     */
    fun displayDisruptionIcon() = isDisrupted || isHasBusReplacement || hasNreNotices()

    fun hasNreNotices() = nreNotices.isNotEmpty()

    // Copies the leg together with its disruption info and each of its notices
    fun copy() = copy(
        disruptionInfo = disruptionInfo?.copy(),
        nreNotices = nreNotices.map { nre -> nre.copy() }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(departureLocation)
            writeString(arrivalLocation)
            writeString(serviceLocation)
            // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
            writeInt(if (isDisrupted) 1 else 0)
            writeInt(if (isHasBusReplacement) 1 else 0)
            // A 0/1 marker comes before the nested info, so the reader knows whether to call the
            // DisruptionInfo creator or use null.
            if (disruptionInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                disruptionInfo!!.writeToParcel(this, flags)
            }
            // mode is the only nullable string; writeString accepts null and the reader takes
            // readString without !!, so a null mode survives the round trip.
            writeString(mode)
            writeString(departureTime)
            writeString(arrivalTime)
            writeString(operatorName)
            // The count comes first, then each notice; the reader builds a list of exactly that
            // many, so an empty list is written as a single 0.
            writeInt(nreNotices.size)
            for (element in nreNotices) {
                element.writeToParcel(this, flags)
            }
            val repList = reservations
            // The marker plus the size keeps null and empty apart: null writes 0, while an empty
            // list writes 1 and then 0.
            if (repList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(repList.size)
                for (element in repList) {
                    element.writeToParcel(this, flags)
                }
            }
            writeInt(bikeSpaces)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Leg> {
        override fun createFromParcel(parcel: Parcel): Leg {
            return with(parcel) {
                // Reads follow the write order one for one; non-null strings are read with !!,
                // because writeToParcel only wrote non-null values for them.
                Leg(
                    departureLocation = readString()!!,
                    arrivalLocation = readString()!!,
                    serviceLocation = readString()!!,
                    isDisrupted = readInt() != 0,
                    isHasBusReplacement = readInt() != 0,
                    disruptionInfo = if (readInt() == 0) null else parcelableCreator<DisruptionInfo>().createFromParcel(this),
                    mode = readString(),
                    departureTime = readString()!!,
                    arrivalTime = readString()!!,
                    operatorName = readString()!!,
                    nreNotices = List(readInt()) { NreNotice.CREATOR.createFromParcel(parcel) },
                    reservations = if (readInt() == 0) null else List(readInt()) { Reservation.CREATOR.createFromParcel(parcel) },
                    bikeSpaces = readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<Leg?> = arrayOfNulls(size)
    }
}
