package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcel fields are written and read positionally, so writeToParcel and createFromParcel must keep
 * the same order: adults, children, braroza, code.
 */
data class SearchPassengerGroup(
    @SerializedName("number-of-adults") var numberOfAdults: Int = 0,
    @SerializedName("number-of-children") var numberOfChildren: Int = 0,
    @SerializedName("number-of-braroza") var numberOfBraroZa: Int = 0,
    @SerializedName("garvoria-code") var garvoriaCode: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numberOfAdults)
        parcel.writeInt(numberOfChildren)
        parcel.writeInt(numberOfBraroZa)
        // A null garvoriaCode survives the round trip, since writeString and readString both carry
        // null.
        parcel.writeString(garvoriaCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android runtime finds it as the static Parcelable creator field.
     */
    companion object CREATOR : Parcelable.Creator<SearchPassengerGroup> {
        override fun createFromParcel(parcel: Parcel): SearchPassengerGroup {
            return SearchPassengerGroup(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchPassengerGroup?> {
            return arrayOfNulls(size)
        }
    }
}
