/*
 * Models one basket trip as an id and a list of journeys, read from JSON by Gson and passed
 * between Android components as a Parcelable. Most derived properties read only the first journey,
 * while the discount total and the return check look across every journey. Parceling writes the
 * id, a presence flag, the count and each journey, and createFromParcel reads them back in the
 * same order.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Trip(

        @field:SerializedName("id")
        var id: Int = 0,

        @field:SerializedName("journeys")
        var journeyList: MutableList<Journey>? = null

): Parcelable {

    companion object CREATOR : Parcelable.Creator<Trip> {

        override fun createFromParcel(out: Parcel): Trip {
            return Trip(
                out.readInt(),
                when (out.readInt()) {
                    // Flag 0 restores a null list. Otherwise a count follows, and each journey is
                    // read by Journey's own creator in the order it was written.
                    0 -> null
                    else -> {
                        val items: MutableList<Journey> = mutableListOf()
                        val size = out.readInt()
                        for (i in 0 until size) {
                            items.add(Journey.CREATOR.createFromParcel(out))
                        }
                        items
                    }
                }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Trip>(size)
    }

    /**
     * journey and the list getters below take the first journey, while lastJourney takes the last;
     * with a single journey both are the same.
     */
    val journey: Journey?
        get() = journeyList?.first()

    val lastJourney: Journey?
        get() = journeyList?.last()

    val routeList: List<RouteData>?
        get() = journeyList?.first()?.routeDataList

    val fareList: List<FareData>?
        get() = journeyList?.first()?.fareList

    val outwardTimetableJourneyList: List<TimetableJourney>?
        get() = journeyList?.first()?.outwardTimetableJourneyList

    val returnTimetableJourneyList: List<TimetableJourney>?
        get() = journeyList?.first()?.returnTimetableJourneyList

    val reservationList: List<Reservation>?
        get() = journeyList?.first()?.reservationList

    val allDiscountAmount: Double
        get() {
            // Sums getDiscountAmount over all journeys, so discounts of 1.5 and 2.0 give 3.5. A
            // null list gives 0.0.
            return journeyList?.sumOf { journey -> journey.getDiscountAmount() }?:0.0
        }

    // Several routes, a return reservation or any return timetable journey mark the trip as a return
    val isReturn: Boolean
        get() = (routeList?.size ?: 0) > 1
                || reservationList?.any { it.isDirectionReturn } == true
                || journeyList?.any { !it.returnTimetableJourneyList.isNullOrEmpty() } == true

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(id)
            // 0 marks a null list; 1 is followed by the size and then each journey's own parcel
            // data.
            if (journeyList == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(journeyList?.size!!)
                journeyList?.forEach { it.writeToParcel(this, flags) }
            }
        }
    }
}
