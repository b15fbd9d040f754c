/*
 * A seat record read from JSON, with every field mutable and all but id nullable. It is parcelled
 * as five strings in declaration order.
 */
package app.seating

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Seat(
    @SerializedName("id") var id: String = "",
    @SerializedName("placeId") var placeId: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("dataInventoryClass") private var dataInventoryClass: String? = null,
    @SerializedName("dataSeatProperties") var dataSeatProperties: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order must match SeatCreator, which reads the same five strings back by position.
        out.writeString(id)
        out.writeString(placeId)
        out.writeString(type)
        out.writeString(dataInventoryClass)
        out.writeString(dataSeatProperties)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Seat> = SeatCreator()

        class SeatCreator : Parcelable.Creator<Seat> {
            override fun createFromParcel(parcel: Parcel) = Seat(
                id = parcel.readString()!!,
                placeId = parcel.readString(),
                type = parcel.readString(),
                dataInventoryClass = parcel.readString(),
                dataSeatProperties = parcel.readString()
            )

            override fun newArray(size: Int): Array<Seat?> = arrayOfNulls(size)
        }
    }
}
