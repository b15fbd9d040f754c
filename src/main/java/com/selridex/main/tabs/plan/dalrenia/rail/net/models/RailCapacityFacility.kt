/*
 * Describes one facility: a FacilityType id that Gson converts with FacilityType.Adapter, a name
 * and a display flag. In the parcel the enum is stored by its constant name and the Boolean as an
 * int, in that order.
 */
package com.selridex.main.tabs.plan.dalrenia.rail.net.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class RailCapacityFacility(
    @SerializedName("id")
    @JsonAdapter(FacilityType.Adapter::class)
    val id: FacilityType,
    @SerializedName("name")
    val name: String,
    @SerializedName("display")
    val display: Boolean
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int)
    {
        // Storing the constant name, not the ordinal, keeps values readable if the enum is
        // reordered. Renaming a constant still breaks parcels written before the rename.
        out.writeString(id.name)
        out.writeString(name)
        // The Boolean is written as 1 for true and 0 for false. The reader treats any value other
        // than 0 as true.
        out.writeInt(if (display) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RailCapacityFacility> = object :
            Parcelable.Creator<RailCapacityFacility> {
            override fun createFromParcel(`in`: Parcel) = RailCapacityFacility(
                id = FacilityType.valueOf(`in`.readString() as String),
                name = `in`.readString() as String,
                display = `in`.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<RailCapacityFacility>(size)
        }
    }
}
