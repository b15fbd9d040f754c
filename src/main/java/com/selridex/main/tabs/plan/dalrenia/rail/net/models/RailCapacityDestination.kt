/*
 * Holds a destination's crs code and name, as read from JSON and written to a Parcel as two
 * strings in that order. Neither field may be null.
 */
package com.selridex.main.tabs.plan.dalrenia.rail.net.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RailCapacityDestination(
    @SerializedName("crs")
    val crs: String,
    @SerializedName("name")
    val name: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeString(crs)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RailCapacityDestination> = object :
            Parcelable.Creator<RailCapacityDestination> {
            // The `as String` casts throw if the parcel holds a null string, so a destination read
            // back from a parcel always has both fields set.
            override fun createFromParcel(`in`: Parcel) = RailCapacityDestination(
                crs = `in`.readString() as String,
                name = `in`.readString() as String
            )

            override fun newArray(size: Int) = arrayOfNulls<RailCapacityDestination>(size)
        }
    }
}
