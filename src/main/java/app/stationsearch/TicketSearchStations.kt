/*
 * Holds the optional departure, arrival, via and avoid stations of a ticket search and checks them
 * against each other by crs. It implements Parcelable by writing the four stations and reading
 * them back in the same order.
 */
package app.stationsearch

import android.os.Parcel
import android.os.Parcelable
import com.selridex.app.model.business.FirstGroupLocation

data class TicketSearchStations(
        var departureStation: FirstGroupLocation? = null,
        var arrivalStation: FirstGroupLocation? = null,
        var viaStation: FirstGroupLocation? = null,
        var avoidStation: FirstGroupLocation? = null
) : Parcelable {

    /**
     * A missing end counts as distinct, so only two present stations with equal crs give false.
     */
    fun isDepartureArrivalDistinct(): Boolean =
            departureStation == null || arrivalStation == null || departureStation?.crs != arrivalStation?.crs

    /**
     * A missing departure or arrival contributes a null crs to the comparison.
     */
    fun isViaStationDistinct(): Boolean = viaStation == null ||
            (viaStation?.crs != departureStation?.crs && viaStation?.crs != arrivalStation?.crs)

    fun isAvoidStationDistinct(): Boolean = avoidStation == null ||
            (avoidStation?.crs != departureStation?.crs && avoidStation?.crs != arrivalStation?.crs)

    fun hasDepartureAndArrival(): Boolean = departureStation != null && arrivalStation != null

    override fun describeContents(): Int = 0

    /**
     * The write order is departure, arrival, via, avoid, and createFromParcel must read in this
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(departureStation, flags)
        writeParcelable(arrivalStation, flags)
        writeParcelable(viaStation, flags)
        writeParcelable(avoidStation, flags)
    }

    class TicketSearchStationsCreator : Parcelable.Creator<TicketSearchStations> {
        override fun newArray(size: Int): Array<TicketSearchStations?> = arrayOfNulls(size)

        override fun createFromParcel(source: Parcel): TicketSearchStations = with(source) {
            // readParcelable needs a class loader to rebuild each stored station.
            TicketSearchStations(
                        readParcelable(TicketSearchStations::class.java.classLoader),
                        readParcelable(TicketSearchStations::class.java.classLoader),
                        readParcelable(TicketSearchStations::class.java.classLoader),
                        readParcelable(TicketSearchStations::class.java.classLoader)
                )
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TicketSearchStations> = TicketSearchStationsCreator()
    }
}
