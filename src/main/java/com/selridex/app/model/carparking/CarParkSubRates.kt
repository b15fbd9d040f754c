/*
 * Holds one car park rate entry: four payment-channel rates, a duration with its text, a first
 * flag and three further rate strings, all read from hyphenated JSON keys. Parcelling writes the
 * ten fields in declaration order and the creator reads them back by position, so adding, removing
 * or reordering a field means changing both sides together.
 */
package com.selridex.app.model.carparking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CarParkSubRates(
        @SerializedName("cash-rate") val cashRate: String,
        @SerializedName("credit-rate") val creditRate: String,
        @SerializedName("web-rate") val webRate: String,
        @SerializedName("phone-rate") val phoneRate: String,
        @SerializedName("duration") val duration: Int,
        @SerializedName("duration-text") val durationText: String,
        @SerializedName("first") val first: Boolean,
        @SerializedName("rate1") val rate1: String,
        @SerializedName("rate2") val rate2: String,
        @SerializedName("rate3") val rate3: String
):Parcelable {

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<CarParkSubRates> {
            // Each readString()!! throws NullPointerException if a null string was written, and
            // because reads go by position, one mismatched type shifts every later field.
            override fun createFromParcel(parcel: Parcel) = CarParkSubRates(parcel.readString()!!,
                                                                            parcel.readString()!!,
                                                                            parcel.readString()!!,
                                                                            parcel.readString()!!,
                                                                            parcel.readInt(),
                                                                            parcel.readString()!!,
                                                                            parcel.readInt() != 0,
                                                                            parcel.readString()!!,
                                                                            parcel.readString()!!,
                                                                            parcel.readString()!!        )

            override fun newArray(size: Int) = arrayOfNulls<CarParkSubRates>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cashRate)
        out.writeString(creditRate)
        out.writeString(webRate)
        out.writeString(phoneRate)
        out.writeInt(duration)
        out.writeString(durationText)
        // The flag is stored as an int: true writes 1, which reads back as 1 != 0, giving true.
        out.writeInt(if (first) 1 else 0)
        out.writeString(rate1)
        out.writeString(rate2)
        out.writeString(rate3)

    }
}
