/*
 * Holds the nrs-info block of a reservation result: status, error code, message and reference
 * list, all nullable. Only errorCode is public. It is parcelled inline as part of
 * SeatReservationData.
 */
package app.seating

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SeatReservationDataNrsInfo(
    @SerializedName("status") private val status: String?,
    @SerializedName("error-code") val errorCode: String?,
    @SerializedName("message") private val message: String?,
    @SerializedName("references") private val references: ArrayList<String>?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields are written in declaration order, and the creator reads them back by position in
        // the same order.
        out.writeString(status)
        out.writeString(errorCode)
        out.writeString(message)
        // writeStringList records a null list differently from an empty one. On the read side,
        // createStringArrayList restores either null or an ArrayList to match.
        out.writeStringList(references)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeatReservationDataNrsInfo> = SeatReservationDataNrsInfoCreator()

        class SeatReservationDataNrsInfoCreator : Parcelable.Creator<SeatReservationDataNrsInfo> {
            override fun createFromParcel(parcel: Parcel) = SeatReservationDataNrsInfo(
                status = parcel.readString(),
                errorCode = parcel.readString(),
                message = parcel.readString(),
                references = parcel.createStringArrayList()
            )

            override fun newArray(size: Int): Array<SeatReservationDataNrsInfo?> = arrayOfNulls(size)
        }
    }
}
