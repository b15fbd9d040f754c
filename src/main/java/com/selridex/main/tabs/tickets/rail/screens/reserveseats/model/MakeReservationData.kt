/*
 * Holds a reservation response, made of info and basket messages. Gson maps it from JSON, and it
 * is passed between components as a Parcelable.
 */
package com.selridex.main.tabs.tickets.rail.screens.reserveseats.model

import android.os.Parcel
import android.os.Parcelable
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketMessages
import com.google.gson.annotations.SerializedName

class MakeReservationData(@SerializedName("info") var info: MakeReservationInfo?,
                          @SerializedName("basket-messages") var basketMessages: BasketMessages?): Parcelable {

    /**
     * Reads in the same order writeToParcel writes: info first, then an int flag where 0 means no
     * basket messages and any other value means their fields follow.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readParcelable(MakeReservationData::class.java.classLoader),
            if (0 == parcel.readInt()) null else BasketMessages.CREATOR.createFromParcel(parcel)) {
    }

    /**
     * writeParcelable records info's class, so reading it needs a class loader. Basket messages
     * are written inline after a 1, or as a single 0 when they are null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(info, flags)
        val bm = basketMessages

        if (null == bm) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bm.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object: Parcelable.Creator<MakeReservationData> {
            override fun createFromParcel(parcel: Parcel) : MakeReservationData {
                return MakeReservationData(parcel)
            }

            override fun newArray(size: Int) = arrayOfNulls<MakeReservationData>(size)
        }
    }
}
