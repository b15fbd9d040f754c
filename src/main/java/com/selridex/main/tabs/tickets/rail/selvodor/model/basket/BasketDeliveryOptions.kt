/*
 * Describes one delivery option of a basket: id, display name, fulfilment type, collection
 * location and latest availability. Gson reads the fulfilment type through FulfilmentType.Adapter.
 * The parcel format flags only the nullable id and the nested availability, relies on writeString
 * for the nullable strings, and stores the enum by its name.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable

import com.selridex.app.model.basket.FulfilmentType
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.LatestAvailabilityModel

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class BasketDeliveryOptions (
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("display-name")
        var displayName: String? = null,
        @SerializedName("fulfilment-type-name")
        @JsonAdapter(FulfilmentType.Adapter::class)
        var fulfilmentTypeName: FulfilmentType,
        @SerializedName("collection-location")
        var collectionLocation: String? = null,
        @SerializedName("latest-availability")
        var latestAvailability: LatestAvailabilityModel? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BasketDeliveryOptions> {
            override fun createFromParcel(parcel: Parcel): BasketDeliveryOptions {
                return BasketDeliveryOptions(
                        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                        parcel.readString(),
                        FulfilmentType.valueOf(parcel.readString()!!),
                        parcel.readString(),
                        parcel.readInt().let { if (it != 0) LatestAvailabilityModel.CREATOR.createFromParcel(parcel) else null }
                )
            }

            override fun newArray(size: Int): Array<out BasketDeliveryOptions?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 1 or 0 flag tells CREATOR whether an Int follows; inside apply, this is the Int
        // value.
        id?.apply { parcel.writeInt(1); parcel.writeInt(this) } ?: parcel.writeInt(0)
        parcel.writeString(displayName)
        // The enum's name is written, not its ordinal, so the read looks the constant up by name.
        parcel.writeString(fulfilmentTypeName.name)
        parcel.writeString(collectionLocation)
        latestAvailability?.apply { parcel.writeInt(1); writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
    }
}
