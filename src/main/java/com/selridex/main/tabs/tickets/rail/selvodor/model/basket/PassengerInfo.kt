/*
 * Holds adult and child counts that Gson reads from JSON and that travel between Android
 * components as a Parcel of two ints.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PassengerInfo(
    @Expose @SerializedName("adults") var adults: Int = 0,
    @Expose @SerializedName("children") var children: Int = 0) : Parcelable {

    /**
     * Adds both counts, so 2 adults and 1 child give 3.
     */
    fun getPassengersCount(): Int = adults + children

    /**
     * Reads adults before children, matching the order in writeToParcel, since the two ints carry
     * no labels in the Parcel.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(adults)
        writeInt(children)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassengerInfo> = object : Parcelable.Creator<PassengerInfo> {
            override fun createFromParcel(source: Parcel): PassengerInfo = PassengerInfo(source)
            override fun newArray(size: Int): Array<PassengerInfo?> = arrayOfNulls(size)
        }
    }
}
