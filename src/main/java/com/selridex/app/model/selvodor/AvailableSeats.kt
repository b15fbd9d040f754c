/*
 * Holds three nullable seat-class unavailability flags, filled from JSON through Gson, and passes
 * them between Android components as a Parcelable. writeToParcel writes the flags in declaration
 * order, and Creator.createFromParcel reads them back in that same order because a Parcel is read
 * by position.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * JSON keys come from the SerializedName annotations; every flag defaults to false, but null survives
 * parcelling as null.
 */
data class AvailableSeats(
        @SerializedName("first-class-unavailable")
        var firstClassUnavailable: Boolean? = false,
        @SerializedName("standard-premium-unavailable")
        var standardPremiumUnavailable: Boolean? = false,
        @SerializedName("standard-unavailable")
        var standardUnavailable: Boolean? = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each flag is written as a presence int, 0 for null and 1 otherwise, followed by its value as
     * 1 or 0 only when present, so a null flag takes one int and a set flag takes two.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (firstClassUnavailable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt((if (firstClassUnavailable!!) 1 else 0))
        }
        if (standardPremiumUnavailable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt((if (standardPremiumUnavailable!!) 1 else 0))
        }
        if (standardUnavailable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt((if (standardUnavailable!!) 1 else 0))
        }
    }

    class Creator : Parcelable.Creator<AvailableSeats> {
        /**
         * Each argument reads the presence int before the value; for example the ints 1, 0, 0, 1,
         * 1 decode to false, null, true.
         */
        override fun createFromParcel(parcel: Parcel): AvailableSeats {
            return AvailableSeats(
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<AvailableSeats?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AvailableSeats> = Creator()
    }
}
