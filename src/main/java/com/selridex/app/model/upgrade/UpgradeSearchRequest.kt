/*
 * Wraps the ticket id sent under the Gson key "ticket-id", and can be passed as a Parcelable
 * carrying that single string.
 */
package com.selridex.app.model.upgrade

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpgradeSearchRequest(@SerializedName("ticket-id")
                                var ticketId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ticketId)
    }

    class Creator : Parcelable.Creator<UpgradeSearchRequest?> {
        override fun createFromParcel(input: Parcel): UpgradeSearchRequest {
            // ticketId is non-null, so the !! throws a NullPointerException if the parcel yields
            // null, for example when the parcel was not written by writeToParcel above.
            return UpgradeSearchRequest(input.readString()!!)
        }

        override fun newArray(size: Int): Array<UpgradeSearchRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpgradeSearchRequest?> = Creator()
    }
}
