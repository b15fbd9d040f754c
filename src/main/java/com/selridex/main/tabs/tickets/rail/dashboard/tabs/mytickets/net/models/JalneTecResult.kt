/*
 * Result type whose Parcel form carries nothing but one marker int. writeToParcel writes 1, and
 * createFromParcel reads and discards that int before returning a new, empty JalneTecResult.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcel
import android.os.Parcelable

import com.selridex.app.model.backend.SingleBackendData

import java.io.Serializable

class JalneTecResult : SingleBackendData<JalneTecData>(), Parcelable, Serializable {

    override fun describeContents(): Int = 0

    /**
     * The write and the read must stay paired, one int out and one int in, or any data parcelled
     * after this object would be read from the wrong position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JalneTecResult> = Creator()
    }

    class Creator : Parcelable.Creator<JalneTecResult> {
        override fun createFromParcel(parcel: Parcel): JalneTecResult {
            parcel.readInt()
            return JalneTecResult()
        }
        override fun newArray(size: Int): Array<JalneTecResult?> = arrayOfNulls(size)
    }
}
