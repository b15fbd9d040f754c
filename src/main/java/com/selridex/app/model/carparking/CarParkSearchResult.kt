/*
 * One search hit, a car park name and a site id read from JSON, written to a Parcel as a string
 * followed by an int.
 */
package com.selridex.app.model.carparking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CarParkSearchResult(
        @SerializedName("carpark-name") val carParkName: String,
        @SerializedName("site-id") val siteId: Int
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<CarParkSearchResult> {
            override fun createFromParcel(parcel: Parcel) = CarParkSearchResult(
                    parcel.readString()!!, parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<CarParkSearchResult>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(carParkName)
        out.writeInt(siteId)
    }
}
