/*
 * Wraps the single CarParkInfo found under the JSON key data in a BaseRefreshResponse subtype that
 * can also be parcelled.
 */
package com.selridex.app.model.carparking

import android.os.Parcel
import android.os.Parcelable
import com.selridex.net.models.BaseRefreshResponse
import com.google.gson.annotations.SerializedName

data class CarParkInfoResponse(
        @SerializedName(value = "data")
        val data: CarParkInfo
) : BaseRefreshResponse(), Parcelable {

    override fun describeContents() = 0

    /**
     * Only the wrapped CarParkInfo goes into the parcel, in its own layout, and createFromParcel
     * rebuilds it with CarParkInfo.CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<CarParkInfoResponse> {
        override fun createFromParcel(source: Parcel) = CarParkInfoResponse(
                CarParkInfo.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<CarParkInfoResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarParkInfoResponse> = Creator()
    }
}
