package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import hy.Counter
import hy.SerializedName

/**
 * All four fields are nullable strings written in declaration order; the reader rebuilds them
 * positionally, so reordering either side swaps values silently.
 */
data class TicketTypeInfo(
  @Counter @SerializedName("class-type") var classType: String? = null,
  @Counter @SerializedName("code") var code: String? = null,
  @Counter @SerializedName("description") var description: String? = null,
  @Counter @SerializedName("journey-type") var journeyType: String? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(classType)
    parcel.writeString(code)
    parcel.writeString(description)
    parcel.writeString(journeyType)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<TicketTypeInfo> {
    override fun createFromParcel(parcel: Parcel): TicketTypeInfo {
      return TicketTypeInfo(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString())
    }

    override fun newArray(size: Int): Array<TicketTypeInfo?> {
      return arrayOfNulls(size)
    }
  }
}
