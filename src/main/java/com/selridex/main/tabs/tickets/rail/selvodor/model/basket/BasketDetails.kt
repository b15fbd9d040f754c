/*
 * Holds a rail basket's costs, route, optional items, trip, passenger groups and seatmap flags,
 * filled by Gson from the hyphenated JSON keys and made Parcelable so it can pass between Android
 * components. writeToParcel writes the fields in a fixed order, with a 0/1 presence int before
 * each nullable number, list or trip, and a size before each list. Creator.createFromParcel reads
 * them back in that same order, so any field change must be made on both sides or later reads land
 * on the wrong data.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BasketDetails(

    @SerializedName(value = "cost")
    var cost: Double = 0.0,

    @SerializedName(value = "ticket-cost")
    var ticketCost: Double = 0.0,

    @SerializedName(value = "undiscounted-cost")
    var undiscountedCost: Double? = null,

    @SerializedName(value = "origin")
    var origin: String? = null,

    @SerializedName(value = "destination")
    var destination: String? = null,

    @SerializedName(value = "basket-optional-items")
    var basketOptionalItemList: List<BasketOptionalItem>? = null,

    @SerializedName(value = "trip")
    var trip: Trip? = null,

    @SerializedName(value = "search-passenger-groups")
    var searchPassengerGroups: ArrayList<SearchPassengerGroup>? = null,

    @SerializedName(value = "inward-seatmap-available")
    val isInwardSeatmapAvailable: Boolean = false,

    @SerializedName(value = "outward-seatmap-available")
    val isOutwardSeatmapAvailable: Boolean = false) : Parcelable {

  /**
   * These shortcuts give null whenever trip is null, so isReturn is a nullable Boolean, not false.
   */
  val journey get() = trip?.journey
  val lastJourney get() = trip?.lastJourney
  val isReturn get() = trip?.isReturn

  override fun describeContents() = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeDouble(cost)
    out.writeDouble(ticketCost)
    // Parcel has no nullable double, so a 0 flag means no double follows and a 1 flag means one
    // does.
    if (undiscountedCost == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeDouble(undiscountedCost!!)
    }
    // writeString stores null by itself, so the strings need no flag.
    out.writeString(origin)
    out.writeString(destination)
    if (basketOptionalItemList == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // For example, two optional items write 1, 2 and then the two item bodies, while an empty
      // list writes 1, 0 and so stays distinct from null.
      out.writeInt(basketOptionalItemList!!.size)
      for (basketOptionalItem in basketOptionalItemList!!) {
        basketOptionalItem.writeToParcel(out, flags)
      }
    }
    if (trip == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      trip!!.writeToParcel(out, flags)
    }
    if (searchPassengerGroups == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(searchPassengerGroups!!.size)
      for (searchPassengerGroup in searchPassengerGroups!!) {
        searchPassengerGroup.writeToParcel(out, flags)
      }
    }
    out.writeInt(if (isInwardSeatmapAvailable) 1 else 0)
    out.writeInt(if (isOutwardSeatmapAvailable) 1 else 0)
  }

  class Creator : Parcelable.Creator<BasketDetails> {
    override fun createFromParcel(input: Parcel): BasketDetails {
      // Kotlin evaluates constructor arguments left to right, which keeps these reads in the order
      // they were written.
      return BasketDetails(
              input.readDouble(),
              input.readDouble(),
              if (input.readInt() == 0) null else input.readDouble(),
              input.readString(),
              input.readString(),
              if (input.readInt() == 0) null else mutableListOf<BasketOptionalItem>().also {
                // The count is read once, when the range is built, before any item body is read.
                for (i in 0 until input.readInt()) {
                  it.add(BasketOptionalItem.CREATOR.createFromParcel(input))
                }
              },
              if (input.readInt() == 0) null else Trip.CREATOR.createFromParcel(input),
              if (input.readInt() == 0) null else arrayListOf<SearchPassengerGroup>().also {
                for (i in 0 until input.readInt()) {
                  it.add(SearchPassengerGroup.CREATOR.createFromParcel(input))
                }
              },
              input.readInt() != 0,
              input.readInt() != 0)
    }

    override fun newArray(size: Int): Array<BasketDetails?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BasketDetails> = Creator()
  }
}
