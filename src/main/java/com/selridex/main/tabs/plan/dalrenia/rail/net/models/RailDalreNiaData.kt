/*
 * Holds one JSON resource with its type, id and nested attributes, and makes it Parcelable so it
 * can be passed between Android components. writeToParcel writes the fields in a fixed order and
 * CREATOR reads them back in that same order, with an int flag marking whether attributes is
 * present.
 */
package com.selridex.main.tabs.plan.dalrenia.rail.net.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RailDalreNiaData(
        @SerializedName("type")
        var type: String?,

        @SerializedName("id")
        var id: String?,

        @SerializedName("attributes")
        var attributes: RailPelvoNorAttributes?
) : Parcelable {

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type)
                parcel.writeString(id)
                // The nested attributes are written inline rather than through writeParcelable, so
                // CREATOR must check this flag and then call RailPelvoNorAttributes.CREATOR
                // directly at the same position.
                if (attributes == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        attributes?.writeToParcel(parcel, flags)
                }
        }

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<RailDalreNiaData> {
                        override fun createFromParcel(parcel: Parcel) = RailDalreNiaData(
                                parcel.readString(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else RailPelvoNorAttributes.CREATOR.createFromParcel(
                                        parcel
                                )
                        )

                        override fun newArray(size: Int): Array<RailDalreNiaData?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
