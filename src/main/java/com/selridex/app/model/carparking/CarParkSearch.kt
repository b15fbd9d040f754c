/*
 * Wraps one car park search result from the JSON key "results" and parcels it by handing the work
 * to that result.
 */
package com.selridex.app.model.carparking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CarParkSearch(
        @SerializedName("results") val carParkSearchResult: CarParkSearchResult
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<CarParkSearch> {
            // No header comes before the result, so reading relies on the same field order that
            // writeToParcel produces.
            override fun createFromParcel(parcel: Parcel) = CarParkSearch(
                    CarParkSearchResult.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<CarParkSearch>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        carParkSearchResult.writeToParcel(out, flags)
    }
}
