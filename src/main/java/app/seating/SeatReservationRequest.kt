/*
 * Body of a seat reservation request naming the journey direction, the leg and the seats to book.
 * It is serialised to JSON by Gson and is also Parcelable.
 */
package app.seating

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SeatReservationRequest(
    @SerializedName("direction") private val direction: String?,
    @SerializedName("leg") private val leg: Int?,
    @SerializedName("seats") private val seats: List<SeatReservationDataSeat>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(direction)
        // A presence flag precedes the nullable leg
        if (leg == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(leg)
        }
        // Seats are written as a count followed by each entry inline. The reader must consume the
        // leg slots first to land on the count.
        out.writeInt(seats.size)
        seats.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeatReservationRequest> = SeatReservationRequestCreator()

        class SeatReservationRequestCreator : Parcelable.Creator<SeatReservationRequest> {
            override fun createFromParcel(parcel: Parcel) = SeatReservationRequest(
                direction = parcel.readString(),
                leg = if (parcel.readInt() == 0) null else parcel.readInt(),
                seats = List(parcel.readInt()) { SeatReservationDataSeat.CREATOR.createFromParcel(parcel) }
            )

            override fun newArray(size: Int): Array<SeatReservationRequest?> = arrayOfNulls(size)
        }
    }
}
