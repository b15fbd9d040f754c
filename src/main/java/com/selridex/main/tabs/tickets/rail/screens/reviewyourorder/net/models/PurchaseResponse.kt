/*
 * Wraps a nullable purchase result under the JSON key "data" and adds the fields of
 * BaseRefreshResponse. When parcelled, it writes a presence flag and then the result's own fields
 * inline.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

import android.os.Parcel
import android.os.Parcelable

import com.selridex.net.models.BaseRefreshResponse

import com.google.gson.annotations.SerializedName

class PurchaseResponse(@SerializedName("data")
                       @JvmField
                       var data: PurchaseResultModel?
) : BaseRefreshResponse(), Parcelable {

    companion object CREATOR : Parcelable.Creator<PurchaseResponse> {
        override fun createFromParcel(parcel: Parcel): PurchaseResponse {
            // A flag of 0 means null. Otherwise the nested creator reads the result's fields from
            // the current position.
            return PurchaseResponse(
                if (parcel.readInt() == 0) null else PurchaseResultModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PurchaseResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The result is written through its own writeToParcel rather than writeParcelable, so no
        // class name is stored. Because of that, the reader must call PurchaseResultModel.CREATOR
        // directly.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data?.writeToParcel(parcel, flags)
        }
    }
}
