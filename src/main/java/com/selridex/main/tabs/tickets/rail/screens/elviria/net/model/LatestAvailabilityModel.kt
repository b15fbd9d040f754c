package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The latest time by which a delivery option can still get the ticket to the customer (UTC).
 */
data class LatestAvailabilityModel(
    @SerializedName("date-time") val dateTime: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dateTime)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LatestAvailabilityModel> {
        override fun createFromParcel(source: Parcel) = LatestAvailabilityModel(source.readString())

        override fun newArray(size: Int) = arrayOfNulls<LatestAvailabilityModel>(size)
    }
}
