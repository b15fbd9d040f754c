/*
 * Holds the coach list carried by CoachDataResponse. It is parcelled as a count followed by each
 * coach, written in turn.
 */
package app.seating

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CoachList(
    @SerializedName("coaches") val coaches: List<Coach> = listOf()
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(coaches.size)
        coaches.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoachList> = CoachListCreator()

        class CoachListCreator : Parcelable.Creator<CoachList> {
            // Reads the count first, then builds that many coaches from the same parcel in order,
            // mirroring writeToParcel. An empty list round-trips as a count of 0.
            override fun createFromParcel(parcel: Parcel) = CoachList(coaches = List(parcel.readInt()) { Coach.CREATOR.createFromParcel(parcel) })

            override fun newArray(size: Int): Array<CoachList?> = arrayOfNulls(size)
        }
    }
}
