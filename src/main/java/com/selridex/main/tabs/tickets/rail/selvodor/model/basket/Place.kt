/*
 * Describes one place by coach and identifier, plus an optional list of AttributeInfo, mapped from
 * JSON by Gson and written to a Parcel to move between Android components. The parcel constructor
 * and writeToParcel must keep the same field order.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Place(
    @SerializedName("attributes") var attributes: List<AttributeInfo>? = null,
    @SerializedName("coach") var coach: String? = null,
    @SerializedName("place-id") var placeId: String? = null) : Parcelable {
    constructor(source: Parcel) : this(
        // Presence flag, then size and items
        if (source.readInt() == 0) null else List(source.readInt()) { AttributeInfo.CREATOR.createFromParcel(source) },
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    /**
     * A leading 0 or 1 records whether the list exists, so a null list and an empty list (1, then
     * size 0) stay distinct after the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        val list = attributes
        if (list == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(list.size)
            list.forEach { it.writeToParcel(this, flags) }
        }
        writeString(coach)
        writeString(placeId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Place> = object : Parcelable.Creator<Place> {
            override fun createFromParcel(source: Parcel): Place = Place(source)
            override fun newArray(size: Int): Array<Place?> = arrayOfNulls(size)
        }
    }
}
