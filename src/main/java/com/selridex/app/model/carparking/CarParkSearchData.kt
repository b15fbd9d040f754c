/*
 * Holds the list of car park search results under "results" and parcels it as a count followed by
 * each result's fields, which the creator reads back in the same order.
 */
package com.selridex.app.model.carparking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CarParkSearchData(
        @SerializedName("results") val results: List<CarParkSearchResult>
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<CarParkSearchData> {
            override fun createFromParcel(source: Parcel) = CarParkSearchData(
                    (0 until source.readInt()).map { CarParkSearchResult.CREATOR.createFromParcel(source) }
            )

            override fun newArray(size: Int) =
                    arrayOfNulls<CarParkSearchData>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so reading knows how many results follow; an empty list writes just
        // 0 and reads back as an empty list.
        out.writeInt(results.size)
        results.forEach { carParkSearchResult ->
            carParkSearchResult.writeToParcel(out, flags)
        }
    }
}
