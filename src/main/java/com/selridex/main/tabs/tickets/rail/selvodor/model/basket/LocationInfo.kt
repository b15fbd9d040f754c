/*
 * Holds two optional strings that Gson maps from the JSON keys description and nlc, and that
 * Android can pass between components inside a Parcel.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LocationInfo(
    @Expose @SerializedName("description") var description: String? = null,
    @Expose @SerializedName("nlc") var nlc: String? = null) : Parcelable {
    /**
     * Reads the two strings in the same order writeToParcel writes them, and a null that was
     * written comes back as null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(description)
        writeString(nlc)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationInfo> = object : Parcelable.Creator<LocationInfo> {
            override fun createFromParcel(source: Parcel): LocationInfo = LocationInfo(source)
            override fun newArray(size: Int): Array<LocationInfo?> = arrayOfNulls(size)
        }
    }
}
