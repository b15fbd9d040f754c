package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.selridex.app.SeasonTicketType
import com.google.gson.annotations.SerializedName

/**
 * The season part of a season ticket fare: its kind and the last day it is valid (UTC).
 */
data class SeasonInfo(
    @SerializedName("season-type") val seasonType: SeasonTicketType? = null,
    @SerializedName("season-end-date") val seasonEndDate: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(seasonType?.name)
        dest.writeString(seasonEndDate)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SeasonInfo> {
        override fun createFromParcel(source: Parcel) =
            SeasonInfo(source.readString()?.let { SeasonTicketType.valueOf(it) }, source.readString())

        override fun newArray(size: Int) = arrayOfNulls<SeasonInfo>(size)
    }
}
