/*
 * Holds one fare offered for upgrade, filled by Gson from hyphenated JSON keys and passed between
 * Android components as a Parcelable. The formatted date and display price are worked out again on
 * each read from the raw fields, and each is null when its source field is null. The parcel
 * constructor must read values in exactly the order writeToParcel writes them.
 */
package com.selridex.app.model.upgrade

import android.os.Parcel
import android.os.Parcelable
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.formatPrice
import app.util2.DateUtils
import com.google.gson.annotations.SerializedName

open class UpgradeableFare(
        @SerializedName("departure-time") open val departureTime: String?,
        @SerializedName("to-pay-pence") val toPayPence: Int?,
        @SerializedName("is-total-to-pay") val isTotalToPay: Boolean,
        @SerializedName("service-id") val serviceId: String,
        @SerializedName("fare-id") val fareId: String
) : Parcelable {
    val formattedDate: String? get() = departureTime?.let {
        DateUtils.reformatFromUtc(it, DateUtils.weekdayCommaDateFormat)
    }

    val displayPrice: String? get() = toPayPence?.let { formatPrice(it) }

    /**
     * Reads the departure time, then the presence flag and the price only if the flag is non-zero,
     * then the flag as a boolean, then both ids; a null id in the parcel throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(departureTime)
        // A presence flag precedes the optional price
        if (toPayPence == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(toPayPence)
        }
        // Written as 1 or 0 because the constructor reads it back as readInt() != 0.
        parcel.writeInt(if (isTotalToPay) 1 else 0)
        parcel.writeString(serviceId)
        parcel.writeString(fareId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpgradeableFare> {
        override fun createFromParcel(parcel: Parcel): UpgradeableFare {
            return UpgradeableFare(parcel)
        }

        override fun newArray(size: Int): Array<UpgradeableFare?> {
            return arrayOfNulls(size)
        }
    }
}
