/*
 * Top-level car park search response: the JSON "data" object on top of BaseRefreshResponse,
 * parcelled by handing the whole job to CarParkSearchData.
 */
package com.selridex.app.model.carparking

import android.os.Parcel
import android.os.Parcelable
import com.selridex.net.models.BaseRefreshResponse
import com.google.gson.annotations.SerializedName

data class CarParkSearchResponse(
        @SerializedName("data") val data: CarParkSearchData
): BaseRefreshResponse(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<CarParkSearchResponse> {
            override fun createFromParcel(source: Parcel) = CarParkSearchResponse(
                    CarParkSearchData.CREATOR.createFromParcel(source))

            override fun newArray(size: Int) =
                    arrayOfNulls<CarParkSearchResponse>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeToParcel writes only the data's count and results, so createFromParcel rebuilds the
        // response from those alone.
        data.writeToParcel(out, flags)
    }
}
