/*
 * Lists the four journey search types, each with a string resource for its title, and offers
 * helpers that treat season and flexi together. Each constant parcels itself by name, and the
 * creator restores it through valueOf.
 */
package app.injection3

import android.os.Parcel
import android.os.Parcelable
import com.southwesttrains.journeyplanner.R

/**
 * Journey search types
 */
enum class JourneyType(val title: Int) : Parcelable {
    SINGLE(R.string.tickets_type_single),
    RETURN(R.string.tickets_type_return),
    SEASON(R.string.tickets_type_season),
    FLEXI(R.string.tickets_type_flexi_journey_settings);


    fun isFlexi() = this == FLEXI

    fun isSeason() = this == SEASON

    fun isSeasonOrFlexi() = isSeason() || isFlexi()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writing the name rather than the ordinal ties reading to constant names, so renaming a
        // constant changes what valueOf accepts.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JourneyType> = JourneyTypeCreator()
    }

    class JourneyTypeCreator : Parcelable.Creator<JourneyType> {
        override fun newArray(size: Int) = arrayOfNulls<JourneyType>(size)

        override fun createFromParcel(parcel: Parcel) = parcel.run {
            valueOf(readString()!!)
        }
    }
}
