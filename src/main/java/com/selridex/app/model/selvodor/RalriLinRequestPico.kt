/*
 * Describes a request keyed by order id and ticket id, with optional outward and return time
 * choices, mapped to JSON by Gson and passed between components as a Parcelable. It meets
 * RalriLinRequest by returning orderId as the booking reference. writeToParcel and
 * Creator.createFromParcel must keep the same field order because the Parcel is read by position.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable

import com.selridex.app.model.JourneyTimeType

import com.google.gson.annotations.SerializedName

data class RalriLinRequestPico(
    @SerializedName("order-id")
    val orderId: String,
    @SerializedName("ticket-id")
    val ticketId: String,
    @SerializedName("outward-time-type")
    val outwardTimeType: JourneyTimeType? = null,
    @SerializedName("outward-time")
    val outwardTime: String? = null,
    @SerializedName("return-time-type")
    val returnTimeType: JourneyTimeType? = null,
    @SerializedName("return-time")
    val returnTime: String? = null
) : Parcelable, RalriLinRequest {
    /**
     * The shared RalriLinRequest reference is the order id for this request type.
     */
    override val bookingReference: String
        get() = orderId

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        out.writeString(ticketId)
        // An enum value goes behind a presence int and is stored by its constant name. It is
        // restored with valueOf, which throws IllegalArgumentException for a name that matches no
        // constant.
        if (outwardTimeType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(outwardTimeType.name)
        }
        // Plain strings need no presence int, because writeString records null itself and
        // readString returns it.
        out.writeString(outwardTime)
        if (returnTimeType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(returnTimeType.name)
        }
        out.writeString(returnTime)
    }

    class Creator : Parcelable.Creator<RalriLinRequestPico> {
        /**
         * orderId and ticketId are read with !!, so a parcel holding null in either slot throws a
         * NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): RalriLinRequestPico {
            return RalriLinRequestPico(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) JourneyTimeType.valueOf(parcel.readString()!!) else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) JourneyTimeType.valueOf(parcel.readString()!!) else null,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RalriLinRequestPico?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RalriLinRequestPico> = Creator()
    }
}
