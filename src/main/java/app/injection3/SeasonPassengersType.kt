/*
 * Distinguishes child and adult season passengers and parcels itself by constant name. The creator
 * reads that name back and resolves it with valueOf, which throws for a name not among the
 * constants.
 */
package app.injection3

import android.os.Parcel
import android.os.Parcelable

enum class SeasonPassengersType : Parcelable {
    CHILD,
    ADULT;
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeasonPassengersType> = SeasonPassengersTypeCreator()
    }

    class SeasonPassengersTypeCreator : Parcelable.Creator<SeasonPassengersType> {
        override fun newArray(size: Int) = arrayOfNulls<SeasonPassengersType>(size)

        override fun createFromParcel(parcel: Parcel) = parcel.run {
            valueOf(readString()!!)
        }
    }
}
