package com.selridex.app.model.carparking

import android.os.Parcel
import android.os.Parcelable
import hy.c_2

data class CarParkInfo(
        @c_2(value = "site-id")
        val siteId: Int,
        @c_2(value = "site-name")
        val siteName: String,
        @c_2(value = "site-code")
        val siteCode: String,
        @c_2(value = "site-name-short")
        val siteNameShort: String,
        @c_2(value = "occupied")
        val occupied: Int?,
        @c_2(value = "capacity")
        val capacity: Int,
        @c_2(value = "disabled-bays")
        val blueBadgeSpaces: Int,
        @c_2(value = "ev-bays")
        val evBays: Int,
        @c_2(value = "prebook-bays")
        val prebookBays: Int,
        @c_2(value = "further-information")
        val furtherInformation: String?,
        @c_2(value = "counter-ref-id")
        val counterRefId: Int,
        @c_2(value = "counter-ref-server-id")
        val counterRefServerId: Int,
        @c_2(value = "percentage")
        val percentage: Int?,
        @c_2(value = "address1")
        val address1: String,
        @c_2(value = "address2")
        val address2: String,
        @c_2(value = "city")
        val city: String,
        @c_2(value = "region")
        val region: String,
        @c_2(value = "country")
        val country: String,
        @c_2(value = "postcode")
        val postcode: String,
        @c_2(value = "longitude")
        val longitude: Double,
        @c_2(value = "latitude")
        val latitude: Double,
        @c_2(value = "rates")
        val rates: List<CarParkRate>,
        @c_2(value = "has-sub-rates")
        val hasSubRates: Boolean,
        @c_2(value = "has-rate2")
        val hasRate2: Boolean,
        @c_2(value = "has-rate3")
        val hasRate3: Boolean,
        @c_2(value = "coming-soon")
        val isComingSoon: Boolean
) : Parcelable {

    override fun describeContents() = 0

    // Field order here must match the constructor argument order in Creator.createFromParcel
    // exactly, since a parcel carries no field names; adding, removing or reordering a field means
    // changing both sides together.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(siteId)
        writeString(siteName)
        writeString(siteCode)
        writeString(siteNameShort)
        // Nullable ints get a presence flag first: 1 then the value, or just 0 when null, so the
        // reader knows whether a second int follows.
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
        // Written with writeString so null survives; the reader reads this one without the
        // non-null assertion, unlike the other strings.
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
        // The count goes before the rates so the reader knows how many nested CarParkRate records
        // to read; an empty list writes only 0.
        writeInt(rates.size)
        rates.forEach { it.writeToParcel(dest, flags) }
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        writeInt(if (hasSubRates) 1 else 0)
        writeInt(if (hasRate2) 1 else 0)
        writeInt(if (hasRate3) 1 else 0)
        writeInt(if (isComingSoon) 1 else 0)
        Unit
    }

    class Creator : Parcelable.Creator<CarParkInfo> {
        override fun createFromParcel(source: Parcel) = with(source) {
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
                        // Reads the count written before the rates, then that many CarParkRate
                        // records in the same order.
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
