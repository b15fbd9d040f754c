/*
 * Wraps one optional Place, which Gson reads from the JSON key place. It parcels that Place by
 * calling Place's own writer and CREATOR.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlaceInfo(
    @SerializedName("place") var place: Place? = null) : Parcelable {
    constructor(source: Parcel) : this(
        // Presence flag, then the place itself
        if (source.readInt() == 0) null else Place.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    /**
     * Writes 0 for a missing place, or 1 followed by the place's fields. The constructor checks
     * this flag before it calls Place.CREATOR, so both sides must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        val value = place
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            value.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceInfo> = object : Parcelable.Creator<PlaceInfo> {
            override fun createFromParcel(source: Parcel): PlaceInfo = PlaceInfo(source)
            override fun newArray(size: Int): Array<PlaceInfo?> = arrayOfNulls(size)
        }
    }
}
