/*
 * Describes one train service's capacity data, read by Gson from hyphenated JSON keys and passed
 * between Android components as a Parcel. writeToParcel and CREATOR must handle the same fields in
 * the same order: the three ids, then the vehicles, then the date. Each vehicle is written inline
 * by its own writeToParcel and read back by RailCapacityVehicle.CREATOR.
 */
package com.selridex.main.tabs.plan.dalrenia.rail.net.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RailCapacity(
    @SerializedName("cif-train-uid")
    val cifTrainUid: String? = null,
    @SerializedName("toc-code")
    val tocCode: String? = null,
    @SerializedName("signaling-id")
    val signalingId: String? = null,
    @SerializedName("vehicles")
    val vehicles: List<RailCapacityVehicle>? = null,
    @SerializedName("date")
    val date: String? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeString(cifTrainUid)
        out.writeString(tocCode)
        out.writeString(signalingId)
        // A leading int flag lets the reader tell a null list from an empty one: null writes just
        // 0, while an empty list writes 1 then a size of 0 and reads back as an empty list.
        if (vehicles == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(vehicles.size)
            // The reader relies on the size written above and reads this many vehicles before it
            // reads the date.
            vehicles.forEach { it.writeToParcel(out, flags) }
        }
        out.writeString(date)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RailCapacity> = object :
            Parcelable.Creator<RailCapacity> {
            // Reads in the same order writeToParcel wrote, so a change to either side must be made
            // to both.
            override fun createFromParcel(`in`: Parcel) = RailCapacity(
                cifTrainUid = `in`.readString(),
                tocCode = `in`.readString(),
                signalingId = `in`.readString(),
                vehicles = if (`in`.readInt() == 0) null
                            else ArrayList<RailCapacityVehicle>()
                                    .apply { repeat(`in`.readInt()) {add (RailCapacityVehicle.CREATOR.createFromParcel(`in`))}},
                date = `in`.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<RailCapacity>(size)
        }
    }
}
