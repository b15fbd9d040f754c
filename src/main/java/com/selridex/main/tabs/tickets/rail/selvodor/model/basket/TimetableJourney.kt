/*
 * Carries one timetable journey as Gson-mapped data: its origin, destination, their times, a
 * numeric id and an optional list of legs. The object can pass through an Android Parcel.
 * writeToParcel writes the five scalar fields and then the legs, and createFromParcel reads them
 * back in that exact order. Each leg is written by its own writeToParcel and read with
 * TimetableLeg.CREATOR, so the leg layout is defined there.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TimetableJourney(
  @Expose @SerializedName("destination") var destination: String? = null,
  @Expose @SerializedName("destination-arrival") var destinationArrival: String? = null,
  @Expose @SerializedName("id") var id: Int = 0,
  @Expose @SerializedName("origin") var origin: String? = null,
  @Expose @SerializedName("origin-departure") var originDeparture: String? = null,
  @Expose @SerializedName("timetable-legs") var timetableLegs: List<TimetableLeg>? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(destination)
    parcel.writeString(destinationArrival)
    parcel.writeInt(id)
    parcel.writeString(origin)
    parcel.writeString(originDeparture)
    // Presence flag, then the leg count followed by each leg
    val legs = timetableLegs
    // A 0 flag keeps a null list apart from an empty one. An empty list writes 1 and then 0, and
    // it reads back as an empty list.
    if (legs == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(legs.size)
      for (leg in legs) {
        leg.writeToParcel(parcel, flags)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<TimetableJourney> {
    override fun createFromParcel(parcel: Parcel): TimetableJourney {
      val destination = parcel.readString()
      val destinationArrival = parcel.readString()
      val id = parcel.readInt()
      val origin = parcel.readString()
      val originDeparture = parcel.readString()
      val legs: ArrayList<TimetableLeg>?
      if (parcel.readInt() == 0) {
        legs = null
      } else {
        // With two legs, the parcel holds 1, then 2, then both legs in order.
        val size = parcel.readInt()
        legs = ArrayList(size)
        repeat(size) {
          legs.add(TimetableLeg.CREATOR.createFromParcel(parcel))
        }
      }
      return TimetableJourney(destination, destinationArrival, id, origin, originDeparture, legs)
    }

    override fun newArray(size: Int): Array<TimetableJourney?> {
      return arrayOfNulls(size)
    }
  }
}
