/*
 * A coach and seat pair read by Gson and parcelled as two strings, coach first.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A reserved seat on a leg: its coach and seat.
 */
data class Reservation(
    @SerializedName("coach") val coach: String,
    @SerializedName("seat") val seat: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(coach)
        dest.writeString(seat)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Reservation> {
        /**
         * Reads coach then seat; a null string from the Parcel becomes an empty one, since both
         * properties are non-null.
         */
        override fun createFromParcel(source: Parcel) = Reservation(source.readString() ?: "", source.readString() ?: "")

        override fun newArray(size: Int) = arrayOfNulls<Reservation>(size)
    }
}
