/*
 * Identifies one requested seat by its seat and coach strings. It serves as the list element of
 * SeatReservationRequest, which parcels each entry inline after the count.
 */
package app.seating

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SeatReservationDataSeat(
    @SerializedName("seat") private val seat: String?,
    @SerializedName("coach") private val coach: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Seat is written before coach. Both are plain nullable strings, so swapping the order on
        // either side would swap the two values on read.
        out.writeString(seat)
        out.writeString(coach)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeatReservationDataSeat> = SeatReservationDataSeatCreator()

        class SeatReservationDataSeatCreator : Parcelable.Creator<SeatReservationDataSeat> {
            override fun createFromParcel(parcel: Parcel) = SeatReservationDataSeat(
                seat = parcel.readString(),
                coach = parcel.readString()
            )

            override fun newArray(size: Int): Array<SeatReservationDataSeat?> = arrayOfNulls(size)
        }
    }
}
