/*
 * The result of a seat reservation, pairing a success flag with the nested nrs-info details. It is
 * parcelled by writing the flag and then delegating to SeatReservationDataNrsInfo.
 */
package app.seating

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SeatReservationData(
    @SerializedName("success") private val success: Boolean,
    @SerializedName("nrs-info") val nrsInfo: SeatReservationDataNrsInfo
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (success) 1 else 0)
        // The nested object writes its fields inline into the same parcel. So createFromParcel
        // must read the flag first and then hand the parcel to the nested creator.
        nrsInfo.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeatReservationData> = SeatReservationDataCreator()

        class SeatReservationDataCreator : Parcelable.Creator<SeatReservationData> {
            override fun createFromParcel(parcel: Parcel) = SeatReservationData(
                success = parcel.readInt() != 0,
                nrsInfo = SeatReservationDataNrsInfo.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<SeatReservationData?> = arrayOfNulls(size)
        }
    }
}
