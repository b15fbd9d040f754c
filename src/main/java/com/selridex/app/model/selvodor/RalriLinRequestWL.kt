/*
 * Models a request tied to a booking reference, with an optional trip id, flags for the selected
 * outward and return legs, a reason id with free-text details, and an outward time choice. Gson
 * maps it to JSON, and it is passed between components as a Parcelable. writeToParcel and
 * Creator.createFromParcel share one field order because the Parcel is read by position.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable

import com.selridex.app.model.JourneyTimeType

import com.google.gson.annotations.SerializedName

data class RalriLinRequestWL(
        @SerializedName("booking-reference")
        override val bookingReference: String,
        @SerializedName("trip-id")
        val tripId: Int? = null,
        @SerializedName("outward-journey")
        val outwardSelected: Boolean = false,
        @SerializedName("return-journey")
        val returnSelected: Boolean = false,
        @SerializedName("reason-id")
        var reasonId: Int? = null,
        @SerializedName("additional-information")
        var reasonDescription: String? = null,
        @SerializedName("outward-time-type")
        val timeType: JourneyTimeType? = null,
        @SerializedName("outward-time")
        val time: String? = null
) : Parcelable, RalriLinRequest {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nullable ints and the enum each get a presence int before their value. The two non-null
     * booleans are written directly as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bookingReference)
        if (tripId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tripId)
        }
        out.writeInt((if (outwardSelected) 1 else 0))
        out.writeInt((if (returnSelected) 1 else 0))
        if (reasonId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // reasonId is a var, so Kotlin cannot smart-cast it after the null check, and !!
            // asserts that it is non-null instead.
            out.writeInt(reasonId!!)
        }
        out.writeString(reasonDescription)
        if (timeType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(timeType.name)
        }
        out.writeString(time)
    }

    class Creator : Parcelable.Creator<RalriLinRequestWL> {
        /**
         * Take tripId 7 with both legs selected and no reason id or time type. The parcel then
         * reads as the reference, then 1, 7, 1, 1, 0, the description string, 0 and the time
         * string.
         */
        override fun createFromParcel(parcel: Parcel): RalriLinRequestWL {
            return RalriLinRequestWL(
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) JourneyTimeType.valueOf(parcel.readString()!!) else null,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RalriLinRequestWL?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RalriLinRequestWL> = Creator()
    }
}
