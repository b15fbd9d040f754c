/*
 * Defines a car park record that Gson fills from JSON and that Android can pass between components
 * as a Parcelable. writeToParcel flattens every property in a fixed order, and the nested Creator
 * rebuilds an instance by reading the values back in that same order, so the two must change
 * together. Each rate is written inline by CarParkRate's own writeToParcel and read back through
 * CarParkRate.CREATOR from the same parcel.
 */
package com.selridex.app.model.carparking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CarParkInfo(
        @SerializedName(value = "site-id")
        val siteId: Int,
        @SerializedName(value = "site-name")
        val siteName: String,
        @SerializedName(value = "site-code")
        val siteCode: String,
        @SerializedName(value = "site-name-short")
        val siteNameShort: String,
        @SerializedName(value = "occupied")
        val occupied: Int?,
        @SerializedName(value = "capacity")
        val capacity: Int,
        @SerializedName(value = "disabled-bays")
        val blueBadgeSpaces: Int,
        @SerializedName(value = "ev-bays")
        val evBays: Int,
        @SerializedName(value = "prebook-bays")
        val prebookBays: Int,
        @SerializedName(value = "further-information")
        val furtherInformation: String?,
        @SerializedName(value = "counter-ref-id")
        val counterRefId: Int,
        @SerializedName(value = "counter-ref-server-id")
        val counterRefServerId: Int,
        @SerializedName(value = "percentage")
        val percentage: Int?,
        @SerializedName(value = "address1")
        val address1: String,
        @SerializedName(value = "address2")
        val address2: String,
        @SerializedName(value = "city")
        val city: String,
        @SerializedName(value = "region")
        val region: String,
        @SerializedName(value = "country")
        val country: String,
        @SerializedName(value = "postcode")
        val postcode: String,
        @SerializedName(value = "longitude")
        val longitude: Double,
        @SerializedName(value = "latitude")
        val latitude: Double,
        @SerializedName(value = "rates")
        val rates: List<CarParkRate>,
        @SerializedName(value = "has-sub-rates")
        val hasSubRates: Boolean,
        @SerializedName(value = "has-rate2")
        val hasRate2: Boolean,
        @SerializedName(value = "has-rate3")
        val hasRate3: Boolean,
        @SerializedName(value = "coming-soon")
        val isComingSoon: Boolean
) : Parcelable {

    override fun describeContents() = 0

    // Reads are positional, so adding, removing or reordering a write without the matching read
    // shifts every later value.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(siteId)
        writeString(siteName)
        writeString(siteCode)
        writeString(siteNameShort)
        // Nullable ints get a leading flag: occupied = 42 writes 1 then 42, while null writes just
        // 0, so the reader knows whether a second int follows.
        if (occupied != null) {
            writeInt(1)
            writeInt(occupied)
        } else {
            writeInt(0)
        }
        writeInt(capacity)
        writeInt(blueBadgeSpaces)
        writeInt(evBays)
        writeInt(prebookBays)
        // writeString accepts null, so furtherInformation needs no flag and is read back with a
        // plain readString().
        writeString(furtherInformation)
        writeInt(counterRefId)
        writeInt(counterRefServerId)
        if (percentage != null) {
            writeInt(1)
            writeInt(percentage)
        } else {
            writeInt(0)
        }
        writeString(address1)
        writeString(address2)
        writeString(city)
        writeString(region)
        writeString(country)
        writeString(postcode)
        writeDouble(longitude)
        writeDouble(latitude)
        // The list is stored as its size followed by each rate's fields, so an empty list writes
        // only 0.
        writeInt(rates.size)
        rates.forEach { it.writeToParcel(dest, flags) }
        // Booleans go out as 1 or 0 and come back true for any non-zero int.
        writeInt(if (hasSubRates) 1 else 0)
        writeInt(if (hasRate2) 1 else 0)
        writeInt(if (hasRate3) 1 else 0)
        writeInt(if (isComingSoon) 1 else 0)
        Unit
    }

    class Creator : Parcelable.Creator<CarParkInfo> {
        override fun createFromParcel(source: Parcel) = with(source) {
            // Each readString()!! throws if null was stored for a non-null field, and the nullable
            // ints read their second int only when the flag is non-zero.
            CarParkInfo(
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    if (readInt() == 0) null else readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readString(),
                    readInt(),
                    readInt(),
                    if (readInt() == 0) null else readInt(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readDouble(),
                    readDouble(),
                    ArrayList<CarParkRate>().also {
                        // This readInt() consumes the stored rate count, then each CREATOR call
                        // reads one rate's fields in turn.
                        repeat(readInt()) { _ ->
                            it += CarParkRate.CREATOR.createFromParcel(source)
                        }
                    },
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<CarParkInfo?>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarParkInfo> = Creator()
    }
}
