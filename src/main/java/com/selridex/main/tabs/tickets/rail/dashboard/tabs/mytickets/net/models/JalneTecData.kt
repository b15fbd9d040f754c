package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Holds only a JWT, which may be null; the SerializedName name maps it to the "jwt-token" key.
 */
data class JalneTecData(
    @field:SerializedName("jwt-token") val jwtToken: String? = null,
) : Parcelable {
    override fun describeContents() = 0
    /**
     * run { } drops the return value of writeString so the function returns Unit.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(jwtToken).run { }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JalneTecData> = Creator()
    }

    class Creator : Parcelable.Creator<JalneTecData> {
        override fun createFromParcel(parcel: Parcel) = JalneTecData(parcel.readString())
        override fun newArray(size: Int): Array<JalneTecData?> {
            return arrayOfNulls(size)
        }
    }

}
