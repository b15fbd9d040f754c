/*
 * Models one coach read from JSON by Gson and passed between Android components as a Parcelable.
 * The fare class and quiet flag are recomputed from the description on every read. The mutable
 * state field lives only in memory.
 */
package app.seating

import android.os.Parcel
import android.os.Parcelable
import com.selridex.app.provider.model.FareClassType
import com.google.gson.annotations.SerializedName

class Coach(
    @SerializedName("coach-code") val coachCode: String,
    @SerializedName("description") val description: String,
    @SerializedName("short-description") val shortDescription: String,
    @SerializedName("svg") val svg: String,
    @SerializedName("has-available-seats") val hasAvailableSeats: Boolean
) : Parcelable {
    val fareClass: FareClassType
        get() = when {
            description.contains("1ST") -> FareClassType.FIRST_CLASS
            description.contains("STD P") -> FareClassType.STANDARD_PREMIUM
            else -> FareClassType.STANDARD
        }

    /**
     * True if either marker appears anywhere in the description, for example "STD P QC".
     */
    val isQuiet: Boolean
        get() = description.contains("QC") || description.contains("/Q")

    /**
     * Not written by writeToParcel, so a coach rebuilt from a parcel always starts as Empty.
     */
    var state: SeatState = SeatState.Empty

    override fun describeContents() = 0

    /**
     * The write order must match the read order in CoachCreator. The boolean travels as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(coachCode)
            writeString(description)
            writeString(shortDescription)
            writeString(svg)
            writeInt(if (hasAvailableSeats) 1 else 0)
        }
    }

    sealed class SeatState {
        object Empty : SeatState()
        object Loading : SeatState()
        object Selected : SeatState()
    }

    enum class Theme {
        DARK, LIGHT
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coach> = CoachCreator()

        class CoachCreator : Parcelable.Creator<Coach> {
            override fun createFromParcel(parcel: Parcel) = Coach(
                coachCode = parcel.readString()!!,
                description = parcel.readString()!!,
                shortDescription = parcel.readString()!!,
                svg = parcel.readString()!!,
                hasAvailableSeats = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Coach?> = arrayOfNulls(size)
        }
    }
}
