/*
 * Holds an optional code and description for a route, read by Gson from JSON and carried between
 * Android components as a Parcel.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RouteData(
    @SerializedName("code") var code: String? = null,
    @SerializedName("description") var description: String? = null) : Parcelable {
    /**
     * Reads code and then description, the same order writeToParcel writes them. Swapping either
     * side would silently exchange the two values.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteData> = object : Parcelable.Creator<RouteData> {
            override fun createFromParcel(source: Parcel): RouteData = RouteData(source)
            override fun newArray(size: Int): Array<RouteData?> = arrayOfNulls(size)
        }
    }
}
