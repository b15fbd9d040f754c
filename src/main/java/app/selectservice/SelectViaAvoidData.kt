/*
 * Pairs a via-or-avoid mode with an optional station location and derives from the mode which
 * search hint and label strings to show and which station code to expose. It parcels by writing
 * the mode and then the location, and its creator reads them back in that same order.
 */
package app.selectservice

import android.os.Parcel
import android.os.Parcelable
import com.selridex.app.model.business.FirstGroupLocation
import com.southwesttrains.journeyplanner.R

data class SelectViaAvoidData(
        val type: ViaAvoidType,
        var location: FirstGroupLocation?
) : Parcelable {

    /**
     * Returns the location's nlc only in avoid mode, while a missing location, a missing nlc or
     * via mode all give null. This means at most one of this method and getViaNlc is non-null.
     */
    fun getAvoidNlc(): String? {
        if (location != null && location?.nlc != null && type == ViaAvoidType.AVOID_TYPE) {
            return location?.nlc
        }
        return null
    }
    
    /**
     * Any mode other than VIA_TYPE, which here can only be AVOID_TYPE, picks the avoid strings.
     */
    fun getSearchStationHintRes(): Int =
            if (type == ViaAvoidType.VIA_TYPE) R.string.via_search_station
            else R.string.avoid_search_station

    fun getSearchLabelRes(): Int =
            if (type == ViaAvoidType.VIA_TYPE) R.string.via_search_label
            else R.string.avoid_search_label

    fun getViaNlc(): String? {
        if (location != null && location?.nlc != null && type == ViaAvoidType.VIA_TYPE) {
            return location?.nlc
        }
        return null
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        type.writeToParcel(out, flags)
        out.writeParcelable(location, flags)
    }

    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<SelectViaAvoidData> = SelectViaAvoidDataCreator()
    }

    class SelectViaAvoidDataCreator : Parcelable.Creator<SelectViaAvoidData> {
        override fun createFromParcel(parcel: Parcel): SelectViaAvoidData {
            return SelectViaAvoidData(
                    ViaAvoidType.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable<FirstGroupLocation>(SelectViaAvoidData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<SelectViaAvoidData?> {
            return Array(size, {null})
        }
    }
}
