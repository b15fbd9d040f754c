/*
 * Describes one named rate with an optional description, a list of sub-rates and a rowspan,
 * parcelled field by field in the same order the Creator reads it back.
 */
package com.selridex.app.model.carparking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CarParkRate(
        @SerializedName(value = "name")
        val name: String,
        @SerializedName(value = "description")
        val description: String?,
        @SerializedName(value = "sub-rates")
        val subRates: List<CarParkSubRates>,
        @SerializedName(value = "rowspan")
        val rowspan: Int
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Sub-rates are stored as a count followed by each entry written by CarParkSubRates itself, so
     * rowspan lands after the last one and the reader must consume every sub-rate before reading
     * it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(description)
        writeInt(subRates.size)
        subRates.forEach { it.writeToParcel(dest, flags) }
        writeInt(rowspan)
        Unit
    }

    class Creator : Parcelable.Creator<CarParkRate> {
        override fun createFromParcel(source: Parcel) = with(source) {
            // name uses readString()!! and throws if null was stored, while description may come
            // back null.
            CarParkRate(
                    readString()!!,
                    readString(),
                    ArrayList<CarParkSubRates>().also {
                        repeat(readInt()) { _ ->
                            it += CarParkSubRates.CREATOR.createFromParcel(source)
                        }
                    },
                    readInt()
            )
        }

        override fun newArray(size: Int): Array<CarParkRate?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarParkRate> = Creator()
    }
}
